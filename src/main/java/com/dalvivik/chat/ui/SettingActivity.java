/*
 * Settings screen that sends taps on its rows to BlockActivity, to two web pages, or to a confirm
 * dialog for deleting the account or signing out. The dialog's confirm button calls the
 * ApiPresenter, which initViews creates and attaches to this activity. The presenter reports back
 * through the BoView callbacks: onSuccess with a source tag for results, and onFail, showError and
 * the loading hooks otherwise. A delete or logout success clears the stored user and opens
 * MainActivity.
 */
package com.dalvivik.chat.ui;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.dalvivik.chat.R;

import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.other.bean.event.TypedEvent;

import app.api.ApiPresenter;
import app.model.Label;
import app.network.Constants;

import org.greenrobot.eventbus.EventBus;

import response.ApiResponse;

import storage.Prefs;

import util.ViewUtils;

import contract.BoView;

public class SettingActivity extends BaseMvpActivity<ApiPresenter> implements BoView {

    @BindView(R.id.title)
    TextView title;

    @Override
    public void onSuccess(ApiResponse response, String from) {
        // Both replies end the session the same way: clear the stored user, close this screen,
        // broadcast "exit_app" on the event bus and open MainActivity. Any other source tag is
        // ignored.
        if("dAcc".equals(from) || "logout".equals(from)){

            MyApp.getInstance().clearUser();
            finish();
            EventBus.getDefault().post(new MessageEvent("exit_app"));
            ViewUtils.startActivity(getActivity(),MainActivity.class);
        }
    }

    @Override
    public int getLayoutId(){
        return R.layout.activity_setting;
    }

    @Override
    public void initViews(){
        ButterKnife.bind(this);
        // The presenter must be attached before any confirm tap, because deleteAccount and signOut
        // call it directly.
        presenter = new ApiPresenter();
        presenter.attachView(this);

        title.setText("Setting");

        EventBus.getDefault().post( new TypedEvent(2) );

    }

     /**
      * Sends the channel id as the label name. The reply arrives in onSuccess.
      */
     void deleteAccount(){
        Label label = new Label();
        label.name = Constants.channelId;
        presenter.deleteAccount(label);
    }

     void signOut(){
        presenter.logout();
    }

    @Override
    public void hideLoading(){
        getLoadingDialog(this).dismiss();
    }

    @Override
    public void showLoading(){
        // The isShowing check keeps show from being called on a dialog that is already on screen.
        if(!getLoadingDialog(this).isShowing()) getLoadingDialog(this).show();
    }

    @Override
    public void onFail(String msg){
        ViewUtils.showToast(getActivity(),msg);
    }

    @Override
    public void showError(String msg){
        ViewUtils.showToast(getActivity(),msg);
    }

    /**
     * Builds a two-button dialog from dialog_confirm, and the title also picks the action on
     * confirm. "Delete account" contains "Delete", so confirming deletes the account. "Sign out"
     * does not, so confirming signs out. Inside this method the parameter title hides the field of
     * the same name.
     */
    public AlertDialog showConfirmDialog(String tip,String title){
        View contentDialog = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_confirm,null);
        AlertDialog dialog = new AlertDialog.Builder(getActivity()).create();

        TextView txt_title = contentDialog.findViewById(R.id.tv_update_title);
        TextView txt_content = contentDialog.findViewById(R.id.tv_update_content);
        TextView txt_cancel = contentDialog.findViewById(R.id.btn_update_cancel);
        TextView txt_submit = contentDialog.findViewById(R.id.btn_update_sure);
        contentDialog.findViewById(R.id.line);

        txt_title.setText(title);
        txt_content.setText(tip);

        txt_cancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        txt_submit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                if(title.contains("Delete"))
                    deleteAccount();
                else{
                    signOut();
                    // Blanks the stored MATCH_DATA and CALL_DATA strings as soon as the logout
                    // request is sent, without waiting for its reply.
                    Prefs.getInstance().putString("MATCH_DATA","");
                    Prefs.getInstance().putString("CALL_DATA","");
                }
                dialog.dismiss();
            }
        });
        // The custom layout is set on the window after show(), once the dialog has built its
        // default content, so the layout replaces that content. The transparent drawable removes
        // the default window background behind it.
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(contentDialog);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return dialog;
    }

    @OnClick({R.id.back, R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.tv4:
                showConfirmDialog("Are you sure you want to delete account?","Delete account");
                break;
            case R.id.tv5:
                showConfirmDialog("Are you sure you want to sign out?","Sign out");
                break;
            case R.id.tv1:
                ViewUtils.startActivity(getActivity(), BlockActivity.class);
                break;
            case R.id.tv3: {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.privacyPolicyUrl);
                bundle.putString("title","Privacy Policy");
                ViewUtils.startActivityWithBundle(getActivity(), WebActivity.class, bundle);
                break;
            }
            case R.id.tv2: {
                Bundle bundle = new Bundle();
                bundle.putString("url", Constants.termsUrl);
                bundle.putString("title","Terms of Use");
                ViewUtils.startActivityWithBundle(getActivity(), WebActivity.class, bundle);
                break;
            }
        }
    }
}
