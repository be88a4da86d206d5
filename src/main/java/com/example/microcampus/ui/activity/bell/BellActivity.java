/*
 * Shows a three-page message screen: a pager holding one pull-to-refresh list for all messages,
 * one for msg_type "0" and one for msg_type "1", with a bottom bar of three tabs.
 * initViewsAndEvents builds the three lists, their adapters and the backing lists, and it must run
 * before either request callback, because the callbacks write into those lists. loadData and
 * onRefresh fetch the same endpoint, refill the all-messages list with the parsed result and split
 * it into the other two lists. The pager, the tab clicks in onClick and the highlight switch in
 * setBottomLayout all use the same page numbers: 0 all, 1 system, 2 notice.
 */
package com.example.microcampus.ui.activity.bell;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.BellEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;

import java.util.ArrayList;
import java.util.List;

public class BellActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {

    /**
     * Bound by the companion binding class; its pages are the three lists, in the order they are
     * added to mViewList.
     */
    @BindView(R.id.vp_bell_message)
    ViewPager vpMessage;

    /**
     * Each tab is a parent layout that takes the click, plus an icon and a label that
     * setBottomLayout recolors.
     */
    @BindView(R.id.ll_bell_bottom_all_parent)
    LinearLayout llAll;
    @BindView(R.id.iv_bell_bottom_all_pic)
    ImageView ivAll;
    @BindView(R.id.tv_bell_bottom_all_name)
    TextView tvAll;

    @BindView(R.id.ll_bell_bottom_system_parent)
    LinearLayout llSystem;
    @BindView(R.id.iv_bell_bottom_system_pic)
    ImageView ivSystem;
    @BindView(R.id.tv_bell_bottom_system_name)
    TextView tvSystem;

    @BindView(R.id.ll_bell_bottom_notice_parent)
    LinearLayout llNotice;
    @BindView(R.id.iv_bell_bottom_notice_pic)
    ImageView ivNotice;
    @BindView(R.id.tv_bell_bottom_notice_name)
    TextView tvNotice;

    private BellPagerAdapter mPagerAdapter;

    /**
     * Pages for the pager; a view's index in this list is the page number used by onClick and
     * setBottomLayout.
     */
    private List<View> mViewList;

    private XRecyclerView rvAll;
    private XRecyclerView rvSystem;
    private XRecyclerView rvNotice;

    /**
     * Backing lists given to the adapters; they are cleared and refilled in place rather than
     * replaced, so each adapter keeps seeing the same instance.
     */
    private List<BellEntity> mAllList;
    private List<BellEntity> mSystemList;
    private List<BellEntity> mNoticeList;

    //全部
    private BellAdapter mAllAdapter;
    //系统
    private BellAdapter mSystemAdapter;
    //通知
    private BellAdapter mNoticeAdapter;

    public static final String Bell_Type_Report = "0";
    public static final String Bell_Type_Leave = "1";
    public static final String Bell_Type_Order = "2";
    public static final String Bell_Type_Logistics = "3";
    public static final String Bell_Type_Gold = "4";
    public static final String Bell_Type_Topic = "5";
    public static final String Bell_Type_Sign = "6";
    public static final String Bell_Type_Campaign = "7";
    public static final String Bell_Type_System = "8";
    public static final String Bell_Type_Activity = "51";//讲座
    public static final String Bell_Type_Results = "52";//成绩
    public static final String Bell_Type_Psychology = "53";//心理笔记

