/*
 * Shows a three-tab ranking: selecting a tab sets tabType, hides the current results and requests
 * that tab's ranking, and onSuccess stores the returned ProfileList and lays it out through
 * showRank. initView must run first, since it attaches the presenter and creates rankAdapter over
 * rankList, which showRank later refills in place. rankData holds only the latest response and is
 * cleared on each tab switch. Clicking a podium image opens a detail activity for the profile at
 * that position in rankData.
 */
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
 * Ranking screen with three tabs. The first three profiles fill the fixed first/second/third
 * slots, and the rest go into recyclerView.
 */
public class Fragment2 extends BaseFragment<ApiPresenter> implements BoView {
    @BindView(R.id.ttv)
    TextView todayTabText;
    @BindView(R.id.wtv)
    TextView weekTabText;
    @BindView(R.id.mtv)
    TextView monthTabText;
    @BindView(R.id.tv)
    View todayIndicator;
    @BindView(R.id.wv)
    View weekIndicator;
    @BindView(R.id.mv)
    View monthIndicator;
    @BindView(R.id.secend)
    ImageView second;
    @BindView(R.id.stv)
    TextView secondName;
    @BindView(R.id.s_num)
    TextView secondPoints;
    @BindView(R.id.first)
    ImageView first;
    @BindView(R.id.ftv)
    TextView firstName;
    @BindView(R.id.f_num)
    TextView firstPoints;
    @BindView(R.id.third)
    ImageView third;
    @BindView(R.id.thtv)
    TextView thirdName;
    @BindView(R.id.t_num)
    TextView thirdPoints;
    @BindView(R.id.nsl)
    NestedScrollView scrollView;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    /**
     * The adapter holds this list, so it is mutated in place and never replaced; it holds ranks
     * four onward.
     */
    List<Profile> rankList = new ArrayList<>();
    RankAdapter rankAdapter;
    /**
     * Latest ranking response; null after resetRankViews until the next onSuccess.
     */
    ProfileList rankData;
    /**
     * 1, 2 or 3 for the today, week and month tabs; buildRankRequest reads it when each request is
     * built, so the screen starts on the first tab.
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
        // Loads the default tab's ranking without going through resetRankViews.
        loadRank();
    }

    void loadRank() {
        // Results arrive later in onSuccess; each call builds a fresh Range2 from the current
        // tabType.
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
        // Only responses tagged with this function name are handled; other responses and a null
        // payload leave the screen as it is.
        if ("paihang".equals(function)) {
            ProfileList profiles = (ProfileList) response.getData();
            if (profiles != null) {
                rankData = profiles;
                showRank();
            }
        }
    }

    @OnClick({R.id.tvTab, R.id.wtvTab, R.id.mtvTab, R.id.first, R.id.secend, R.id.third})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.first:
                // The index is the podium position: first is profiles[0], second is profiles[1],
                // third is profiles[2].
                openDetail(rankData.profiles.get(0));
                break;
            case R.id.secend:
                openDetail(rankData.profiles.get(1));
                break;
            case R.id.third:
                openDetail(rankData.profiles.get(2));
                break;
            case R.id.tvTab:
                // tabType is set before resetRankViews because that method calls loadRank, which
                // reads it; the reset then styles all tabs as unselected and the lines after it
                // mark this tab selected.
                tabType = 1;
                resetRankViews();
                todayTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                todayTabText.setTextColor(0xffb35851);
                todayTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.show(todayIndicator);
                break;
            case R.id.wtvTab:
                tabType = 2;
                resetRankViews();
                weekTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                weekTabText.setTextColor(0xffb35851);
                weekTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.show(weekIndicator);
                break;
            case R.id.mtvTab:
                tabType = 3;
                resetRankViews();
                monthTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                monthTabText.setTextColor(0xffb35851);
                monthTabText.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                ViewUtils.show(monthIndicator);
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
     * Fills only the slots the list can cover. With two profiles, first and second are shown,
     * while third and the list stay hidden.
     */
    void showRank() {
        if (rankData == null) {
            return;
        }
        if (rankData.profiles == null) {
            return;
        }
        // The size checks add up slot by slot; for example, a list of five fills all three slots
        // and puts the last two into rankList.
        if (rankData.profiles.size() > 0) {
            ViewUtils.show(first, firstName, firstPoints);
            Glide.with(getActivity()).load(rankData.profiles.get(0).head).into(first);
            ViewUtils.setNameText(firstName, rankData.profiles.get(0).name);
            // Concatenating with "" hands setText a String whatever the type of points is.
            firstPoints.setText(rankData.profiles.get(0).points + "");
            ViewUtils.highlight(firstPoints);
        }

        if (rankData.profiles.size() > 1) {
            ViewUtils.show(second, secondName, secondPoints);
            Glide.with(getActivity()).load(rankData.profiles.get(1).head).into(second);
            ViewUtils.setNameText(secondName, rankData.profiles.get(1).name);
            secondPoints.setText(rankData.profiles.get(1).points + "");
            ViewUtils.highlight(secondPoints);

        }

        if (rankData.profiles.size() > 2) {
            ViewUtils.show(third, thirdName, thirdPoints);
            Glide.with(getActivity()).load(rankData.profiles.get(2).head).into(third);
            ViewUtils.setNameText(thirdName, rankData.profiles.get(2).name);
            thirdPoints.setText(rankData.profiles.get(2).points + "");
            ViewUtils.highlight(thirdPoints);
        }

        // Entries after the top three go into the list
        if (rankData.profiles.size() > 3) {
            ViewUtils.show(recyclerView);
            // rankList is cleared and refilled from index 3, then the adapter is told the whole
            // set changed; with 7 profiles it ends up holding entries 3 to 6.
            rankList.clear();
            for (int i = 3; i < rankData.profiles.size(); i++) {
                rankList.add(rankData.profiles.get(i));
            }
            rankAdapter.notifyDataSetChanged();
        }
    }

    void resetRankViews() {
        // Clearing rankData and hiding every slot and the list first makes the previous tab's
        // results vanish at once rather than stay until the new response; showRank later shows
        // only what that response covers.
        rankData = null;
        ViewUtils.hide(second, first, third, secondName, firstName, thirdName, secondPoints, firstPoints, thirdPoints, recyclerView);
        // Scrolls back to the top so the new tab starts at the podium.
        scrollView.scrollTo(0, 0);
        loadRank();
        // Unselected style for all three tabs: 16sp, normal weight, and the selected tab's RGB
        // with alpha 0x80 instead of 0xff; the caller then reapplies 18sp, bold and full alpha to
        // one tab.
        todayTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        monthTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        weekTabText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);

        todayTabText.setTextColor(0x80b35851);
        monthTabText.setTextColor(0x80b35851);
        weekTabText.setTextColor(0x80b35851);

        todayTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        monthTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        weekTabText.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        ViewUtils.hide(todayIndicator, monthIndicator, weekIndicator);
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void showError(String errorMessage) {
        // errorMessage is ignored; the user always sees the generic error_api string.
        ViewUtils.showToast(getActivity(), getString(R.string.error_api));
    }

    @Override
    public void onFail(String message) {

    }
}
