/*
 * Loads a page given by intent extras into an X5WebView and lets the back key step back through
 * its history before closing. initViews binds the views, attaches an ApiPresenter and starts
 * loading, and the title bar's back button closes the screen at once.
 */
package com.dalvivik.chat.ui;

import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.ui.view.X5WebView;

import app.api.ApiPresenter;

import response.ApiResponse;

import util.ViewUtils;

import contract.BoView;

/**
 * Shows the "url" extra in a web view under the "title" extra. The presenter is attached, but its
 * callbacks do nothing apart from showError.
 */
public class WebActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.webview)
    X5WebView webview;
    String url;
    String pageTitle;

    @Override
    public int getLayoutId() {
        return R.layout.activity_webview;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        // Both extras are read once here; the title is shown before the page starts loading.
        url = getIntent().getStringExtra("url");
        pageTitle = getIntent().getStringExtra("title");
        title.setText(pageTitle);
        webview.loadUrl(url);
    }

    /**
     * The title bar back button finishes directly, unlike the back key, which first walks the page
     * history.
     */
    @OnClick(R.id.back_button)
    public void onClick(View view) {
        int i = view.getId();
        if (i == R.id.back_button) {
            finish();
        }
    }

    @Override
    public void onSuccess(ApiResponse response, String tag) {
    }

    @Override
    public void onFail(String errorMsg) {
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back goes to the previous page while the web view has history, otherwise the screen
        // finishes; returning true marks the key as handled.
        if (keyCode == KeyEvent.KEYCODE_BACK && webview.canGoBack()) {
            webview.goBack();
        } else finish();
        return true;
    }


    @Override
    public void showError(String message) {
        ViewUtils.showToast(getActivity(), message);
    }

}
