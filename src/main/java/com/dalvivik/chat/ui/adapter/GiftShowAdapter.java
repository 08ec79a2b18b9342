/*
 * Lists received gifts, one row per GiftCount with its image and an "x N" count. Rows have no
 * click handling, and the list is read by reference from the caller.
 */
package com.dalvivik.chat.ui.adapter;

import android.app.Activity;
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

import java.util.List;

import app.model.GiftCount;

public class GiftShowAdapter extends RecyclerView.Adapter<GiftShowAdapter.VH> {
    private List<GiftCount> items;
    /**
     * Used as the Glide lifecycle for the image loads.
     */
    Activity activity;

    public GiftShowAdapter(Activity activity, final List<GiftCount> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final GiftCount gift = items.get(position);
        // A null entry is skipped, leaving the row's text and image unset.
        if (gift == null) return;
        // The count is prefixed with "x ", so a count of 3 shows "x 3".
        holder.count.setText("x " + gift.count);
        Glide.with(this.activity).load(gift.imageUrl).into(holder.img);

    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift_count, viewGroup, false);
        VH vh = new VH(inflate);
        // Not recyclable, so RecyclerView does not reuse the holder for another position.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView count;
        /**
         * Hides ViewHolder's itemView field with the same inflated view.
         */
        public View itemView;

        public VH(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
