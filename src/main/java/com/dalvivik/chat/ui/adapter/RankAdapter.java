/*
 * Shows a list of Profile entries as ranked rows, each with a rank number, a name, bold points and
 * an avatar. The avatar is loaded with the app-wide request options from MyApp. Tapping a row
 * starts BoActivity from the fragment's activity with four profile fields in a Bundle.
 */
package com.dalvivik.chat.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.model.Profile;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.fragment.Fragment2;

import java.util.List;

import util.ViewUtils;

public class RankAdapter extends RecyclerView.Adapter<RankAdapter.VH> {
    Fragment2 fragment;
    private List<Profile> items;
    public RankAdapter(Fragment2 fragment, List<Profile> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // One row per profile; an empty list shows no rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        Profile item = items.get(position);
        // ranks 1-3 are shown elsewhere, so this list starts at 4
        holder.num.setText(""+(position+4));
        ViewUtils.setText(holder.name,item.name);
        // Prefixing "" turns points into a String, so setText(int) is never used and points is
        // never read as a resource id.
        holder.points.setText(""+item.points);
        ViewUtils.setBold(holder.points);
        // Glide.with(fragment) ties the load to the fragment's lifecycle. head is the value
        // loaded as the avatar.
        Glide.with(fragment)
                .load(item.head)
                .apply(MyApp.getInstance().requestOptions)
                .into(holder.head);

        // rootView is the same view as itemView; the VH constructor sets it.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                // Key "head" carries head, the same value shown as the avatar. "name" gets
                // name, "id" gets avatarUrl and "code" gets countryCode.
                bundle.putString("head",item.head);
                bundle.putString("name",item.name);
                bundle.putString("id",item.avatarUrl);
                bundle.putString("code",item.countryCode);
                // The bundle is built at tap time from the item captured during bind.
                ViewUtils.startActivity(fragment.getActivity(), BoActivity.class,bundle);
            }
        });
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rank, parent, false);
        VH holder = new VH(rootView);
        // Holders stay out of the recycled pool, so every row shown is freshly inflated from
        // item_rank.
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * Row views bound by ButterKnife.bind from rootView.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.h_num)
        TextView points;
        public VH(View rootView) {
            super(rootView);
            this.rootView = rootView;

            ButterKnife.bind(this, rootView);
        }
    }
}
