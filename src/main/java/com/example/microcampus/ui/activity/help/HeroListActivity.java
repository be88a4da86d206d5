/*
 * Shows a ranking screen. loadData fetches the rank labels, drops the first one, and builds one
 * HeroWebViewFragment per remaining label, passing the label id as "t_id", into a ViewPager linked
 * to the TitleIndicator tabs. The same label names fill a full-screen popup of tags: iv_add opens
 * it with the current tab highlighted, and picking a tag switches to that tab and closes the
 * popup. Opening the popup hides the back button and title bar and shows rl_all, and dismissPopup
 * and onBackPressed reverse those three changes.
 */
package com.example.microcampus.ui.activity.help;

import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.SchoolsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.FlowTagLayout.FlowTagLayout;
import com.example.microcampus.widget.FlowTagLayout.OnTagSelectListener;
import com.example.microcampus.widget.TitleIndicator;

import java.util.ArrayList;
import java.util.List;

/**
 * 精英榜
 */
public class HeroListActivity extends BaseActivity implements View.OnClickListener {
    /**
     * These view fields are set by HeroListActivity_ViewBinding from activity_hero_list ids and
     * set to null again by its unbind.
     */
    ViewPager vp_viewPager;
    ImageView iv_add;
    ImageView iv_close;
    TitleIndicator tabLayout;
    RelativeLayout rl_all;
    LinearLayout ll_title;
    private TitlePagerAdapter pagerAdapter;

    /**
     * titleList and list stay parallel: list.get(i) is the name of titleList.get(i), and both
     * match page i of the pager. That is what lets a popup position be used directly as a tab
     * index.
     */
    private ArrayList<SchoolsEntity> titleList = new ArrayList<>();
    private ArrayList<Fragment> fragmentsList = new ArrayList<>();
    private ArrayList<String> list = new ArrayList<>();
    private HeroAllTitlePopupAdapter titlePopupAdapter;
    private PopupWindow mPopupWindow;
    private View pop_view;
    /**
     * Currently selected page, kept in step by the tab indicator's page listener and used to
     * highlight the matching popup tag.
     */
    private int index = 0;

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.hero_list));
        iv_add.setOnClickListener(this);
        iv_close.setOnClickListener(this);
        tabLayout.setMyOnPageChangeListener(new TitleIndicator.MyOnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                index = position;

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void loadData() {
        // The label lists are emptied first so a repeated load does not add the same names twice.
        titleList.clear();
        list.clear();
        HttpPost.getStringData(this, ApplyApiPresent.getRankLabel(), new SuccessLoadingListenter() {
            @Override
            public void success(String obj) {
                showSuccess();
                List<SchoolsEntity> lists = FastJsonTo.StringToList(HeroListActivity.this, obj, SchoolsEntity.class, "label");
                if (lists != null && lists.size() > 0) {
                    // The first label in the response is dropped, so for labels A, B, C only B and
                    // C become tabs and popup tags.
                    lists.remove(0);
                    titleList.addAll(lists);
                    for (int i = 0; i < lists.size(); i++) {
                        list.add(lists.get(i).getName());
                    }
                    // The popup is built only after list is filled, because its adapter is handed
                    // this same list.
                    showPopupWindow();

                    for (int i = 0; i < titleList.size(); i++) {
                        HeroWebViewFragment fragment = new HeroWebViewFragment();
                        Bundle bundle = new Bundle();
                        bundle.putString("t_id", titleList.get(i).getId());
                        fragment.setArguments(bundle);
                        fragmentsList.add(fragment);
                    }

                    pagerAdapter = new TitlePagerAdapter(getSupportFragmentManager());
                    if (fragmentsList != null && fragmentsList.size() > 0) {
                        pagerAdapter.setTitleList(titleList);
                        pagerAdapter.setFragmentsList(fragmentsList);
                    }
                    vp_viewPager.setAdapter(pagerAdapter);
                    tabLayout.setViewPager(vp_viewPager);
                } else {
                    // An empty or unparsable label list shows the empty state instead of tabs.
                    showEmpty(getString(R.string.not_data), R.mipmap.icon_empty);
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == iv_add) {
            toolbarBack.setVisibility(View.GONE);
            rl_all.setVisibility(View.VISIBLE);
            ll_title.setVisibility(View.GONE);
            // The list and current index are pushed into the adapter on every opening, so the
            // highlight matches a tab reached by swiping. Before the data has loaded, mPopupWindow
            // is null and only the toolbar changes above take effect.
            if (mPopupWindow != null && !mPopupWindow.isShowing()) {
                titlePopupAdapter.setList(list);
                titlePopupAdapter.setChoosePos(index);
                titlePopupAdapter.notifyDataSetChanged();
                // On Android 7.0 exactly, the popup is placed at the window y just below the
                // button. For example, a button whose top is at y=200 with height 48 puts the
                // popup at y=248, while other versions use showAsDropDown.
                if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {// 7.0
                    int[] location = new int[2];
                    v.getLocationInWindow(location);
                    mPopupWindow.showAtLocation(v, Gravity.NO_GRAVITY, 0, location[1]
                            + v.getHeight());
                } else {
                    mPopupWindow.showAsDropDown(v);
                }
            }
        } else if (v == iv_close) {
           dismissPopup();
        }
    }

    public void showPopupWindow() {
        pop_view = LayoutInflater.from(HeroListActivity.this).inflate(R.layout.popup_showalltitle, null);
        FlowTagLayout layout = ButterKnife.findById(pop_view, R.id.flowTagLayout);
        titlePopupAdapter = new HeroAllTitlePopupAdapter(HeroListActivity.this);
        titlePopupAdapter.setList(list);
        // single-choice mode
        layout.setTagCheckedMode(1);
        layout.setAdapter(titlePopupAdapter);
        layout.setOnTagSelectListener(new OnTagSelectListener() {
            @Override
            public void onItemSelect(FlowTagLayout parent, List<Integer> selectedList) {
                // The selected index is used both as the popup highlight and as the tab number,
                // which holds because list and titleList share the same order.
                for (int i : selectedList) {
                    titlePopupAdapter.setChoosePos(i);
                    titlePopupAdapter.notifyDataSetChanged();
                    tabLayout.setCurrentItem(i);
                    dismissPopup();
                }
            }
        });

        // MATCH_PARENT in both directions makes the popup cover the screen. With focus off, the
        // back key still reaches the activity, which is why onBackPressed can close it.
        mPopupWindow = new PopupWindow(pop_view, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        mPopupWindow.setOutsideTouchable(false);
        mPopupWindow.setFocusable(false);
    }

    /**
     * Restores the back button and title bar and hides rl_all even when no popup is showing, so it
     * also undoes an iv_add click that found no popup.
     */
    public void dismissPopup(){
        toolbarBack.setVisibility(View.VISIBLE);
        rl_all.setVisibility(View.GONE);
        ll_title.setVisibility(View.VISIBLE);
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.dismiss();
        }
    }
    @Override
    public void onBackPressed() {
        // Back first closes an open popup and restores the toolbar, as dismissPopup does; only
        // when no popup is showing does it finish the activity.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            toolbarBack.setVisibility(View.VISIBLE);
            rl_all.setVisibility(View.GONE);
            ll_title.setVisibility(View.VISIBLE);
            mPopupWindow.dismiss();
        } else {
            finish();
        }
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_hero_list;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }
}
