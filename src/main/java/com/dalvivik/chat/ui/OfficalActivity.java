/*
 * Shows the list of official messages with pull-to-refresh. initViews wires the refresh and
 * load-more listeners, attaches an adapter that shares the messages list, and starts a refresh. A
 * refresh clears the list and asks the presenter, and an "officamsg" reply replaces the whole
 * list. Load-more only ends its indicator, so there is no paging.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.ui.adapter.OffmsgAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

import app.api.ApiPresenter;
import app.model.OfficialMessage;
import app.model.Result;
import response.ApiResponse;
import contract.BoView;
import util.ViewUtils;

import refresh.RefreshContainer;

import listener.LoadMoreListener;
import listener.RefreshListener;

public class OfficalActivity extends BaseMvpActivity<ApiPresenter> implements BoView {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.message_list)
    RecyclerView recyclerView;
    @BindView(R.id.refresh_layout)
    RefreshContainer refreshLayout;

    @Override
    public int getLayoutId() {
        return R.layout.message_list;
    }

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        title.setText("Howddy");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        MaterialHeader header = new MaterialHeader(getActivity());
        refreshLayout.setHeader(header);
        refreshLayout.setFooter(new ClassicsFooter(getActivity()));
        refreshLayout.setRefreshListener(new RefreshListener() {
            @Override
            public void onRefresh(RefreshContainer refreshLayout) {
                // Emptied while the list reloads; each reply replaces the whole list.
                messages.clear();
                // Notifying at once keeps the adapter from showing the rows that were just
                // removed.
                messageAdapter.notifyDataChanged();
                loadMessages();
            }
        });
        refreshLayout.setLoadMoreListener(new LoadMoreListener() {
            @Override
            public void onLoadMore(RefreshContainer refreshLayout) {
                // Ends the load-more indicator after 500 ms without fetching anything.
                refreshLayout.finishLoadMore(500);
            }
        });
        // The adapter holds the same messages list, so each clear or addAll shows up after
        // notifyDataChanged.
        messageAdapter = new OffmsgAdapter(OfficalActivity.this, messages);
        recyclerView.setAdapter(messageAdapter);
        // Comes after the adapter is set, since the refresh listener uses messageAdapter.
        refreshLayout.startRefresh();
    }

    OffmsgAdapter messageAdapter;

    @Override
    public void showLoading() {
        // Ends the refresh indicator 500 ms after the presenter signals loading; hideLoading does
        // nothing.
        refreshLayout.finishRefresh(500);
    }

    @Override
    public void hideLoading() {

    }

    List<OfficialMessage> messages = new ArrayList<>();

    @Override
    public void onSuccess(ApiResponse data, String code) {
        if ("officamsg".equals(code)) {
            Result result = (Result) data.getData();
            // A null result or null records leaves the list as the refresh left it, which is
            // empty.
            if (result != null && result.records != null) {
                messages.clear();
                messages.addAll(result.records);
                messageAdapter.notifyDataChanged();
            }
        }
    }

    void loadMessages() {
        presenter.getOfficialMessages();
    }

    /**
     * The refresh has already emptied the list, so a failure is told.
     */
    @Override
    public void onFail(String msg) {
        showError(msg);

    }

    @OnClick({R.id.back_layout})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_layout:
                finish();
                break;
        }
    }

    /**
     * Only shows a toast, so a failure leaves this screen open.
     */
    @Override
    public void showError(String msg) {
        ViewUtils.showToast(getActivity(), msg);
    }
}
