/*
 * Shows a paged, filterable list of listings requested through ApiPresent.getGpList with the fixed
 * category "3" and four filter ids: address, time, price and type. loadData makes the first
 * request behind the loading view, fills the four option lists, builds a TimeWindow dropdown for
 * each non-empty one, and then calls windowOnclick so that choosing an option stores its id and
 * calls filterData. filterData and onRefresh replace the rows from page 1, while onLoadMore
 * appends the next page; all three read the same filter ids and share the page counter. Tapping a
 * row opens the detail screen and stores its index in pos, which refreshData later uses when a
 * PanMessage arrives over EventBus.
 */
package com.example.microcampus.ui.activity.washgold;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.entity.ClassifyEntity;
import com.example.microcampus.entity.FleaMarketListEntity;
import com.example.microcampus.entity.PanMessage;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.TimeWindow;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FleaMarketActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * View fields set by FleaMarketActivity_ViewBinding from the layout ids and set back to null
     * by its unbind, so they are only usable between those two calls.
     */
    LinearLayout llFleamarketAddress;
    TextView tvFleamarketAddress;
    LinearLayout llFleamarketTime;
    TextView tvFleamarketTime;
    LinearLayout llFleamarketPraice;
    TextView tvFleamarketPraice;
    LinearLayout llFreamarketType;
    TextView tvFleamarketType;
    XRecyclerView xRecyclerViewFleamarket;
    View noData;
    /**
     * The adapter receives this activity's dataList object through setList, so clearing or
     * appending to dataList changes what the adapter shows once it is notified.
     */
    private FleaMarketAdapter adapter;
    /**
     * Rows currently shown. It is replaced wholesale by loadData, filterData and onRefresh, and
     * only grown by onLoadMore.
     */
    private List<FleaMarketListEntity.DataListBean> dataList = new ArrayList<>();
    /**
     * The four filter ids start empty and take the id of the option picked in the matching
     * dropdown. Every request sends all four, so a filter stays applied until another option
     * replaces it.
     */
    private String address_id = "";//地址
    private String time_id = "";//时间
    private String price_id = "";//价格
    private String type_id = "";//类型
    /**
     * Page number of the last list request. filterData and onRefresh set it to 1, onLoadMore
     * raises it by one and lowers it again when that request fails or does not parse.
     */
    private int page = 1;
    /**
     * A dropdown is built only when the server sends a non-empty option list for it, so any of
     * these can still be null; onClick and windowOnclick check for that.
     */
    private TimeWindow addressWindow, timeWindow, priceWindow, typeWindow;
    private List<ClassifyEntity> addressList = new ArrayList<>();
    private List<ClassifyEntity> timeList = new ArrayList<>();
    private List<ClassifyEntity> priceList = new ArrayList<>();
    private List<ClassifyEntity> typeList = new ArrayList<>();
    /**
     * Index into dataList of the row tapped last. It stays 0 until a row is tapped and is read by
     * refreshData.
     */
    private int pos = 0;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_fleamarket;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        // Registration lets refreshData receive PanMessage events. onDestroy unregisters, so the
        // bus stops holding this activity.
        EventBus.getDefault().register(this);
        toolbarTitle.setText(R.string.pan_home_sub_title_market);
        toolbarBack.setOnClickListener(this);
        llFleamarketAddress.setOnClickListener(this);
        llFleamarketTime.setOnClickListener(this);
        llFleamarketPraice.setOnClickListener(this);
        llFreamarketType.setOnClickListener(this);
        xRecyclerViewFleamarket.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new FleaMarketAdapter();
        xRecyclerViewFleamarket.setAdapter(adapter);
        // Both gestures are enabled and reach onRefresh and onLoadMore through the LoadingListener
        // set below.
        xRecyclerViewFleamarket.setPullRefreshEnabled(true);//是否下拉刷新
        xRecyclerViewFleamarket.setLoadingMoreEnabled(true);//是否上拉加载
        xRecyclerViewFleamarket.setLoadingListener(FleaMarketActivity.this);
        adapter.setOnClickListener(new FleaMarketAdapter.onClickListener() {
            @Override
            public void onClick(int position) {
                // The position is stored before leaving this screen so that refreshData can later
                // update this same row.
                pos = position;
                Bundle bundle = new Bundle();
                // The detail screen gets the row's id under the key "id".
                bundle.putString("id", dataList.get(position).getId());
                readyGo(FleaMarketDetailActivity.class, bundle);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. A flag of 1 sets is_attend on row pos to 1, and any other flag sets
     * it to 0. For example, after row 3 is tapped and a message with flag 1 arrives, row 3 gets
     * is_attend 1 and the adapter then shows the already-applied label for it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(PanMessage msg) {
        if (1 == msg.getFlag()) {
            dataList.get(pos).setIs_attend(1);
        } else {
            dataList.get(pos).setIs_attend(0);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    protected void loadData() {
        // The first request uses the current page, which is 1 at start. before shows the loading
        // view, success replaces it with the content, and fail shows the error view with the
        // message.
        HttpPost.getStringData(this, ApiPresent.getGpList("3",
                address_id, time_id, price_id, type_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                FleaMarketListEntity entity = FastJsonTo.StringToObject(FleaMarketActivity.this, result, FleaMarketListEntity.class);
                if (entity != null) {
                    // Each option list is cleared and refilled, and its dropdown is rebuilt, only
                    // when the response carries a non-empty list; otherwise the earlier list and
                    // window stay as they were.
                    if (entity.getArea_list() != null && entity.getArea_list().size() > 0) {
                        addressList.clear();
                        addressList.addAll(entity.getArea_list());
                        // Each window gets its option list and the header text view it labels.
                        addressWindow = new TimeWindow(FleaMarketActivity.this, addressList,
                                tvFleamarketAddress);
                    }
                    if (entity.getDate_list() != null && entity.getDate_list().size() > 0) {
                        timeList.clear();
                        timeList.addAll(entity.getDate_list());
                        timeWindow = new TimeWindow(FleaMarketActivity.this, timeList,
                                tvFleamarketTime);
                    }
                    if (entity.getAmount_list() != null && entity.getAmount_list().size() > 0) {
                        priceList.clear();
                        priceList.addAll(entity.getAmount_list());
                        priceWindow = new TimeWindow(FleaMarketActivity.this, priceList,
                                tvFleamarketPraice);
                    }
                    if (entity.getType_list() != null && entity.getType_list().size() > 0) {
                        typeList.clear();
                        typeList.addAll(entity.getType_list());
                        typeWindow = new TimeWindow(FleaMarketActivity.this, typeList,
                                tvFleamarketType);
                    }
                    // A non-empty page replaces the rows and shows the list. A missing or empty
                    // page hides the list and shows the no-data view instead.
                    if (entity.getData_list() != null && entity.getData_list().size() > 0) {
                        xRecyclerViewFleamarket.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entity.getData_list());
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        xRecyclerViewFleamarket.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                    // Listeners are attached again after the windows are rebuilt, because a new
                    // TimeWindow has none. This runs for every parsed response, even when no
                    // window was rebuilt.
                    windowOnclick();
                }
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

    /**
     * Reloads page 1 after a filter changes. setNoMore(false) re-enables load-more after an
     * earlier page came back empty. The request goes through HttpPost.getDataDialog with a
     * SuccessListenter instead of the loading view, and a failure only shows a toast and leaves
     * the rows unchanged.
     */
    private void filterData() {
        page = 1;
        xRecyclerViewFleamarket.setNoMore(false);
        HttpPost.getDataDialog(this, ApiPresent.getGpList("3",
                address_id, time_id, price_id, type_id, 1), new SuccessListenter() {
            @Override
            public void success(String result) {
                FleaMarketListEntity entity = FastJsonTo.StringToObject(FleaMarketActivity.this, result, FleaMarketListEntity.class);
                if (entity != null) {
                    if (entity.getData_list() != null && entity.getData_list().size() > 0) {
                        xRecyclerViewFleamarket.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entity.getData_list());
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        xRecyclerViewFleamarket.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(FleaMarketActivity.this, error);
            }
        });
    }

    /**
     * Gives each built dropdown the same handler. If the chosen option's name equals
     * R.string.unlimited, the header shows its default label; otherwise it shows the option name.
     * The id is stored in both cases and filterData refetches. Example: picking a price option
     * named "50" with id "2" shows "50" in the price header, sets price_id to "2" and requests
     * page 1 with that id.
     */
    private void windowOnclick() {
        if (addressWindow != null) {
            addressWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (getString(R.string.unlimited).equals(entity.getName())) {
                        // The address header falls back to a literal label, while the other three
                        // headers use string resources.
                        tvFleamarketAddress.setText("位置");
                    } else {
                        tvFleamarketAddress.setText(entity.getName());
                    }
                    address_id = entity.getId();
                    filterData();
                }
            });
        }
        if (timeWindow != null) {
            timeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (getString(R.string.unlimited).equals(entity.getName())) {
                        tvFleamarketTime.setText(getString(R.string.time));
                    } else {
                        tvFleamarketTime.setText(entity.getName());
                    }
                    time_id = entity.getId();
                    filterData();
                }
            });
        }
        if (priceWindow != null) {
            priceWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (getString(R.string.unlimited).equals(entity.getName())) {
                        tvFleamarketPraice.setText(getString(R.string.price));
                    } else {
                        tvFleamarketPraice.setText(entity.getName());
                    }
                    price_id = entity.getId();
                    filterData();
                }
            });
        }
        if (typeWindow != null) {
            typeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (getString(R.string.unlimited).equals(entity.getName())) {
                        tvFleamarketType.setText(getString(R.string.type));
                    } else {
                        tvFleamarketType.setText(entity.getName());
                    }
                    type_id = entity.getId();
                    filterData();
                }
            });
        }
    }

    @Override
    public void onClick(View v) {
        if (v == toolbarBack) {
            finish();
        } else if (v == llFleamarketAddress) {
            if (addressWindow != null) {
                addressWindow.showAsDropDown(v);
            }
        } else if (v == llFleamarketTime) {
            if (timeWindow != null) {
                timeWindow.showAsDropDown(v);
            }
        } else if (v == llFleamarketPraice) {
            if (priceWindow != null) {
                priceWindow.showAsDropDown(v);
            }
        } else if (v == llFreamarketType) {
            if (typeWindow != null) {
                typeWindow.showAsDropDown(v);
            }
        }
    }

    /**
     * Pull-to-refresh reloads page 1 with the current filters and no loading view. refreshComplete
     * is called after every response, including a failure or a null entity.
     */
    @Override
    public void onRefresh() {
        // Setting page back to 1 means the next onLoadMore asks for page 2.
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getGpList("3",
                address_id, time_id, price_id, type_id, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                FleaMarketListEntity entity = FastJsonTo.StringToObject(FleaMarketActivity.this, result, FleaMarketListEntity.class);
                if (entity != null) {
                    if (entity.getData_list() != null && entity.getData_list().size() > 0) {
                        xRecyclerViewFleamarket.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        dataList.clear();
                        dataList.addAll(entity.getData_list());
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                    } else {
                        xRecyclerViewFleamarket.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
                // Completion is signalled outside the entity check, so the pull header also closes
                // when the response does not parse.
                xRecyclerViewFleamarket.refreshComplete();
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(FleaMarketActivity.this, error);
                xRecyclerViewFleamarket.refreshComplete();
            }
        });
    }

    /**
     * Appends the next page. An empty page sets the list to no-more, and any other response ends
     * the loading footer. The page number is stepped back if the request fails or its response
     * does not parse, so a retry asks for the same page.
     */
    @Override
    public void onLoadMore() {
        // The page is raised before the request so that the request carries the next page number.
        // For example, after pages 1 and 2 have loaded, page becomes 3 and page 3 is requested.
        page += 1;
        HttpPost.getStringData(this, ApiPresent.getGpList("3",
                address_id, time_id, price_id, type_id, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                FleaMarketListEntity entity = FastJsonTo.StringToObject(FleaMarketActivity.this, result, FleaMarketListEntity.class);
                if (entity != null) {
                    if (entity.getData_list() != null && entity.getData_list().size() > 0) {
                        // New rows are appended without clearing, so earlier pages stay in the
                        // list.
                        dataList.addAll(entity.getData_list());
                        adapter.setList(dataList);
                        adapter.notifyDataSetChanged();
                        xRecyclerViewFleamarket.loadMoreComplete();
                    } else {
                        // The raised page number is kept here. Only filterData or onRefresh set it
                        // back to 1.
                        xRecyclerViewFleamarket.setNoMore(true);
                    }
                } else {
                    page -= 1;
                    xRecyclerViewFleamarket.loadMoreComplete();
                }
            }

            @Override
            public void fail(String error) {
                page -= 1;
                ToastUtil.showShort(FleaMarketActivity.this, error);
                xRecyclerViewFleamarket.loadMoreComplete();
            }
        });
    }
}
