/*
 * Panel with eight host avatar slots and a next button. Clicking the button asks, through the
 * fragment given to setCurrentFragment, for microphone and camera permission and posts
 * MatchEvent(1) on EventBus once both are granted. setData fills the slots from a host list in
 * order, and updateNextButton switches the button label.
 */
package com.dalvivik.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MatchEvent;
import com.dalvivik.chat.ui.MyApp;

import permission.PermissionRequest;

import callback.PermissionCallback;

import java.util.List;

import app.model.Article;

import tools.ClickUtils;

/*

可引用：

<com.dalvivik.chat.ui.view.MatchListPanel
        android:id="@+id/match_list_panel"
        android:layout_width="match_parent"
        android:layout_height="wrap_content"
        android:layout_marginTop="@dimen/app_small_margin" />

在代码中设置：

        MatchListPanel matchListPanel = (MatchListPanel) getView().findViewById(R.id.match_list_panel);
        matchListPanel.updateNextButton(true); // 按钮显示 FREE
        matchListPanel.updateNextButton(false); // 按钮显示 MATCH

 */
public class MatchListPanel extends FrameLayout  {

    public MatchListPanel(Context context) {
        this(context, null);
    }


    public MatchListPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MatchListPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        inflate( context , R.layout.match_list_panel , this );
        ButterKnife.bind( this );
        // The listener can only be attached after ButterKnife.bind has set mNextBtn.
        mNextBtn.setOnClickListener( view -> {
            onNextClicked( view );
        });
    }

    @BindView(R.id.match_next_btn)
    TextView mNextBtn;

    /**
     * Ids are listed in slot order, so mHeadImage index 0 is match_head_1 and index 7 is
     * match_head_8.
     */
    @BindViews({R.id.match_head_1,R.id.match_head_2,R.id.match_head_3,R.id.match_head_4,R.id.match_head_5,R.id.match_head_6,R.id.match_head_7,R.id.match_head_8})
    List<ImageView>mHeadImage;

    private void onNextClicked(View view) {
        if( ClickUtils.isFastClick(R.id.match_next_btn))
            return;

        // Without a fragment set the click does nothing; a denial also posts nothing.
        if( fragment != null ) {
            PermissionRequest.with( fragment )
                    .permission("android.permission.RECORD_AUDIO", "android.permission.CAMERA")
                    .request(new PermissionCallback() {
                        @Override
                        public void onResult(boolean allGranted, List<String> grantedPermissions, List<String> deniedPermissions) {
                            if ( allGranted ) {
                                EventBus.getDefault().post( new MatchEvent(1));
                            }
                        }
                    });
        }
    }

    public void updateNextButton(boolean free) {
        if( free )
            mNextBtn.setText( "Free" );
        else
            mNextBtn.setText( "MATCH" );
    }

    /**
     * Used only as the host for the permission request.
     */
    private Fragment fragment;

    public void setCurrentFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setData(List<Article> hostList) {

        try {
            // One load per slot: a list of 5 hosts fills slots 0 to 4, then get(5) throws, the
            // exception is swallowed and slots 5 to 7 keep what they showed; hosts past the eighth
            // are ignored, and a null list changes nothing.
            for (int i=0;i<mHeadImage.size();i++ ) {
                Glide.with(this)
                        .load( hostList.get(i).head )
                        .apply(MyApp.getInstance().requestOptions)
                        .into(mHeadImage.get(i));
            }
        }catch (Exception e){}
    }
}
