/*
 * Lists blocked users in a RecyclerView, one row per BlockedUser in the list given at
 * construction. Each bind loads the avatar, sets the name and wires two clicks. The unblock label
 * passes the user's id to the owning BlockActivity, and the rest of the row opens BoActivity with
 * the user's head URL, name and id. The list is held by reference, not copied, so changes the
 * caller makes show up on the next bind.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.BlockActivity;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.MyApp;

import java.util.List;

import app.model.BlockedUser;

import util.ViewUtils;

public class BlockAdapter extends RecyclerView.Adapter<BlockAdapter.VH> {
    BlockActivity activity;
    /**
     * getItemCount and onBindViewHolder read this list directly, so its size and entries must
     * match what the RecyclerView was last told about.
     */
    private List<BlockedUser> items;

    public BlockAdapter(BlockActivity blockActivity, List<BlockedUser> items) {
        this.activity = blockActivity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // Only position 0 shows the top gap. The toggle runs on every bind, so no row keeps a
        // state set for a different position.
        if (position == 0) {
            ViewUtils.show(holder.topGap);
        } else {
            ViewUtils.hide(holder.topGap);
        }
        final BlockedUser blockedUser = this.items.get(position);

        // The avatar is loaded as a bitmap with the app-wide request options from MyApp.
        Glide.with(activity).asBitmap().load(blockedUser.headUrl).apply(MyApp.getInstance().requestOptions).into(holder.head);
        ViewUtils.setText(holder.name, blockedUser.name);
        holder.unblock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hands only the row's id to the activity; what unblockUser does with it is
                // decided there.
                activity.unblockUser(blockedUser.id);
            }
        });

        // A tap anywhere on the row except the unblock label, which has its own listener, opens
        // the user's profile screen.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("head", blockedUser.headUrl);
                bundle.putString("name", blockedUser.name);
                bundle.putString("id", blockedUser.id);
                ViewUtils.startActivity(activity, BoActivity.class, bundle);
            }
        });
    }

    @NonNull
    @Override

    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_blocks, viewGroup, false);
        VH vh = new VH(inflate);
        // The holder is marked not recyclable, so RecyclerView won't hand it back for another
        // position.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.b_tv)
        TextView unblock;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.v)
        View topGap;
        /**
         * Hides ViewHolder's own itemView field with the same inflated view, set before binding
         * runs.
         */
        public View itemView;

        public VH(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
