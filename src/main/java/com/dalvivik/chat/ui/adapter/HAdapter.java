/*
 * Feeds a RecyclerView of host cards built from a list of Article objects, inflating
 * item_host_card for each row and binding its views through HAdapter.VH. Binding loads the card
 * picture and country flag with Glide, sets the name and a status badge, and attaches two tap
 * handlers that open BoActivity or CallWaitActivity with the same four-field Bundle. The adapter
 * keeps the caller's list itself, so addData grows that same list and the rows read it directly.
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
import com.dalvivik.chat.ui.fragment.Fragment11;

import java.util.List;

import app.model.Article;

import util.ViewUtils;

import tools.ClickUtils;

public class HAdapter extends RecyclerView.Adapter<HAdapter.VH> {

    /**
     * Shared with the caller and never copied; getItemCount reads its size on each call.
     */
    public List<Article> items = null;
    Fragment11 fragment;
    RequestOptions requestOptions=new RequestOptions();

    public HAdapter(Fragment11 fragment, List<Article> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final Article article=items.get(position);

        // Adds a RoundTransform, made from the fragment's activity and 8, to the single
        // requestOptions field on every bind before the card image uses it.
        requestOptions.transform(new RoundTransform(fragment.getActivity(),8));
        // The card shows the first entry of images when that list is non-null and non-empty;
        // otherwise it falls back to the head URL.
        if (article.images!=null&&article.images.size()!=0){
            Glide.with(fragment)
                    .asBitmap()
                    .load(article.images.get(0))
                    .apply(requestOptions)
                    .into(holder.bg_iv);
        }else {
            Glide.with(fragment)
                    .asBitmap()
                    .load(article.head)
                    .apply(requestOptions)
                    .into(holder.bg_iv);
        }

        ViewUtils.setText(holder.name,article.name);

        // The flag is loaded from the URL that countryIconUrl builds from countryCode, using the
        // app-wide request options rather than the rounded ones.
        Glide.with(fragment)
                .asBitmap()
                .load(ViewUtils.countryIconUrl(article.countryCode))
                .apply(MyApp.getInstance().requestOptions)
                .into(holder.flag);

        // onlineStatus picks the status badge. 0 shows Offline, 1 shows Online, and every other value,
        // including negative ones, shows Busy.
        switch (article.onlineStatus){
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

        }

        // Listeners are set anew on each bind and capture this row's article, so a tap sends that
        // row's data; the Bundle carries head, name, id taken from uid, and code.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击
                Bundle bundle=new Bundle();
                bundle.putString("head",article.head);
                bundle.putString("name",article.name);
                bundle.putString("id",article.uid);
                bundle.putString("code",article.countryCode);
                ViewUtils.startActivity(fragment.getActivity(),BoActivity.class,bundle);
            }
        });

        holder.call.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //点击
                if (ClickUtils.isFastClick(R.id.call)){
                    return;
                }

                Bundle bundle=new Bundle();
                bundle.putString("head",article.head);
                bundle.putString("name",article.name);
                bundle.putString("id",article.uid);
                bundle.putString("code",article.countryCode);
                ViewUtils.startActivity(fragment.getActivity(),CallWaitActivity.class,bundle);
            }
        });

    }


    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_host_card, parent, false);
        VH holder = new VH(v);
        // Holders marked non-recyclable are not returned to RecyclerView's pool, so rows scrolled
        // back into view get freshly inflated holders.
        holder.setIsRecyclable(false);
        return holder;
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.bg_iv)
        ImageView bg_iv;
        @BindView(R.id.online)
        View online;
        @BindView(R.id.call)
        ImageView call;
        @BindView(R.id.city_iv)
        ImageView flag;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.online_t)
        TextView online_t;


        public VH(View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }

    /**
     * Appends to the shared list and then redraws every row, since notifyDataSetChanged gives no
     * range; an empty argument still triggers the full refresh.
     */
    public void addData(List<Article> articleList) {
        items.addAll(articleList);
        notifyDataSetChanged();
    }
}
