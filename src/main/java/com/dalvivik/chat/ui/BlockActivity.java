/*
 * Blocklist screen: pull to refresh clears the lists and asks the presenter for the block list.
 * The "blockL" reply fills allItems, and filterList copies the matching users into filteredItems,
 * which the adapter shows. Search filters by name. An unblock answered with "block" starts another
 * refresh, so the list is always reloaded whole. The adapter keeps the filteredItems list object,
 * so that list is changed in place and never replaced.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiPresenter;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import com.dalvivik.chat.R;

import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.ui.adapter.BlockAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import contract.BoView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.BlockedUserList;
import app.model.BlockedUser;

import response.ApiResponse;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import util.ViewUtils;

public class BlockActivity extends BaseMvpActivity<ApiPresenter> implements BoView {

    @BindView(R.id.et)
    EditText searchInput;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    RefreshLayout refreshLayout;

    BlockAdapter adapter;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.search)
    ImageView search;

    /**
     * Full list from the last load, kept so a new search filters from all users rather than from
     * the last result.
     */
    List<BlockedUser> allItems = new ArrayList<>();
    List<BlockedUser> filteredItems = new ArrayList<>();

    @Override
    public void initViews() {
        ButterKnife.bind(this);
        presenter = new ApiPresenter();
        presenter.attachView(this);
        title.setText("Blocklist");
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        MaterialHeader header =
                new MaterialHeader(getActivity());
        refreshLayout.setRefreshHeader(header);
        refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
        // pull to refresh reloads the whole list
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout layout) {
                // Both lists are cleared first because the reply appends with addAll; without this
                // a refresh would show each user twice.
                allItems.clear();
                filteredItems.clear();
                adapter.notifyDataSetChanged();
                reloadList();
            }
        });
        // there is no paging, loading more just finishes
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout layout) {
                layout.finishLoadMore(500);
            }
        });

        // The adapter must be set before autoRefresh, since the refresh handler notifies it.
        adapter = new BlockAdapter(this, filteredItems);
        recyclerView.setAdapter(adapter);
        refreshLayout.autoRefresh();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_block;
    }

    @OnClick({R.id.back, R.id.search})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.search:
                // Empty text leaves the list as it is. So after searching "ab", clearing the box
                // and tapping search still shows only the matches for "ab"; a refresh brings back
                // all users.
                if (ViewUtils.isEmpty(searchInput.getText().toString())) {
                    break;
                }
                ViewUtils.hideKeyboard(getActivity());
                filterList(searchInput.getText().toString());
                break;

        }
    }


    /**
     * Sends the given user id as "pernik" with dino 0. A "block" reply shows UnBlock Success and
     * triggers a reload.
     */
    public void unblockUser(String userId) {
        Map<String, Object> map = new HashMap<>();
        map.put("pernik", userId);
        map.put("dino", 0);
        presenter.blockUser(map);
    }

    void reloadList() {
        presenter.getBlockList();
    }

    @Override
    public void showLoading() {
        // The dialog is built once per screen; the check stops show from being called on a dialog
        // that is already showing.
        if (!getLoadingDialog(BlockActivity.this).isShowing()) {
            getLoadingDialog(BlockActivity.this).show();
        }

    }

    @Override
    public void hideLoading() {
        getLoadingDialog(BlockActivity.this).dismiss();
    }

    @Override
    public void onSuccess(ApiResponse o, String key) {
        if ("blockL".equals(key)) {
            refreshLayout.finishRefresh(500);
            BlockedUserList blockListResponse = (BlockedUserList) o.getData();
            // When the reply or its list is null, both lists stay empty from the refresh and the
            // screen shows no users.
            if ((blockListResponse != null) && (blockListResponse.list != null)) {
                allItems.addAll(blockListResponse.list);
                filterList("");
                adapter.notifyDataSetChanged();
            }
        }
        if ("block".equals(key)) {
            ViewUtils.showToast(getActivity(), "UnBlock Success");
            // The refresh reloads the list and ends with filterList(""), so any search in effect
            // is dropped while its text stays in the box.
            refreshLayout.autoRefresh();


        }
    }


    @Override
    public void onFail(String msg) {
        // Only the refresh animation stops; the lists cleared by the refresh stay empty.
        refreshLayout.finishRefresh(500);

    }

    @Override
    public void showError(String msg) {
        refreshLayout.finishRefresh(500);
        ViewUtils.showToast(getActivity(), msg);
    }

    void filterList(String s) {
        // With nothing loaded, the method returns before clearing, so filteredItems keeps whatever
        // it holds.
        if (allItems.size() == 0) {
            return;
        }
        filteredItems.clear();
        if (ViewUtils.isEmpty(s)) {
            filteredItems.addAll(allItems);
            adapter.notifyDataSetChanged();
            return;
        }
        for (int i = 0; i < allItems.size(); i++) {
            // Matching is a case-sensitive substring test, so "Al" finds "Alice" but not "alice";
            // each name must be non-null.
            if (allItems.get(i).name.contains(s)) {
                filteredItems.add(allItems.get(i));
            }
        }
        adapter.notifyDataSetChanged();
    }
}
