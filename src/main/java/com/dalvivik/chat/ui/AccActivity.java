/*
 * Account screen: initViews binds the views, attaches a presenter and shows an id derived from the
 * logged-in profile. Copy puts that shown id on the clipboard, and back closes the screen. No
 * request is made, and the presenter callbacks are empty apart from the error toast.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.TextView;

import app.api.ApiPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.dalvivik.chat.R;

import com.dalvivik.chat.other.base.BaseMvpActivity;

import contract.BoView;

import response.ApiResponse;

import util.ViewUtils;

public class AccActivity extends BaseMvpActivity<ApiPresenter> implements BoView {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.idd)
    TextView idView;

    @Override
    public void initViews() {
        // The base onCreate sets the content view before calling initViews, so binding here finds
        // the layout's views.
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        title.setText("Account");

        showUserId();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_acc;
    }

    @Override
    public void onSuccess(ApiResponse o, String key) {

    }

    @Override
    public void showError(String msg) {
        ViewUtils.showToast(getActivity(), msg);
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

    void showUserId() {
        // The id shown and copied is the profile id times 11, so 7 shows as 77. Above about
        // 195 million the int wraps. This throws if user or profile is null.
        int displayId = MyApp.getInstance().user.profile.id * 11;
        idView.setText(String.valueOf(displayId));
    }


    @OnClick({R.id.back, R.id.copy})
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.back:
                finish();
                break;
            case R.id.copy:
                ViewUtils.showToast(getActivity(), "Cope Success");
                // Copies the text as shown, so the multiplied value, not the raw profile id, goes
                // to the clipboard.
                ViewUtils.copyToClipboard(getActivity(), idView.getText().toString());
                break;
        }
    }

}
