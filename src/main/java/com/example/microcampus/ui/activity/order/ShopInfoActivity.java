/*
 * Shows one shop's goods in a two-column list under a banner header, with a toolbar button to the
 * cart and a chat button for the shop's service account. The shop name and id come from the launch
 * extras. loadData fetches the current page with a loading state and fills the banner, chat
 * account and goods; onRefresh reloads page 1; onLoadMore appends later pages. All three share the
 * page counter and the goodsList passed to the adapter. Banner taps open a web page or goods
 * details, depending on the ad's type and link.
 */
package com.example.microcampus.ui.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.alibaba.mobileim.conversation.EServiceContact;
import com.example.microcampus.R;
import com.example.microcampus.api.ShopApiPresent;
import com.example.microcampus.entity.GoodsEntity;
import com.example.microcampus.entity.ShopInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.goods.GoodsDetailsActivity;
import com.example.microcampus.ui.activity.other.WebH5ViewActivity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

public class ShopInfoActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        OnBannerClickListener {
    // 轮播广告
    private Banner banner;
    // 适配器
    private ShopInfoAdapter adapter;
    // 广告列表
    private List<Advertisement> adList = new ArrayList<>();
    /**
     * A single list shared by all three loaders and handed to adapter.setList after every change:
     * refresh clears and refills it, load-more appends to it.
     */
    private List<GoodsEntity> goodsList = new ArrayList<>();
    // 页数
    private int page = 1;
    /**
     * The list view, bound by ButterKnife through ShopInfoActivity_ViewBinding.
     */
    @BindView(R.id.xRecyclerView_shop_info)
    XRecyclerView xRecyclerViewShopInfo;
    // 店铺名称
    private String shopName;

    private String shopId;
    @BindView(R.id.iv_shop_info_customer_service)
    ImageView ivShopInfoCustomerService;
    // 客服聊天账号
    private String chatUserId;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, shopName and shopId stay null: the toolbar title gets null text and
        // every goods request is sent with a null shop id.
        if (extras != null) {
            shopName = extras.getString("shop_name");
            shopId = extras.getString("shop_id");
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_shop_info;
    }

