/*
 * Shows a two-column grid of articles fed by a RecordViewModel, with pull-to-refresh and
 * load-more. Refresh clears the lists and asks the view model to reload. Load more asks for
 * further records while the view model's hasMore is set. Each value the view model publishes is
 * appended by the observer, which then closes both indicators. reload lets the parent fragment
 * restart the list, even before initViews has run.
 */
package com.dalvivik.chat.ui.fragment;

import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;

import com.dalvivik.chat.R;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.adapter.HAdapter;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import app.model.Article;

import app.api.ApiPresenter;

import response.ApiResponse;

import data.RecordViewModel;

import util.ViewUtils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import contract.BoView;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class Fragment11 extends BaseFragment<ApiPresenter> implements BoView {
  @BindView(R.id.refreshLayout)
  RefreshLayout refreshLayout;
  @BindView(R.id.recyclerView)
  RecyclerView recyclerView;
  HAdapter adapter;
  List<Article> items = new ArrayList<>();

  @Override
  protected int getLayoutId() {
    return R.layout.fragment_h;
  }

  private RecordViewModel viewModel;

  @Override
  protected void initViews(View view) {
    presenter = new ApiPresenter();
    presenter.attachView(this);
    MaterialHeader materialHeader = new MaterialHeader(getActivity());
    refreshLayout.setRefreshHeader(materialHeader);
    refreshLayout.setRefreshFooter(new ClassicsFooter(getActivity()));
    viewModel = new ViewModelProvider(this).get(RecordViewModel.class);
    refreshLayout.setOnRefreshListener(new OnRefreshListener() {
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        // Before loading, a missing account triggers a "getInfo" event on the bus.
        if(MyApp.getInstance().account == null){
          EventBus.getDefault().post(new MessageEvent("getInfo"));
        }
        // Both the adapter's own list and this fragment's list are cleared, so the next published
        // records start an empty grid.
        adapter.items.clear();
        items.clear();
        adapter.notifyDataSetChanged();
        viewModel.reload();
      }
    });
    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshLayout) {
        if(viewModel.hasMore){
          viewModel.loadRecords();
        }else{
          // With nothing more to fetch, the footer is just closed after 500 ms.
          refreshLayout.finishLoadMore(500);
        }
      }
    });
    recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 2));
    adapter = new HAdapter(this, items);
    recyclerView.setAdapter(adapter);
    // autoRefresh starts the first load through the refresh listener set above.
    refreshLayout.autoRefresh();
    observeData();
  }

  private void observeData(){
    viewModel.recordsData.observe(this, new Observer<List<Article>>(){
      @Override
      public void onChanged(List<Article> values) {
        // Records are appended, not replaced, so a fresh list depends on refresh having cleared
        // the lists first.
        adapter.addData(values);
        adapter.notifyDataSetChanged();
        refreshLayout.finishRefresh(500);
        refreshLayout.finishLoadMore(500);
      }
    });
  }

  public void reload(){
    // Every step is null-guarded because the parent may call this before initViews has created the
    // adapter and view model; items exists from construction.
    if(MyApp.getInstance().account == null){
      EventBus.getDefault().post(new MessageEvent("getInfo"));
    }
    if(items != null) {
      items.clear();
    }
    if(adapter != null){
      adapter.notifyDataSetChanged();
    }
    if(viewModel != null) {
      viewModel.reload();
    }
  }

  @Override
  public void showError(String msg) {
    ViewUtils.showToast(getActivity(), getString(R.string.A0001));
  }

  @Override
  public void showLoading() {
    // Here the loading callback closes both the refresh and the load-more indicators after 500 ms.
    refreshLayout.finishRefresh(500);
    refreshLayout.finishLoadMore(500);
  }

  @Override
  public void onSuccess(ApiResponse response, String tag) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void onFail(String message) {

  }
}
