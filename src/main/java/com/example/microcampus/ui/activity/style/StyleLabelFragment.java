/*
 * Shows one style label's channel: a header with an image banner and a fixed list of featured
 * items, then a paged body list with pull-to-refresh and load-more. loadData fetches the banner
 * and header list for label_id, and always goes on to getListData, whether it succeeds or fails.
 * The body list mixes an optional advertisement row with style items. Like state lives in
 * headListData and in the body adapter's data source. Like taps and results from the detail screen
 * change those entries in place and then notify the matching adapter.
 */
package com.example.microcampus.ui.activity.style;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.StyleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.entity.PraiseEntity;
import com.example.microcampus.entity.RecyclerViewContent;
import com.example.microcampus.entity.StyleItemIn;
import com.example.microcampus.entity.StyleItemTop;
import com.example.microcampus.entity.StyleListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.loader.GlideImageLoader;
import com.example.microcampus.ui.activity.activities.HomeViewAdapter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.youth.banner.Advertisement;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerClickListener;
import com.youth.banner.transformer.AccordionTransformer;

import java.util.ArrayList;
import java.util.List;

/**
 * 风采频道Fragment
 */
public class StyleLabelFragment extends BaseFragment implements OnBannerClickListener, XRecyclerView.LoadingListener {
    /**
     * HomeContent列表
     */
    HomeViewAdapter homeAdapter;

    /**
     * Request codes that tell onActivityResult which list opened the detail screen, and so which
     * data to patch.
     */
    private static final int RESULTCODE_HEAD_DETAIL_PRAISE = 301;//详情点赞
    private static final int RESULTCODE_BODY_DETAIL_PRAISE = 401;//详情点赞

    /**
     * Filled only by a successful header request; OnBannerClick and the empty-state check in
     * getListData read it, and it stays null until then.
     */
    private List<Advertisement> advertisements;
    private Banner banner;

    /**
     * headList is the last parsed header list, kept for the empty-state check. headListData backs
     * the header adapter and is replaced only when a non-empty list arrives, so an empty response
     * leaves the old rows in place.
     */
    private List<StyleListEntity> headList;
    private StyleHomeListAdapter headListAdapter;
    private ArrayList<StyleListEntity> headListData = new ArrayList<>();
    private XRecyclerView xRecyclerViewHead;

    /**
     * label_id stays 0 when no arguments are given. refreshPosition holds the header row last
     * opened in detail, so the result can update that same row.
     */
    private int label_id = 0;
    private int page = 1;//下一页从第2页开始请求
    private int refreshPosition = 0;

    @BindView(R.id.xRecyclerView_myapplication)
    XRecyclerView xRecyclerView_myapplication;
    //no data
    @BindView(R.id.not_data)
    View not_data;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_myapplication;
    }

    @Override
    protected void initViewsAndEvents() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing or non-numeric "label_id" string makes parseInt throw, so callers must
            // pass it as a decimal string.
            label_id = Integer.parseInt(bundle.getString("label_id"));
        }


        //填充head布局
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.heartlinkedtoheart_list_head, null);
        //添加头布局
        xRecyclerView_myapplication.addHeaderView(header);
        //获取只顶部的Banner以及列表
        banner = ButterKnife.findById(header, R.id.banner_style_label_head);
        LinearLayout.LayoutParams bannerlp = (LinearLayout.LayoutParams) banner.getLayoutParams();

        // Dividing first with integers keeps the banner at roughly 7/15 of the screen width; e.g.
        // width 1000 gives 1000/15=66, then 66*7=462, not 466.
        bannerlp.height = ScreenUtil.getScreenWidth() / 15 * 7;
        banner.setLayoutParams(bannerlp);

