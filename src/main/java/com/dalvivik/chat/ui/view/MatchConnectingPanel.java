/*
 * Full-screen panel for a call being connected, holding the account's own avatar, the peer's
 * avatar, a title and the peer's country and age. The text setters and setData only write into
 * views that ButterKnife binds in the constructor, and setHead loads both avatars through Glide
 * with the app's shared request options.
 */
package com.dalvivik.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.MyApp;

import app.model.CallInfo;

/*

可引用：

<com.dalvivik.chat.ui.view.MatchConnectingPanel
        android:id="@+id/panel"
        android:layout_width="match_parent"
        android:layout_height="match_parent" />


在代码中设置：

        MatchConnectingPanel panel = view.findViewById(R.id.panel);
        panel.setCountry("Vietnam");
        panel.setAge("25");
        panel.setHead("");
        panel.setTitle("Call connecting...");

 */
public class MatchConnectingPanel extends FrameLayout {

    public MatchConnectingPanel(Context context) {
        this(context, null);
    }

    public MatchConnectingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchConnectingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.connecting_panel, this);
        // Binding after inflate fills the five @BindView fields; every setter below needs it done
        // first.
        ButterKnife.bind(this);


    }

    /**
     * iv_1 and iv_2 hold the own and peer avatars; tv_1 to tv_3 hold title, country and age.
     */
    @BindView(R.id.iv_1)
    ImageView ownAvatar;

    @BindView(R.id.iv_2)
    ImageView peerAvatar;

    @BindView(R.id.tv_1)
    TextView titleText;

    @BindView(R.id.tv_2)
    TextView countryText;

    @BindView(R.id.tv_3)
    TextView ageText;

    /**
     * Age goes to ageText, country to countryText and title to titleText.
     */
    public void setAge(String text) {
        ageText.setText(text);
    }

    public void setCountry(String text) {
        countryText.setText(text);
    }

    /**
     * Age and country code are concatenated with "" so a null shows as "null"; a null peerInfo or
     * hostInfo throws before either view changes, and the trace is printed.
     */
    public void setData(CallInfo peerInfo) {
        try{
            ageText.setText(peerInfo.hostInfo.age+"");
            countryText.setText(peerInfo.hostInfo.countryCode+"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * ownAvatar always shows the signed-in account's avatar and peerAvatar shows the given url.
     * Any failure, such as a missing account, is silently dropped.
     */
    public void setHead(String url) {
        try {
            Glide.with(this)
                    .load(MyApp.getInstance().account.avatar+"")
                    .apply(MyApp.getInstance().requestOptions)
                    .into(ownAvatar);

            Glide.with(this)
                    .load(url)
                    .apply(MyApp.getInstance().requestOptions)
                    .into(peerAvatar);
        }catch (Exception e){}
    }

    public void setTitle(String text) {
        // Concatenation turns a null title into the text "null".
        titleText.setText(text+"");
    }
}
