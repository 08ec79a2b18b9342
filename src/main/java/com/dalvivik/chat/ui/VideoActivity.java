package com.dalvivik.chat.ui;

import android.net.Uri;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.u_2;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseActivity;

import util.ViewUtils;

/**
 * Plays the "url" extra with the previous and next buttons hidden. Playback follows the activity:
 * it plays on resume and pauses on pause.
 */
public class VideoActivity extends BaseActivity {

    @BindView(R.id.video1)
    PlayerView video1;
    @BindView(R.id.pb)
    ProgressBar pb;

    u_2 player;

    String url;

    @Override
    public int getLayoutId(){
        return R.layout.activity_video;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        // The intent must carry "url". Uri.parse below throws on null.
        url = getIntent().getStringExtra("url");

        player = new u_2.b_2(getActivity()).e();

        // The progress bar is shown in one load callback and hidden in the other. Each still calls
        // the default first.
        player.a(new AnalyticsListener() {
            @Override
            public void b(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                AnalyticsListener.super.b(eventTime, loadEventInfo, mediaLoadData);
                ViewUtils.showView(pb);
            }

            @Override
            public void A(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                AnalyticsListener.super.A(eventTime, loadEventInfo, mediaLoadData);
                ViewUtils.hideView(pb);
            }
        });

        video1.setShowPreviousButton(false);
        video1.setShowNextButton(false);
        video1.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        player.i(mediaItem);
        // Only prepares the media. Playback is started by onResume, not here.
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        player.release();
    }

    @Override
    protected void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        player.play();
    }
}
