/*
 * Overlay card for an incoming call: show fills it from a CallInfo and makes it visible, accept
 * asks for microphone and camera permission and on a full grant posts the call on EventBus, and
 * decline tells the CloseListener before hiding. The showing flag, set by show and cleared by
 * hide, keeps a second show from replacing a call already on screen. The accept handler is rebound
 * on every show so it carries the CallInfo of the latest show, while decline is bound once in the
 * constructor.
 */
package com.dalvivik.chat.ui.view;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.MyApp;

import app.model.CallInfo;

import org.greenrobot.eventbus.EventBus;

import permission.PermissionRequest;

import callback.PermissionCallback;

import java.util.List;

import tools.ActivityUtils;
import tools.ClickUtils;
import tools.PlayerHolder;

import util.ViewUtils;

public class IncomingCallPanel extends RelativeLayout {
    private boolean showing = false;
    private Activity activity;
    private final CardView card;
    private ImageView avatarImage;
    private ImageView flagImage;
    private TextView countryView;
    private TextView nameView;
    private AppCompatImageView acceptButton;
    private AppCompatImageView declineButton;
    private TextView priceView;

    public IncomingCallPanel(Activity activity) {
        super(activity);

        this.activity = activity;

        // Inflating into this view must come before the findViewById calls, which search only this
        // view's children.
        inflate(getContext(), R.layout.big_incoming_call, this);

        acceptButton = findViewById(R.id.accept_button);
        card = findViewById(R.id.card);
        declineButton = findViewById(R.id.decline_button);
        nameView = findViewById(R.id.name);
        countryView = findViewById(R.id.country);
        flagImage = findViewById(R.id.flag);
        avatarImage = findViewById(R.id.avatar);
        priceView = findViewById(R.id.price);

        declineButton.setOnClickListener(view -> {
            onDeclineClicked(view);
        });

        // The card starts hidden, so nothing appears until show is called.
        card.setVisibility(GONE);
    }

    private void onDeclineClicked(View view) {
        if (ClickUtils.isFastClick(R.id.decline_button))
            return;
        // Only decline notifies the listener; accept and a permission denial hide without calling
        // onClose.
        if (listener != null)
            listener.onClose();
        hide();
    }

    private void onAcceptClicked(CallInfo callInfo, View view) {

        if (ClickUtils.isFastClick(R.id.accept_button))
            return;

        // Permission is requested through the top activity from ActivityUtils, not the one given
        // to the constructor; if that is not a live FragmentActivity the click does nothing.
        Activity activity = ActivityUtils.getTopActivity();
        if (!(activity instanceof FragmentActivity) || activity.isFinishing() || activity.isDestroyed())
            return;

        PermissionRequest.with((FragmentActivity) activity)
                .permission("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                .request(new PermissionCallback() {
                    @Override
                    public void onResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
                        // Only a grant of both permissions posts the "incoming_next1" event;
                        // either way the panel hides.
                        if (allGranted) {
                            EventBus.getDefault().post(new MessageEvent("incoming_next1", callInfo));
                            hide();
                        } else {
                            hide();
                        }
                    }
                });
    }

    public void hide() {
        if (card == null)
            return;

        showing = false;

        // hide may be called while already hidden; it still clears showing.
        if (card.getVisibility() != GONE)
            card.setVisibility(GONE);
    }

    public boolean isShowing() {
        return showing;
    }

    /**
     * While true, show returns at once.
     */
    private boolean blocked = false;

    public void show(CallInfo callInfo) {

        if (isShowing())
            return;

        if (blocked)
            return;

        // Any exception inside, such as a null hostInfo, stops the remaining steps without being
        // reported.
        try {
            // Only a call whose realHost is false starts PlayerHolder playback; a null videoUrl is
            // passed on as the string "null".
            if (callInfo.realHost)
                ;
            else {
                PlayerHolder.play(callInfo.videoUrl + "");
            }

            card.setVisibility(VISIBLE);
            showing = true;

            // For example name "host" and age 25 give "host,25".
            nameView.setText(callInfo.hostInfo.name + ","+  callInfo.hostInfo.age);
            countryView.setText(callInfo.hostInfo.countryCode+"");
            Glide.with(this).asBitmap().load(ViewUtils.getFlagUrl(callInfo.hostInfo.countryCode)).apply(MyApp.getInstance().requestOptions).into(flagImage);
            Glide.with(this).load(callInfo.hostInfo.head).apply(MyApp.getInstance().requestOptions).into(avatarImage);

            // Real hosts show chatPrice per minute, so 60 becomes "60/min"; all others show
            // "Free".
            if (callInfo.realHost)
                priceView.setText(callInfo.hostInfo.chatPrice + "/min");
            else
                priceView.setText("Free");

            acceptButton.setOnClickListener(view -> {
                onAcceptClicked(callInfo, view);
            });
        }catch (Exception e){}
    }

    public interface CloseListener {
        void onClose();
    }

    public CloseListener listener;

    public void setListener(CloseListener listener) {
        this.listener = listener;
    }
}
