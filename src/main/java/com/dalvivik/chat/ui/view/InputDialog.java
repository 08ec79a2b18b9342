/*
 * Dialog-styled activity that edits a message passed in its Intent and reports it over EventBus
 * according to the "type" extra. With type "chat_msg" every edit posts the full text as "msg_in";
 * Send posts "msg_end" for that type or "call_msg" for type "call_msg", while Cancel, a blank Send
 * or any other type only finish. onResume focuses the field and schedules the keyboard.
 */
package com.dalvivik.chat.ui.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;

import org.greenrobot.eventbus.EventBus;

import android.os.Handler;
import android.os.Looper;

import util.ViewUtils;

public class InputDialog extends BaseActivity {

    @BindView(R.id.msg_et)
    EditText messageInput;

    String messageType;

    private final Handler keyboardHandler = new Handler(Looper.getMainLooper());

    @Override
    public int getLayoutId() {
        return R.layout.activity_input_dialog;
    }


    @Override
    public void initViews() {
        // Binding must come first, since messageInput stays null until ButterKnife sets it.
        ButterKnife.bind(this);
        messageType = getIntent().getStringExtra("type");
        messageInput.setText(ViewUtils.formatMessage(getIntent().getStringExtra("msg")));
        if ("chat_msg".equals(messageType)) {
            messageInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each change posts the whole current text, not just the edited range.
                    EventBus.getDefault().post(new MessageEvent("msg_in", s.toString()));
                }
            });
        }

        // Color 0 is fully transparent ARGB, so the window draws no background of its own.
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
    }


    @OnClick({R.id.cancel_button, R.id.send_button})
    public void onClick(View view) {
        // The keyboard is hidden before either button's action, so it is gone even when the
        // activity finishes at once.
        ViewUtils.hideKeyboard(InputDialog.this.getActivity());
        switch (view.getId()) {
            case R.id.cancel_button:
                finish();
                break;
            case R.id.send_button:
                if (ViewUtils.isBlank(messageInput.getText().toString())) {
                    finish();
                    return;
                }

                // A type other than "chat_msg" or "call_msg" posts nothing here, and the activity
                // still finishes.
                if ("chat_msg".equals(messageType))
                    EventBus.getDefault().post(new MessageEvent("msg_end", messageInput.getText().toString()));
                else if ("call_msg".equals(messageType))
                    EventBus.getDefault().post(new MessageEvent("call_msg", messageInput.getText().toString()));

                finish();
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        messageInput.requestFocus();
        // The keyboard is raised 200 ms after the field takes focus. This runs on the main thread,
        // and a pause drops it.
        keyboardHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(messageInput, InputMethodManager.SHOW_FORCED);
                inputManager.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);

            }
        }, 200);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // A null token removes every pending callback and message on this handler.
        keyboardHandler.removeCallbacksAndMessages(null);
    }

}
