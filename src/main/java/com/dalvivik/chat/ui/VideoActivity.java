/*
 * Plays one video from the "url" intent extra in a PlayerView. initViews builds an ExoPlayer, adds
 * a listener that shows the progress bar while media loads and hides it when a load completes, and
 * prepares the item. Playback starts in onResume and pauses in onPause, and the player is released
 * in onDestroy.
 */
package com.dalvivik.chat.ui;

import android.net.Uri;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ui.PlayerView;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseActivity;

import util.ViewUtils;

public class VideoActivity extends BaseActivity {

    @BindView(R.id.video1)
    PlayerView playerView;
    @BindView(R.id.pb)
    ProgressBar pb;

    ExoPlayer player;

    String url;

    @Override
    public int getLayoutId(){
        return R.layout.activity_video;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);

        url = getIntent().getStringExtra("url");

        player = new ExoPlayer.Builder(getActivity()).build();

        // Load events can fire for each chunk of media, so the bar may show and hide more than
        // once during playback.
        player.addAnalyticsListener(new AnalyticsListener() {
            @Override
            public void onLoadStarted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                AnalyticsListener.super.onLoadStarted(eventTime, loadEventInfo, mediaLoadData);
                ViewUtils.showView(pb);
            }

            @Override
            public void onLoadCompleted(AnalyticsListener.EventTime eventTime, LoadEventInfo loadEventInfo, MediaLoadData mediaLoadData) {
                AnalyticsListener.super.onLoadCompleted(eventTime, loadEventInfo, mediaLoadData);
                ViewUtils.hideView(pb);
            }
        });

        // With a single item there is nothing to skip to, so the previous and next buttons are
        // hidden.
        playerView.setShowPreviousButton(false);
        playerView.setShowNextButton(false);
        playerView.setPlayer(player);

        MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));
        player.setMediaItem(mediaItem);
        // prepare only loads the media; nothing plays until play() runs in onResume.
        player.prepare();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After release the player cannot be reused, so this is the last call made on it.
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