//设置Banner点击事件
        banner.setOnBannerClickListener(this);

        // The header list is a plain embedded list: refresh and load-more are off and nested
        // scrolling is disabled, so it scrolls with the outer list instead of on its own.
        xRecyclerViewHead = ButterKnife.findById(header, R.id.xRecyclerView_head);
        xRecyclerViewHead.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerViewHead.setPullRefreshEnabled(false);
        xRecyclerViewHead.setLoadingMoreEnabled(false);
        xRecyclerViewHead.setNestedScrollingEnabled(false);
        xRecyclerViewHead.setHasFixedSize(true);

        headListAdapter = new StyleHomeListAdapter(getActivity());
        xRecyclerViewHead.setAdapter(headListAdapter);
        headListAdapter.setOnItemClickListener(new StyleHomeListAdapter.onItemClickListener() {
            @Override
            public void onItemClick(final int position) {
                // Stored before the detail screen opens, because the result carries no position
                // for header rows.
                refreshPosition = position;
                Bundle bundle = new Bundle();
                bundle.putString("mien_id", headListData.get(position).getId());
                bundle.putString("from_in", "home");

                readyGoForResult(StyleDetailActivity.class, RESULTCODE_HEAD_DETAIL_PRAISE, bundle);

            }

            @Override
            public void onPraiseClick(final int position) {
                //点赞
                doPraise(headListData.get(position).getId(), position);
            }
        });


        //列表视图设置适配器
        xRecyclerView_myapplication.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        homeAdapter = new HomeViewAdapter(getActivity());
        xRecyclerView_myapplication.setLoadingListener(this);
        xRecyclerView_myapplication.setAdapter(homeAdapter);
        homeAdapter.setOnItemClickListener(new HomeViewAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                //跳转到详情，并统计
                Object o = homeAdapter.getDataSource().get(position).getData();
                // Exact class checks: a body row's data is handled only if it is exactly a
                // StyleListEntity or an Advertisement, and anything else is ignored.
                if (o.getClass().equals(StyleListEntity.class)) {
                    StyleListEntity content = (StyleListEntity) o;
                    Bundle bundle = new Bundle();
                    bundle.putString("mien_id", content.getId());
                    // The data-source index is sent to the detail screen, which hands it back as
                    // "pos" so the result can find the row.
                    bundle.putInt("pos", position);
                    bundle.putString("from_in", "model");
                    readyGoForResult(StyleDetailActivity.class, RESULTCODE_BODY_DETAIL_PRAISE, bundle);
                    // The scan count is raised only locally, so the row shows the new view without
                    // reloading from the server.
                    int scan_num = content.getScan_num() + 1;
                    content.setScan_num(scan_num);
                    homeAdapter.notifyDataSetChanged();
                }
                //点击广告跳转并统计
                if (o.getClass().equals(Advertisement.class)) {
                    Advertisement data = (Advertisement) o;
                    // The ad click is logged locally only when the ad has an id, using the user
                    // id, identity and the current time in seconds; navigation happens either way.
                    if (!TextUtils.isEmpty(data.getId())) {
                        ClickAdsDB.getClickAdsDB(getActivity()).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "", data
                                .getId(), System.currentTimeMillis() / 1000 + "");
                    }
                    FromAdToActivity.goToActivity(data, getActivity());
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Header result: only the like flag is set here and like_num is not changed, unlike the
        // body branch below.
        if (requestCode == RESULTCODE_HEAD_DETAIL_PRAISE) {
            if (resultCode == Activity.RESULT_OK) {
                boolean isClickPraise = data.getBooleanExtra("isClickPraise", false);
                /**
                 * 将  StyleHomeListAdapter  的 FromDetailClickPraise 设置为true
                 * 表示 ，正在详情页操作点赞   onBindViewHolder 点赞部分不走配置，
                 */
                headListAdapter.setFromDetailClickPraise(true);
                /**
                 * 将  StyleHomeListAdapter  的 RefreshPosition
                 * 设置刷新的position
                 */
                headListAdapter.setRefreshPosition(refreshPosition);
                if (isClickPraise) {
                    headListData.get(refreshPosition).setUser_is_zan(1);
                } else {
                    headListData.get(refreshPosition).setUser_is_zan(0);
                }
                headListAdapter.notifyDataSetChanged();
            }
        }

        if (requestCode == RESULTCODE_BODY_DETAIL_PRAISE) {
            if (resultCode == Activity.RESULT_OK) {
                // Falls back to index 0 when the detail screen returns no "pos".
                int pos = data.getIntExtra("pos", 0);
                boolean isClickPraise = data.getBooleanExtra("isClickPraise", false);
                Object o = homeAdapter.getDataSource().get(pos).getData();
                if (o.getClass().equals(StyleListEntity.class)) {
                    StyleListEntity content = (StyleListEntity) o;
                    if (isClickPraise) {
                        content.setUser_is_zan(1);
                        // The count moves by one in the direction of the new state, e.g. 5 becomes
                        // 6 when liked and 4 when un-liked.
                        content.setLike_num(content.getLike_num() + 1);
                    } else {
                        content.setUser_is_zan(0);
                        content.setLike_num(content.getLike_num() - 1);
                    }

                    // The row is rebuilt as a new StyleItemIn that wraps the same updated entity
                    // and is put back at pos.
                    StyleItemIn styleItem = new StyleItemIn(getActivity(), content);


                    homeAdapter.getDataSource().set(pos, styleItem);
                    // The changed row is notified two places after its data index, e.g. data index
                    // 3 refreshes adapter position 5.
                    homeAdapter.notifyItemChanged(pos + 2);

                }
            }
        }
    }

    @Override
    protected void loadData() {
        // The header request shows the loading state, and only getListData clears it (showSuccess
        // or showError), so the page stays in loading until the body request ends.
        HttpPost.getStringData(this, StyleApiPresent.getMienChildListByLabelParams(label_id), new SuccessLoadingListenter() {
            @Override
            public void success(String str) {

                // The banner data comes from "slideData", and the banner is hidden when that list
                // is missing or empty.
                advertisements = FastJsonTo.StringToList(getActivity(), str, Advertisement.class, "slideData");
                if (advertisements != null && advertisements.size() > 0) {
                    banner.setVisibility(View.VISIBLE);
                    banner.setList(advertisements).setImageLoader(new GlideImageLoader()).start();

                    //带动画切换效果
                    banner.setBannerAnimation(AccordionTransformer.class);
                } else {
                    banner.setVisibility(View.GONE);
                }

                // Header items come from "listData" of the same response.
                headList = FastJsonTo.StringToList(getActivity(), str, StyleListEntity.class, "listData");
                if (headList != null && headList.size() > 0) {
                    headListData.clear();
                    headListData.addAll(headList);
                    headListAdapter.setData(headListData);
                }

                // The body is requested only after the header arrives, so its empty-state check
                // sees fresh advertisements and headList.
                getListData();


            }

            @Override
            public void fail(String code) {
                // On failure advertisements and headList keep whatever they held before, and the
                // body still loads.
                banner.setVisibility(View.GONE);
                getListData();

            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 加载 body 数据
     */
    private void getListData() {
        // Requests the current page and replaces the whole body with setData. onRefresh calls it
        // with page reset to 1.
        HttpPost.getStringData(this, StyleApiPresent.getHeartLinkedToHeartListParams(page, label_id), new SuccessLoadingListenter() {


            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                showSuccess();
                //回去广告图数据
                List<Advertisement> adWiatInfos = FastJsonTo.StringToList(getActivity(), response, Advertisement.class, "adData");
                //RecyclerView 数据
                List<RecyclerViewContent> listContent = new ArrayList<>();
                // Only the first entry of "adData" is used, as a single top row ahead of the
                // items.
                if (adWiatInfos != null && adWiatInfos.size() > 0) {
                    //给集合赋值
                    listContent.add(new StyleItemTop(adWiatInfos.get(0)));
                }
                //获取列表数据
                List<StyleListEntity> bodyList = FastJsonTo.StringToList(getActivity(), response, StyleListEntity.class, "listData");
                if (bodyList != null && bodyList.size() > 0) {
                    for (int i = 0; i < bodyList.size(); i++) {
                        StyleItemIn itemIn = new StyleItemIn(getActivity(), bodyList.get(i));
                        listContent.add(itemIn);
                    }
                }
                homeAdapter.setData(listContent);
                xRecyclerView_myapplication.refreshComplete();
                //判断是否有数据
                if ((advertisements == null || advertisements.size() <= 0) && (headList == null || headList.size() <= 0) && (adWiatInfos == null || adWiatInfos.size() <= 0) && (bodyList == null || bodyList.size() <= 0)) {
                    not_data.setVisibility(View.VISIBLE);
                    xRecyclerView_myapplication.setVisibility(View.GONE);
                } else {
                    not_data.setVisibility(View.GONE);
                    xRecyclerView_myapplication.setVisibility(View.VISIBLE);
                }


            }

            @Override
            public void fail(String code) {
                // The refresh indicator is stopped on both outcomes. On failure the error state
                // replaces the content.
                xRecyclerView_myapplication.refreshComplete();
                showError(code);
            }
        });

    }

    /**
     * 点赞或取消点赞
     */
    private void doPraise(final String id, final int position) {
        // The server decides the new state: info 0 means the item is now un-liked, and any other
        // value means liked. The local entry and count follow that answer.
        HttpPost.getDataDialog(this, StyleApiPresent.getMienPraiseParams(id), new SuccessListenter() {
            @Override
            public void success(String str) {
                PraiseEntity praiseEntity = FastJsonTo.StringToObject(getActivity(), str, PraiseEntity.class);
                // An unparsable response changes nothing and shows no toast.
                if (praiseEntity == null) return;
                int info = praiseEntity.getInfo();
                if (info == 0) {
                    headListData.get(position).setUser_is_zan(0);
                    // The count is kept at zero or above, e.g. 0 stays 0 instead of becoming -1.
                    if (headListData.get(position).getLike_num() > 0) {
                        headListData.get(position).setLike_num(headListData.get(position).getLike_num() - 1);
                    } else {
                        headListData.get(position).setLike_num(0);
                    }
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.praise_cancle));
                } else {
                    headListData.get(position).setUser_is_zan(1);
                    headListData.get(position).setLike_num(headListData.get(position).getLike_num() + 1);
                    ToastUtil.showShort(getActivity(), getResources().getString(R.string.praise_success));
                }
                headListAdapter.notifyDataSetChanged();


            }

            @Override
            public void fail(String code) {
                ToastUtil.showShort(getActivity(), code);


            }
        });

    }


    @Override
    public void onRefresh() {
        // Only the body is reloaded on refresh. The banner and header list are not fetched again.
        page = 1;
        getListData();
    }

    /**
     * 上拉加载
     */
    @Override
    public void onLoadMore() {
        // page is raised before the request and rolled back on failure, so a failed load-more
        // asks for that page again next time.
        page++;
        HttpPost.getStringData(this, StyleApiPresent.getHeartLinkedToHeartListParams(page, label_id),
                new SuccessLoadingListenter() {
                    @Override
                    public void before() {
                    }

                    @Override
                    public void success(String str) {
                        //回去广告图数据
                        List<Advertisement> adWiatInfos = FastJsonTo.StringToList(getActivity(), str, Advertisement.class, "adData");
                        //RecyclerView 数据
                        List<RecyclerViewContent> listContent = new ArrayList<>();
                        if (adWiatInfos != null && adWiatInfos.size() > 0) {
                            //给集合赋值
                            listContent.add(new StyleItemTop(adWiatInfos.get(0)));
                        }
                        //获取列表数据
                        List<StyleListEntity> bodyList = FastJsonTo.StringToList(getActivity(), str, StyleListEntity.class, "listData");
                        if (bodyList != null && bodyList.size() > 0) {
                            for (int i = 0; i < bodyList.size(); i++) {
                                StyleItemIn itemIn = new StyleItemIn(getActivity(), bodyList.get(i));
                                listContent.add(itemIn);
                            }
                        }
                        // The ad row counts too, so a page holding only an ad is still appended. A
                        // page with no ad and no items marks the list as having no more pages.
                        if (listContent.size() > 0) {
                            // addData appends to the existing rows, while getListData replaces
                            // them.
                            homeAdapter.addData(listContent);
                            xRecyclerView_myapplication.loadMoreComplete();
                        } else {
                            xRecyclerView_myapplication.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String code) {
                        page--;
                        xRecyclerView_myapplication.loadMoreComplete();
                        ToastUtil.showShort(getActivity(), code);
                    }
                });

    }

    /**
     * 广告点击事件
     */
    @Override
    public void OnBannerClick(int position) {
        // position indexes the current advertisements list. The ad's id is sent as mien_id, and
        // the detail screen is opened without a result, so likes made there are not synced back.
        if (advertisements != null && advertisements.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("mien_id", advertisements.get(position).getId());
            bundle.putString("from_in", "ad");
            readyGo(StyleDetailActivity.class, bundle);
        }
    }
}
