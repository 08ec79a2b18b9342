/*
 * Shows a two-column grid of either a user's photos or their private videos. Which one it shows
 * depends on which JSON extra parses to a non-null object: if the "userInfo" extra parses to
 * Settings2, its photos are shown with mode 0; otherwise the videos from the
 * "userVideoListResponse" extra, parsed as Batch, are shown with mode 1. The back button finishes
 * the screen.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.dalvivik.chat.R;

import com.google.gson.Gson;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.ui.adapter.Photodapter;

import app.model.Batch;
import app.model.Settings2;

import app.api.ApiPresenter;

import util.ViewUtils;

import contract.BoView;

import response.ApiResponse;

public class PhotoActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView ;

    @Override
    public int getLayoutId() {
        return R.layout.activity_photo;
    }


    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter=new ApiPresenter();
        presenter.attachView(this);
        String name = getIntent().getStringExtra("name");
        Settings2  userInfo;
        Batch batch ;
        String infoJson = getIntent().getStringExtra("userInfo");
        // Gson returns null for a null string, so when the userInfo extra is absent the video
        // branch below is taken.
        userInfo = new Gson().fromJson(infoJson, Settings2.class);
        String videoJson = getIntent().getStringExtra("userVideoListResponse");
        batch = new Gson().fromJson(videoJson, Batch.class);
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        Photodapter gridAdapter ;
        // The title suffix and the adapter's last argument, 0 for photos and 1 for videos, follow
        // the same choice.
        if (userInfo != null) {
            title.setText(name+"’s photo album");
            gridAdapter = new Photodapter(getActivity(),userInfo.photos,0);
        }else {
            title.setText(name+"’s private videos");
            gridAdapter = new Photodapter(getActivity(),batch.videos,1);
        }
        recyclerView.setAdapter(gridAdapter);
    }

    @OnClick(R.id.back)
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back:
                finish();
                break;
        }
    }

    @Override
    public void onSuccess(ApiResponse apiResponse, String tag) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * Of the presenter callbacks, only this one does anything: it shows the error text as a toast.
     */
    @Override
    public void showError(String toastText) {
        ViewUtils.toast(getActivity(), toastText);
    }

    @Override
    public void onFail(String errorMsg) {

    }
}
