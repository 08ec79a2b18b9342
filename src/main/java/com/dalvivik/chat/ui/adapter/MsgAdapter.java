/*
 * Renders a chat conversation from a list of ChatMessage objects into rows inflated from item_msg.
 * Each row carries a call-record block, an incoming branch and an outgoing branch;
 * onBindViewHolder shows exactly one of them, choosing by message type and by whether senderId
 * matches the signed-in user, then shows or hides that branch's text, image and gift views for the
 * type. The other party's avatar URL comes from setOtherHeadUrl and is shared by every incoming
 * row and by the profile tap on it. Image views on both sides open PhotoShowActivity with a
 * one-photo JSON list.
 */
package com.dalvivik.chat.ui.adapter;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.PhotoShowActivity;
import com.dalvivik.chat.ui.message.ChatActivity;

import java.util.List;

import app.model.ChatMessage;
import app.model.Photo;

import transform.RoundTransform;

import util.ViewUtils;

public class MsgAdapter extends RecyclerView.Adapter<MsgAdapter.VH> {

    ChatActivity activity;
    /**
     * Held as passed in, not copied; row count and row data read it live.
     */
    private List<ChatMessage> messages=null;
    RequestOptions requestOptions=new RequestOptions();
    /**
     * Stays null until setOtherHeadUrl is called; rows bound before then pass null to Glide for
     * the incoming avatar.
     */
    String otherHeadUrl;

    public MsgAdapter(ChatActivity activity, List<ChatMessage> messages) {
        this.activity = activity;
        this.messages = messages;
    }

