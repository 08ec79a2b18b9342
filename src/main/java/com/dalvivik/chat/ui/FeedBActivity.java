/*
 * A feedback screen with two text inputs, a title and a submit view that starts hidden.
 * submitFeedback checks only the first input: if that text is non-blank, it closes the screen and
 * shows a thank-you toast. No presenter call is made anywhere here. Of the presenter callbacks,
 * only showError does anything, and it just shows a toast.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;

import response.ApiResponse;

import app.api.ApiPresenter;

import util.ViewUtils;

import contract.BoView;

public class FeedBActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.name)
    EditText feedbackInput;
    @BindView(R.id.age)
    EditText contactInput;
    @BindView(R.id.other)
    TextView submit;
    @BindView(R.id.title)
    TextView title;

    @Override
    public int getLayoutId() {
        return R.layout.a_feedb;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        // submit starts hidden, so the R.id.other branch of onClick runs only once the view is
        // shown again.
        ViewUtils.hideView(submit);
        title.setText("Feedback");
    }

    /**
     * Only feedbackInput is checked. Blank text returns silently and the screen stays open;
     * otherwise the screen closes and the thanks toast shows.
     */
    void submitFeedback() {
        if(ViewUtils.isBlank(feedbackInput.getText().toString())) {
            return;
        }
        // finish comes before the toast, but the toast still uses this activity as its context.
        finish();
        ViewUtils.showToast(getActivity(), "Thank you for your feedback");
    }

    @Override
    public void onSuccess(ApiResponse response, String cmd) {

    }

    /**
     * A click on submit sends the feedback; back just closes the screen.
     */
    @OnClick({R.id.back, R.id.other})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.other:
                submitFeedback();
                break;
        }
    }

    @Override
    public void onFail(String msg) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String message) {
        ViewUtils.showToast(getActivity(), message);
    }
}
