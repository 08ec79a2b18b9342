/*
 * Shows a list of strings, one text view per row, and gives every row's text view the same click
 * listener. Set the listener with setClickListener before rows bind. Rows bound earlier keep
 * whatever listener was current then, null included.
 */
package com.dalvivik.chat.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dalvivik.chat.R;

import java.util.List;

public class TextAdapter extends RecyclerView.Adapter<TextAdapter.VH> {

    private List<String> items;
    View.OnClickListener clickListener;
    public TextAdapter(List<String> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(final VH holder, final int position) {
        holder.text.setText(items.get(position));

        // The shared listener gets the clicked TextView as its argument, so it must tell rows
        // apart from that view, for example by its text.
        holder.text.setOnClickListener(clickListener);
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        final VH vh = new VH(inflater.inflate(R.layout.text_adapter_item, parent, false));
        // Turned off so bound holders stay out of the reuse pool.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder{

        public View rootView;

        @BindView(R.id.num)
        TextView text;

        public VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
