/*
 * Searching panel that shows a number picked once at construction and the signed-in account's
 * avatar.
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

/*

可引用：

<com.dalvivik.chat.ui.view.MatchSearchingPanel
        android:id="@+id/searching_panel"
        android:layout_width="match_parent"
        android:layout_height="wrap_content" />


你的头像在这里显示
*/
public class MatchSearchingPanel extends FrameLayout {

    public MatchSearchingPanel(Context context) {
        this(context, null);
    }

    public MatchSearchingPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchSearchingPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate(getContext(), R.layout.searching_panel, this);
        // Binding must come before the number and avatar are set; the number comes from
        // Math.random, so r = 0.5 gives (9 × 0.5 + 1) × 1000 = 5500, and since r stays below 1 the
        // cast keeps it at most 9999.
        ButterKnife.bind(this);

        // 随机数字 1000~9999
        number.setText(""+(int)((9 * Math.random() + 1) * 1000));


        // A missing account or any other load failure is swallowed, leaving mHead as the layout
        // draws it.
        try {
            Glide.with(this)
                    .load(MyApp.getInstance().account.avatar + "")
                    .apply(MyApp.getInstance().requestOptions)
                    .into(mHead);
        }catch (Exception e){}
    }


    @BindView(R.id.head)
    ImageView mHead;

    @BindView(R.id.number)
    TextView number;
}
