/*
 * Builds the home screen: a feed list whose header holds an ad banner and a grid of app labels,
 * followed by a paged news feed. loadData and onRefresh fetch the header JSON first and cache it
 * in JsonDB at slot 0 under the class-name key, falling back to that cache on failure. setTopData
 * fills the banner and grid from it, and only then does load() fetch feed page 1. onLoadMore
 * fetches later pages, and each page is cached under its own page number. Separate requests update
 * the static badge counters in Constants and the bell dot, and tell the host activity through
 * MyHomeRedListener. A local broadcast can replace the label list at runtime.
 */
package com.example.microcampus.ui.activity.login;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.HomeApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.db.JsonDB;
import com.example.microcampus.entity.HomeHeaderData;
import com.example.microcampus.entity.HomeItemIn;
import com.example.microcampus.entity.HomeListEntity;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.activities.HomeViewAdapter;
import com.example.microcampus.ui.activity.bell.BellActivity;
import com.example.microcampus.ui.activity.other.HomeAllLabelActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.activity.style.StyleDetailActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.FromLabelToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.NoScrollGridView;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 首页 Fragment
 */

public class HomeFragment extends BaseFragment implements OnBannerClickListener, View.OnClickListener, XRecyclerView.LoadingListener {
    // 更新首页应用的广播
    private MyBroadcastReceiver broadcast;
    /**
     * Passed to StatusBarUtil so the title bar sits under a transparent status bar.
     */
    RelativeLayout rlTitle;
    Banner bannerHome;
    NoScrollGridView noScrollGridView;
    XRecyclerView xRecyclerViewHome;
    HomeViewAdapter homeAdapter;
    private HomeLabelAdapter labelAdapter;
    /**
     * The same list instance is handed to labelAdapter through setList, so clearing or refilling
     * it and then notifying the adapter redraws the grid. It holds only the visible subset of
     * labels, never the full label list.
     */
    private ArrayList<StyleLabelEntity> labelData = new ArrayList<>();
    /**
     * Current feed page. load() resets it to 1 and onLoadMore increments it. It also serves as the
     * JsonDB slot number for that page's cached JSON, while slot 0 is kept for the header.
     */
    private int page;
    /**
     * Host activity, set in onAttach and cleared in onDetach. All network callbacks and adapters
     * use it as their context.
     */
    Activity mCtx;
    RelativeLayout rlHomeRight;
    ImageView ivHomeRight;
    ImageView ivHomeRightRed;
    /**
     * Last header parsed from the network or the cache. It stays null until a header response or
     * cached copy parses, and the grid button listeners read its full label list.
     */
    private HomeHeaderData homeHeaderData;
    /**
     * Host activity cast in onAttach; both badge requests call showRed on it.
     */
    private MyHomeRedListener myListener;

