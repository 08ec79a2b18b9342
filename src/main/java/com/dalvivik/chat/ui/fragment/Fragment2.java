package com.dalvivik.chat.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.dalvivik.chat.R;
import com.dalvivik.chat.ui.BoActivity;
import com.dalvivik.chat.ui.MyApp;
import com.dalvivik.chat.ui.adapter.RankAdapter;

import app.api.ApiPresenter;
import app.model.Profile;
import app.model.ProfileList;
import app.model.Range2;

import base.BaseFragment;

import response.ApiResponse;

import util.ViewUtils;

import contract.BoView;

import java.util.ArrayList;
import java.util.List;

/**
 * Ranking screen with three tabs. The first three profiles fill the fixed first/secend/third
 * slots, and the rest go into recyclerView.
 */
public class Fragment2 extends BaseFragment<ApiPresenter> implements BoView {
    @BindView(R.id.ttv)
    TextView ttv;
    @BindView(R.id.wtv)
    TextView wtv;
    @BindView(R.id.mtv)
    TextView mtv;
    @BindView(R.id.tv)
    View tv;
    @BindView(R.id.wv)
    View wv;
    @BindView(R.id.mv)
    View mv;
    @BindView(R.id.secend)
    ImageView secend;
    @BindView(R.id.stv)
    TextView stv;
    @BindView(R.id.s_num)
    TextView s_num;
    @BindView(R.id.first)
    ImageView first;
    @BindView(R.id.ftv)
    TextView ftv;
    @BindView(R.id.f_num)
    TextView f_num;
    @BindView(R.id.third)
    ImageView third;
    @BindView(R.id.thtv)
    TextView thtv;
    @BindView(R.id.t_num)
    TextView t_num;
    @BindView(R.id.nsl)
    NestedScrollView nsl;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    List<Profile> rankList = new ArrayList<>();
    RankAdapter rankAdapter;
    ProfileList rankData;
    /**
     * 1, 2 or 3, set by tvTab, wtvTab and mtvTab. It is sent as the range end of each rank
     * request.
     */
    int tabType = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_2;
    }

    @Override
    protected void initView(View view) {
        // The presenter must be attached before loadRank, so the response reaches onSuccess.
        presenter = new ApiPresenter();
        presenter.attachView(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        rankAdapter = new RankAdapter(this, rankList);
        recyclerView.setAdapter(rankAdapter);
        recyclerView.setHasFixedSize(true);
        recyclerView.setNestedScrollingEnabled(false);
        loadRank();
    }

    void loadRank() {
        presenter.getRanking(MyApp.getInstance().getParams(), buildRankRequest());
    }

    /**
     * start is always 1 and board is the current tab. For example, wtvTab sends start=1, board=2.
     */
    Object buildRankRequest() {
        Range2 range = new Range2();
        range.board = tabType;
        range.start = 1;
        return range;
    }

    @Override
    public void onSuccess(ApiResponse response, String function) {
        // Only "paihang" results are handled. Null data leaves the slots as they were, which is
        // hidden after a tab switch.
        if ("paihang".equals(function)) {
            ProfileList profiles = (ProfileList) response.getData();
            if (profiles != null) {
                rankData = profiles;
                showRank();
            }
        }
    }

    /**
     * The podium cases index rankData.profiles directly. Those views are made visible only when
     * showRank found that many entries.
     */
    @OnClick({R.id.tvTab, R.id.wtvTab, R.id.mtvTab, R.id.first, R.id.secend, R.id.third})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first:
                openDetail(rankData.profiles.get(0));
                break;
            case R.id.secend:
                openDetail(rankData.profiles.get(1));
                break;
            case R.id.third:
                openDetail(rankData.profiles.get(2));
                break;
            case R.id.tvTab:
                // tabType must be set before resetRankViews, because it reloads using the current
                // tabType. It also restyles every tab as unselected, so the chosen tab is styled
                // afterwards.
                tabType = 1;
                resetRankViews();
                // Selected style is 18sp, bold, fully opaque. Unselected is 16sp, normal, alpha
                // 0x80 (about half transparent).
                ttv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                ttv.setTextColor(0xffb35851);
                ttv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.show(tv);
                break;
            case R.id.wtvTab:
                tabType = 2;
                resetRankViews();
                wtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                wtv.setTextColor(0xffb35851);
                wtv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.show(wv);
                break;
            case R.id.mtvTab:
                tabType = 3;
                resetRankViews();
                mtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                mtv.setTextColor(0xffb35851);
                mtv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.show(mv);
                break;
        }
    }

    /**
     * Keys and fields are paired as written. "head" carries head, the same value showRank
     * loads as the slot image.
     */
    void openDetail(Profile profile) {
        Bundle bundle = new Bundle();
        bundle.putString("head", profile.head);
        bundle.putString("name", profile.name);
        bundle.putString("id", profile.avatarUrl);
        bundle.putString("code", profile.countryCode);
        ViewUtils.startActivity(getActivity(), BoActivity.class, bundle);
    }

    /**
     * Fills only the slots the list can cover. With two profiles, first and secend are shown,
     * while third and the list stay hidden.
     */
    void showRank() {
        if (rankData == null) {
            return;
        }
        if (rankData.profiles == null) {
            return;
        }
        if (rankData.profiles.size() > 0) {
            ViewUtils.show(first, ftv, f_num);
            Glide.with(getActivity()).load(rankData.profiles.get(0).head).into(first);
            ViewUtils.setNameText(ftv, rankData.profiles.get(0).name);
            // Appending "" turns the points value into text.
            f_num.setText(rankData.profiles.get(0).points + "");
            ViewUtils.highlight(f_num);
        }

        if (rankData.profiles.size() > 1) {
            ViewUtils.show(secend, stv, s_num);
            Glide.with(getActivity()).load(rankData.profiles.get(1).head).into(secend);
            ViewUtils.setNameText(stv, rankData.profiles.get(1).name);
            s_num.setText(rankData.profiles.get(1).points + "");
            ViewUtils.highlight(s_num);

        }

        if (rankData.profiles.size() > 2) {
            ViewUtils.show(third, thtv, t_num);
            Glide.with(getActivity()).load(rankData.profiles.get(2).head).into(third);
            ViewUtils.setNameText(thtv, rankData.profiles.get(2).name);
            t_num.setText(rankData.profiles.get(2).points + "");
            ViewUtils.highlight(t_num);
        }

        // Entries after the top three go into the list
        if (rankData.profiles.size() > 3) {
            ViewUtils.show(recyclerView);
            // Cleared before refilling, so rows from the previous tab do not remain. With three or
            // fewer entries the old rows stay, but recyclerView is still hidden from the tab
            // switch.
            rankList.clear();
            // Starts after the podium. With 10 profiles, indexes 3 to 9 become 7 rows.
            for (int i = 3; i < rankData.profiles.size(); i++) {
                rankList.add(rankData.profiles.get(i));
            }
            rankAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Clears rankData, hides every slot and the list, scrolls to the top and requests the current
     * tab's data. All three tabs are then reset to the unselected style.
     */
    void resetRankViews() {
        rankData = null;
        ViewUtils.hide(secend, first, third, stv, ftv, thtv, s_num, f_num, t_num, recyclerView);
        nsl.scrollTo(0, 0);
        loadRank();
        ttv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        wtv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        ttv.setTextColor(0x80b35851);
        mtv.setTextColor(0x80b35851);
        wtv.setTextColor(0x80b35851);

        ttv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        mtv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        wtv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        ViewUtils.hide(tv, mv, wv);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorMessage) {
        // errorMessage is ignored, and a fixed string is shown instead.
        ViewUtils.showToast(getActivity(), getString(R.string.error_api));
    }

    @Override
    public void onFail(String function) {

    }
}
