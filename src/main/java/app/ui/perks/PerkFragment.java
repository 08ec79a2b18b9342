/*
 * Shows one perk card whose icon and text depend on an integer type passed through the fragment
 * arguments. newInstance stores the type, and initView reads it back once the layout is inflated
 * and fills in fixed text for types 1 to 4. For type 2, showSubscriptionInfo replaces that text
 * with the account's coin count and keeps it in fields, which onResume writes back onto the views.
 */
package app.ui.perks;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import base.BaseFragment;

import com.dalvivik.chat.R;

import app.api.ApiPresenter;
import app.model.Account;

public class PerkFragment extends BaseFragment<ApiPresenter> {

    private int perkType;
    private ImageView iconView;
    private TextView titleView;
    private TextView descriptionView;
    private String titleText;
    private String descriptionText;

    public static PerkFragment newInstance(int type) {
        PerkFragment fragment = new PerkFragment();
        Bundle args = new Bundle();
        // This key must match the one read in initView.
        args.putInt("TYPE1", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Type 2 reapplies the text stored by showSubscriptionInfo, replacing the default text set
        // in initView. The stored fields stay null until that method runs.
        // Until then the default text stays.
        if (titleText == null) return;
        if(perkType==2){
            iconView.setImageResource(R.drawable.ic_perk_sub_b);
            titleView.setText(titleText);
            descriptionView.setText(descriptionText);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_perk;
    }

    @Override
    protected void initView(View view) {
        iconView = view.findViewById(R.id.image_icon);
        titleView = view.findViewById(R.id.title);
        descriptionView = view.findViewById(R.id.description);
        // Relies on the arguments set by newInstance; a fragment built another way has null
        // arguments and fails here.
        perkType = getArguments().getInt("TYPE1");
        // Each type is checked on its own; a value outside 1 to 4 leaves the views as the layout
        // defines them.
        if(perkType==1){
            iconView.setImageResource(R.drawable.ic_perk_chat_b);
            titleView.setText("Unlimited Messages");
            descriptionView.setText("Send text messages to anybody you meet.");
        }
        if(perkType==3){
            iconView.setImageResource(R.drawable.ic_perk_seen_b);
            titleView.setText("Unique Badge");
            descriptionView.setText("Get premium unique profile identify.");
        }
        if(perkType==4){
            iconView.setImageResource(R.drawable.ic_perk_camera_b);
            titleView.setText("Camera Control");
            descriptionView.setText("Turn off or switch to rear camera.");
        }
        if(perkType==2){
            iconView.setImageResource(R.drawable.ic_perk_sub_b);
            titleView.setText("Receive Coins Monthly");
            descriptionView.setText("Receive coins monthly, cheaper than buy coins.");
        }

    }

    public void showSubscriptionInfo(Account account) {
        // Any exception is dropped, such as from a null account or views not yet bound; in the
        // latter case the text fields are already stored, so onResume can still show them for type
        // 2.
        try {
            // Credits of 0 or 2 give monthly wording, for example coins 500 yields "Receive 500
            // Coins Monthly"; every other value gives one-time wording.
            if(account.credits == 0 || account.credits == 2){
                titleText = "Receive " + account.coins + " Coins Monthly";
                descriptionText = "Receive " + account.coins + " coins monthly, cheaper than buy coins.";
                titleView.setText(titleText);
                descriptionView.setText(descriptionText);
            }
            else {
                titleText = "Receive " + " " + account.coins + " Coins";
                descriptionText = "Receive " + account.coins + " coins once you subscribed.";
                titleView.setText(titleText);
                descriptionView.setText(descriptionText);
            }
        }
        catch (Exception e){}

    }
}
