package com.dalvivik.chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.WalletActivity;

import java.util.List;

import app.model.Account;

import tools.ClickUtils;

import util.ViewUtils;

public class WalletAdapter extends RecyclerView.Adapter<WalletAdapter.VH> {

    List<Account> items;
    RequestOptions options =   new RequestOptions();
    WalletActivity  activity;

    public WalletAdapter(WalletActivity  activity,List<Account> items) {
        this.activity = activity;
        this.items = items;

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        Account account = items.get(position);
        // Concatenating the empty string makes coins a String. setText with an int would be taken as
        // a resource id.
        holder.title.setText(account.coins+"");
        // The subtitle falls back from displayName, to the first pay option's currency followed by
        // its price, to empty text. The empty branch clears text that an earlier bind left
        // on the view.
        if (ViewUtils.isNotEmpty(account.displayName)){
            holder.subtitle.setText(account.displayName);
        }else {
            if (account.payOptions != null && account.payOptions.size() > 0){
                holder.subtitle.setText(account.payOptions.get(0).currency +account.payOptions.get(0).price);
            }else {
                holder.subtitle.setText("");
            }
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps closer together than ClickUtils allows are dropped. Every row shares the
                // R.id.title key.
                if (ClickUtils.isFastClick(R.id.title))return ;
                activity.showPayDialog(account);
            }
        });

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final VH vh = new VH(inflater.inflate(R.layout.wallet_adapter_item, parent, false));
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder{

        public View rootView;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.subtitle)
        TextView subtitle;

        public VH(View itemView) {
            super(itemView);
            this.rootView = itemView;

            ButterKnife.bind(this, itemView);
        }
    }

}