    @Override
    public void onRefresh() {
        // Reset so that a following load-more asks for page 2 again.
        page = 1;
        HttpPost.getStringData(this, ShopApiPresent.getGoodsListBySupplier(shopId, page), new
                SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String result) {
                        ShopInfoEntity response = FastJsonTo.StringToObject(ShopInfoActivity.this, result,
                                ShopInfoEntity.class);
                        // A null parse result keeps the current list. A response whose goods_info
                        // is null empties it, because the clear runs before the null check.
                        if (response != null) {
                            goodsList.clear();
                            if (response.getGoods_info() != null) {
                                goodsList.addAll(response.getGoods_info());
                            }
                            adapter.setList(goodsList);
                        }
                        // refreshComplete runs on success and on failure. The fail branch also
                        // shows the error state.
                        xRecyclerViewShopInfo.refreshComplete();
                    }

                    @Override
                    public void fail(String msg) {
                        showError(msg);
                        xRecyclerViewShopInfo.refreshComplete();
                    }
                });

    }

    @Override
    public void onLoadMore() {
        // The page number is raised before the request and lowered again on failure, so a failed
        // load retries that page on the next attempt.
        ++page;
        HttpPost.getStringData(this, ShopApiPresent.getGoodsListBySupplier(shopId, page), new
                SuccessLoadingListenter() {
                    @Override
                    public void before() {

                    }

                    @Override
                    public void success(String result) {
                        ShopInfoEntity response = FastJsonTo.StringToObject(ShopInfoActivity.this,
                                result, ShopInfoEntity.class);
                        if (response != null) {
                            List<GoodsEntity> list = response.getGoods_info();
                            // An empty or missing page is taken as the end of the shop's goods and
                            // turns further loading off with setNoMore.
                            if (list != null && list.size() > 0) {
                                goodsList.addAll(list);
                                adapter.setList(goodsList);
                                xRecyclerViewShopInfo.loadMoreComplete();
                            } else {
                                xRecyclerViewShopInfo.setNoMore(true);
                            }
                        } else {
                            // A null parse result is handled like a failure: the page goes back so
                            // the same page is requested on the next attempt.
                            --page;
                            xRecyclerViewShopInfo.loadMoreComplete();
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        ToastUtil.showShort(ShopInfoActivity.this, msg);
                        --page;
                        xRecyclerViewShopInfo.loadMoreComplete();
                    }
                });
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(shopName);
        // 购物车
        ivToolbarRight.setVisibility(View.VISIBLE);
        ivToolbarRight.setImageResource(R.mipmap.shopping_cart);
        ivToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                readyGo(ShopCarActivity.class);
            }
        });

        ivShopInfoCustomerService.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The chat opens only after a loaded response has set chatUserId; until then the
                // button only shows the not-open toast.
                if (!TextUtils.isEmpty(chatUserId)) {
                    // 单聊
                    EServiceContact contact = new EServiceContact(chatUserId, 0);
                    Intent intent = ImLoginUtil.getInstance().getIMKit().getChattingActivityIntent(contact);
                    startActivity(intent);
                } else {
                    ToastUtil.showShort(ShopInfoActivity.this, getString(R.string.not_open_chat));
                }
            }
        });

        xRecyclerViewShopInfo.setLayoutManager(new GridLayoutManager(this, 2));
        // Inflated without a parent, then added as the list's header so the banner scrolls
        // together with the goods grid.
        View header = LayoutInflater.from(this).inflate(R.layout.layout_banner, null);
        banner = ButterKnife.findById(header, R.id.banner);
        // The cast requires the banner's parent in layout_banner to be a LinearLayout; any other
        // parent type would throw here.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) banner.getLayoutParams();
        // Height is 7/15 of the screen width, divided first in integers: a 1080 px wide screen
        // gives 1080 / 15 = 72, times 7 = 504 px.
        lp.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner.setLayoutParams(lp);
        // 设置监听者
        banner.setOnBannerClickListener(this);
        xRecyclerViewShopInfo.addHeaderView(header);
        // 设置适配器
        adapter = new ShopInfoAdapter(this);
        xRecyclerViewShopInfo.setAdapter(adapter);
        // 设置刷新
        xRecyclerViewShopInfo.setLoadingListener(this);
    }

    @Override
    protected void loadData() {
        // Uses the current page value, which is 1 unless load-more has already raised it.
        // showLoading runs in before, and showSuccess runs on every reply before parsing.
        HttpPost.getStringData(this, ShopApiPresent.getGoodsListBySupplier(shopId, page), new
                SuccessLoadingListenter() {
                    @Override
                    public void before() {
                        showLoading();
                    }

                    @Override
                    public void success(String result) {
                        showSuccess();
                        ShopInfoEntity response = FastJsonTo.StringToObject(ShopInfoActivity.this, result,
                                ShopInfoEntity.class);
                        if (response != null) {
                            // 广告
                            List<Advertisement> banners = response.getShow_pic();
                            // With no ads the banner is hidden; otherwise adList is replaced in
                            // full, because OnBannerClick reads ads from it by position.
                            if (banners != null && banners.size() > 0) {
                                banner.setVisibility(View.VISIBLE);
                                adList.clear();
                                adList.addAll(banners);
                                // 展示
                                banner.setList(adList).setImageLoader(new GlideImageLoader()).start();
                                // 设置动画
                                banner.setBannerAnimation(AccordionTransformer.class);
                            } else {
                                banner.setVisibility(View.GONE);
                            }

                            // Only a non-empty apay_id replaces chatUserId, so a reply without one
                            // keeps the earlier value, or keeps chat closed.
                            if (!TextUtils.isEmpty(response.getApay_id())) {
                                chatUserId = response.getApay_id();
                            }

                            // 商品信息列表
                            List<GoodsEntity> goodsInfo = response.getGoods_info();
                            // An empty goods list in the reply leaves goodsList and the adapter as
                            // they were instead of clearing them.
                            if (goodsInfo != null && goodsInfo.size() > 0) {
                                goodsList.clear();
                                goodsList.addAll(goodsInfo);
                                adapter.setList(goodsList);
                            }
                        } else {
                            // Only a null parse result shows the empty state; a valid reply with
                            // no goods still counts as success.
                            showEmpty("", 0);
                        }
                    }

                    @Override
                    public void fail(String msg) {
                        showError(msg);
                    }
                });
    }

    @Override
    public void OnBannerClick(int position) {
        // 广告信息
        if (adList != null && adList.size() > 0) {
            // An ad whose type is not "0" and that has a non-empty link opens the link in
            // WebH5ViewActivity. A type of "0" or an empty link opens GoodsDetailsActivity with
            // the ad's id under "id".
            if(!"0".equals(adList.get(position).getAd_type()) && !TextUtils.isEmpty(adList.get(position).getAd_link())){
                Bundle bundle = new Bundle();
                bundle.putString("url",adList.get(position).getAd_link());
                readyGo(WebH5ViewActivity.class,bundle);
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id",adList.get(position).getId());
                readyGo(GoodsDetailsActivity.class,bundle);
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
