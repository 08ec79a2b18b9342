/*
 * Shows one row per pay method in the wallet activity's walletData, with its icon, its name and,
 * when a subscription matches the method's payType, that subscription's price. Tapping a matched
 * row calls activity.payItem with the contact and the subscription. Unmatched rows hide the price
 * and badge and ignore taps. Rows are read from activity.walletData on each call, so walletData
 * must be set before layout, and any change needs a notify call to reach the screen.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Contact;
import app.model.Subscription;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.WalletActivity;

import java.util.List;

import util.ViewUtils;

/**
 * Rows come from activity.walletData.payMethods, not from items. items only supplies the
 * subscription matched to each contact.
 */
public class PayAdapter extends RecyclerView.Adapter<PayAdapter.VH> {
    RequestOptions requestOptions = new RequestOptions();
    List<Subscription> items;
    WalletActivity activity;
    public PayAdapter(WalletActivity activity,List<Subscription> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // Throws NullPointerException while walletData or its payMethods list is null.
        return activity.walletData.payMethods.size();
    }
    /**
     * Returns the first subscription whose seats is zero exactly when the contact's payType is
     * zero, or null if none matches. Example: payType 5 with seats [0, 2] returns the second
     * entry.
     */
    Subscription findMatchingItem(Contact contact) {
        // Entries are scanned in order and both tests run on each, so the first entry of the
        // wanted kind wins. For example, payType 0 with seats [1, 4] finds nothing and returns
        // null.
        for (int i = 0; i < items.size(); i++) {
            if (contact.payType == 0 && items.get(i).seats == 0) {
                return items.get(i);
            }
            if (contact.payType != 0 && items.get(i).seats != 0) {
                return items.get(i);
            }
        }
        return null;
    }
    @Override
    public void onBindViewHolder(VH holder, int position) {
        Contact contact = activity.walletData.payMethods.get(position);
        Glide.with(activity)
                .load(contact.iconUrl)
                .apply(requestOptions)
                .into(holder.logo);

        holder.name.setText(contact.name);
        // Computed once per bind; the listener below captures this result rather than searching
        // again on each tap.
        Subscription subscription = findMatchingItem(contact);
        if(subscription!=null){
            ViewUtils.show(holder.value);
            // A zero payType shows the bare price with no badge. Otherwise currency is
            // prefixed, and a non-zero bonus shows as "+N", e.g. "+2".
            if (contact.payType == 0) {
                ViewUtils.hide(holder.bonusBadge);
                holder.value.setText(subscription.price);
            } else {
                holder.value.setText(subscription.currency+subscription.price);
                if(subscription.bonus==0){
                    ViewUtils.hide(holder.bonusBadge);
                }else {
                    holder.bonus.setText("+"+subscription.bonus);
                    ViewUtils.show(holder.bonusBadge);
                }
            }
        }else {
            ViewUtils.hide(holder.value, holder.bonusBadge);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The null check keeps taps on unmatched rows from reaching payItem.
                if(subscription!=null)activity.payItem(contact,subscription);

            }
        });
    }

    @Override
    public PayAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay, parent, false);
        VH holder = new VH(rootView);
        // Holders are kept out of the recycled pool, so each bound row is a freshly inflated
        // item_pay view.
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * Holds one pay row's views; ButterKnife.bind assigns them from rootView in the constructor.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.logo)
        ImageView logo;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.song_ll)
        View bonusBadge;
        @BindView(R.id.song)
        TextView bonus;
        @BindView(R.id.value)
        TextView value;
        public VH(View rootView) {
            super(rootView);
            this.rootView = rootView;

            ButterKnife.bind(this, rootView);
        }
    }
}
