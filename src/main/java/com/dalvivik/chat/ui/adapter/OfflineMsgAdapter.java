/*
 * Lists chat messages added one at a time, showing the sender's name, avatar and either a text
 * bubble or a gift with its count. The adapter owns its list, which starts empty; addMessage
 * appends and redraws every row. Only messages whose senderId equals the logged-in user's id are
 * filled in; any other message keeps the row's layout defaults.
 */
package com.dalvivik.chat.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.MyApp;

import java.util.ArrayList;
import java.util.List;

import app.model.ChatMessage2;

import util.ViewUtils;

public class OfflineMsgAdapter extends RecyclerView.Adapter<OfflineMsgAdapter.VH> {

    /**
     * Starts empty and is never replaced, so getItemCount returns 0 until the first addMessage.
     */
    private List<ChatMessage2> messages = new ArrayList<>();
    private Context context;

    public OfflineMsgAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }


    public void addMessage(ChatMessage2 message) {
        this.messages.add(message);
        // Rebinds every row even though only the last position is new.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ChatMessage2 message = messages.get(position);
        if (message.senderId.equals(MyApp.getInstance().user.profile.userId)) {
            ViewUtils.setText(holder.name, MyApp.getInstance().user.profile.nickname);
            Glide.with(context).asBitmap().load(MyApp.getInstance().user.profile.avatarUrl).apply(MyApp.getInstance().requestOptions).into(holder.head);
            ViewUtils.hide(holder.to_msg_tv2);
            // Type 1 hides the gift icon and shows content in the own bubble; type 21 shows the
            // gift icon and count on a plain bubble; other types leave the bubble, text and gift
            // views unset.
            if (message.type == 1) {
                ViewUtils.hide(holder.gift);
                holder.msg_ll.setBackgroundResource(R.drawable.bg_bubble_me);
                holder.msg_tv.setText(message.content);
            }
            if (message.type == 21) {
                ViewUtils.hide(holder.to_msg_tv2);
                ViewUtils.show(holder.gift, holder.num_tv);
                holder.msg_ll.setBackgroundResource(R.drawable.bg_bubble_plain);
                holder.msg_tv.setText(message.content);
                holder.num_tv.setText(message.giftCount);
                Glide.with(context).asBitmap().load(message.giftIcon).into(holder.gift);

            }
        }


    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_offline_msg, parent, false);
        VH vh = new VH(view);
        // Marked non-recyclable, as binding shows or hides views per type without resetting the
        // rest.
        vh.setIsRecyclable(false);
        return vh;
    }


    public static class VH extends RecyclerView.ViewHolder {

        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.msg_ll)
        View msg_ll;
        @BindView(R.id.num_tv)
        TextView num_tv;
        @BindView(R.id.gift)
        ImageView gift;
        @BindView(R.id.msg_tv)
        TextView msg_tv;
        @BindView(R.id.to_msg_tv2)
        TextView to_msg_tv2;

        public VH(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
