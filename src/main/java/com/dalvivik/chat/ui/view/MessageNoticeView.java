/*
 * Banner for an incoming chat message. showNotice writes name, text and avatar into the card,
 * makes a tap open ChatActivity for that sender, and schedules the card to be hidden 4 seconds
 * later; it changes no visibility itself.
 */
package com.dalvivik.chat.ui.view;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.message.ChatActivity;

import tools.ClickUtils;
import tools.HandlerUtil;
import tools.ImageLoader;

import util.ViewUtils;

/*
在布局中可引用：

 <com.dalvivik.chat.ui.view.MessageNoticeView
        android:id="@+id/notice"
        android:layout_width="match_parent"
        android:layout_height="match_parent" />

在代码中可及时显示消息的到来：

MessageNoticeView notice = view.findViewById( R.id.notice );
notice.showNotice( "id" , "http://head" , "name" , "content" );

 */
public class MessageNoticeView extends FrameLayout {

    public MessageNoticeView(Context context) {
        this( context , null );
    }

    public MessageNoticeView(Context context, AttributeSet attrs) {
        this( context , attrs , 0 );
    }

    public MessageNoticeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        inflate( context , R.layout.message_notice_panel , this );

        card = findViewById( R.id.notice );
        avatar = findViewById( R.id.avatar );
        nameView = findViewById( R.id.name );
        contentView = findViewById( R.id.content );
    }

    private void openChat(String name, String id, String head, View view) {
        // Repeated taps that ClickUtils reports as too fast are ignored.
        if (ClickUtils.isFastClick( R.id.notice ))
            return;

        // ChatActivity receives the sender under the keys "name", "id" and "head".
        Bundle bundle = new Bundle();
        bundle.putString("name", name);
        bundle.putString("id", id);
        bundle.putString("head", head);
        ViewUtils.startActivity( getContext() , ChatActivity.class , bundle );

        // The card is hidden once the chat is started, before its timer runs.
        card.setVisibility( GONE );
    }

    private void hide() {
        card.setVisibility( GONE );
    }

    private CardView card;
    private ImageView avatar;
    private TextView nameView;
    private TextView contentView;


    public void showNotice(String id, String headUri, String name, String content) {
        // Each call replaces the previous click target, so a tap opens the latest sender.
        card.setOnClickListener( view -> {
            openChat( name , id , headUri , view );
        });
        nameView.setText( name );
        contentView.setText( content );
        ImageLoader.load( headUri , avatar );

        // Every call schedules its own hide; notices at 0 s and 3 s both vanish at 4 s, when the
        // first timer fires.
        HandlerUtil.postDelayed( () -> {
            hide();
        } , 4000 );
    }
}
