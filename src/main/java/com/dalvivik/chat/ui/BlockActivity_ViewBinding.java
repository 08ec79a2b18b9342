/*
 * Links BlockActivity to its layout: it assigns the title, search box, search icon, list and
 * refresh layout to the activity's fields. Clicks on search and back go to onClick through
 * debouncing listeners. unbind clears the fields and listeners and may run only once.
 */
package com.dalvivik.chat.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvivik.chat.R;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class BlockActivity_ViewBinding implements Unbinder {
  private BlockActivity target;

  private View searchView;

  private View backView;

  public BlockActivity_ViewBinding(final BlockActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.searchInput = Utils.findRequiredViewAsType(source, R.id.et, "field 'searchInput'", EditText.class);
    // The search view is both a field and a click target, so it is found once and cast to
    // ImageView for the field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.search, "field 'search' and method 'onClick'");
    target.search = Utils.castView(view, R.id.search, "field 'search'", ImageView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // The view with this id must implement RefreshLayout, or the typed lookup throws.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    BlockActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.searchInput = null;
    target.search = null;
    target.recyclerView = null;
    target.refreshLayout = null;

    // Clearing the listeners lets the views stop referencing the activity after unbind.
    searchView.setOnClickListener(null);
    searchView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
