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
        // Nothing is loaded until the setters are called.
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.connecting_panel, this);
        ButterKnife.bind(this);


    }

    @BindView(R.id.iv_1)
    ImageView iv1;

    @BindView(R.id.iv_2)
    ImageView iv2;

    @BindView(R.id.tv_1)
    TextView tv1;

    @BindView(R.id.tv_2)
    TextView tv2;

    @BindView(R.id.tv_3)
    TextView tv3;

    /**
     * Age goes to tv3, country to tv2 and title to tv1.
     */
    public void setAge(String text) {
        tv3.setText(text);
    }

    public void setCountry(String text) {
        tv2.setText(text);
    }

    /**
     * Appending "" turns a null country code into the text "null". A null peerInfo or hostInfo is
     * only printed, and fields set before the failure keep their new text.
     */
    public void setData(CallInfo peerInfo) {
        try{
            tv3.setText(peerInfo.hostInfo.age+"");
            tv2.setText(peerInfo.hostInfo.countryCode+"");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * iv1 always shows the signed-in account's avatar and iv2 shows the given url. Any failure,
     * such as a missing account, is silently dropped.
     */
    public void setHead(String url) {
        try {
            Glide.with(this)
                    .load(MyApp.getInstance().account.avatar+"")
                    .apply(MyApp.getInstance().requestOptions)
                    .into(iv1);

            Glide.with(this)
                    .load(url)
                    .apply(MyApp.getInstance().requestOptions)
                    .into(iv2);
        }catch (Exception e){}
    }

    public void setTitle(String text) {
        // A null title shows as the text "null".
        tv1.setText(text+"");
    }
}
