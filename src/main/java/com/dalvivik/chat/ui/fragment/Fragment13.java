/*
 * Shows a two-column grid of followed users loaded page by page through the presenter. Refresh and
 * reset restart at page 1 with an empty list. Load more asks for the next page only while the last
 * reply reported more. onSuccess appends the friends of each reply tagged "follmv". page and
 * hasMore carry the paging state between these callbacks.
 */
package com.dalvivik.chat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.adapter.FAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.FriendUser;
import app.model.Shipment;

import app.api.ApiPresenter;

import response.ApiResponse;

import util.ViewUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import contract.BoView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class Fragment13 extends BaseFragment<ApiPresenter> implements BoView {
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  FAdapter adapter;
  List<FriendUser> items = new ArrayList<>();
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_h;
  }

  /**
   * Next page to request. It is 1 after refresh or reset and rises by one on each accepted load
   * more.
   */
  int page = 1;
  /**
   * Starts false, so load more before the first reply only closes the footer.
   */
  boolean hasMore;

  @Override
  protected void initViews(View view) {
    presenter = new ApiPresenter();
    presenter.attachView(this);
    MaterialHeader materialHeader = new MaterialHeader(getActivity());
    refreshLayout.setRefreshHeader(materialHeader);
    refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));

    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        page = 1;
        items.clear();
        adapter.notifyDataSetChanged();
        loadPage();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        // Example: when page is 1 and the last reply had more, page 2 is requested. Without more,
        // the footer closes after 500 ms.
        if(hasMore){
          page ++;
          loadPage();
        }else{
          refreshLayout.finishLoadMore(500);
        }
      }
    });
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    adapter = new FAdapter(this, items);
    recyclerView.setAdapter(adapter);
    refreshLayout.autoRefresh();
  }

  void loadPage(){
    Map<String, Object> params = new HashMap<>();
    params.put("page", page);
    presenter.getFollowMoments(params);
  }

  public void reset(){
    page = 1;
    if(items != null) {
      items.clear();
    }
    if(adapter != null) {
      adapter.notifyDataSetChanged();
    }
    // The presenter exists only after initViews, so an early reset just clears state and leaves
    // the first load to autoRefresh.
    if(presenter != null) {
      loadPage();
    }
  }

  @Override
  public void showError(String msg) {
    // The error text is a fixed resource; msg is not shown.
    ViewUtils.showToast(getActivity(), getString(R.string.A0001));
  }

  @Override
  public void showLoading() {
    refreshLayout.finishRefresh(500);
    refreshLayout.finishLoadMore(500);
  }

  @Override
  public void onSuccess(ApiResponse response, String tag) {
    // Replies with other tags are ignored.
    if("follmv".equals(tag)){
      Shipment shipment = (Shipment)response.getData();
      if(shipment != null){
        if(shipment.friends != null){
          // Friends are appended after the current items; a null friends list leaves the grid
          // unchanged.
          items.addAll(shipment.friends);
          adapter.notifyDataSetChanged();
        }
        // hasMore follows shipment.hasMore, so load more continues only while it is true.
        if(shipment.hasMore){
          hasMore = true;//是否还有更多数据
        }else{
          hasMore = false;
        }
      }
    }
  }


  @Override
  public void hideLoading() {

  }

  @Override
  public void onFail(String message) {

  }
}
