/*
 * Shows a MatchListPanel filled from a hot-moments request made once in initView, and opens
 * MatchActivity when a MatchEvent of type 1 arrives. setHostInfo stores the CallInfo that the
 * event handler later passes on, and updates the panel's next button if the panel is already
 * bound.
 */
package com.dalvivik.chat.ui.fragment;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MatchEvent;
import com.dalvivik.chat.ui.MatchActivity;
import com.dalvivik.chat.ui.view.MatchListPanel;

import app.api.ApiPresenter;
import app.model.ArticlePage;
import app.model.CallInfo;

import base.BaseFragment;

import response.ApiResponse;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import util.ViewUtils;

import contract.BoView;

import java.util.HashMap;
import java.util.Map;

public class Fragment4 extends BaseFragment<ApiPresenter> implements BoView {
    @BindView(R.id.mListPanel)
    MatchListPanel mListPanel;
    private CallInfo hostInfo;
    @Override
    public int getLayoutId() {
        return R.layout.fragment_4;
    }

    @Override
    protected void initView(View view) {
        presenter = new ApiPresenter();
        presenter.attachView(this);
        // The panel gets a reference back to this fragment before any data arrives.
        mListPanel.setCurrentFragment(this);
        ViewUtils.show(mListPanel);
        Map<String,Object> params = new HashMap<>();
        // The reply is handled in onSuccess when the function name is hotmv.
        params.put("opisthe",40);
        presenter.getHotMoments(params);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String errorMessage) {

    }

    @Override
    public void onFail(String message) {

    }

    @Override
    public void onSuccess(ApiResponse response, String function) {
        if ("hotmv".equals(function)){
            ArticlePage articlePage = (ArticlePage) response.getData();
            // A null articles list leaves the panel as it is.
            if (articlePage.articles!=null){
                mListPanel.setData(articlePage.articles);
            }
        }
    }


    public void setHostInfo(CallInfo hostInfo) {
        this.hostInfo = hostInfo;
        // Before initView binds the panel it is null, so only hostInfo is stored; otherwise
        // updateNextButton receives the negation of realHost, false when realHost is true.
        if (hostInfo!=null&&mListPanel!=null){
            mListPanel.updateNextButton(!hostInfo.realHost);
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MatchEvent event) {
        // Delivered on the main thread; whatever setHostInfo last stored is passed to
        // MatchActivity under the key "s".
        if (event.getType() == 1) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("s", hostInfo);
            ViewUtils.startActivity(getActivity(), MatchActivity.class, bundle);
        }
    }
}
