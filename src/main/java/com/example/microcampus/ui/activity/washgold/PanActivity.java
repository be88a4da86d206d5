/*
 * Shows a home screen with a top ad banner, shortcut panels, and three preview sections fed by the
 * part-time, app-test and market lists. Each section has its own title, optional ad banner,
 * non-scrolling list and "more" row. initViewsAndEvents wires the clicks, finds each section's
 * child views inside that section's container and sizes the banners. loadData then fetches the
 * home payload and parses it into homeEntity, and setData fills or hides every section from that
 * entity. homeEntity is also read by the more-menu listener for the help page. A "200" string
 * posted on the EventBus triggers another load, so the register call in initViewsAndEvents must
 * stay paired with the unregister in onDestroy.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.dialog.PanMoreWindow;
import com.example.microcampus.entity.PanHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.mywashgold.MyWishGoldActivity;
import com.example.microcampus.ui.activity.other.WebViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the single click listener for the back, more and publish buttons and the shortcut
 * panels; onClick tells them apart by view id.
 */
public class PanActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.ban_pan_home)
    Banner bannerHome;


    //能跑腿发布
    @BindView(R.id.ll_pan_item_run)
    LinearLayout llItemRun;
    //兼职
    @BindView(R.id.ll_pan_item_job)
    LinearLayout llItemJob;
    //app测试
    @BindView(R.id.ll_pan_item_app)
    LinearLayout llItemApp;
    //跳蚤市场
    @BindView(R.id.ll_pan_item_market)
    LinearLayout llItemMarket;
    //发布
    @BindView(R.id.iv_pan_home_publish)
    ImageView ivPublish;
    @BindView(R.id.iv_pan_more)
    ImageView ivPanMore;
    //更多事件
    private PanMoreWindow moreWindow;
    //发布窗口
    private PopupWindow mPublishWindow;
    //兼职热门广告
    private Banner bannerJob;
    //app热门广告
    private Banner bannerApp;
    //跳蚤市场热点广告
    private Banner bannerMarket;
    //兼职热门列表
    private RecyclerView rvItemJobList;
    //app列表
    private RecyclerView rvItemAppList;
    //跳蚤市场列表
    private RecyclerView rvItemMarketList;
    //兼职总布局
    @BindView(R.id.ll_pan_fun_job_parent)
    LinearLayout llFunJobParent;
    //app总字布局
    @BindView(R.id.ll_pan_fun_app_parent)
    LinearLayout llFunAppParent;
    //跳蚤市场总布局
    @BindView(R.id.ll_pan_fun_market_parent)
    LinearLayout llFunMarketParent;
    //发布布局
    @BindView(R.id.ll_pan_fun_publish_parent)
    LinearLayout llFunPublishParent;
    /**
     * Holds the last parsed home payload. It is null until a response arrives, and every
     * successful response overwrites it, even when parsing gives null.
     */
    private PanHomeEntity homeEntity;
    //兼职标题
    private TextView tvItemJobTitle;
    //app标题
    private TextView tvItemAppTitle;
    /**
     * The "more" rows are found in initViewsAndEvents, but their click listeners are only attached
     * in setData, so they do nothing before data arrives.
     */
    private RelativeLayout rlItemAppMore;
    //市场标题
    private TextView tvItemMarketTitle;
    private RelativeLayout rlItemMarketMore;
    private RelativeLayout rlItemJobMore;
    @BindView(R.id.iv_pan_back)
    ImageView ivBack;
    @BindView(R.id.ll_pan_fun_run_parent)
    LinearLayout llFunRunParent;

    /**
     * Layout inflated by the base activity; it must contain every id bound here and looked up in
     * initViewsAndEvents.
     */
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_pan;
    }

    /**
     * No extras are read, so the screen looks the same however it is opened.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    /**
     * Runs the one-time setup; the view fields used here must already be bound or the first call
     * will throw.
     */
    @Override
    protected void initViewsAndEvents() {
        // Registration lets setEventBus receive reload messages; it is undone in onDestroy.
        EventBus.getDefault().register(this);
        ivBack.setOnClickListener(this);
        ivPanMore.setOnClickListener(this);
        llFunRunParent.setOnClickListener(this);
        llFunJobParent.setOnClickListener(this);
        llFunAppParent.setOnClickListener(this);
        llFunMarketParent.setOnClickListener(this);
        llFunPublishParent.setOnClickListener(this);
        // The job, app and market sections reuse the same child ids, so each lookup is scoped to
        // its own container; a lookup on the whole window would return only one of the three.
        bannerJob = ButterKnife.findById(llItemJob, R.id.ban_item_pan_home_banner);
        // The job banner starts hidden and only setData makes it visible again once ads exist,
        // while the app and market banners start visible.
        bannerJob.setVisibility(View.GONE);
        bannerJob.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                // Guards against a click position past the end of the ad list or a list not yet
                // set; in either case the click is ignored.
                if (bannerJob.getAdvertisements() != null && bannerJob.getAdvertisements().size() > position) {
                    Advertisement advertisement = bannerJob.getAdvertisements().get(position);
                    FromAdToActivity.goToActivity(advertisement, PanActivity.this);
                }
            }
        });
        tvItemJobTitle = ButterKnife.findById(llItemJob, R.id.tv_item_pan_home_title);
        rvItemJobList = ButterKnife.findById(llItemJob, R.id.rv_item_home_list);
        // Vertical scrolling is turned off in this list's own layout manager, so the list never
        // scrolls by itself.
        rvItemJobList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlItemJobMore = ButterKnife.findById(llItemJob, R.id.rl_item_pan_home_more_parent);
        bannerApp = ButterKnife.findById(llItemApp, R.id.ban_item_pan_home_banner);
        bannerApp.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerApp.getAdvertisements() != null && bannerApp.getAdvertisements().size() > position) {
                    Advertisement advertisement = bannerApp.getAdvertisements().get(position);
                    FromAdToActivity.goToActivity(advertisement, PanActivity.this);
                }
            }
        });
        tvItemAppTitle = ButterKnife.findById(llItemApp, R.id.tv_item_pan_home_title);
        rvItemAppList = ButterKnife.findById(llItemApp, R.id.rv_item_home_list);
        rvItemAppList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlItemAppMore = ButterKnife.findById(llItemApp, R.id.rl_item_pan_home_more_parent);
        bannerMarket = ButterKnife.findById(llItemMarket, R.id.ban_item_pan_home_banner);
        bannerMarket.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerMarket.getAdvertisements() != null && bannerMarket.getAdvertisements().size() > position) {
                    Advertisement advertisement = bannerMarket.getAdvertisements().get(position);
                    FromAdToActivity.goToActivity(advertisement, PanActivity.this);
                }
            }
        });
        tvItemMarketTitle = ButterKnife.findById(llItemMarket, R.id.tv_item_pan_home_title);
        rvItemMarketList = ButterKnife.findById(llItemMarket, R.id.rv_item_home_list);
        rvItemMarketList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        rlItemMarketMore = ButterKnife.findById(llItemMarket, R.id.rl_item_pan_home_more_parent);
        bannerHome.setOnBannerClickListener(new OnBannerClickListener() {
            @Override
            public void OnBannerClick(int position) {
                if (bannerHome.getAdvertisements() != null && bannerHome.getAdvertisements().size() > position) {
                    Advertisement advertisement = bannerHome.getAdvertisements().get(position);
                    FromAdToActivity.goToActivity(advertisement, PanActivity.this);
                }
            }
        });
        // The cast requires the banner's parent to be a LinearLayout. Integer division truncates,
        // so with a width of 1080 the height is 1080 / 15 * 7 = 72 * 7 = 504.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) bannerHome.getLayoutParams();
        layoutParams.height = ScreenUtil.getScreenWidth() / 15 * 7;
        bannerHome.setLayoutParams(layoutParams);
        LinearLayout.LayoutParams jobparams = (LinearLayout.LayoutParams) bannerJob.getLayoutParams();
        // Section banners are two thirds of the top banner, again truncated: with a width of 1080,
        // 504 / 3 * 2 = 168 * 2 = 336.
        jobparams.height = ScreenUtil.getScreenWidth() / 15 * 7 / 3 * 2;
        bannerJob.setLayoutParams(jobparams);
        LinearLayout.LayoutParams appParams = (LinearLayout.LayoutParams) bannerApp.getLayoutParams();
        appParams.height = ScreenUtil.getScreenWidth() / 15 * 7 / 3 * 2;
        bannerApp.setLayoutParams(appParams);
        LinearLayout.LayoutParams marketParams = (LinearLayout.LayoutParams) bannerMarket.getLayoutParams();
        marketParams.height = ScreenUtil.getScreenWidth() / 15 * 7 / 3 * 2;
        bannerMarket.setLayoutParams(marketParams);
        ivPublish.setOnClickListener(this);
        // Built once here with its index listener; a window rebuilt later in onClick would have no
        // listener attached.
        moreWindow = new PanMoreWindow(this);
        moreWindow.setOnClickListener(new PanMoreWindow.onClickListener() {
            @Override
            public void onClick(int index) {
                // Index 0 opens the help page and any other index opens the user's own page;
                // homeEntity is still null until the first load succeeds, so index 0 does nothing
                // if picked before then.
                if (index == 0) {
                    if (homeEntity == null) {
                        return;
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("url", homeEntity.getHelp_url());
                    bundle.putString("title", getString(R.string.pan_home_beginner_hint_title));
                    readyGo(WebViewActivity.class, bundle);
                } else {
                    readyGo(MyWishGoldActivity.class);
                }
            }
        });
    }

    //收到刷新通知时重新加载
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(String msg) {
        // Only the exact string "200" reloads; any other string posted on the bus is ignored.
        if ("200".equals(msg)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering here stops later posts from reaching a destroyed activity and its released
        // views.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void loadData() {
        // before shows the loading state, then exactly one of success or fail ends it.
        HttpPost.getStringData(this, ApiPresent.getGpHome(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                // When parsing gives null, setData is skipped and the views keep whatever an
                // earlier load put in them.
                homeEntity = FastJsonTo.StringToObject(PanActivity.this, data, PanHomeEntity.class);
                if (homeEntity != null) {
                    setData();
                }
                // Runs even when parsing gave null, so the page leaves its loading state either
                // way.
                showSuccess();
            }

            @Override
            public void fail(String error) {
                showError(error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    //加载数据
    private void setData() {
        // Each section follows one pattern: a non-empty list shows the title and "more" row with a
        // new adapter, and a null or empty list hides both. The list view itself keeps any adapter
        // from an earlier load.
        if (homeEntity.getPart_time() != null && homeEntity.getPart_time().size() > 0) {
            tvItemJobTitle.setVisibility(View.VISIBLE);
            rlItemJobMore.setVisibility(View.VISIBLE);
            // The third argument is 1 for this section, 2 for app tests and 3 for the market.
            PanHomeListAdapter adapterRun = new PanHomeListAdapter(this, homeEntity.getPart_time(), 1);
            rvItemJobList.setAdapter(adapterRun);
            tvItemJobTitle.setText(R.string.pan_home_sub_title_job_hot);
            tvItemJobTitle.setBackgroundResource(R.mipmap.bg_pan_home_black);
            tvItemJobTitle.setTextColor(getResources().getColor(R.color.yellow_bg));
            // On every reload a new listener replaces the earlier one, so only one navigation runs
            // per tap.
            rlItemJobMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    readyGo(PartTimeJobActivity.class);
                }
            });
        } else {
            tvItemJobTitle.setVisibility(View.GONE);
            rlItemJobMore.setVisibility(View.GONE);
        }
        if (homeEntity.getApp_test() != null && homeEntity.getApp_test().size() > 0) {
            tvItemAppTitle.setVisibility(View.VISIBLE);
            rlItemAppMore.setVisibility(View.VISIBLE);
            PanHomeListAdapter appAdapter = new PanHomeListAdapter(this, homeEntity.getApp_test(), 2);
            rvItemAppList.setAdapter(appAdapter);
            tvItemAppTitle.setText(R.string.pan_home_sub_title_app_hot);
            tvItemAppTitle.setBackgroundResource(R.mipmap.bg_pan_home_yellow);
            tvItemAppTitle.setTextColor(getResources().getColor(R.color.main_black));
            rlItemAppMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    readyGo(PanAppActivity.class);
                }
            });
        } else {
            tvItemAppTitle.setVisibility(View.GONE);
            rlItemAppMore.setVisibility(View.GONE);
        }
        if (homeEntity.getMarket() != null && homeEntity.getMarket().size() > 0) {
            tvItemMarketTitle.setVisibility(View.VISIBLE);
            rlItemMarketMore.setVisibility(View.VISIBLE);
            PanHomeListAdapter marketdapter = new PanHomeListAdapter(this, homeEntity.getMarket(), 3);
            rvItemMarketList.setAdapter(marketdapter);
            tvItemMarketTitle.setText(R.string.pan_home_sub_title_market_hot);
            tvItemMarketTitle.setBackgroundResource(R.mipmap.bg_pan_home_black);
            tvItemMarketTitle.setTextColor(getResources().getColor(R.color.yellow_bg));
            rlItemMarketMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    readyGo(FleaMarketActivity.class);
                }
            });
        } else {
            tvItemMarketTitle.setVisibility(View.GONE);
            rlItemMarketMore.setVisibility(View.GONE);
        }
        // Only null is checked here, so an empty list is still handed to the banner and started.
        if (homeEntity.getAd_gp() != null) {
            bannerHome.setList(homeEntity.getAd_gp())
                    .setImageLoader(new GlideImageLoader())
                    .start();
            // The animation is set after start, on a banner that is already running.
            bannerHome.setBannerAnimation(AccordionTransformer.class);
        }
        // Setting the banner visible here undoes the hiding done in initViewsAndEvents.
        if (homeEntity.getAd_gp_part_time() != null && homeEntity.getAd_gp_part_time().size() > 0) {
            bannerJob.setVisibility(View.VISIBLE);
            bannerJob.setList(homeEntity.getAd_gp_part_time())
                    .setImageLoader(new GlideImageLoader())
                    .start();
            bannerJob.setBannerAnimation(AccordionTransformer.class);
        } else {
            // Hidden app and market banners are never shown again by setData, so either one once
            // hidden stays hidden after a later reload that does return ads.
            bannerJob.setVisibility(View.GONE);
        }
        if (homeEntity.getAd_gp_app_test() != null && homeEntity.getAd_gp_app_test().size() > 0) {
            bannerApp.setList(homeEntity.getAd_gp_app_test())
                    .setImageLoader(new GlideImageLoader())
                    .start();
            bannerApp.setBannerAnimation(AccordionTransformer.class);
        } else {
            bannerApp.setVisibility(View.GONE);
        }

        if (homeEntity.getAd_gp_market() != null && homeEntity.getAd_gp_market().size() > 0) {
            bannerMarket.setList(homeEntity.getAd_gp_market())
                    .setImageLoader(new GlideImageLoader())
                    .start();
            bannerMarket.setBannerAnimation(AccordionTransformer.class);
        } else {
            bannerMarket.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only the top banner's auto-play follows onStart and onStop, so it pauses while the
        // screen is not visible.
        bannerHome.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        bannerHome.stopAutoPlay();
    }

    @Override
    public void onClick(View v) {
        // Ids with no case here fall through to default and do nothing.
        switch (v.getId()) {
            case R.id.ll_pan_fun_publish_parent:
                readyGo(PanPublishActivity.class);
                break;
            //兼职
            case R.id.ll_pan_fun_job_parent:
                readyGo(PartTimeJobActivity.class);
                break;
            //app测试
            case R.id.ll_pan_fun_app_parent:
                readyGo(PanAppActivity.class);
                break;
            //跳蚤市场
            case R.id.ll_pan_fun_market_parent:
                readyGo(FleaMarketActivity.class);
                break;
            //发布
            case R.id.iv_pan_home_publish:
                // The popup is inflated and wired once and then reused. Its listeners read
                // mPublishWindow, which is already assigned by the time any of them can run.
                if (mPublishWindow == null) {
                    View publishView = LayoutInflater.from(this).inflate(R.layout.item_pan_publish_window, null);
                    // The popup fills the whole window in both directions.
                    mPublishWindow = new PopupWindow(publishView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    publishView.findViewById(R.id.iv_item_pan_window_close).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPublishWindow.dismiss();
                        }
                    });
                    publishView.findViewById(R.id.ll_item_pan_window_job_parent).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The popup is dismissed before the next screen opens, so it is
                            // already closed when the user comes back.
                            mPublishWindow.dismiss();
                            readyGo(PanPublishJobActivity.class);
                        }
                    });
                    publishView.findViewById(R.id.ll_item_pan_window_market_parent).setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            mPublishWindow.dismiss();
                            readyGo(PanPublishMarketActivity.class);
                        }
                    });
                }
                // The popup is placed at the bottom of the window that holds the tapped view.
                mPublishWindow.showAtLocation(v, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.iv_pan_more:
                // The window is normally already set in initViewsAndEvents, so this branch rarely
                // runs.
                if (moreWindow == null) {
                    moreWindow = new PanMoreWindow(this);
                }
                // Drops the menu below the more icon.
                moreWindow.showAsDropDown(v);
                break;
            case R.id.iv_pan_back:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes an open publish popup first and only finishes on a second press; the more
        // menu is not checked here.
        if (mPublishWindow != null && mPublishWindow.isShowing()) {
            mPublishWindow.dismiss();
        } else {
            finish();
        }
    }
}