    @Override
    protected void initViewsAndEvents() {
        // Applies the status bar change only while the fragment is attached to its activity.
        if (isAdded()) {
            StatusBarUtil.setTransparentForImageViewInFragment(mCtx, rlTitle);
        }
        rlHomeRight.setOnClickListener(this);

        // 注册广播 - 更新首页应用
        registerBroadcastReceiver();

        // Vertical, non-reversed list; the fragment itself receives pull-to-refresh and load-more
        // events.
        xRecyclerViewHome.setLayoutManager(new LinearLayoutManager(mCtx, LinearLayoutManager.VERTICAL, false));
        xRecyclerViewHome.setLoadingListener(this);
        xRecyclerViewHome.setHome(false);

        // The header layout is inflated separately and added as a list header, so the banner and
        // grid scroll together with the feed. That is why their views are looked up inside this
        // header view rather than the fragment root.
        View view = View.inflate(mCtx, R.layout.fragment_home_header, null);
        xRecyclerViewHome.addHeaderView(view);
        bannerHome = ButterKnife.findById(view, R.id.banner_home);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerHome.getLayoutParams();
        // Banner height is derived from screen width with integer division done first. For
        // example, width 1080 gives 1080 / 15 = 72, times 7 = 504 px; width 720 gives 48 * 7 = 336
        // px. The result is roughly a 15:7 aspect.
        layoutParams.height = (ScreenUtil.getScreenWidth() / 15) * 7;
        bannerHome.setLayoutParams(layoutParams);
        bannerHome.setOnBannerClickListener(this);

        noScrollGridView = ButterKnife.findById(view, R.id.gridView_home_head_type);
        labelAdapter = new HomeLabelAdapter(mCtx);
        // Binds the shared labelData list, so later changes to it need only notifyDataSetChanged.
        labelAdapter.setList(labelData);
        noScrollGridView.setAdapter(labelAdapter);

        labelAdapter.setOnAllBtnListener(new HomeLabelAdapter.onAllBtnClickListener() {
            @Override
            public void onAllBtnClick() {
                // The "all" button sends the full label list from the header, not the visible
                // subset, serialized as JSON under json_string. When the header has no labels it
                // shows a toast instead.
                if (homeHeaderData.getLabel_data() != null && homeHeaderData.getLabel_data().size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("json_string", JSON.toJSONString(homeHeaderData.getLabel_data()));
                    readyGo(HomeAllLabelActivity.class, bundle);
                } else {
                    ToastUtil.showShort(mCtx, getString(R.string.now_no_apps));
                }
            }

            @Override
            public void onOtherBtnClick(int position) {
                // position indexes labelData, the visible subset, while the JSON passed along is
                // still the full label list.
                FromLabelToActivity.goToActivity(labelData.get(position), mCtx, JSON.toJSONString(homeHeaderData.getLabel_data()));
            }
        });

        // The adapter is created once and reused if the views are rebuilt, so existing feed data
        // survives.
        if (homeAdapter == null) {
            homeAdapter = new HomeViewAdapter(mCtx);
        }
        xRecyclerViewHome.setAdapter(homeAdapter);

        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // Only NewsEntity items react to clicks; items carrying any other data type are
                // ignored.
                Object data = homeAdapter.getDataSource().get(position).getData();
                if (data.getClass().equals(NewsEntity.class)) {
                    NewsEntity entity = (NewsEntity) data;
                    if (entity != null) {
                        // show_type "0" opens the native detail screen with the item id and its
                        // list position. The scan count is bumped locally and the list redrawn, so
                        // the count shows one more without reloading. Any other show_type opens
                        // link_url in a web view, falls back to ad_link, and does nothing if both
                        // are empty.
                        if ("0".equals(entity.getShow_type())) {
                            Bundle bundle = new Bundle();
                            bundle.putString("from_in", "model");
                            bundle.putString("mien_id", entity.getId());
                            bundle.putInt("pos", position);
                            readyGo(StyleDetailActivity.class, bundle);
                            entity.setScan_num(entity.getScan_num() + 1);
                            homeAdapter.notifyDataSetChanged();
                        } else {
                            if (!TextUtils.isEmpty(entity.getLink_url())) {
                                Bundle bundle = new Bundle();
                                bundle.putString("url", entity.getLink_url());
                                readyGo(WebH5ViewActivity.class, bundle);
                            } else {
                                if (!TextUtils.isEmpty(entity.getAd_link())) {
                                    Bundle bundle = new Bundle();
                                    bundle.putString("url", entity.getAd_link());
                                    readyGo(WebH5ViewActivity.class, bundle);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_home;
    }

    @Override
    protected void loadData() {
        // The header request runs first; its before callback shows the loading state that load()
        // later ends with showSuccess.
        HttpPost.getStringData(this, HomeApiPresent.getHomeAdList(), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // A response that parses replaces the cached header at slot 0. One that does not
                // parse falls back to the cached copy. With no cache either, banner and grid are
                // hidden, and setTopData hides them again because homeHeaderData stays null.
                homeHeaderData = FastJsonTo.StringToObject(mCtx, s, HomeHeaderData.class);
                if (homeHeaderData != null) {
                    JsonDB.getJsonDB(mCtx).deleteJsonDB(HomeFragment.class.toString());
                    JsonDB.getJsonDB(mCtx).add(HomeFragment.class.toString(), s, 0);
                } else {
                    String jsonString = JsonDB.getJsonDB(mCtx).getJSONString(HomeFragment.class.toString(), 0);
                    if (TextUtils.isEmpty(jsonString)) {
                        bannerHome.setVisibility(View.GONE);
                        noScrollGridView.setVisibility(View.GONE);
                    } else {
                        homeHeaderData = FastJsonTo.StringToObject(mCtx, jsonString, HomeHeaderData.class);
                    }
                }
                setTopData();
                // The feed is requested only after the header callback has run, on both success
                // and failure, so the header is always handled before the list.
                load();
            }

            @Override
            public void fail(String error) {
                // On network failure the cached header is used if present; otherwise banner and
                // grid stay hidden.
                String jsonString = JsonDB.getJsonDB(mCtx).getJSONString(HomeFragment.class.toString(), 0);
                if (TextUtils.isEmpty(jsonString)) {
                    bannerHome.setVisibility(View.GONE);
                    noScrollGridView.setVisibility(View.GONE);
                } else {
                    homeHeaderData = FastJsonTo.StringToObject(mCtx, jsonString, HomeHeaderData.class);
                    setTopData();
                }
                load();
            }

            @Override
            public void before() {
                showLoading();
            }
        });

        // The bell check and badge counts run alongside the header request, not after it.
        getHasRed();

        // Counts are fetched while any of the four static counters is zero. For example, SIGN_NUM
        // 3 with the others 0 still triggers a request; once all four are nonzero, no request is
        // made. The same test appears in every place that refreshes badges.
        if (Constants.SIGN_NUM == 0 || Constants.NOTICE_NUM == 0 || Constants.TOPIC_NUM == 0 || Constants.LEAVE_NUM == 0) {
            loadHomeRedNum();
        }
    }

    /**
     * Covers show/hide fragment transactions, where onResume does not fire. Badges are refreshed
     * only when the fragment becomes visible.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            getHasRed();

            if (Constants.SIGN_NUM == 0 || Constants.NOTICE_NUM == 0 || Constants.TOPIC_NUM == 0 || Constants.LEAVE_NUM == 0) {
                loadHomeRedNum();
            }
        }
    }

    /**
     * Refreshes the bell dot and badge counts each time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        getHasRed();

        if (Constants.SIGN_NUM == 0 || Constants.NOTICE_NUM == 0 || Constants.TOPIC_NUM == 0 || Constants.LEAVE_NUM == 0) {
            loadHomeRedNum();
        }
    }

    /**
     * Copies the four counts from the response into the static Constants fields read elsewhere,
     * redraws the label grid and calls showRed whenever the response parses, whatever the counts
     * are. Failures are ignored, so the counters keep their old values and the next trigger
     * retries.
     */
    private void loadHomeRedNum() {
        HttpPost.getStringData(this, ApiPresent.getNoRed(), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                ToastEntity entity = FastJsonTo.StringToObject(mCtx, s, ToastEntity.class);
                if (entity != null) {
                    Constants.SIGN_NUM = entity.getSign();
                    Constants.NOTICE_NUM = entity.getCpass();
                    Constants.LEAVE_NUM = entity.getLeave_num();
                    Constants.TOPIC_NUM = entity.getTopic_num();
                    labelAdapter.notifyDataSetChanged();
                    myListener.showRed();
                }
            }

            @Override
            public void fail(String error) {
            }

            @Override
            public void before() {
            }
        });
    }

    private void getHasRed() {
        HttpPost.getStringData(this, ApiPresent.getBellHasUnCheck(), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // The body is parsed as a String and read with Boolean.parseBoolean, so only
                // "true", in any case, counts as true. It is stored in Constants.BellHas. True
                // also shows the host badge and the bell dot; false makes the dot INVISIBLE,
                // keeping its space, while a request failure uses GONE. The null checks keep the
                // callback from touching the dot when that view is not set.
                String hasRed = FastJsonTo.StringToObject(mCtx, s, String.class);
                if (!TextUtils.isEmpty(hasRed)) {
                    Constants.BellHas = Boolean.parseBoolean(hasRed);
                    if (Boolean.parseBoolean(hasRed)) {
                        myListener.showRed();
                        if (ivHomeRightRed != null) {
                            ivHomeRightRed.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (ivHomeRightRed != null) {
                            ivHomeRightRed.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            }

            @Override
            public void fail(String error) {
                if (ivHomeRightRed != null) {
                    ivHomeRightRed.setVisibility(View.GONE);
                }
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * Shows the banner only when the header has at least one ad. The accordion transition is set
     * after start, on the already configured banner.
     */
    private void setTopData() {
        if (homeHeaderData != null) {
            if (homeHeaderData.getAd_data() != null && homeHeaderData.getAd_data().size() > 0) {
                bannerHome.setVisibility(View.VISIBLE);
                bannerHome.setList(homeHeaderData.getAd_data()).
                        setImageLoader(new GlideImageLoader()).
                        start();
                bannerHome.setBannerAnimation(AccordionTransformer.class);
            } else {
                bannerHome.setVisibility(View.GONE);
            }

            // Cleared before refilling so labels from an earlier header or broadcast never linger.
            labelData.clear();
            if (homeHeaderData.getLabel_data() != null && homeHeaderData.getLabel_data().size() > 0) {
                noScrollGridView.setVisibility(View.VISIBLE);
                List<StyleLabelEntity> myShowLableList = getMyShowLable(homeHeaderData.getLabel_data());
                if (myShowLableList != null && myShowLableList.size() > 0) {
                    labelData.addAll(myShowLableList);
                    labelAdapter.notifyDataSetChanged();
                }

                // Walks the full label list, including hidden labels. Labels with id "22", "23",
                // "24" or "20" and a non-empty api_url set a host in Constants as api_url +
                // "?service=" and persist it with GetData.save. For example, api_url "U" becomes
                // "U?service=". Ids "22" and "23" both write TWO_CLASS_HOST, so the later of them
                // in the list wins. An empty api_url keeps the previous value.
                for (int i = 0; i < homeHeaderData.getLabel_data().size(); i++) {
                    if (homeHeaderData.getLabel_data().get(i).getId().equals("22") || homeHeaderData.getLabel_data().get(i).getId().equals("23")) {
                        if (!TextUtils.isEmpty(homeHeaderData.getLabel_data().get(i).getApi_url())) {
                            Constants.TWO_CLASS_HOST = homeHeaderData.getLabel_data().get(i).getApi_url() + "?service=";
                            GetData.save(mCtx, Constants.TWO_CLASS_HOST_KEY, Constants.TWO_CLASS_HOST);
                        }
                    }

                    if (homeHeaderData.getLabel_data().get(i).getId().equals("24")) {
                        if (!TextUtils.isEmpty(homeHeaderData.getLabel_data().get(i).getApi_url())) {
                            Constants.PSYCHOLOGY_HOST = homeHeaderData.getLabel_data().get(i).getApi_url() + "?service=";
                            GetData.save(mCtx, Constants.PSYCHOLOGY_KEY, Constants.PSYCHOLOGY_HOST);
                        }
                    }

                    if (homeHeaderData.getLabel_data().get(i).getId().equals("20")) {
                        if (!TextUtils.isEmpty(homeHeaderData.getLabel_data().get(i).getApi_url())) {
                            Constants.EDUCATION_HOST = homeHeaderData.getLabel_data().get(i).getApi_url() + "?service=";
                            GetData.save(mCtx, Constants.EDUCATION_KEY, Constants.EDUCATION_HOST);
                        }
                    }
                }
            } else {
                noScrollGridView.setVisibility(View.GONE);
            }
        } else {
            bannerHome.setVisibility(View.GONE);
            noScrollGridView.setVisibility(View.GONE);
        }

    }

    /**
     * Keeps labels with is_show == 1 or is_select == 1, in their original order, and always
     * returns a list, possibly empty. For example, flags (is_show, is_select) of (1,0), (0,0),
     * (0,1) keep the first and third.
     */
    private List<StyleLabelEntity> getMyShowLable(List<StyleLabelEntity> data) {
        List<StyleLabelEntity> selectList = new ArrayList<>();

        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).getIs_show() == 1 || data.get(i).getIs_select() == 1) {
                selectList.add(data.get(i));
            }
        }

        return selectList;
    }

    /**
     * Always restarts the feed at page 1 and replaces the adapter contents rather than appending.
     * Both the initial load and pull-to-refresh end here.
     */
    private void load() {
        page = 1;
        HttpPost.getStringData(this, HomeApiPresent.getHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // page is read when the response arrives, and at that point it is still 1 unless
                // load-more has already run.
                JsonDB.getJsonDB(mCtx).add(HomeFragment.class.toString(), s, page);
                showSuccess();
                List<RecyclerViewContent> listData = setData(s);
                homeAdapter.setData(listData);
                if (xRecyclerViewHome != null) {
                    xRecyclerViewHome.refreshComplete();
                }
            }

            @Override
            public void fail(String error) {
                // Ends the loading state, shows the error, then falls back to the cached page-1
                // JSON when one exists.
                showSuccess();
                ToastUtil.showShort(mCtx, error);
                String jsonString = JsonDB.getJsonDB(mCtx).getJSONString(HomeFragment.class.toString(), page);
                if (!TextUtils.isEmpty(jsonString)) {
                    List<RecyclerViewContent> listData = setData(jsonString);
                    homeAdapter.setData(listData);
                    if (xRecyclerViewHome != null) {
                        xRecyclerViewHome.refreshComplete();
                    }
                }

                if (xRecyclerViewHome != null) {
                    xRecyclerViewHome.refreshComplete();
                }
            }

            @Override
            public void before() {
            }
        });

    }

    /**
     * Flattens each HomeListEntity group into one list item per news entry, returning an empty
     * list for unparseable input. Only the first group on page 1 is flagged is_one. Within a
     * group, the first news item gets the group entity when the group id is non-empty, and every
     * other item gets null. Example on page 1: group A with id "5" and two news, then group B with
     * empty id and one news. This gives three items: A's first with A, A's second with null, B's
     * with null, and A is marked is_one.
     */
    private List<RecyclerViewContent> setData(String s) {
        List<HomeListEntity> list = FastJsonTo.StringToList(mCtx, s, HomeListEntity.class);
        List<RecyclerViewContent> homeItems = new ArrayList<>();
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                if (i == 0 && page == 1) {
                    list.get(i).setIs_one(1);
                }

                if (list.get(i).getNews() != null) {
                    for (int j = 0; j < list.get(i).getNews().size(); j++) {
                        if (j == 0 && !TextUtils.isEmpty(list.get(i).getId())) {
                            homeItems.add(new HomeItemIn(mCtx, list.get(i).getNews().get(j), list.get(i)));
                        } else {
                            homeItems.add(new HomeItemIn(mCtx, list.get(i).getNews().get(j), null));
                        }
                    }
                }
            }
        }
        return homeItems;
    }

