/*
 * Runs the campus activities screen: a paged, pull-to-refresh list whose scrolling header holds a
 * banner carousel and three activity sections. A header request fills the banner and the "super",
 * hot and vertical header sections, hiding each one whose list is missing or empty. Only after
 * that request ends, either way, is the first page of the main list fetched, and its empty and
 * error handling depends on which header sections stayed visible. Taps on activities and banner
 * items are routed by their vote, attend, raffle and answer flags and their special type. Opening
 * an item from the header list or a news row records it, and onResume then re-fetches that item's
 * view count and patches the shown row.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.RecyclerItemCallback;
import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ActivityApiPresent;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.entity.ActivitiesItemIn;
import com.example.microcampus.entity.ActivitiesItemTop;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.NumEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.newmusic.NewMusicHomeActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.FromTypeToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 校园活动
 */
public class ActivitiesActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        OnBannerClickListener, View.OnClickListener {

    @Bind(R.id.recyclerViewActivityList)
    XRecyclerView recyclerViewActivityList;
    RelativeLayout activityList;

    /**
     * Adapter of the main paged list; its items wrap an Advertisement (ActivitiesItemTop) or a
     * NewsEntity (ActivitiesItemIn), built by load and onLoadMore.
     */
    HomeViewAdapter homeAdapter;
    /**
     * Filled from the "slideLists" key of the header response; OnBannerClick reads its
     * advertisement list back by position, and autoplay follows onStart and onStop.
     */
    Banner banner;

    /**
     * Its visibility is set from the "superSchoolAct" list and is one of the four visibilities
     * load checks before showing the empty or error page.
     */
    LinearLayout ll_activities_top_super;//超级有趣的活动
    TextView tv_activities_top_super;
    RecyclerView recyclerView_activities_top_super;
    AdGalleryScreenAdapter adGalleryScreenAdapter;

    /**
     * Shown or hidden from the "hotSchoolAct" list of the header response.
     */
    LinearLayout ll_activities_hot_3;//最热门三款活动
    RecyclerView recyclerView_activities_hot_3;
    ActivitiesItemHorizenAdapter activitiesItemHorizenAdapter;

    /**
     * Shown or hidden from the "actList" key of the header response; tapping its rows is the only
     * path that sets isNews to true.
     */
    RelativeLayout ll_activities_headerlist;//列表活动
    RecyclerView recyclerView_activities_headerlist;
    ActivitiesItemAdapter newsItemAdapter;

    /**
     * Set when an item is opened from the header list or a news row of the main list; onResume
     * clears it, so the view count is fetched once per return.
     */
    private boolean inActivitysDetail = false;
    /**
     * Picks which item onResume patches: true means the newsItemAdapter row at newsPos, false
     * means the entity field.
     */
    private boolean isNews = false;
    /**
     * Index into newsItemAdapter's data of the last tapped header-list row; read only when isNews
     * is true.
     */
    private int newsPos = 0;
    /**
     * Id of the last opened item, sent with the view-count request in onResume.
     */
    private String itemId;

    /**
     * Same object as the one held in homeAdapter's data, so setting its scan number in onResume
     * changes the shown row once the adapter is notified.
     */
    private NewsEntity entity;

