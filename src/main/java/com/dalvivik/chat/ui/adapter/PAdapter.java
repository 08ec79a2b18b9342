/*
 * Shows at most five media thumbnails from a list whose element type depends on mode: Photo
 * objects in mode 0 and OrderLine objects in mode 1. Each bind loads the image into the cell, puts
 * a "+N" count on the fifth cell when the list is longer, and attaches a click listener. In mode 0
 * a click opens PhotoShowActivity with the whole list as JSON, and the overflow cell instead posts
 * a "goPhoto" MessageEvent on the default EventBus. In mode 1 a click opens VideoActivity with the
 * line's video address. With any other mode no image address is set and clicks do nothing.
 */
package com.dalvivik.chat.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderLine;
import app.model.Photo;

import transform.RoundTransform;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.greenrobot.eventbus.EventBus;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.PhotoShowActivity;
import com.dalvivik.chat.ui.VideoActivity;

import java.util.List;

import util.ViewUtils;

public class PAdapter extends RecyclerView.Adapter<PAdapter.VH> {
    RequestOptions requestOptions = new RequestOptions();
    /**
     * This list is untyped, so the casts in onBindViewHolder and in the click listener throw
     * ClassCastException if its elements do not match mode.
     */
    private List items;
    Activity activity;
    int mode;
    public PAdapter(Activity activity, List items,int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // Caps the count at five, so 3 items give 3 rows and 8 items give 5.
        return items.size() <= 5 ? items.size() : 5;
    }

    @Override
    public void onBindViewHolder(VH holder, @SuppressLint("RecyclerView") int position) {
        String imageUrl = "";
        switch (mode){
            // Mode 0 loads the Photo url. Mode 1 also reveals the play icon and loads the
            // OrderLine thumbnail.
            case 0:
                imageUrl = ((Photo) items.get(position)).url;
                break;
            case 1:
                ViewUtils.show(holder.play);
                imageUrl = ((OrderLine) items.get(position)).thumbnail;
                break;
        }


        // the fifth cell shows how many further items are hidden
        if (position == 4 && items.size() > 5) {
            // With 8 items the fifth cell reads "+3".
            holder.num.setText("+" + (items.size() - 5));
            ViewUtils.show(holder.num);
        } else {
            ViewUtils.hide(holder.num);
        }
        requestOptions.transform(new RoundTransform(activity, 8));
        Glide.with(activity)
                .asBitmap()
                .load(imageUrl)
                .apply(requestOptions)
                .into(holder.bg_iv);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The overflow test uses items.size() at click time, so a list changed after
                // binding decides the branch. In mode 1 the overflow cell ignores taps.
                if (position == 4 && items.size() > 5) {
                    if(mode == 0){
                        MessageEvent event = new MessageEvent("goPhoto");
                        EventBus.getDefault().post(event);
                    }
                }else {
                    if(mode == 0){
                        Bundle bundle = new Bundle();
                        // The full list is serialized, not only the five visible items, and
                        // position indexes into it.
                        bundle.putString("list", new Gson().toJson(items));
                        bundle.putInt("position", position);
                        ViewUtils.startActivity(activity, PhotoShowActivity.class, bundle);
                    }else if(mode==1){
                        // In mode 1, videoUrl is the video address; an invalid one shows a
                        // toast and opens nothing.
                        String videoUrl = ((OrderLine)items.get(position)).videoUrl;
                        if(ViewUtils.isInvalidLink(videoUrl)){
                            ViewUtils.showToast(activity,"Invalid video link");
                            return;
                        }
                        Bundle bundle = new Bundle();
                        bundle.putString("url", videoUrl);
                        ViewUtils.startActivity(activity, VideoActivity.class, bundle);
                    }
                }
            }
        });
    }

    @Override
    public PAdapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_media, parent, false);
        VH holder = new VH(rootView);
        // Keeps holders out of the recycled view pool, so a cell that scrolls back into view gets
        // a freshly inflated holder.
        holder.setIsRecyclable(false);
        return holder;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.bg_iv)
        ImageView bg_iv;
        @BindView(R.id.p_iv)
        ImageView play;
        @BindView(R.id.num)
        TextView num;
        public VH(View rootView) {
            super(rootView);
            this.rootView = rootView;

            ButterKnife.bind(this, rootView);
        }
    }
}
