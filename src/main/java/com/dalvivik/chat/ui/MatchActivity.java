/*
 * Shows a match-searching screen, then after 3 s opens MatchWaitActivity with the host details of
 * the CallInfo passed in the "s" extra, and finishes. On start it posts a type-2 TypedEvent, which
 * MainActivity turns into a busy flag on DialogUtils. A real host is opened with isOffline false.
 * Otherwise the host's video is prepared in PlayerHolder and passed with its URL, id and duration
 * and isOffline true. Without the extra nothing is scheduled, and the screen stays until closed.
 */
package com.dalvivik.chat.ui;

import android.os.Bundle;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.TypedEvent;
import com.dalvivik.chat.ui.view.MatchSearchingPanel;

import app.api.ApiPresenter;
import app.model.CallInfo;

import response.ApiResponse;

import tools.HandlerUtil;
import storage.Prefs;
import tools.PlayerHolder;

import util.ViewUtils;

import contract.BoView;

public class MatchActivity extends BaseMvpActivity<ApiPresenter> implements BoView {

    @BindView(R.id.mMatchSearchPanel)
    MatchSearchingPanel mMatchSearchPanel;
    private CallInfo matchInfo;

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        // MainActivity's onEvent sets DialogUtils busy on type 2, and its onResume clears the flag
        // again.
        EventBus.getDefault().post(new TypedEvent(2));
        matchInfo = (CallInfo) getIntent().getSerializableExtra("s");
        if (matchInfo != null)
            HandlerUtil.postDelayed(
                    new Runnable() {
                        @Override
                        public void run() {
                            // A user who left the searching screen is not taken on.
                            if (isFinishing()) return;
                            // MATCH_DATA is cleared for both kinds of match before leaving.
                            Prefs.getInstance().putString("MATCH_DATA", "");
                            if (matchInfo.realHost) {
                                Bundle bundle = new Bundle();
                                // Appending "" turns a null head or name into the text "null"
                                // rather than a null extra.
                                bundle.putString("head", matchInfo.hostInfo.head + "");
                                bundle.putString("name", matchInfo.hostInfo.name + "");
                                bundle.putString("id", matchInfo.hostInfo.uid);
                                bundle.putString("code", matchInfo.hostInfo.countryCode);
                                bundle.putBoolean("isOffline", false);
                                ViewUtils.startActivity(MatchActivity.this, MatchWaitActivity.class, bundle);
                                finish();
                            } else {
                                // The video is prepared before MatchWaitActivity opens; a null URL
                                // becomes the string "null" here.
                                PlayerHolder.prepare(matchInfo.videoUrl + "");
                                Bundle bundle = new Bundle();
                                bundle.putString("head", matchInfo.hostInfo.head + "");
                                bundle.putString("name", matchInfo.hostInfo.name + "");
                                bundle.putString("id", matchInfo.hostInfo.uid);
                                bundle.putString("code", matchInfo.hostInfo.countryCode);
                                bundle.putString("videoUrl", matchInfo.videoUrl);
                                bundle.putInt("videoId", matchInfo.videoId);
                                bundle.putInt("duration", matchInfo.duration);
                                bundle.putBoolean("isOffline", true);
                                ViewUtils.startActivity(MatchActivity.this, MatchWaitActivity.class, bundle);
                                finish();
                            }
                        }
                    }, 3000
            );

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_match;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMgs) {

    }

    @Override
    public void onSuccess(ApiResponse apiResponse, String message) {

    }

    @Override
    public void onFail(String errorMgs) {

    }

}
