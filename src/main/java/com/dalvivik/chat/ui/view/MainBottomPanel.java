/*
 * Bottom bar with three tabs, each made of an icon, a frame and a label inflated from one layout.
 * A tap on a tab passes that tab's icon and frame plus the other two tabs' labels to
 * ViewUtils.showTabs, passes the rest to hideTabs, and then reports the tab to the TabListener.
 * setPosition applies the same view changes without notifying the listener.
 */
package com.dalvivik.chat.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dalvivik.chat.R;

import util.ViewUtils;

public class MainBottomPanel extends FrameLayout implements View.OnClickListener {

    private RelativeLayout tab1;
    private ImageView tabIcon1;
    private FrameLayout tabFrame1;
    private ImageView tabLabel1;


    private RelativeLayout tab2;
    private ImageView tabIcon2;
    private FrameLayout tabFrame2;
    private ImageView tabLabel2;


    private RelativeLayout tab3;
    private ImageView tabIcon3;
    private FrameLayout tabFrame3;
    private ImageView tabLabel3;


    public MainBottomPanel(Context context) {
        this(context, null);
    }

    public MainBottomPanel(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainBottomPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The layout must provide all twelve ids looked up below; tab1 to tab3 are used at once
        // for the click listeners.
        inflate(getContext(), R.layout.main_bottom_panel_2, this);

        tab1 = findViewById(R.id.tab1);
        tab2 = findViewById(R.id.tab2);
        tab3 = findViewById(R.id.tab3);


        tabIcon1 = findViewById(R.id.tab_icon_1);
        tabIcon2 = findViewById(R.id.tab_icon_2);
        tabIcon3 = findViewById(R.id.tab_icon_3);

        tabFrame1 = findViewById(R.id.tab_frame_1);
        tabFrame2 = findViewById(R.id.tab_frame_2);
        tabFrame3 = findViewById(R.id.tab_frame_3);

        tabLabel1 = findViewById(R.id.tab1_label);
        tabLabel2 = findViewById(R.id.tab2_label);
        tabLabel3 = findViewById(R.id.tab3_label);


        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);
        tab3.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Each tab's click lands here; an id other than the three tabs falls through every check.
        if (view.getId() == R.id.tab1) {
            // Positions reported here run 1 to 3, while setPosition takes 0 to 2: the second tab
            // is reported as 2 but selected with setPosition(1).
            ViewUtils.showTabs(tabIcon1, tabFrame1, tabLabel2, tabLabel3);
            ViewUtils.hideTabs(tabIcon2, tabIcon3, tabFrame2, tabFrame3, tabLabel1);
            // With no listener set, the views still change and nothing is reported.
            if (listener != null) {
                listener.onTabSelected(1);
            }
        }
        if (view.getId() == R.id.tab2) {
            ViewUtils.showTabs(tabIcon2, tabFrame2, tabLabel1, tabLabel3);
            ViewUtils.hideTabs(tabIcon1, tabIcon3, tabFrame1, tabFrame3, tabLabel2);
            if (listener != null) {
                listener.onTabSelected(2);
            }
        }
        if (view.getId() == R.id.tab3) {
            ViewUtils.showTabs(tabIcon3, tabFrame3, tabLabel1, tabLabel2);
            ViewUtils.hideTabs(tabIcon1, tabIcon2, tabFrame1, tabFrame2, tabLabel3);
            if (listener != null) {
                listener.onTabSelected(3);
            }
        }


    }

    public interface TabListener {
        void onTabSelected(int position);
    }

    /**
     * Public, so it can also be assigned directly instead of through setListener.
     */
    public TabListener listener;

    public void setListener(TabListener listener) {
        this.listener = listener;
    }

    /**
     * Values other than 0, 1 or 2 leave every tab as it is.
     */
    public void setPosition(int position) {
        if (position == 0) {
            ViewUtils.showTabs(tabIcon1, tabFrame1, tabLabel2, tabLabel3);
            ViewUtils.hideTabs(tabIcon2, tabIcon3, tabFrame2, tabFrame3, tabLabel1);
        }
        if (position == 1) {
            ViewUtils.showTabs(tabIcon2, tabFrame2, tabLabel1, tabLabel3);
            ViewUtils.hideTabs(tabIcon1, tabIcon3, tabFrame1, tabFrame3, tabLabel2);
        }
        if (position == 2) {
            ViewUtils.showTabs(tabIcon3, tabFrame3, tabLabel1, tabLabel2);
            ViewUtils.hideTabs(tabIcon1, tabIcon2, tabFrame1, tabFrame2, tabLabel3);
        }
    }
}
