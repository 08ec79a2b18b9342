/*
 * Lists official messages for OfficalActivity, one row per OfficialMessage in a list the adapter
 * holds by reference. Each bind sets the time, title and content, shows a rounded image only when
 * the item has an image URL, and shows the divider and more label only when it has a link. Tapping
 * a row with a link opens WebActivity with that link and the title; rows without one ignore taps.
 * Callers update the list, then call notifyDataChanged.
 */
package com.dalvivik.chat.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import transform.RoundTransform;

import butterknife.BindView;
import butterknife.ButterKnife;
import com.dalvivik.chat.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvivik.chat.ui.OfficalActivity;
import com.dalvivik.chat.ui.WebActivity;

import java.util.List;

import app.model.OfficialMessage;

import util.ViewUtils;

public class OffmsgAdapter extends RecyclerView.Adapter<OffmsgAdapter.VH> {
    RequestOptions requestOptions = new RequestOptions();
    OfficalActivity activity;
    private List<OfficialMessage> items;

    public OffmsgAdapter(OfficalActivity activity, List<OfficialMessage> items) {
        this.activity = activity;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        // The top gap is shown only on the first row and hidden on every other.
        if (position == 0) {
            ViewUtils.show(holder.topGap);
        } else {
            ViewUtils.hide(holder.topGap);
        }
        OfficialMessage item = items.get(position);
        holder.time.setText(item.time);
        holder.title.setText(item.title);
        holder.msg.setText(item.content);
        // Example: an item with an empty imageUrl and a non-empty linkUrl shows no picture but
        // shows line and more, and a tap opens the link.
        if (ViewUtils.isNotEmpty(item.imageUrl)) {
            ViewUtils.show(holder.iv);
            // The rounding transform is set on the adapter-wide requestOptions on each bind that
            // has an image, with the activity as context and 8 as argument.
            requestOptions.transform(new RoundTransform(activity, 8));
            Glide.with(activity).asBitmap().load(item.imageUrl).apply(requestOptions).into(holder.iv);
        } else {
            ViewUtils.hide(holder.iv);
        }
        if (ViewUtils.isEmpty(item.linkUrl)) {
            ViewUtils.hide(holder.line, holder.more);
        } else {
            ViewUtils.show(holder.line, holder.more);
        }

        // The handler checks linkUrl again because the listener is set on every row, not only on
        // rows that show the more label.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ViewUtils.isEmpty(item.linkUrl)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("url", item.linkUrl);
                bundle.putString("title", item.title);
                ViewUtils.startActivity(activity, WebActivity.class, bundle);
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_official_msg, parent, false);
        VH vh = new VH(view);
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.v)
        View topGap;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.iv)
        ImageView iv;
        @BindView(R.id.msg)
        TextView msg;
        @BindView(R.id.line)
        View line;
        @BindView(R.id.more)
        TextView more;


        public VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Redraws every row after the caller has changed the shared list, by forwarding to
     * notifyDataSetChanged.
     */
    public void notifyDataChanged() { notifyDataSetChanged(); }
}
