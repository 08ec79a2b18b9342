/*
 * Shows a list of strings as single-choice rows, each with a selected or unselected icon. A row
 * tap stores its position in selectedPosition and redraws all rows, so only the tapped row gets
 * the selected image. getSelectedPosition lets the caller read the choice, with -1 meaning none
 * yet.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivik.chat.R;

import java.util.List;

public class RepAdapter extends RecyclerView.Adapter<RepAdapter.VH> {

    private List<String> items;
    /**
     * -1 matches no position, so every row starts unselected.
     */
    int selectedPosition = -1;
    public RepAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.reason.setText(items.get(position));
        if (position == selectedPosition){
            holder.icon.setImageResource(R.drawable.selected);
        }else {
            holder.icon.setImageResource(R.drawable.un_selected);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedPosition = position;
                // A full redraw is needed because the previously selected row must also switch
                // back to un_selected.
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final VH vh = new VH(inflater.inflate(R.layout.rep_adapter_item, parent, false));
        // Marked non-recyclable so RecyclerView does not hand this holder to another position from
        // its pool.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder{

        public View rootView;
        @BindView(R.id.iv1)
        ImageView icon;
        @BindView(R.id.reason)
        TextView reason;
        public VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