    /**
     * Main list page; load resets it to 1 and onLoadMore pre-increments it, so the first load-more
     * asks for page 2.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_activity_list;
    }

    /**
     * No extras are read; the screen needs no input from its caller.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.activities);

        // Pull-to-refresh and load-more on this list call back into onRefresh and onLoadMore
        // below.
        recyclerViewActivityList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerViewActivityList.setLoadingListener(this);

        // Inflated without a parent and added as a header, so the banner and the three sections
        // scroll with the main list.
        View headerView = View.inflate(this, R.layout.activity_activities_header, null);
        recyclerViewActivityList.addHeaderView(headerView);
        banner = (Banner) ButterKnife.findById(headerView, R.id.banner_activities);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Integer division runs before the multiply: a width of 1080 gives 72 * 7 = 504, and a
        // width of 1000 gives 66 * 7 = 462, not 466.
        layoutParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner.setLayoutParams(layoutParams);
        ll_activities_top_super = (LinearLayout) ButterKnife.findById(headerView, R.id.ll_activities_top_super);
        tv_activities_top_super = (TextView) ButterKnife.findById(headerView, R.id.tv_activities_top_super);
        // The section title is the only view given this listener; onClick opens the full activity
        // list from it.
        tv_activities_top_super.setOnClickListener(this);
        recyclerView_activities_top_super = (RecyclerView) ButterKnife.findById(headerView, R.id.recyclerView_activities_top_super);
        recyclerView_activities_top_super.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ll_activities_hot_3 = (LinearLayout) ButterKnife.findById(headerView, R.id.ll_activities_hot_3);
        recyclerView_activities_hot_3 = (RecyclerView) ButterKnife.findById(headerView, R.id.recyclerView_activities_hot_3);
        recyclerView_activities_hot_3.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        ll_activities_headerlist = (RelativeLayout) ButterKnife.findById(headerView, R.id.ll_activities_headerlist);
        recyclerView_activities_headerlist = (RecyclerView) ButterKnife.findById(headerView, R.id.recyclerView_activities_headerlist);
        recyclerView_activities_headerlist.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // With nested scrolling off, the vertical header list does not scroll on its own inside
        // the outer list, and its rows move with the outer scroll.
        recyclerView_activities_headerlist.setNestedScrollingEnabled(false);
        recyclerView_activities_headerlist.setHasFixedSize(true);

        banner.setOnBannerClickListener(this);

        adGalleryScreenAdapter = new AdGalleryScreenAdapter(this);
        recyclerView_activities_top_super.setAdapter(adGalleryScreenAdapter);
        // Routing rule shared by all four click handlers: the vote screen only when is_vote is 1
        // and both is_attend and is_raffle are 0, so vote 1 with attend 1 falls through to the
        // answer check; then is_answer 1 opens the answer screen, special type "music" opens the
        // music home, and anything else opens ad_link in a web page. Changing the rule means
        // editing every copy. Taps here do not set inActivitysDetail, so no view count is
        // refreshed on return.
        adGalleryScreenAdapter.setRecItemClick(new RecyclerItemCallback<NewsEntity, AdGalleryScreenAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                //1投票  0否
                if (1 == adGalleryScreenAdapter.getDataSource().get(position).getIs_vote()
                        && adGalleryScreenAdapter.getDataSource().get(position).getIs_attend() == 0
                        && adGalleryScreenAdapter.getDataSource().get(position).getIs_raffle() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adGalleryScreenAdapter.getDataSource().get(position).getId());
                    // Vote and answer screens receive only the item id, under the key "id".
                    readyGo(ActivitiesVote1Activity.class, bundle);
                } else if (1 == adGalleryScreenAdapter.getDataSource().get(position).getIs_answer()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", adGalleryScreenAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(adGalleryScreenAdapter.getDataSource().get(position).getSpecial_type())
                            && "music".equals(adGalleryScreenAdapter.getDataSource().get(position).getSpecial_type())) {//音乐专区
                        readyGo(NewMusicHomeActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        // The web page receives the link under "url"; a null ad_link is passed on
                        // as is.
                        bundle.putString("url", adGalleryScreenAdapter.getDataSource().get(position).getAd_link());
                        readyGo(WebH5ViewActivity.class, bundle);
                    }
                }
            }
        });
        // Same routing as the super strip, and likewise no view-count refresh after returning.
        activitiesItemHorizenAdapter = new ActivitiesItemHorizenAdapter(this);
        recyclerView_activities_hot_3.setAdapter(activitiesItemHorizenAdapter);
        activitiesItemHorizenAdapter.setRecItemClick(new RecyclerItemCallback<NewsEntity, ActivitiesItemHorizenAdapter.ViewHolder>() {
            @Override
            public void onItemClick(int position) {
                super.onItemClick(position);
                //1投票  0否
                if (1 == activitiesItemHorizenAdapter.getDataSource().get(position).getIs_vote()
                        && activitiesItemHorizenAdapter.getDataSource().get(position).getIs_attend() == 0
                        && activitiesItemHorizenAdapter.getDataSource().get(position).getIs_raffle() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", activitiesItemHorizenAdapter.getDataSource().get(position).getId());
                    readyGo(ActivitiesVote1Activity.class, bundle);
                } else if (1 == activitiesItemHorizenAdapter.getDataSource().get(position).getIs_answer()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", activitiesItemHorizenAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(activitiesItemHorizenAdapter.getDataSource().get(position).getSpecial_type())
                            && "music".equals(activitiesItemHorizenAdapter.getDataSource().get(position).getSpecial_type())) {//音乐专区
                        readyGo(NewMusicHomeActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", activitiesItemHorizenAdapter.getDataSource().get(position).getAd_link());
                        readyGo(WebH5ViewActivity.class, bundle);
                    }
                }
            }
        });
        newsItemAdapter = new ActivitiesItemAdapter(this);
        recyclerView_activities_headerlist.setAdapter(newsItemAdapter);
        newsItemAdapter.setOnItemClickListener(new ActivitiesItemAdapter.onItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // These fields are set before routing, whichever screen opens, so onResume always
                // patches this row when the user comes back.
                isNews = true;
                inActivitysDetail = true;
                newsPos = position;
                itemId = newsItemAdapter.getDataSource().get(position).getId();
                //1投票  0否
                if (1 == newsItemAdapter.getDataSource().get(position).getIs_vote()
                        && newsItemAdapter.getDataSource().get(position).getIs_attend() == 0
                        && newsItemAdapter.getDataSource().get(position).getIs_raffle() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", newsItemAdapter.getDataSource().get(position).getId());
                    readyGo(ActivitiesVote1Activity.class, bundle);
                } else if (1 == newsItemAdapter.getDataSource().get(position).getIs_answer()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", newsItemAdapter.getDataSource().get(position).getId());
                    readyGo(AnswerActivity.class, bundle);
                } else {
                    if (!TextUtils.isEmpty(newsItemAdapter.getDataSource().get(position).getSpecial_type())
                            && "music".equals(newsItemAdapter.getDataSource().get(position).getSpecial_type())) {//音乐专区
                        readyGo(NewMusicHomeActivity.class);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("url", newsItemAdapter.getDataSource().get(position).getAd_link());
                        readyGo(WebH5ViewActivity.class, bundle);
                    }
                }
            }
        });
        homeAdapter = new HomeViewAdapter(this);
        recyclerViewActivityList.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Dispatch compares the exact runtime class, so a subclass of NewsEntity or
                // Advertisement would match neither branch and the tap would do nothing.
                Object o = homeAdapter.getDataSource().get(position).getData();
                if (o.getClass().equals(NewsEntity.class)) {//新闻
                    // News rows are routed by FromTypeToActivity with the row position rather than
                    // by the flag rule above; isNews false makes onResume patch entity instead of
                    // a header-list row.
                    isNews = false;
                    inActivitysDetail = true;
                    entity = (NewsEntity) o;
                    itemId = entity.getId();
                    FromTypeToActivity.goToActivity(entity, ActivitiesActivity.this, position);
                } else if (o.getClass().equals(Advertisement.class)) {//广告
                    // Ad rows leave inActivitysDetail unset, so returning from an ad triggers no
                    // view-count request.
                    FromAdToActivity.goToActivity((Advertisement) o, ActivitiesActivity.this);
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (inActivitysDetail) {//返回后需要请求点击量信息
            // Cleared before the request, so a later onResume without a new tap does not fetch
            // again.
            inActivitysDetail = false;
            // The before and fail callbacks are empty, so a failed request leaves the old count on
            // screen without notice.
            HttpPost.getStringData(this, ApiPresent.getNum("5", itemId), new SuccessLoadingListenter() {
                @Override
                public void success(String result) {
                    NumEntity entity = FastJsonTo.StringToObject(ActivitiesActivity.this, result, NumEntity.class);
                    // A null parse result skips the update entirely.
                    if (entity != null) {
                        if (isNews) {
                            newsItemAdapter.getDataSource().get(newsPos).setScan_num(entity.getScanNum());
                            newsItemAdapter.notifyDataSetChanged();
                        } else {
                            // The local NumEntity named entity hides the field here, so the field
                            // is reached through ActivitiesActivity.this.
                            ActivitiesActivity.this.entity.setScan_num(entity.getScanNum());
                            homeAdapter.notifyDataSetChanged();
                        }
                    }
                }

                @Override
                public void before() {
                }

                @Override
                public void fail(String message) {
                }
            });
        }
    }

    @Override
    protected void loadData() {
        // The before callback shows the loading state; both outcomes end in load, whose callbacks
        // call showSuccess to leave it.
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityList(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<Advertisement> bannerListData = FastJsonTo.StringToList(ActivitiesActivity.this, result, Advertisement.class, "slideLists");
                // Each section follows one pattern: a null or empty list hides it, anything else
                // shows it and hands the list to its view.
                if (bannerListData != null && bannerListData.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setList(bannerListData)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    banner.setBannerAnimation(AccordionTransformer.class);
                } else {
                    banner.setVisibility(View.GONE);
                }
                List<NewsEntity> superSchoolActList = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "superSchoolAct");
                if (superSchoolActList != null && superSchoolActList.size() > 0) {
                    ll_activities_top_super.setVisibility(View.VISIBLE);
                    adGalleryScreenAdapter.setData(superSchoolActList);
                } else {
                    ll_activities_top_super.setVisibility(View.GONE);
                }
                List<NewsEntity> hotActList = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "hotSchoolAct");
                if (hotActList != null && hotActList.size() > 0) {
                    ll_activities_hot_3.setVisibility(View.VISIBLE);
                    activitiesItemHorizenAdapter.setData(hotActList);
                } else {
                    ll_activities_hot_3.setVisibility(View.GONE);
                }
                // The same "actList" key appears in the page response for the main list; here it
                // comes from the header response and fills only the vertical header list.
                List<NewsEntity> actList = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "actList");
                if (actList != null && actList.size() > 0) {
                    ll_activities_headerlist.setVisibility(View.VISIBLE);
                    newsItemAdapter.setData(actList);
                } else {
                    ll_activities_headerlist.setVisibility(View.GONE);
                }
                // load runs only after all four visibilities are settled, because it reads them to
                // choose between the empty page, the error page and a toast.
                load();
            }

            @Override
            public void fail(String message) {
                // On failure every header section is hidden, so if the page request also fails,
                // load shows the error page.
                banner.setVisibility(View.GONE);
                ll_activities_top_super.setVisibility(View.GONE);
                ll_activities_hot_3.setVisibility(View.GONE);
                ll_activities_headerlist.setVisibility(View.GONE);
                load();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * Fetches page 1 and replaces, rather than appends to, the main list's data.
     */
    private void load() {
        page = 1;
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityListByPage(page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // Called first so the loading state from loadData ends before the empty check
                // below can switch to the empty page.
                showSuccess();
                List<RecyclerViewContent> homeViewData = new ArrayList<>();
                List<Advertisement> adLists = FastJsonTo.StringToList(ActivitiesActivity.this, result, Advertisement.class, "adLists");
                List<NewsEntity> data = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "actList");
                // Ads are placed before activities: 2 ads and 3 activities give [ad, ad, act, act,
                // act].
                if (adLists != null && adLists.size() > 0) {
                    for (int i = 0; i < adLists.size(); i++) {
                        homeViewData.add(new ActivitiesItemTop(adLists.get(i)));
                    }
                }
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        homeViewData.add(new ActivitiesItemIn(data.get(i)));
                    }
                }
                homeAdapter.setData(homeViewData);
                // The empty page appears only when the page has no items and all four header
                // sections are hidden; any visible section keeps the content shown.
                if (homeViewData.size() == 0 && banner.getVisibility() == View.GONE && ll_activities_top_super.getVisibility() == View.GONE &&
                        ll_activities_hot_3.getVisibility() == View.GONE && ll_activities_headerlist.getVisibility() == View.GONE) {
                    showEmpty();
                }
                // Also called when load is reached from loadData, where no pull-to-refresh is
                // running.
                recyclerViewActivityList.refreshComplete();
            }

            @Override
            public void fail(String message) {
                showSuccess();
                recyclerViewActivityList.refreshComplete();
                // The error page replaces the screen only when no header section is visible;
                // otherwise a toast reports the failure and the header stays.
                if (banner.getVisibility() == View.GONE && ll_activities_top_super.getVisibility() == View.GONE &&
                        ll_activities_hot_3.getVisibility() == View.GONE && ll_activities_headerlist.getVisibility() == View.GONE) {
                    showError(message);
                } else {
                    ToastUtil.showShort(ActivitiesActivity.this, message);
                }
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onRefresh() {
        // Same header handling as loadData, but the before callback does not show the loading
        // state, so the pull-to-refresh indicator is the only progress shown.
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityList(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<Advertisement> bannerListData = FastJsonTo.StringToList(ActivitiesActivity.this, result, Advertisement.class, "slideLists");
                if (bannerListData != null && bannerListData.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setList(bannerListData)
                            .setImageLoader(new GlideImageLoader())
                            .start();
                    banner.setBannerAnimation(AccordionTransformer.class);
                } else {
                    banner.setVisibility(View.GONE);
                }
                List<NewsEntity> superSchoolActList = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "superSchoolAct");
                if (superSchoolActList != null && superSchoolActList.size() > 0) {
                    ll_activities_top_super.setVisibility(View.VISIBLE);
                    adGalleryScreenAdapter.setData(superSchoolActList);
                } else {
                    ll_activities_top_super.setVisibility(View.GONE);
                }
                List<NewsEntity> hotActList = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "hotSchoolAct");
                if (hotActList != null && hotActList.size() > 0) {
                    ll_activities_hot_3.setVisibility(View.VISIBLE);
                    activitiesItemHorizenAdapter.setData(hotActList);
                } else {
                    ll_activities_hot_3.setVisibility(View.GONE);
                }
                List<NewsEntity> actList = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "actList");
                if (actList != null && actList.size() > 0) {
                    ll_activities_headerlist.setVisibility(View.VISIBLE);
                    newsItemAdapter.setData(actList);
                } else {
                    ll_activities_headerlist.setVisibility(View.GONE);
                }
                // Ends the refresh once the header is done; load ends it again after the page
                // request.
                recyclerViewActivityList.refreshComplete();
                // load resets page to 1, so load-more after a refresh continues from page 2.
                load();
            }

            @Override
            public void fail(String message) {
                banner.setVisibility(View.GONE);
                ll_activities_top_super.setVisibility(View.GONE);
                ll_activities_hot_3.setVisibility(View.GONE);
                ll_activities_headerlist.setVisibility(View.GONE);
                recyclerViewActivityList.refreshComplete();
                load();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // Pre-increment: with page at 1 this requests page 2 and page stays 2.
        HttpPost.getStringData(this, ActivityApiPresent.GetActivityListByPage(++page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                List<RecyclerViewContent> homeViewData = new ArrayList<>();
                List<Advertisement> adLists = FastJsonTo.StringToList(ActivitiesActivity.this, result, Advertisement.class, "adLists");
                List<NewsEntity> data = FastJsonTo.StringToList(ActivitiesActivity.this, result, NewsEntity.class, "actList");
                if (adLists != null && adLists.size() > 0) {
                    for (int i = 0; i < adLists.size(); i++) {
                        homeViewData.add(new ActivitiesItemTop(adLists.get(i)));
                    }
                }
                if (data != null && data.size() > 0) {
                    for (int i = 0; i < data.size(); i++) {
                        homeViewData.add(new ActivitiesItemIn(data.get(i)));
                    }
                }
                // An empty page marks the list as having no more items; in that branch
                // loadMoreComplete is not called and page stays advanced.
                if (homeViewData.size() > 0) {
                    homeAdapter.addData(homeViewData);
                    recyclerViewActivityList.loadMoreComplete();
                } else {
                    recyclerViewActivityList.setNoMore(true);
                }
            }

            @Override
            public void fail(String message) {
                // Undoes the increment so a retry asks for the same page: a failed request for
                // page 3 sets page back to 2, and the next load-more asks for 3 again.
                page--;
                ToastUtil.showShort(ActivitiesActivity.this, message);
                recyclerViewActivityList.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Autoplay runs only between onStart and onStop, so the carousel stops cycling while the
        // screen is not visible.
        banner.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        banner.stopAutoPlay();
    }

    @Override
    public void OnBannerClick(int position) {
        // A click is stored only when the ad has a non-empty id, with the user id, the identity as
        // a string and the time in whole seconds; 12999 ms truncates to "12".
        if (!TextUtils.isEmpty(banner.getAdvertisements().get(position).getId())) {
            ClickAdsDB.getClickAdsDB(this).addClickAdData(Constants.USER_ID, "" + Constants.IDENTITY, banner.getAdvertisements().get(position).getId(),
                    String.valueOf(System.currentTimeMillis() / 1000));//记录广告点击记录
        }
        // Routing runs only when the list exists and holds the position; it uses the same flag
        // rule as the list click handlers.
        if (banner.getAdvertisements() != null && banner.getAdvertisements().size() > position) {
            if (1 == banner.getAdvertisements().get(position).getIs_vote()
                    && banner.getAdvertisements().get(position).getIs_attend() == 0
                    && banner.getAdvertisements().get(position).getIs_raffle() == 0) {
                Bundle bundle = new Bundle();
                bundle.putString("id", banner.getAdvertisements().get(position).getId());
                readyGo(ActivitiesVote1Activity.class, bundle);
            } else if (1 == banner.getAdvertisements().get(position).getIs_answer()) {
                Bundle bundle = new Bundle();
                bundle.putString("id", banner.getAdvertisements().get(position).getId());
                readyGo(AnswerActivity.class, bundle);
            } else {
                if (!TextUtils.isEmpty(banner.getAdvertisements().get(position).getSpecial_type())
                        && "music".equals(banner.getAdvertisements().get(position).getSpecial_type())) {//音乐专区
                    readyGo(NewMusicHomeActivity.class);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("url", banner.getAdvertisements().get(position).getAd_link());
                    readyGo(WebH5ViewActivity.class, bundle);
                }
            }
        }
    }

    @Override
    public void onClick(View view) {
        // Only the super-section title is registered, so any other view reaching here is ignored.
        if (view == tv_activities_top_super) {
            readyGo(ActivityListActivity.class);
        }
    }
}