    /**
     * Records the click in ClickAdsDB with user id, identity, ad id and the time in whole Unix
     * seconds (milliseconds / 1000), but only when the ad has an id. Navigation then happens only
     * if position is inside the ad list.
     */
    @Override
    public void OnBannerClick(int position) {
        if (bannerHome.getAdvertisements() != null) {
            if (!TextUtils.isEmpty(bannerHome.getAdvertisements().get(position).getId())) {
                ClickAdsDB.getClickAdsDB(mCtx).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "",
                        bannerHome.getAdvertisements().get(position).getId(), String.valueOf(System.currentTimeMillis() / 1000));
            }
        }

        if (null != bannerHome.getAdvertisements() && bannerHome.getAdvertisements().size() > position) {
            FromAdToActivity.goToActivity(bannerHome.getAdvertisements().get(position), mCtx);
        }
    }

    /**
     * Banner auto-rotation runs only between onStart and onStop, so it is paused while the
     * fragment is not started.
     */
    @Override
    public void onStart() {
        super.onStart();
        bannerHome.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerHome.stopAutoPlay();
    }

    /**
     * Only the bell container is wired to this listener; it opens the bell screen.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_home_right:
                readyGo(BellActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * Repeats the loadData header flow without showing the loading state. load() then restarts the
     * feed at page 1 and finishes the refresh indicator. Only the badge counts are rechecked here,
     * not the bell dot.
     */
    @Override
    public void onRefresh() {
        HttpPost.getStringData(this, HomeApiPresent.getHomeAdList(), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                homeHeaderData = FastJsonTo.StringToObject(mCtx, s, HomeHeaderData.class);
                if (homeHeaderData != null) {
                    JsonDB.getJsonDB(mCtx).deleteJsonDB(HomeFragment.class.toString());
                    JsonDB.getJsonDB(mCtx).add(HomeFragment.class.toString(), s, 0);
                } else {
                    String jsonString = JsonDB.getJsonDB(mCtx).getJSONString(HomeFragment.class.toString(), 0);
                    if (TextUtils.isEmpty(jsonString)) {
                        bannerHome.setVisibility(View.GONE);
                        noScrollGridView.setVisibility(View.GONE);
                    } else {
                        homeHeaderData = FastJsonTo.StringToObject(mCtx, jsonString, HomeHeaderData.class);
                    }
                }
                setTopData();
                load();
            }

            @Override
            public void fail(String error) {
                String jsonString = JsonDB.getJsonDB(mCtx).getJSONString(HomeFragment.class.toString(), 0);
                if (TextUtils.isEmpty(jsonString)) {
                    bannerHome.setVisibility(View.GONE);
                    noScrollGridView.setVisibility(View.GONE);
                } else {
                    homeHeaderData = FastJsonTo.StringToObject(mCtx, jsonString, HomeHeaderData.class);
                    setTopData();
                }
                load();
            }

            @Override
            public void before() {
            }
        });

        if (Constants.SIGN_NUM == 0 || Constants.NOTICE_NUM == 0 || Constants.TOPIC_NUM == 0 || Constants.LEAVE_NUM == 0) {
            loadHomeRedNum();
        }
    }

    /**
     * page is incremented before the request, so the callbacks and the cache slot use the new page
     * number. An empty result marks the list as having no more pages.
     */
    @Override
    public void onLoadMore() {
        page++;
        HttpPost.getStringData(this, HomeApiPresent.getHomeList(page), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                JsonDB.getJsonDB(mCtx).add(HomeFragment.class.toString(), s, page);
                List<RecyclerViewContent> listData = setData(s);
                if (listData != null && listData.size() > 0) {
                    homeAdapter.addData(listData);
                    if (xRecyclerViewHome != null) {
                        xRecyclerViewHome.loadMoreComplete();
                    }
                } else {
                    if (xRecyclerViewHome != null) {
                        xRecyclerViewHome.setNoMore(true);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(mCtx, error);
                String jsonString = JsonDB.getJsonDB(mCtx).getJSONString(HomeFragment.class.toString(), page);
                if (!TextUtils.isEmpty(jsonString)) {
                    List<RecyclerViewContent> listData = setData(jsonString);
                    if (listData != null && listData.size() > 0) {
                        homeAdapter.addData(listData);
                        if (xRecyclerViewHome != null) {
                            xRecyclerViewHome.loadMoreComplete();
                        }
                    } else {
                        if (xRecyclerViewHome != null) {
                            xRecyclerViewHome.setNoMore(true);
                        }
                    }
                } else {
                    // With neither network nor cached data, page goes back one step so the next
                    // load-more requests the same page again. For example, 2 becomes 3 on the
                    // attempt and returns to 2.
                    page--;
                }

                if (xRecyclerViewHome != null) {
                    xRecyclerViewHome.loadMoreComplete();
                }
            }

            @Override
            public void before() {
            }
        });
    }

    /**
     * 注册广播
     */
    private void registerBroadcastReceiver() {
        // Listens only for the local refresh-home-apps action. Registered during view setup and
        // unregistered in onDestroy.
        broadcast = new MyBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.action.refresh.home.apps");
        LocalBroadcastManager.getInstance(mCtx).registerReceiver(broadcast, filter);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LocalBroadcastManager.getInstance(mCtx).unregisterReceiver(broadcast);
    }

    /**
     * Only delegates to the superclass; the fragment itself handles no results.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 实现更新首页应用的广播
     */
    public class MyBroadcastReceiver extends BroadcastReceiver {

        /**
         * Replaces the header's label list with the JSON from the json_string extra and rebuilds
         * the visible subset. Unlike setTopData, it does not touch the service host settings. With
         * no header yet or an unparseable list, the grid is hidden. labelData is cleared first
         * either way.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            String jsonString = intent.getStringExtra("json_string");
            if (action.equals("com.action.refresh.home.apps")) {
                labelData.clear();
                List<StyleLabelEntity> labelEntities = JSON.parseArray(jsonString, StyleLabelEntity.class);
                if (homeHeaderData != null && labelEntities != null) {
                    homeHeaderData.setLabel_data(labelEntities);
                    if (homeHeaderData.getLabel_data() != null && homeHeaderData.getLabel_data().size() > 0) {
                        noScrollGridView.setVisibility(View.VISIBLE);
                        List<StyleLabelEntity> myShowLableList = getMyShowLable(homeHeaderData.getLabel_data());
                        if (myShowLableList != null && myShowLableList.size() > 0) {
                            labelData.addAll(myShowLableList);
                            labelAdapter.notifyDataSetChanged();
                        }
                    } else {
                        noScrollGridView.setVisibility(View.GONE);
                    }
                } else {
                    noScrollGridView.setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * The host activity must implement MyHomeRedListener, or this cast throws ClassCastException
     * when the fragment attaches.
     */
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        myListener = (MyHomeRedListener) activity;
        this.mCtx = activity;
    }

    /**
     * Drops the activity reference once the fragment leaves its host.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        mCtx = null;
    }

    /**
     * Implemented by the host activity to show its red badge. It is called after any parsed
     * badge-count response and whenever the bell check returns true.
     */
    public interface MyHomeRedListener {
        void showRed();
    }

}
