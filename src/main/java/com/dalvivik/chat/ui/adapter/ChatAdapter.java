/*
 * Shows the message list. Each Order becomes a conversation row with avatar, name, unread badge,
 * last-message preview and date, and a null entry becomes the official account row.
 * getItemViewType picks the layout, onCreateViewHolder inflates it, and onBindViewHolder fills
 * whichever holder came back. Tapping a conversation opens ChatActivity with the peer's avatar,
 * name and uid, and tapping the official row opens OfficalActivity. Tapping the top row opens
 * BecomeVipActivity unless ClickUtils reports a fast repeat click.
 */
package com.dalvivik.chat.ui.adapter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.OfficalActivity;
import com.dalvivik.chat.ui.fragment.Fragment3;
import com.dalvivik.chat.ui.message.ChatActivity;
import com.dalvivik.chat.ui.mine.BecomeVipActivity;

import java.util.List;

import app.model.Order;

import tools.ClickUtils;
import util.ViewUtils;

/**
 * 消息日志列表适配器
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Supplies the Glide lifecycle, the Activity used to start screens, and the context for the
     * call icons.
     */
    Fragment3 fragment;
    /**
     * May hold null entries, and each one is shown as the official account row.
     */
    private List<Order> items;

    public ChatAdapter(Fragment3 fragment, final List<Order> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // a null entry is the official account row, bound by VH
        Order order = items.get(position);
        // Type 1 is the top row, chosen only for a non-null order whose notes equal "-1".
        // Everything else, null included, is type 2. For example, notes "-1" gives 1 and notes "5"
        // gives 2.
        if (order != null && "-1".equals(order.notes)) {
            return 1;
        }
        return 2;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof VH) {
            final VH holder = (VH) viewHolder;
            // Read once here and captured by the click listener below, so a tap acts on the order
            // bound at this position.
            final Order order = items.get(position);

            // The badge is hidden first because rows with no unread messages, and the official
            // row, never show it again below.
            ViewUtils.hide(holder.num);
            // Likewise the call icon: only a call record below sets it again.
            holder.msg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            if (order == null) {
                holder.head.setImageResource(R.mipmap.official_avatar);
                holder.name.setText("Howddy");
                holder.msg.setText("");
                holder.time.setText("");
            } else {
                // The avatar URL is read from avatar and the chat id from uid. The click
                // bundle below uses the same fields.
                Glide.with(fragment).load(order.avatar).apply(MyApp.getInstance().requestOptions).into(holder.head);
                ViewUtils.setText(holder.name, order.name);

                // Counts above 99 are capped. 150 shows "99+", 7 shows "7", and 0 or less leaves
                // the badge hidden.
                if (order.unreadCount > 0) {
                    ViewUtils.show(holder.num);
                    if (order.unreadCount > 99) {
                        holder.num.setText("99+");
                    } else {
                        holder.num.setText("" + order.unreadCount);
                    }
                }
                if (order.lastMessage != null) {
                    // Clears the call icon a previous bind may have set, before the type decides
                    // whether to set one again.
                    holder.msg.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);

                    // Types 1 and 21 show lastMessage.content. Types 2, 3 and 4 show fixed
                    // labels, and 22 is a video call. Any other type sets no text here.
                    if (order.lastMessage.type == 1) {
                        holder.msg.setText(order.lastMessage.content);
                    } else if (order.lastMessage.type == 2) {
                        holder.msg.setText("[Voice]");
                    } else if (order.lastMessage.type == 3) {
                        holder.msg.setText("[Picture]");
                    } else if (order.lastMessage.type == 4) {
                        holder.msg.setText("[Video]");
                    } else if (order.lastMessage.type == 21) {
                        holder.msg.setText(order.lastMessage.content);
                    } else if (order.lastMessage.type == 22) {
                        // For type 22, lastMessage.call must be non-null. callStatus 0 shows the
                        // duration text and any other value shows the unanswered text, each with
                        // its own icon.
                        if (order.lastMessage.call.callStatus == 0) {
                            holder.msg.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(fragment.getActivity(), R.mipmap.ic_call_lasted), null, null, null);
                            holder.msg.setText("Video call lasted for " + ViewUtils.formatDuration(order.lastMessage.call.duration));
                        } else {
                            holder.msg.setText("Video call wasn’t answered");
                            holder.msg.setCompoundDrawablesWithIntrinsicBounds(ContextCompat.getDrawable(fragment.getActivity(), R.mipmap.ic_call_missed), null, null, null);
                        }
                    }
                    // time is in seconds and is scaled to milliseconds. For example, 1700000000
                    // becomes 1700000000000. The 1000L keeps the product in long so it does not
                    // overflow int.
                    holder.time.setText(ViewUtils.formatDate(order.lastMessage.time * 1000L, "yyyy/MM/dd"));
                } else {
                    // With no last message the preview and date are blanked, so nothing from an
                    // earlier bind of this holder remains.
                    holder.msg.setText("");
                    holder.time.setText("");
                }
            }
            // The listener captures this bind's order, which is null for the official row, and is
            // replaced on each bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (order == null) {
                        ViewUtils.startActivity(fragment.getActivity(), OfficalActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("head", order.avatar);
                        bundle.putString("name", order.name);
                        bundle.putString("id", order.uid);
                        ViewUtils.startActivity(fragment.getActivity(), ChatActivity.class, bundle);
                    }
                }
            });
        }
        // Only the top row is a VipViewHolder. It gets just a click listener, since nothing in its
        // layout is filled from an Order.
        if (viewHolder instanceof VipViewHolder){
            ((VipViewHolder)viewHolder).itemView.setOnClickListener(view -> {
                onVipItemClick(viewHolder,view);
            });
        }
    }

    private void onVipItemClick(RecyclerView.ViewHolder viewHolder,View view){
        // Returns without opening anything when ClickUtils.isFastClick reports a repeat for the
        // item view's id.
        boolean isLimit = ClickUtils.isFastClick(((VipViewHolder)viewHolder).itemView.getId());
        if (isLimit) return;
        BecomeVipActivity.start(fragment.getActivity());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        VipViewHolder vipViewHolder = null;
        if(viewType == 1){
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat_top, viewGroup, false);
            vipViewHolder = new VipViewHolder(inflate);
        }
        VH vh = null;
        if(viewType == 2){
            View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_chat, viewGroup, false);
            vh = new VH(inflate);
        }
        // getItemViewType returns only 1 or 2, so one of the two holders is set. Any other type
        // would make this return null.
        return vh == null?vipViewHolder:vh;
    }

    public static class VH extends RecyclerView.ViewHolder {
        @BindView(R.id.head)
        ImageView head;
        @BindView(R.id.num)
        TextView num;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.msg)
        TextView msg;
        /**
         * Hides ViewHolder's itemView field with the same view, and the row's click listener is
         * set on this one.
         */
        public View itemView;

        public VH(View view) {
            super(view);
            this.itemView = view;
            ButterKnife.bind(this, view);
        }
    }

    public static class VipViewHolder extends RecyclerView.ViewHolder{

        public View itemView;

        public VipViewHolder(View view){
            super(view);
            this.itemView = view;
            ButterKnife.bind(this,view);
        }
    }


}
