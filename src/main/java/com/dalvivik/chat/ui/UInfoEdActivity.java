/*
 * Screen for editing the user's nickname and age. loadUserInfo shows the current values as hints
 * and loads the avatar with Glide. The save button runs saveUserInfo, which keeps the age in local
 * preferences and sends the name through the ApiPresenter. A success reply tagged "edUInfo" shows
 * a toast, posts "getInfo" on the event bus and closes the screen.
 */
package com.dalvivik.chat.ui;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;

import app.api.ApiPresenter;
import app.model.Listing;

import org.greenrobot.eventbus.EventBus;

import response.ApiResponse;

import util.ViewUtils;

import contract.BoView;

public class UInfoEdActivity extends BaseMvpActivity<ApiPresenter> implements BoView {

    @Override
    public void onSuccess(ApiResponse response, String from) {
        // Only the edit reply is handled, and it arrives only after saveUserInfo has sent a
        // non-blank name.
        if("edUInfo".equals(from)){
            ViewUtils.showToast(getActivity(),"Personal Information update Successfully");
            EventBus.getDefault().post(new MessageEvent("getInfo"));
            finish();
        }
    }

    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.age)
    EditText age;
    @BindView(R.id.other)
    TextView save;

    @Override
    public int getLayoutId(){
        return R.layout.activity_uinfo_edit;
    }

    @Override
    public void initViews(){
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);

        loadUserInfo();
        ViewUtils.showView(save);
    }

    void loadUserInfo(){
        // Without an account nothing is filled. Values go in as hints, so the fields start empty
        // and an untouched field is skipped on save. A locally saved age takes priority: with "25"
        // stored the hint is "25", otherwise account.age is shown.
        if(MyApp.getInstance().account!=null) {
            String savedAge = MyApp.getInstance().prefs.getString("age", "");
            if (ViewUtils.isNotEmpty(savedAge)) age.setHint(savedAge);
            else age.setHint(MyApp.getInstance().account.age + "");
            name.setHint(MyApp.getInstance().account.nickname);
            Glide.with(UInfoEdActivity.this)
                    .load(MyApp.getInstance().account.avatar)
                    .apply(MyApp.getInstance().requestOptions).into(head);
        }
    }

    /**
     * Age is saved even when the name is blank, and the screen then closes at once. With a name,
     * the screen stays open until onSuccess sees "edUInfo".
     */
    void saveUserInfo(){

        // the age is only stored locally
        if( ViewUtils.isNotEmpty(age.getText().toString()) ){
            SharedPreferences.Editor editor = MyApp.getInstance().prefs.edit();
            editor.putString("age",age.getText().toString() );
            // commit writes the preference synchronously, before the name is handled.
            editor.commit();
        }
        // the name is sent to the server
        if( ViewUtils.isNotEmpty(name.getText().toString()) ) {
            Listing listing = new Listing();
            listing.nickname = name.getText().toString();
            // The current avatar goes in listing.avatar along with the new name. With no
            // account it is left unset.
            if (MyApp.getInstance().account != null) listing.avatar = MyApp.getInstance().account.avatar;
            presenter.editUserInfo(MyApp.getInstance().getParams(),listing);
        }else
            finish();
    }

    @OnClick({R.id.back_but,R.id.other})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_but:
                finish();
                break;
            case R.id.other:
                saveUserInfo();
                break;
        }
    }

    /**
     * No loading indicator is shown while the update is in flight.
     */
    @Override
    public void hideLoading(){

    }

    @Override
    public void showLoading(){

    }

    /**
     * Failures reported through onFail show nothing here; only showError shows a toast.
     */
    @Override
    public void onFail(String msg){

    }

    @Override
    public void showError(String msg){
        ViewUtils.showToast(getActivity(),msg);
    }
}
