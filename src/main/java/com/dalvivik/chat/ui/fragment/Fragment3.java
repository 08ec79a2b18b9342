package com.dalvivik.chat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.adapter.ChatAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.api.ApiPresenter;
import app.model.Invoice;
import app.model.Order;

import prefs.UserPrefs;

import base.BaseFragment;

import response.ApiResponse;

import util.ViewUtils;

import contract.BoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Paged list of Order rows, reloaded by pull-to-refresh, by type 1 events and by onResume.
 */
public class Fragment3 extends BaseFragment<ApiPresenter> implements BoView {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;
    ChatAdapter chatAdapter;
    /**
     * Starts at 1. It advances only when a response has hasMore set, otherwise the same page is asked
     * for again.
     */
    int page = 1;
    List<Order> chatList = new ArrayList<>();
    Map<String, Object> requestParams = new HashMap<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_3;
    }

    @Override
    protected void initView(View view) {
        presenter = new ApiPresenter();
        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));

        MaterialHeader header = new MaterialHeader(getActivity());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Refresh always restarts from page 1 with an emptied list.
                page = 1;
                chatList.clear();
                // Not VIP: list starts with a marker item, the VIP offer row
                if (!UserPrefs.getInstance().isVip()) {
                    Order order = new Order();
                    order.notes = "-1";
                    chatList.add(order);
                }
                // The official account's row (a null entry) stays above the conversations.
                chatList.add(null);
                // Notifying before loading removes the old rows at once, instead of when data
                // arrives.
                chatAdapter.notifyDataSetChanged();
                loadChats();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadChats();
            }
        });
        // chatAdapter must exist before autoRefresh, since onRefresh notifies it.
        chatAdapter = new ChatAdapter(this, chatList);
        recyclerView.setAdapter(chatAdapter);

        refreshLayout.autoRefresh();
    }

    @Override
    protected void onRefreshEvent(MessageEvent event) {
        super.onRefreshEvent(event);
        // Same reset as pull-to-refresh.
        if (event.getType() == 1) {
            page = 1;
            chatList.clear();
            if (!UserPrefs.getInstance().isVip()) {
                Order order = new Order();
                order.notes = "-1";
                chatList.add(order);
            }
            chatList.add(null);
            chatAdapter.notifyDataSetChanged();
            loadChats();
        }
    }

    void loadChats() {
        // requestParams is reused, so only the "page" entry changes between calls.
        requestParams.put("page", page);
        presenter.getChat(requestParams);
    }

    @Override
    public void onSuccess(ApiResponse response, String function) {
        if ("chat".equals(function)) {
            Invoice invoice = (Invoice) response.getData();
            if (invoice != null) {
                // Null or empty chats leave the list unchanged, but hasMore can still advance the
                // page.
                if (invoice.chats != null && invoice.chats.size() > 0) {
                    chatList.addAll(invoice.chats);
                    chatAdapter.notifyDataSetChanged();
                }
                if (invoice.hasMore) {
                    page++;
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // refreshLayout is null after unbinding, so this may run only while views are bound.
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }

    @Override
    public void hideLoading() {
        // Ends both the refresh and load-more indicators after 500 ms, whichever one was running.
        refreshLayout.finishRefresh(500);
        refreshLayout.finishLoadMore(500);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorMessage) {
        ViewUtils.showToast(getActivity(), getString(R.string.error_api));
    }

    @Override
    public void onFail(String message) {

    }

    /**
     * Reloads the list from page 1 through the refresh indicator, as onResume does. MainActivity
     * calls it when a page is selected, possibly before this view exists.
     */
    public void refreshChats() {
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }
    }
}
