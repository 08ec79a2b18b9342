/*
 * Reads the extras once in initViews, builds one GifFragment page per group of eight gifts, and
 * adds an indicator that follows the pager. selectedGift is the shared state: setSelectedGift
 * changes it, every page redraws from it, sendGift sends it, and onSuccess posts that same object
 * before closing. The presenter is created and attached here, and it reports back through the
 * BoView callbacks, told apart by tag.
 */
package com.dalvivik.chat.ui.view;

import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.dalvivik.chat.R;
import com.dalvivik.chat.other.base.BaseMvpActivity;
import com.dalvivik.chat.other.bean.event.MessageEvent;
import com.dalvivik.chat.ui.adapter.IndexAdapter;
import com.dalvivik.chat.ui.fragment.GifFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import adapter.ChatPagerAdapter;
import app.api.ApiPresenter;
import app.model.Item;
import app.model.Tree;
import contract.BoView;
import response.ApiResponse;
import util.ViewUtils;

/**
 * Gift picker shown as a dialog over a chat or a call. Extras: "gift" (the gift list, a Tree as
 * JSON), "id" (the receiver), "fromType" (0 a chat, 1 a live call, 2 a recorded host) and "name"
 * (the receiver's name). The gifts are shown eight to a page; Send gives the chosen one through
 * ApiPresenter.sendGift and, once the server accepts it, posts it to the screen that opened the
 * dialog: "chatgift" to a chat, "callgift" to a call.
 */
public class GifDialog extends BaseMvpActivity<ApiPresenter> implements BoView {
    public Tree gifs;
    public Item selectedGift;
    String receiverId;
    int fromType;
    String receiverName;
    List<Fragment> pages = new ArrayList<>();
    IndexAdapter indexAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.dialog_gift;
    }

    @Override
    public void initViews() {
        // The dialog theme wraps the window around its content: stretch it along the bottom.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.BOTTOM);
        // Gson gives null for a missing extra, and the page count below treats that as no gifts.
        gifs = new Gson().fromJson(getIntent().getStringExtra("gift"), Tree.class);
        receiverId = getIntent().getStringExtra("id");
        fromType = getIntent().getIntExtra("fromType", 0);
        receiverName = getIntent().getStringExtra("name");
        // The presenter is attached before the Send button can fire, since sendGift depends on it.
        presenter = new ApiPresenter();
        presenter.attachView(this);

        TextView title = findViewById(R.id.title);
        title.setText(getString(R.string.gift_send_to, receiverName == null ? "" : receiverName));
        // Eight gifts a page, as GifFragment cuts them: 19 gifts give pages 0, 1 and 2.
        int count = gifs == null || gifs.gifts == null ? 0 : gifs.gifts.size();
        for (int page = 0; page * 8 < count; page++) {
            // Each page gets this dialog and its own index.
            pages.add(new GifFragment(this, page));
        }
        ViewPager viewPager = findViewById(R.id.vp);
        viewPager.setAdapter(new ChatPagerAdapter(getSupportFragmentManager(), pages));
        RecyclerView indicator = findViewById(R.id.recyclerView);
        indicator.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // IndexAdapter receives the same pages list as the pager.
        indexAdapter = new IndexAdapter(pages);
        indicator.setAdapter(indexAdapter);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the indicator on the page the pager shows.
                indexAdapter.setSelectedIndex(position);
                indexAdapter.notifyDataSetChanged();
            }
        });
        findViewById(R.id.send).setOnClickListener(v -> sendGift());
    }

    /**
     * Called by GiftAdapter when a gift is tapped. Every page is rebound, so only the chosen gift
     * stays highlighted.
     */
    public void setSelectedGift(Item item) {
        selectedGift = item;
        for (Fragment page : pages) {
            ((GifFragment) page).refresh();
        }
    }

    void sendGift() {
        // Without a chosen gift, nothing is sent and a prompt is shown.
        if (selectedGift == null) {
            ViewUtils.showToast(this, getString(R.string.gift_choose));
            return;
        }
        Map<String, Object> params = new HashMap<>();
        // receiverId and fromType come straight from the extras; fromType falls back to 0 when
        // absent, so a missing extra is treated as a chat.
        params.put("pernik", receiverId);
        params.put("giftId", selectedGift.id);
        params.put("fromType", fromType);
        presenter.sendGift(params);
    }

    @Override
    public void onSuccess(ApiResponse response, String tag) {
        // Only the sendGift tag closes the dialog; other tags are ignored.
        if ("sendGift".equals(tag)) {
            // Both 1 and 2 post callgift; only 0 posts chatgift.
            String event = fromType == 0 ? "chatgift" : "callgift";
            // Posts selectedGift as it stands when the response arrives.
            EventBus.getDefault().post(new MessageEvent(event, selectedGift));
            finish();
        }
    }

    @Override
    public void showLoading() {
        getLoadingDialog(this).show();
    }

    /**
     * The presenter may call this more than once per request.
     */
    @Override
    public void hideLoading() {
        // Checking isShowing first turns the extra calls into no-ops.
        if (getLoadingDialog(this).isShowing()) {
            getLoadingDialog(this).dismiss();
        }
    }

    @Override
    public void onFail(String message) {
        // Server failures and errors both end in a toast, and the dialog stays open for another
        // try.
        ViewUtils.showToast(this, message);
    }

    @Override
    public void showError(String message) {
        ViewUtils.showToast(this, message);
    }
}
