/*
 * Lists Account recharge options for a RechargeDialog, one row per account showing its coin amount
 * and a subtitle. Tapping a row passes its Account to dialog.showPayDialog unless
 * ClickUtils.isFastClick reports a fast click. Every row passes the same id, R.id.tv1, to that
 * check.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Account;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.dialog.RechargeDialog;

import java.util.List;

import tools.ClickUtils;

import util.ViewUtils;

public class RechargeAdapter extends RecyclerView.Adapter<RechargeAdapter.VH> {
    RechargeDialog dialog;
    List<Account> items;
    public RechargeAdapter(RechargeDialog dialog,List<Account> items) {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One row per account; an empty list shows none.
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Account item = items.get(position);
        // Concatenating with "" makes coins a String, so setText(int) never treats it as a string
        // resource id.
        holder.title.setText(""+item.coins);;
        // subtitle falls back from displayName to the first pay option's currency plus price, then
        // to empty text.
        if(ViewUtils.isNotEmpty(item.displayName)){
            holder.subtitle.setText(item.displayName);
        }else {
            if(item.payOptions != null && item.payOptions.size()>0){
                // Only the first pay option is used: currency "USD" and price "9.99" give
                // "USD9.99", with no separator.
                holder.subtitle.setText(item.payOptions.get(0).currency+item.payOptions.get(0).price);
            }else {
                // Set explicitly so the subtitle is empty rather than keeping the layout's initial
                // text.
                holder.subtitle.setText("");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A fast click returns here, before the pay dialog is requested.
                if (ClickUtils.isFastClick(R.id.tv1)) return;
                dialog.showPayDialog(item);
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_recharge, parent, false);
        VH holder = new VH(rootView);
        // Holders stay out of the recycled pool, so each row is a new item_recharge inflation.
        holder.setIsRecyclable(false);
        return holder;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.tv1)
        TextView title;
        @BindView(R.id.tv2)
        TextView subtitle;
        public VH(View rootView) {
            super(rootView);
            this.rootView = rootView;

            ButterKnife.bind(this, rootView);
        }
    }
}
