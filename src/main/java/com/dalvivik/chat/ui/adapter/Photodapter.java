/*
 * Shows every item of a list as a thumbnail cell, with Photo elements in mode 0 and OrderLine
 * elements in mode 1. Binding sets the top spacer by position, loads the image address chosen by
 * mode and attaches a click listener. In mode 0 a click opens PhotoShowActivity with the whole
 * list as JSON and the tapped position. In mode 1 it opens VideoActivity with the line's video
 * address. Any other mode leaves the image address empty, and clicks then do nothing.
 */
package com.dalvivik.chat.ui.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.recyclerview.widget.RecyclerView;

import app.model.OrderLine;
import app.model.Photo;

import transform.RoundTransform;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.PhotoShowActivity;
import com.dalvivik.chat.ui.VideoActivity;

import java.util.List;

import util.ViewUtils;

public class Photodapter extends RecyclerView.Adapter<Photodapter.VH> {
    RequestOptions requestOptions = new RequestOptions();
    private List items;
    Activity activity;
    int mode;
    public Photodapter(Activity activity, List items,int mode) {
        this.activity = activity;
        this.items = items;
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        // There is no cap here: every item gets a cell, and an empty list shows none.
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {

        // Only the first two cells show the top gap; every later cell hides it.
        if (position < 2) {
            ViewUtils.show(holder.topGap);
        } else {
            ViewUtils.hide(holder.topGap);
        }
        String imageUrl = "";
        switch (mode){
            case 0:
                imageUrl = ((Photo) items.get(position)).url;
                break;
            case 1:
                // The play icon is shown only here, in mode 1; mode 0 leaves it as the layout
                // defines it.
                ViewUtils.show(holder.play);
                imageUrl = ((OrderLine) items.get(position)).thumbnail;
                break;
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
                // The two mode checks are separate ifs, but mode is not changed in this class, so
                // at most one of them runs per click.
                if(mode == 0){
                    Bundle bundle = new Bundle();
                    // Serializes the whole list with Gson; position is the index into it.
                    bundle.putString("list", new Gson().toJson(items));
                    bundle.putInt("position", position);
                    ViewUtils.startActivity(activity, PhotoShowActivity.class, bundle);
                }
                if(mode==1){
                    // Mode 1 treats videoUrl as the video address. An invalid link shows a
                    // toast and returns before VideoActivity is started.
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
        });
    }

    @Override
    public Photodapter.VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_photo, parent, false);
        VH holder = new VH(rootView);
        // Keeps holders out of the recycled pool, so a cell returning to view is freshly inflated
        // from item_photo.
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * Cell views bound by ButterKnife; topGap is the Space that is shown or hidden by position.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.bg_iv)
        ImageView bg_iv;
        @BindView(R.id.p_iv)
        ImageView play;
        @BindView(R.id.s)
        Space topGap;
        public VH(View rootView) {
            super(rootView);
            this.rootView = rootView;

            ButterKnife.bind(this, rootView);
        }
    }
}
