/*
 * Shows friend cards, each with a rounded avatar, name, country flag and an online dot and label
 * for one FriendUser. Tapping the card opens BoActivity, and tapping the call icon opens
 * CallWaitActivity, both with the same head, name, id and code extras. Only the call tap is
 * guarded against rapid repeats by ClickUtils.
 */
package com.dalvivik.chat.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import transform.RoundTransform;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.CallWaitActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.fragment.Fragment13;

import java.util.List;

import app.model.FriendUser;

import tools.ClickUtils;
import util.ViewUtils;

public class FAdapter extends RecyclerView.Adapter<FAdapter.VH> {
    Fragment13 fragment;
    private List<FriendUser> items;
    /**
     * One RequestOptions owned by this adapter, separate from MyApp's shared options, and used
     * only for the avatar load.
     */
    RequestOptions requestOptions = new RequestOptions();

    public FAdapter(Fragment13 fragment, final List<FriendUser> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // friendUser is captured by both click listeners, so each opens its screen for the user
        // bound at this position.
        final FriendUser friendUser = items.get(position);
        // Runs on every bind. It applies a RoundTransform, built with the fragment's Activity and
        // the argument 8, to the shared requestOptions before the avatar is loaded as a bitmap
        // into bg_iv.
        requestOptions.transform(new RoundTransform(fragment.getActivity(), 8));
        Glide.with(fragment).asBitmap().load(friendUser.headUrl).apply(requestOptions).into(holder.bg_iv);
        ViewUtils.setText(holder.name, friendUser.name);
        // The flag URL is derived from countryCode by ViewUtils.getFlagUrl and loaded with the
        // app-wide options, not the rounded ones.
        Glide.with(fragment).asBitmap().load(ViewUtils.getFlagUrl(friendUser.countryCode)).apply(MyApp.getInstance().requestOptions).into(holder.flag);
        // 0 is Offline and 1 is Online. Any other value, such as 2 or -1, falls to the default and
        // shows Busy.
        switch (friendUser.onlineStatus) {
            case 0:
                holder.online.setBackgroundResource(R.drawable.status_offline);
                holder.online_t.setText("Offline");
                break;
            case 1:
                holder.online.setBackgroundResource(R.drawable.status_online);
                holder.online_t.setText("Online");
                break;
            default:
                holder.online.setBackgroundResource(R.drawable.status_busy);
                holder.online_t.setText("Busy");
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("head", friendUser.headUrl);
                bundle.putString("name", friendUser.name);
                bundle.putString("id", friendUser.id);
                // The profile extras and the call extras below both put countryCode under "code".
                bundle.putString("code", friendUser.countryCode);
                ViewUtils.startActivity(fragment.getActivity(), BoActivity.class, bundle);
            }
        });

        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A tap that ClickUtils.isFastClick flags for this view's id opens nothing.
                if (ClickUtils.isFastClick(view.getId())) return;
                Bundle bundle = new Bundle();
                bundle.putString("head", friendUser.headUrl);
                bundle.putString("name", friendUser.name);
                bundle.putString("id", friendUser.id);
                bundle.putString("code", friendUser.countryCode);
                ViewUtils.startActivity(fragment.getActivity(), CallWaitActivity.class, bundle);
            }
        });
    }


    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_host_card, viewGroup, false);
        VH vh = new VH(inflate);
        // Not recyclable, so a holder is never reused for another friend.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.bg_iv)
        ImageView bg_iv;
        @BindView(R.id.online)
        View online;
        @BindView(R.id.call)
        ImageView call;
        @BindView(R.id.city_iv)
        ImageView flag;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.online_t)
        TextView online_t;
        /**
         * Hides ViewHolder's itemView with the same inflated view, and the card click is set on
         * it.
         */
        public View itemView;

        public VH(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
