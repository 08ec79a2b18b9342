/*
 * Shows chat messages in a vertical list that fills from the bottom. The constructor takes the
 * activity, and initViews builds the layout manager and adapter over the shared messages list.
 * addMessage, notifyChanged and appendMessages then change that list, refresh the adapter and
 * scroll to the last entry. They need initViews to have run with a non-null activity, because
 * otherwise the adapter and layout manager are still null when they are used.
 */
package com.dalvivik.chat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.CallActivity;
import com.dalvivik.chat.ui.adapter.MsgBoAdapter;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.model.ChatMessage2;

import util.ViewUtils;

public class ChatFragment extends BaseFragment {

  @Override
  protected int getLayoutId() {
    return R.layout.activity_chat2;
  }
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  MsgBoAdapter msgAdapter;
  LinearLayoutManager layoutManager;
  List<ChatMessage2> messages = new ArrayList<>();
  /**
   * Set only by appendMessages. addMessage does not move it, so later batches are matched against
   * the last appended item.
   */
  ChatMessage2 lastMessage;
  CallActivity callActivity;
  public ChatFragment(CallActivity callActivity) {
    this.callActivity = callActivity;
  }

  @Override
  protected void initViews(View rootView) {
    if(callActivity == null) {
      ViewUtils.hide(recyclerView);
      return;
    }
    layoutManager = new LinearLayoutManager(callActivity, RecyclerView.VERTICAL, false);
    recyclerView.setLayoutManager(layoutManager);
    // Stacking from the end keeps a short list against the bottom edge, as in a chat.
    layoutManager.setStackFromEnd(true);

    msgAdapter = new MsgBoAdapter(callActivity, messages);
    recyclerView.setAdapter(msgAdapter);
  }

  public void addMessage(ChatMessage2 msg){
    messages.add(msg);
    msgAdapter.refresh();
    layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
  }

  public void notifyChanged(){
    msgAdapter.refresh();
  }

  public void appendMessages(List<ChatMessage2> items){
    if(items == null || items.size() <= 0) return;
    // Only items after lastMessage are added. With lastMessage id 3 and batch ids 1,2,3,4,5, ids 4
    // and 5 are appended and 5 becomes lastMessage. A batch that ends in 3, or that lacks 3, adds
    // nothing.
    if(lastMessage != null){
      if (!lastMessage.id.equals(items.get(items.size() - 1).id)) {
        List<ChatMessage2> newMessages = new ArrayList<>();
        int lastMessageIndex = -1;
        for (int m = 0; m < items.size(); m++) {
          if (lastMessage.id.equals(items.get(m).id)) lastMessageIndex = m;
          if (lastMessageIndex != -1 && m > lastMessageIndex) {
            newMessages.add(items.get(m));
          }
        }
        if(newMessages.size() > 0){
          lastMessage = newMessages.get(newMessages.size() - 1);
          messages.addAll(newMessages);
          msgAdapter.refresh();
          layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
        }
      }
    }else{
      lastMessage = items.get(items.size() - 1);
      messages.addAll(items);
      msgAdapter.refresh();
      layoutManager.scrollToPositionWithOffset(msgAdapter.getItemCount() - 1, Integer.MIN_VALUE);
    }
  }

}
