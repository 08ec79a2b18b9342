/*
 * Shows one page of up to eight gifts from a GifDialog's list in a four-column grid. The dialog
 * and page index come in through the constructor, initView slices the dialog's list by page, and
 * refresh rebinds this page's items.
 */
package com.dalvivik.chat.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.adapter.GiftAdapter;
import com.dalvivik.chat.ui.view.GifDialog;

import app.model.Item;

import base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class GifFragment extends BaseFragment {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    GiftAdapter giftAdapter;
    List<Item> gifts;
    GifDialog dialog;
    /**
     * Zero-based page index into the dialog's gift list.
     */
    int page;
    public GifFragment(GifDialog dialog, int page) {
        super();
        this.dialog = dialog;
        this.page = page;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_gifs;
    }

    @Override
    protected void initView(View view) {
        // i runs from page*8 to the smaller of page*8+8 and the list size; for example, page 1
        // with 11 gifts copies indices 8 to 10.
        gifts= new ArrayList<>();
        // Each page holds up to 8 gifts from the dialog's list
        for (int i = page*8;i<(page*8+8>dialog.gifs.gifts.size()?dialog.gifs.gifts.size():page*8+8);i++){
            gifts.add(dialog.gifs.gifts.get(i));
        }
        // Four columns, so a full page of eight fills two rows.
        recyclerView.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        giftAdapter = new GiftAdapter(dialog, gifts);
        recyclerView.setAdapter(giftAdapter);

    }

    /**
     * Rebinds this page's gifts, so a gift chosen on another page clears this page's highlight.
     */
    public void refresh() {
        // giftAdapter is null until initView runs, so an earlier refresh does nothing.
        if (giftAdapter != null) {
            giftAdapter.notifyDataSetChanged();
        }
    }
}
