/*
 * Shows a two-column grid of articles loaded page by page through the presenter. Refresh and reset
 * restart at page 1 with an empty list. Load more moves to the next page only while the last reply
 * reported more. onSuccess appends each reply tagged "newmv" and stores its more flag. page and
 * hasMore are the state these steps share.
 */
package com.dalvivik.chat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.adapter.NAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.model.Article;
import app.model.ArticleBatch;

import app.api.ApiPresenter;

import response.ApiResponse;

import util.ViewUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import contract.BoView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class Fragment12 extends BaseFragment<ApiPresenter> implements BoView {
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  NAdapter adapter;
  List<Article> items = new ArrayList<>();
  @Override
  protected int getLayoutId() {
    return R.layout.fragment_h;
  }

  /**
   * Page number sent with the next request. It is 1 after refresh or reset and only grows through
   * load more.
   */
  int page = 1;
  /**
   * False until a reply says otherwise, so load more before the first page arrives only closes the
   * footer.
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
        if(hasMore){
          // Example: after page 1 reports more, this requests page 2. If page 2 then reports no
          // more, later pulls only close the footer.
          page ++;
          loadPage();
        }else{
          refreshLayout.finishLoadMore(500);
        }
      }
    });
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    adapter = new NAdapter(this, items);
    recyclerView.setAdapter(adapter);
    refreshLayout.autoRefresh();
  }

  void loadPage(){
    Map<String, Object> params = new HashMap<>();
    params.put("page", page);
    presenter.getNewMoments(params);
  }

  public void reset(){
    page = 1;
    if(items != null) {
      items.clear();
    }
    if(adapter != null) {
      adapter.notifyDataSetChanged();
    }
    // A null presenter means initViews has not run, so no request is sent now; the autoRefresh in
    // initViews will load page 1 later.
    if(presenter != null) {
      loadPage();
    }
  }

  @Override
  public void showError(String msg) {
    ViewUtils.showToast(getActivity(), getString(R.string.A0001));
  }

  @Override
  public void showLoading() {
    refreshLayout.finishRefresh(500);
    refreshLayout.finishLoadMore(500);
  }

  @Override
  public void onSuccess(ApiResponse response, String tag) {
    if("newmv".equals(tag)){
      ArticleBatch batch = (ArticleBatch)response.getData();
      if(batch != null){
        if(batch.articles != null){
          // Items are added at the end; the list is emptied only by refresh or reset.
          items.addAll(batch.articles);
          adapter.notifyDataSetChanged();
        }
        // A null more flag counts as no more pages.
        if(batch.hasMore != null && batch.hasMore){
          hasMore = true;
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
