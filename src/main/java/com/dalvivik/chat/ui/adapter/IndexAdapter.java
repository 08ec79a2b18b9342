/*
 * Shows a row of indicator dots, one per list entry, with the entry at selectedIndex drawn with
 * the selected image and all others with the unselected one. Only the list's size is read, never
 * its elements.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivik.chat.R;

import java.util.List;

public class IndexAdapter extends RecyclerView.Adapter<IndexAdapter.VH> {

    private List items = null;
    int selectedIndex=0;

    public IndexAdapter(List items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        int resId= R.mipmap.indicator_unselected;
        // Example: with five items and selectedIndex 2, position 2 gets indicator_selected and
        // positions 0, 1, 3 and 4 get indicator_unselected; an index outside the range marks no
        // dot.
        if (position == selectedIndex) {
            resId=R.mipmap.indicator_selected;
        }

        holder.dot.setImageResource(resId);
    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_index_dot, parent, false);
        VH holder = new VH(v);
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * Only stores the index; dots already on screen keep their image until they are bound again,
     * such as after a notify call.
     */
    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.iv1)
        ImageView dot;
        public VH(View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }
}
