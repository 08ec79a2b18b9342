/*
 * Renders the chat messages of a call screen as rows, one per ChatMessage2 in a list the adapter
 * holds by reference. onBindViewHolder picks the sender's name and avatar by comparing the
 * message's senderId with the logged-in user's id. It then picks the bubble background and the
 * text, gift or translation views by message type. The peer's identity and the translation map
 * come from the CallActivity passed in, and callers change the list themselves and then call
 * refresh.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.CallActivity;
import com.dalvivik.chat.ui.MyApp;

import java.util.List;

import app.model.ChatMessage2;

import util.ViewUtils;

public class MsgBoAdapter extends RecyclerView.Adapter<MsgBoAdapter.VH> {
    RequestOptions requestOptions = new RequestOptions();
    CallActivity activity;
    private List<ChatMessage2> messages;

    public MsgBoAdapter(CallActivity activity, List<ChatMessage2> items) {
        this.activity = activity;
        this.messages = items;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(VH holder, int position) {
        ChatMessage2 message = messages.get(position);
        // senderId must be non-null, since equals is called on it; a match selects the own-message
        // branch and anything else selects the peer branch.
        if (message.senderId.equals(MyApp.getInstance().user.profile.userId)) {
            ViewUtils.setText(holder.name, MyApp.getInstance().user.profile.nickname);
            Glide.with(activity).asBitmap().load(MyApp.getInstance().user.profile.avatarUrl).apply(MyApp.getInstance().requestOptions).into(holder.head);
            ViewUtils.hide(holder.translation);
            // Own messages handle only type 1 (text in the own bubble) and type 21 (gift icon plus
            // count on a plain bubble); any other type leaves msg_ll, msg_tv and gift as they
            // already are.
            if (message.type == 1) {
                holder.msg_ll.setBackgroundResource(R.drawable.bg_bubble_me);
                holder.msg_tv.setText(message.content);
            }
            if (message.type == 21) {
                ViewUtils.hide(holder.translation);
                ViewUtils.show(holder.gift, holder.num_tv);
                holder.msg_ll.setBackgroundResource(R.drawable.bg_bubble_plain);
                holder.msg_tv.setText(message.content);
                holder.num_tv.setText(message.giftCount);
                Glide.with(activity).asBitmap().load(message.giftIcon).into(holder.gift);

            }
        } else {
            // Every peer message shows the same name and avatar, taken from the activity's user
            // info rather than from the message.
            ViewUtils.setText(holder.name, activity.getUserInfo().nickname);
            Glide.with(activity).asBitmap().load(activity.getUserInfo().avatar).apply(MyApp.getInstance().requestOptions).into(holder.head);
            // Types 1 and 8 run the same steps: the translated bubble is set first and is replaced
            // by the plain bubble when activity.translations has no non-empty entry keyed by this
            // content, so two messages with equal content share one translation.
            if (message.type == 1) {
                holder.msg_ll.setBackgroundResource(R.drawable.bg_bubble_translated);
                holder.msg_tv.setText(message.content);
                ViewUtils.show(holder.translation);
                if (ViewUtils.isNotEmpty(activity.translations.get(message.content))) {
                    holder.translation.setText(activity.translations.get(message.content));
                } else {
                    ViewUtils.hide(holder.translation);
                    holder.msg_ll.setBackgroundResource(R.drawable.bg_bubble_plain);
                }
            }
            if (message.type == 8) {
                holder.msg_ll.setBackgroundResource(R.drawable.bg_bubble_translated);
                holder.msg_tv.setText(message.content);
                ViewUtils.show(holder.translation);
                if (ViewUtils.isNotEmpty(activity.translations.get(message.content))) {
                    holder.translation.setText(activity.translations.get(message.content));
                } else {
                    ViewUtils.hide(holder.translation);
                    holder.msg_ll.setBackgroundResource(R.drawable.bg_bubble_plain);
                }
            }

        }

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_call_msg, parent, false);
        VH vh = new VH(view);
        // Marks the holder non-recyclable so RecyclerView does not put it in its recycled pool;
        // binding shows or hides views per type without resetting the others.
        vh.setIsRecyclable(false);
        return vh;
    }

    /**
     * notifyDataSetChanged rebinds every row, because the adapter tracks no item positions.
     */
    public void refresh() {
        notifyDataSetChanged();
    }

    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;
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
        TextView translation;
        @BindView(R.id.numx)
        ImageView numx;
        @BindView(R.id.num)
        ImageView num;
        @BindView(R.id.num2)
        ImageView num2;
        @BindView(R.id.num3)
        ImageView num3;
        @BindView(R.id.num4)
        ImageView num4;

        public VH(View itemView) {
            super(itemView);
            this.rootView = itemView;
            ButterKnife.bind(this, itemView);
        }
    }

}