    @Override
    protected boolean setOtherStatusBar() {

        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {

        return R.layout.activity_bell;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {


    }

    /**
     * Sets the title bar colors, then builds the three pages the same way: a vertical layout
     * manager, pull refresh on, load-more off, this activity as listener, and a new list with its
     * adapter.
     */
    @Override
    protected void initViewsAndEvents() {

        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.background));
        toolbarTitle.setText(R.string.bell_all_title);
        toolbarTitle.setTextColor(getResources().getColor(R.color.main_black));
        toolbarBack.setImageResource(R.mipmap.back_black);

        mViewList = new ArrayList<>();

        // Each list gets its own layout manager because one manager cannot be attached to two
        // RecyclerViews at once.
        LinearLayoutManager linearLayoutManager0 = new LinearLayoutManager(this);
        linearLayoutManager0.setOrientation(LinearLayoutManager.VERTICAL);
        rvAll = new XRecyclerView(this);
        rvAll.setLayoutManager(linearLayoutManager0);
        rvAll.setPullRefreshEnabled(true);
        rvAll.setLoadingMoreEnabled(false);
        // All three lists share this listener, so a pull on any page runs the same onRefresh.
        rvAll.setLoadingListener(this);
        mAllList = new ArrayList<>();
        mAllAdapter = new BellAdapter(this, mAllList);
        rvAll.setAdapter(mAllAdapter);
        mViewList.add(rvAll);

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        rvSystem = new XRecyclerView(this);
        rvSystem.setLayoutManager(linearLayoutManager1);
        rvSystem.setPullRefreshEnabled(true);
        rvSystem.setLoadingMoreEnabled(false);
        rvSystem.setLoadingListener(this);
        mSystemList = new ArrayList<>();
        mSystemAdapter = new BellAdapter(this, mSystemList);
        rvSystem.setAdapter(mSystemAdapter);
        mViewList.add(rvSystem);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
        rvNotice = new XRecyclerView(this);
        rvNotice.setLayoutManager(linearLayoutManager2);
        rvNotice.setPullRefreshEnabled(true);
        rvNotice.setLoadingMoreEnabled(false);
        rvNotice.setLoadingListener(this);
        mNoticeList = new ArrayList<>();
        mNoticeAdapter = new BellAdapter(this, mNoticeList);
        rvNotice.setAdapter(mNoticeAdapter);
        mViewList.add(rvNotice);

        // The pager shows the views in mViewList order, so page 0 is rvAll, 1 is rvSystem and 2 is
        // rvNotice.
        mPagerAdapter = new BellPagerAdapter(mViewList);
        vpMessage.setAdapter(mPagerAdapter);
        vpMessage.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {

                setBottomLayout(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {


            }
        });

        llAll.setOnClickListener(this);
        llSystem.setOnClickListener(this);
        llNotice.setOnClickListener(this);

    }

    /**
     * Highlights the tab for the given page: its icon and label turn red, the other two get white
     * icons and grey labels, and the toolbar title follows. Positions outside 0 to 2 change
     * nothing. It also notifies the selected page's adapter so the page being shown redraws from
     * its current list.
     */
    private void setBottomLayout(int position) {
        switch (position) {
            case 0:
                //全部
                toolbarTitle.setText(R.string.bell_all_title);
                ivAll.setImageResource(R.mipmap.ic_bell_all_red);
                tvAll.setTextColor(getResources().getColor(R.color.red));
                ivSystem.setImageResource(R.mipmap.ic_bell_system_white);
                tvSystem.setTextColor(getResources().getColor(R.color.main_black_666666));
                ivNotice.setImageResource(R.mipmap.ic_bell_notice_white);
                tvNotice.setTextColor(getResources().getColor(R.color.main_black_666666));
                mAllAdapter.notifyDataSetChanged();
                break;
            case 1:
                //系统
                toolbarTitle.setText(R.string.bell_system_title);
                ivAll.setImageResource(R.mipmap.ic_bell_all_white);
                tvAll.setTextColor(getResources().getColor(R.color.main_black_666666));
                ivSystem.setImageResource(R.mipmap.ic_bell_system_red);
                tvSystem.setTextColor(getResources().getColor(R.color.red));
                ivNotice.setImageResource(R.mipmap.ic_bell_notice_white);
                tvNotice.setTextColor(getResources().getColor(R.color.main_black_666666));
                mSystemAdapter.notifyDataSetChanged();
                break;
            case 2:
                //通知
                toolbarTitle.setText(R.string.bell_notice_title);
                ivAll.setImageResource(R.mipmap.ic_bell_all_white);
                tvAll.setTextColor(getResources().getColor(R.color.main_black_666666));
                ivSystem.setImageResource(R.mipmap.ic_bell_system_white);
                tvSystem.setTextColor(getResources().getColor(R.color.main_black_666666));
                ivNotice.setImageResource(R.mipmap.ic_bell_notice_red);
                tvNotice.setTextColor(getResources().getColor(R.color.red));
                mNoticeAdapter.notifyDataSetChanged();
                break;

        }

    }

