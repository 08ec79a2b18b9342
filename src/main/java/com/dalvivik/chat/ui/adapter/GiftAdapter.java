/*
 * Lists gifts in a GifDialog and tracks which one is chosen. The selection lives in the dialog's
 * selectedGift and is compared by id. A row tap stores the new gift through setSelectedGift and
 * redraws the whole list, so the row whose id matches gets the selected background and the others
 * lose it.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.view.GifDialog;

import java.util.List;

import app.model.Item;

public class GiftAdapter extends RecyclerView.Adapter<GiftAdapter.VH> {

    /**
     * Also serves as the Context for drawables and as the Glide lifecycle, and it owns the
     * selection state.
     */
    GifDialog dialog;
    private List<Item> items;

    public GiftAdapter(GifDialog dialog, final List<Item> items) {
        this.dialog = dialog;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        final Item item = items.get(position);
        // A null entry leaves the row as inflated, with no text, image or listener.
        if (item == null) return;
        // Matching is by id, not by object, so a re-fetched Item with the same id still shows as
        // selected.
        if (dialog.selectedGift != null && dialog.selectedGift.id == item.id) {
            holder.container.setBackground(ContextCompat.getDrawable(this.dialog, R.drawable.bg_gift_selected));
        } else {
            holder.container.setBackground(null);
        }
        holder.name.setText(item.name);

        holder.num_tv.setText(item.num + "");
        Glide.with(this.dialog).load(item.icon).into(holder.img);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already-selected gift does nothing. Any other tap updates the dialog
                // and rebinds every row.
                if(dialog.selectedGift == null || dialog.selectedGift.id != item.id){
                    dialog.setSelectedGift(item);
                    notifyDataSetChanged();
                }

            }
        });
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_gift, viewGroup, false);
        VH vh = new VH(inflate);
        // Not recyclable, so no holder is reused for another position.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.ll)
        View container;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.num_tv)
        TextView num_tv;
        public View itemView;

        public VH(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }
}
