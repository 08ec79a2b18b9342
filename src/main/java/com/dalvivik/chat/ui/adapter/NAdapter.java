/*
 * Shows host cards built from Article items, each with a picture, name, country flag and presence
 * badge. onBindViewHolder fills the card and then attaches two tap handlers that put the same four
 * article strings in a Bundle. Tapping the card opens BoActivity, and tapping the call button
 * opens CallWaitActivity. Images load through Glide tied to the owning Fragment12, and the list is
 * held by reference, so changes show after the caller notifies the adapter.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.CallWaitActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.fragment.Fragment12;

import java.util.List;

import app.model.Article;

import tools.ClickUtils;

import util.ViewUtils;

public class NAdapter extends RecyclerView.Adapter<NAdapter.VH> {
    RequestOptions requestOptions = new RequestOptions();
    Fragment12 fragment;
    private List<Article> items;

    public NAdapter(Fragment12 fragment, List<Article> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Article article = items.get(position);
        // The RoundTransform is set on the adapter-wide requestOptions on every bind, with the
        // fragment's activity as context and 8 as its argument, before the card picture loads.
        requestOptions.transform(new RoundTransform(fragment.getActivity(), 8));
        // The picture is the first entry of article.images when that list has one; a null or empty
        // list falls back to article.head, the same value later sent as head.
        if (article.images == null || article.images.size() == 0) {
            Glide.with(fragment).asBitmap().load(article.head).apply(requestOptions).into(holder.bg_iv);
        } else {
            Glide.with(fragment).asBitmap().load(article.images.get(0)).apply(requestOptions).into(holder.bg_iv);
        }
        ViewUtils.setText(holder.name, article.name);
        // The flag URL is built from countryCode by ViewUtils.toImageUrl and loaded with the
        // app-wide request options, not the rounded ones.
        Glide.with(fragment).asBitmap().load(ViewUtils.toImageUrl(article.countryCode)).apply(MyApp.getInstance().requestOptions).into(holder.flag);

        // onlineStatus acts as a presence state: 0 means Offline, 1 means Online, and every other value,
        // negatives included, means Busy.
        switch (article.onlineStatus) {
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
                break;

        }
        // Each bind replaces the previous listener, and the new one captures this position's
        // article, so a tap uses the article last bound to the holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When ClickUtils.isFastClick returns true the tap starts nothing; the card check
                // passes R.id.bg_iv and the call check passes R.id.call.
                if (ClickUtils.isFastClick(R.id.bg_iv)) {
                    return;
                }
                Bundle bundle = new Bundle();
                // Both targets get the same keys: head, name, id and code.
                bundle.putString("head", article.head);
                bundle.putString("name", article.name);
                bundle.putString("id", article.uid);
                bundle.putString("code", article.countryCode);
                ViewUtils.startActivity(fragment.getActivity(), BoActivity.class, bundle);
            }
        });
        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick(R.id.call)) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("head", article.head);
                bundle.putString("name", article.name);
                bundle.putString("id", article.uid);
                bundle.putString("code", article.countryCode);
                ViewUtils.startActivity(fragment.getActivity(), CallWaitActivity.class, bundle);
            }
        });


    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_host_card, parent, false);
        VH vh = new VH(view);
        // Kept out of the recycled pool; each bind still sets the picture, name, badge and both
        // listeners again.
        vh.setIsRecyclable(false);
        return vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.bg_iv)
        ImageView bg_iv;
        @BindView(R.id.online)
        View online;
        @BindView(R.id.city_iv)
        ImageView flag;
        @BindView(R.id.call)
        ImageView call;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.online_t)
        TextView online_t;


        public VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
