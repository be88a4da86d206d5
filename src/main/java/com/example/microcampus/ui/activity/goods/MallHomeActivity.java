/*
 * Mall home screen: a two-column goods grid with a banner header, paged through one index request
 * per page. getData fetches one page. Page 1, whether from the first load or from pull-to-refresh,
 * replaces both the banner list and the goods list; later pages only append goods. The adapter is
 * always handed the same goodsList. Banner taps read adList, so adList must stay in step with what
 * the banner shows.
 */
package com.example.microcampus.ui.activity.goods;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.ShopInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.order.ShopCarActivity;
import com.example.microcampus.ui.activity.order.ShopInfoAdapter;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 阳光商城首页：分类入口、广告轮播 + 商品两列列表（同 ShopInfoActivity），右上角搜索、购物车
 */
public class MallHomeActivity extends BaseActivity implements XRecyclerView.LoadingListener, OnBannerClickListener {
    private XRecyclerView xRecyclerView;
    private Banner banner;
    private ShopInfoAdapter adapter;
    /**
     * Backs both the banner and the click handler; it is refilled only by a page-1 response.
     */
    private List<Advertisement> adList = new ArrayList<>();
    private List<GoodsEntity> goodsList = new ArrayList<>();
    /**
     * The last page that returned goods. onLoadMore asks for page + 1, so an empty or failed page
     * never advances it.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_mall_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        setMallTitleShow();
        toolbarTitle.setText("阳光商城");
        ivToolbarRight.setImageResource(R.mipmap.shopping_cart);
        ivToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(ShopCarActivity.class);
            }
        });
        ivToolbarRight2.setImageResource(R.mipmap.ic_search_empty);
        ivToolbarRight2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(MallSearchActivity.class);
            }
        });

        // 分类: the goods by category, brand and price (Shop.Search type "1", as MallClassifyActivity reads it)
        findViewById(R.id.tv_mall_home_classify).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putString("type", "1");
                readyGo(MallClassifyActivity.class, bundle);
            }
        });
        xRecyclerView = (XRecyclerView) findViewById(R.id.xRecyclerView_mall_home);
        // Two goods per row.
        xRecyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Inflated without a parent, so the header is attached only by addHeaderView below.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_banner, null);
        banner = ButterKnife.findById(header, R.id.banner);
        // This cast requires the banner's parent inside layout_banner to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // The integer math runs left to right. On a 1080-pixel-wide screen, 1080 / 15 = 72 and 72
        // * 7 = 504, about 7/15 of the width; a 1000-pixel width gives 66 * 7 = 462.
        lp.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner.setLayoutParams(lp);
        banner.setOnBannerClickListener(this);
        xRecyclerView.addHeaderView(header);
        adapter = new ShopInfoAdapter(this);
        xRecyclerView.setAdapter(adapter);
        xRecyclerView.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        // Only this first load shows the full-screen loading and error states; refresh and
        // load-more stay silent.
        getData(1, true);
    }

    @Override
    public void onRefresh() {
        getData(1, false);
    }

    @Override
    public void onLoadMore() {
        getData(page + 1, false);
    }

    private void getData(final int pageNum, final boolean showState) {
        HttpPost.getStringData(this, ShopApiPresent.Index(pageNum), new SuccessLoadingListenter() {
            @Override
            public void before() {
                if (showState) {
                    showLoading();
                }
            }

            @Override
            public void success(String result) {
                showSuccess();
                ShopInfoEntity response = FastJsonTo.StringToObject(MallHomeActivity.this, result, ShopInfoEntity.class);
                // Ends the pull-to-refresh spinner for page-1 requests only.
                if (pageNum == 1) {
                    xRecyclerView.refreshComplete();
                }
                if (response == null) {
                    // A response that does not parse also stops the load-more footer and leaves
                    // both lists as they were.
                    xRecyclerView.loadMoreComplete();
                    return;
                }
                if (pageNum == 1) {
                    List<Advertisement> banners = response.getShow_pic();
                    // Cleared before refilling, so stale ads cannot be tapped after a refresh that
                    // returns none.
                    adList.clear();
                    if (banners != null && banners.size() > 0) {
                        banner.setVisibility(View.VISIBLE);
                        adList.addAll(banners);
                        banner.setList(adList).setImageLoader(new GlideImageLoader()).start();
                    } else {
                        banner.setVisibility(View.GONE);
                    }
                    // Page 1 replaces the goods rather than appending to them.
                    goodsList.clear();
                }
                List<GoodsEntity> list = response.getGoods_info();
                if (list != null && list.size() > 0) {
                    page = pageNum;
                    goodsList.addAll(list);
                    xRecyclerView.loadMoreComplete();
                } else if (pageNum > 1) {
                    xRecyclerView.setNoMore(true);
                }
                // Passed every time, even when nothing was added, so the grid reflects a list
                // cleared by an empty refresh.
                adapter.setList(goodsList);
            }

            @Override
            public void fail(String msg) {
                // Both spinners are stopped, because the failed call may have been either a
                // refresh or a load-more.
                xRecyclerView.refreshComplete();
                xRecyclerView.loadMoreComplete();
                if (showState) {
                    showError(msg);
                }
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // Ignores positions outside the current ad list.
        if (adList.size() > position) {
            Bundle bundle = new Bundle();
            // 同 ShopInfoActivity：有链接的非商品广告打开网页，其余按商品 id 打开详情
            if (!"0".equals(adList.get(position).getAd_type()) && !TextUtils.isEmpty(adList.get(position).getAd_link())) {
                bundle.putString("url", adList.get(position).getAd_link());
                readyGo(WebH5ViewActivity.class, bundle);
            } else {
                bundle.putString("id", adList.get(position).getId());
                readyGo(GoodsDetailsActivity.class, bundle);
            }
        }
    }
}