    /**
     * First fetch, with a full-screen loading state; a null or empty result shows the empty state
     * instead of the lists.
     */
    @Override
    protected void loadData() {

        showLoading();

        HttpPost.getStringData(BellActivity.this, ApiPresent.getBellMessage(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String json) {

                // Cleared before parsing so that a response replaces the previous data instead of
                // adding to it.
                mAllList.clear();
                mNoticeList.clear();
                mSystemList.clear();

                // The parsed list may be null; both null and a size of 0 end in showEmpty.
                List<BellEntity> list = FastJsonTo.StringToList(BellActivity.this, json, BellEntity.class);

                if (list != null && list.size() > 0) {

                    LogUtil.e(TAG, list.toString());
                    mAllList.addAll(list);
                    // Split pass: entries with msg_type "0" are also added to the system list and
                    // entries with "1" to the notice list. Null entries, empty types and any other
                    // type stay only in the all list. Example: types 0, 1 and 5 give all=3,
                    // system=1, notice=1.
                    for (BellEntity bean : mAllList
                            ) {
                        if (bean != null && !TextUtils.isEmpty(bean.getMsg_type())) {
                            if (bean.getMsg_type().equals("0")) {
                                mSystemList.add(bean);
                            } else if (bean.getMsg_type().equals("1")) {
                                mNoticeList.add(bean);
                            }
                        }
                    }

                    // Each adapter holds its own list, so all three are notified after the split.
                    mAllAdapter.notifyDataSetChanged();
                    mSystemAdapter.notifyDataSetChanged();
                    mNoticeAdapter.notifyDataSetChanged();

                    showSuccess();

                } else {

                    showEmpty();
                }

            }

            @Override
            public void fail(String msg) {

                showError(msg);

            }
        });


    }

    /**
     * Tab clicks only move the pager; the highlighting then happens in onPageSelected.
     */
    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.ll_bell_bottom_all_parent:
                vpMessage.setCurrentItem(0);
                break;
            case R.id.ll_bell_bottom_system_parent:
                vpMessage.setCurrentItem(1);
                break;
            case R.id.ll_bell_bottom_notice_parent:
                vpMessage.setCurrentItem(2);
                break;

        }

    }

    /**
     * A pull on any page reloads all three lists from one request. Unlike loadData, it shows no
     * loading or empty state: a null result just leaves all three lists empty and notifies the
     * adapters.
     */
    @Override
    public void onRefresh() {

        HttpPost.getStringData(BellActivity.this, ApiPresent.getBellMessage(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String json) {

                mAllList.clear();
                mNoticeList.clear();
                mSystemList.clear();

                List<BellEntity> list = FastJsonTo.StringToList(BellActivity.this, json, BellEntity.class);

                if (list != null) {
                    LogUtil.e(TAG, list.toString());
                    mAllList.addAll(list);
                    for (BellEntity bean : mAllList
                            ) {
                        if (bean != null && !TextUtils.isEmpty(bean.getMsg_type())) {
                            if (bean.getMsg_type().equals("0")) {
                                mSystemList.add(bean);
                            } else if (bean.getMsg_type().equals("1")) {
                                mNoticeList.add(bean);
                            }
                        }
                    }
                }

                mAllAdapter.notifyDataSetChanged();
                mSystemAdapter.notifyDataSetChanged();
                mNoticeAdapter.notifyDataSetChanged();

                // The pull can start on any page, so all three refresh headers are stopped, both
                // here and in fail.
                rvAll.refreshComplete();
                rvSystem.refreshComplete();
                rvNotice.refreshComplete();

            }

            @Override
            public void fail(String msg) {

                showError(msg);

                rvAll.refreshComplete();
                rvSystem.refreshComplete();
                rvNotice.refreshComplete();

            }
        });

    }

    /**
     * Load-more is turned off on all three lists, so nothing is fetched here.
     */
    @Override
    public void onLoadMore() {

    }
}