    public void setOtherHeadUrl(String otherHeadUrl) {
        this.otherHeadUrl = otherHeadUrl;
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    @Override
    public void onBindViewHolder(final VH holder, int position) {
        final ChatMessage message=messages.get(position);

        // Type 22 is a call record: only the callRecord block stays visible and the method returns
        // early, so such rows get neither avatar nor image tap handlers. message.extra must be
        // non-null here, as its callStatus is read without a check.
        if (message.type==22){
            ViewUtils.show(holder.callRecord);
            ViewUtils.hide(holder.to);
            ViewUtils.hide(holder.me);
            // callStatus 0 shows the lasted icon and the formatted callDuration; any other status
            // shows the missed icon and the not-answered text.
            if (message.extra.callStatus==0){
                Drawable icon= ContextCompat.getDrawable(activity,R.mipmap.ic_call_lasted);
                holder.call_tv.setCompoundDrawablesWithIntrinsicBounds(icon,null, null, null);
                holder.call_tv.setText("Video call lasted for "+ViewUtils.formatDuration(message.extra.callDuration));
            }else {
                holder.call_tv.setText("Video call wasn’t answered");
                Drawable icon= ContextCompat.getDrawable(activity,R.mipmap.ic_call_missed);
                holder.call_tv.setCompoundDrawablesWithIntrinsicBounds(icon,null, null, null);
            }
            return;
        }

        ViewUtils.hide(holder.callRecord);
        // Outgoing when the signed-in user's profile userId equals senderId; equals is called on
        // userId, so a null senderId simply routes the row to the incoming branch.
        if (MyApp.getInstance().user.profile.userId.equals(message.senderId)){//我的消息
            ViewUtils.show(holder.me);
            ViewUtils.hide(holder.to);

            Glide.with(activity)
                    .load(MyApp.getInstance().account.avatar)
                    .apply(MyApp.getInstance().requestOptions)
                    .into(holder.me_head);
            // Outgoing rows handle types 1 (text), 3 (image) and 21 (gift); any other type leaves
            // the branch's child views untouched.
            switch (message.type){
                case 1:
                    ViewUtils.show(holder.me_msg_ll);
                    ViewUtils.hide(holder.me_img,holder.me_gift,holder.me_num_tv);
                    holder.me_msg_tv.setText(message.content);
                    // The translation line is filled only when subContent is non-empty and hidden
                    // otherwise.
                    if (ViewUtils.isNotEmpty(message.subContent)) {
                        holder.me_translation.setText(message.subContent);
                    }else {
                        ViewUtils.hide(holder.me_translation);
                    }
                    break;
                case 3:
                    ViewUtils.show(holder.me_img);
                    ViewUtils.hide(holder.me_msg_ll);
                    // Each image row builds its own RequestOptions with a RoundTransform made from
                    // the activity and 8, and loads content as the image source.
                    BaseRequestOptions<RequestOptions> options=new RequestOptions();
                    options.transform(new RoundTransform(activity,8));
                    Glide.with(activity)
                            .load(message.content)
                            .apply(options)
                            .into(holder.me_img);
                    break;
                case 21://礼物
                    ViewUtils.show(holder.me_msg_ll);
                    ViewUtils.hide(holder.me_img);
                    // A gift without extra shows plain text; with extra, the text is followed by
                    // the gift icon and a count, e.g. giftCount 3 shows the count text “ x3 after
                    // the icon.
                    if (message.extra==null) {
                        ViewUtils.hide(holder.me_gift,holder.me_num_tv);
                        holder.me_msg_tv.setText("You send gift");
                    }else {
                        ViewUtils.show(holder.me_gift,holder.me_num_tv);
                        holder.me_msg_tv.setText("You send gift “ ");
                        Glide.with(activity)
                                .asBitmap()
                                .load(message.extra.giftIcon)
                                .into(holder.me_gift);

                        holder.me_num_tv.setText(" “ x" + message.extra.giftCount);
                    }
                    // The translation line is hidden for gift rows in both cases.
                    ViewUtils.hide(holder.me_translation);
                    break;
            }
        }else {
            ViewUtils.show(holder.to);
            ViewUtils.hide(holder.me);

            // Incoming avatars load from otherHeadUrl, not from any field of the message.
            Glide.with(activity)
                    .load(otherHeadUrl)
                    .apply(MyApp.getInstance().requestOptions)
                    .into(holder.to_head);
            // Incoming rows add type 4, which renders exactly like type 3 with its own
            // rounded-image options.
            switch (message.type){
                case 1:
                    ViewUtils.show(holder.to_msg_ll);
                    ViewUtils.hide(holder.to_img,holder.to_gift,holder.to_num_tv);
                    holder.to_msg_tv.setText(message.content);
                    // The translation view is shown and filled when subContent is non-empty,
                    // hidden otherwise.
                    if (ViewUtils.isNotEmpty(message.subContent)) {
                        ViewUtils.show(holder.to_translation);
                        holder.to_translation.setText(message.subContent);
                    }else {
                        ViewUtils.hide(holder.to_translation);
                    }
                    break;
                case 3:
                    ViewUtils.show(holder.to_img);
                    ViewUtils.hide(holder.to_msg_ll);
                    BaseRequestOptions<RequestOptions> options=new RequestOptions();
                    options.transform(new RoundTransform(activity,8));
                    Glide.with(activity)
                            .load(message.content)
                            .apply(options)
                            .into(holder.to_img);
                    break;
                case 4: //图片
                    ViewUtils.show(holder.to_img);
                    ViewUtils.hide(holder.to_msg_ll);
                    BaseRequestOptions<RequestOptions> options2=new RequestOptions();
                    options2.transform(new RoundTransform(activity,8));
                    Glide.with(activity)
                            .load(message.content)
                            .apply(options2)
                            .into(holder.to_img);
                    break;
                case 21://礼物
                    ViewUtils.show(holder.to_msg_ll);
                    ViewUtils.hide(holder.to_img);
                    // Same gift handling as the outgoing side, with She send gift wording and the
                    // to_ gift and count views.
                    if (message.extra==null) {
                        ViewUtils.hide(holder.to_gift,holder.to_num_tv);
                        holder.to_msg_tv.setText("She send gift");
                    }else {
                        ViewUtils.show(holder.to_gift,holder.to_num_tv);
                        holder.to_msg_tv.setText("She send gift “ ");
                        Glide.with(activity)
                                .asBitmap()
                                .load(message.extra.giftIcon)
                                .into(holder.to_gift);

                        holder.to_num_tv.setText(" “ x" + message.extra.giftCount);
                    }
                    ViewUtils.hide(holder.to_translation);
                    break;
            }

            // Only incoming avatars open BoActivity; the Bundle carries otherHeadUrl as head plus
            // the sender's name and id, with no code key.
            holder.to_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    //点击
                    Bundle bundle=new Bundle();
                    bundle.putString("head",otherHeadUrl);
                    bundle.putString("name",message.senderName);
                    bundle.putString("id",message.senderId);
                    ViewUtils.startActivity(activity,BoActivity.class,bundle);
                }
            });
        }

        // Both image listeners are set on every non-call row, even when the image view is hidden,
        // and each captures this row's message.
        holder.me_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Photo photo=new Photo();
                photo.url=message.content;
                Bundle bundle=new Bundle();
                // Gson serialises one Photo whose url is the message content, and wrapping it in
                // brackets turns that object text {…} into a one-element JSON array [{…}], passed
                // under the list key.
                String json=new Gson().toJson(photo);
                json="["+json+"]";
                bundle.putString("list",json);
                ViewUtils.startActivity(activity, PhotoShowActivity.class,bundle);
            }
        });

        holder.to_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Photo photo=new Photo();
                photo.url=message.content;
                Bundle bundle=new Bundle();
                String json=new Gson().toJson(photo);
                json="["+json+"]";
                bundle.putString("list",json);
                ViewUtils.startActivity(activity, PhotoShowActivity.class,bundle);
            }
        });
    }



    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_msg, parent, false);
        VH holder = new VH(v);
        // Non-recyclable holders never go back to RecyclerView's pool, so each row shown after
        // scrolling comes from a fresh inflation.
        holder.setIsRecyclable(false);
        return holder;
    }

    /**
     * Fields stay package-private so MsgAdapter$VH_ViewBinding, created by ButterKnife.bind in the
     * constructor, can assign them.
     */
    public static class VH extends RecyclerView.ViewHolder {
        public View rootView;

        @BindView(R.id.to)
        View to;
        @BindView(R.id.me)
        View me;

        @BindView(R.id.me_head)
        ImageView me_head;

        @BindView(R.id.to_head)
        ImageView to_head;
        @BindView(R.id.to_msg_ll)
        View to_msg_ll;
        @BindView(R.id.to_msg_tv)
        TextView to_msg_tv;
        @BindView(R.id.to_msg_tv2)
        TextView to_translation;
        @BindView(R.id.to_img)
        ImageView to_img;

        @BindView(R.id.me_msg_ll)
        View me_msg_ll;
        @BindView(R.id.me_msg_tv)
        TextView me_msg_tv;
        @BindView(R.id.me_msg_tv2)
        TextView me_translation;
        @BindView(R.id.me_img)
        ImageView me_img;

        @BindView(R.id.messageContainer)
        View messageContainer;

        @BindView(R.id.video1)
        View callRecord;
        @BindView(R.id.call_tv)
        TextView call_tv;

        @BindView(R.id.me_num_tv)
        TextView me_num_tv;
        @BindView(R.id.me_gift)
        ImageView me_gift;
        @BindView(R.id.to_num_tv)
        TextView to_num_tv;
        @BindView(R.id.to_gift)
        ImageView to_gift;

        public VH(View v) {
            super(v);
            rootView = v;
            ButterKnife.bind(this, v);
        }
    }
}
