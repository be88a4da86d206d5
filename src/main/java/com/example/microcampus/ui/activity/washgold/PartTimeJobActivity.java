/*
 * Lists part-time jobs in a paged, pull-to-refresh list with four drop-down filters for time,
 * price, type and place. loadData fetches page 1 with the current filter ids and shows or hides
 * each filter row by whether the response carries options for it. It builds each filter window
 * once, fills the list, and then attaches item listeners through windowOnclick. Picking a filter
 * item stores its id and calls filterData, which refetches page 1 and refreshes only the list.
 * onRefresh and onLoadMore share those filter ids and the page counter, and a String event of
 * "200" on EventBus reruns loadData.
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
import com.example.microcampus.entity.PartTimeJobHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.TimeWindow;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PartTimeJobActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    /**
     * These view fields are written by PartTimeJobActivity_ViewBinding and hold no view until it
     * has run.
     */
    LinearLayout llPartTimeJobTime;
    LinearLayout llPartTimeJobPrice;
    LinearLayout llPartTimeJobType;
    XRecyclerView rvPartTimeJobList;
    LinearLayout llPartTimeJobPlace;

    private PartTimeJobAdapter adapter;
    /**
     * The four windows stay null until a loadData response first carries options for them. Each is
     * built only once, so later responses never change the options it offers.
     */
    private TimeWindow timeWindow ;//时间条件筛选
    private TimeWindow priceWindow ;//价格条件筛选
    private TimeWindow typeWindow ;//类型条件筛选
    private TimeWindow placeWindow ;//地点条件筛选
    /**
     * Page most recently requested. loadData, filterData and onRefresh reset it to 1, and
     * onLoadMore moves it forward. Example: after two successful load-mores it is 3; picking a
     * filter sets it back to 1, so the next load-more asks for page 2 under the new filter.
     */
    private int page = 1;
    /**
     * The four ids start as empty strings and are passed as they stand to getGpList. Each is
     * replaced by the id of the item picked in its window and stays in effect for every later
     * request.
     */
    private String place_id="";//	地点类别ID
    private String time_id="";	//时间类别ID
    private String price_id=""; //金额类别ID
    private String type_id=""; //类型类别ID
    TextView tvPartTimeJobPrice;
    TextView tvPartTimeJobType;
    TextView tvPartTimeJobPlace;
    View noData;
    TextView tvPartTimeJobTime;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_part_time_job;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.part_time_job);
        // Pairs with the unregister in onDestroy. Without this registration, setEventBus would
        // receive nothing.
        EventBus.getDefault().register(this);
        toolbarBack.setOnClickListener(this);
        llPartTimeJobPlace.setOnClickListener(this);
        llPartTimeJobPrice.setOnClickListener(this);
        llPartTimeJobTime.setOnClickListener(this);
        llPartTimeJobType.setOnClickListener(this);
        rvPartTimeJobList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvPartTimeJobList.setLoadingListener(this);
        adapter = new PartTimeJobAdapter(this);
        rvPartTimeJobList.setAdapter(adapter);
        // A tapped row opens PartTimeJobDetailsActivity with that row's id under the key "id",
        // read from the adapter's current data at that position.
        adapter.setOnCloseListener(new PartTimeJobAdapter.onCloseListener() {
            @Override
            public void onDetails(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                readyGo(PartTimeJobDetailsActivity.class, bundle);
            }
        });
    }
    /**
     * Runs on the main thread for any String posted on the default EventBus. Only the exact text
     * "200" triggers a full reload; any other string is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(String state) {
        if ("200".equals(state)) {
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Tapping a filter row before the first successful loadData does nothing, because its window
     * is still null.
     */
    @Override
    public void onClick(View v) {
        if (v==toolbarBack){
            finish();
        }else if (v==llPartTimeJobPlace){
            //地点筛选
            if (placeWindow!=null){
                placeWindow.showAsDropDown(v);
            }
        }else if (v==llPartTimeJobPrice){
            //价格筛选
            if (priceWindow!=null){
                priceWindow.showAsDropDown(v);
            }
        }else if (v==llPartTimeJobTime){
            //时间筛选
            if (timeWindow!=null){
                timeWindow.showAsDropDown(v);
            }
        }else if (v==llPartTimeJobType){
            //任务类型筛选
            if (typeWindow!=null){
                typeWindow.showAsDropDown(v);
            }
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
        // Resetting the page and clearing the no-more state lets the list page through again after
        // an earlier load-more reached the end.
        page = 1;
        rvPartTimeJobList.setNoMore(false);
        // Always asks for page 1 with the current filter ids. before() calls showLoading, success
        // starts with showSuccess, and fail passes the error to showError.
        HttpPost.getStringData(this, ApiPresent.getGpList("1", place_id, time_id, price_id, type_id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                PartTimeJobHomeEntity homeEntity = FastJsonTo.StringToObject(PartTimeJobActivity.this, json, PartTimeJobHomeEntity.class);
                // A null parse result leaves rows, windows and list as they were, apart from the
                // earlier showSuccess.
                if (homeEntity != null) {
                    // Each of the four option lists controls its own filter row. A non-empty list
                    // shows the row and, the first time only, builds its window from that list and
                    // the row's label; an empty or missing list hides the row.
                    if (homeEntity.getDate_list()!=null&&homeEntity.getDate_list().size()>0){
                        llPartTimeJobTime.setVisibility(View.VISIBLE);
                        if (timeWindow==null){
                            timeWindow = new TimeWindow(PartTimeJobActivity.this,homeEntity.getDate_list(),tvPartTimeJobTime);
                        }
                    }else {
                        llPartTimeJobTime.setVisibility(View.GONE);
                    }
                    if (homeEntity.getAmount_list()!=null&&homeEntity.getAmount_list().size()>0){
                        llPartTimeJobPrice.setVisibility(View.VISIBLE);
                        if (priceWindow==null){
                            priceWindow = new TimeWindow(PartTimeJobActivity.this,homeEntity.getAmount_list(),tvPartTimeJobPrice);
                        }
                    }else {
                        llPartTimeJobPrice.setVisibility(View.GONE);
                    }
                    if (homeEntity.getType_list()!=null&&homeEntity.getType_list().size()>0){
                        llPartTimeJobType.setVisibility(View.VISIBLE);
                        if (typeWindow==null){
                            typeWindow = new TimeWindow(PartTimeJobActivity.this,homeEntity.getType_list(),tvPartTimeJobType);
                        }
                    }else {
                        llPartTimeJobType.setVisibility(View.GONE);
                    }
                    if (homeEntity.getArea_list()!=null&&homeEntity.getArea_list().size()>0){
                        llPartTimeJobPlace.setVisibility(View.VISIBLE);
                        if (placeWindow==null){
                            placeWindow = new TimeWindow(PartTimeJobActivity.this,homeEntity.getArea_list(),tvPartTimeJobPlace);
                        }
                    }else {
                        llPartTimeJobPlace.setVisibility(View.GONE);
                    }
                    // An empty or missing job list hides the list and shows the no-data view
                    // instead.
                    if (homeEntity.getData_list()!=null&&homeEntity.getData_list().size()>0){
                        rvPartTimeJobList.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        adapter.setData(homeEntity.getData_list());
                    }else {
                        rvPartTimeJobList.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                    // Runs after the windows may have been created, so a window built in this
                    // response gets its listener now and existing windows are given a fresh one.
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
     * 筛选
     */
    private void filterData() {
        // Sends the same request as loadData, but through getDataDialog, and updates only the job
        // list. Filter rows, windows and listeners are left alone, and a failure shows a toast
        // rather than the error state.
        page = 1;
        rvPartTimeJobList.setNoMore(false);
        HttpPost.getDataDialog(this, ApiPresent.getGpList("1", place_id, time_id, price_id, type_id, 1), new SuccessListenter() {
            @Override
            public void success(String json) {
                PartTimeJobHomeEntity homeEntity = FastJsonTo.StringToObject(PartTimeJobActivity.this, json, PartTimeJobHomeEntity.class);
                if (homeEntity != null) {
                    if (homeEntity.getData_list() != null && homeEntity.getData_list().size() > 0) {
                        rvPartTimeJobList.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        adapter.setData(homeEntity.getData_list());
                    } else {
                        rvPartTimeJobList.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(PartTimeJobActivity.this, error);
            }
        });
    }
    /**
     * Reloads page 1 with the current filters without touching the filter rows. refreshComplete is
     * called on both success and failure so the pull indicator ends either way, and before() is
     * empty, so no loading state is shown.
     */
    @Override
    public void onRefresh() {
        page = 1;
        HttpPost.getStringData(this, ApiPresent.getGpList("1", place_id, time_id, price_id, type_id, 1), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                PartTimeJobHomeEntity entity = FastJsonTo.StringToObject(PartTimeJobActivity.this, json, PartTimeJobHomeEntity.class);
                if (entity != null) {
                    if (entity.getData_list() != null && entity.getData_list().size() > 0) {
                        rvPartTimeJobList.setVisibility(View.VISIBLE);
                        noData.setVisibility(View.GONE);
                        adapter.setData(entity.getData_list());
                    } else {
                        rvPartTimeJobList.setVisibility(View.GONE);
                        noData.setVisibility(View.VISIBLE);
                    }
                }
                rvPartTimeJobList.refreshComplete();
            }

            @Override
            public void fail(String error) {
                showError(error);
                rvPartTimeJobList.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request and is rolled back on failure. A failed load
        // therefore asks for that page again on the next try.
        page++;
        // Sends the advanced page with the same filter ids that produced the rows already shown.
        HttpPost.getStringData(this, ApiPresent.getGpList("1", place_id, time_id, price_id, type_id, page), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                PartTimeJobHomeEntity homeEntity = FastJsonTo.StringToObject(PartTimeJobActivity.this, json, PartTimeJobHomeEntity.class);
                // A null result or an empty page counts as the end of the list: setNoMore(true)
                // marks that there are no more pages. page keeps its advanced value until
                // loadData, filterData or onRefresh resets it.
                if (homeEntity != null && homeEntity.getData_list() != null && homeEntity.getData_list().size() > 0) {
                    // The new page is appended to the items already shown.
                    adapter.getDataSource().addAll(homeEntity.getData_list());
                    adapter.notifyDataSetChanged();
                    rvPartTimeJobList.loadMoreComplete();
                } else {
                    rvPartTimeJobList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                page--;
                ToastUtil.showShort(PartTimeJobActivity.this, error);
                rvPartTimeJobList.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });
    }
    /**
     * 下拉框Item点击事件
     */
    private void windowOnclick() {
        // All four windows get the same handling, differing only in their label, default text and
        // id field.
        if (placeWindow!=null){
            placeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    // A null entity changes neither label nor id but still refetches. Picking the
                    // item whose name equals the unlimited string puts the default place text back
                    // on the label, yet that item's id is still stored and sent.
                    if (entity != null) {
                        if (entity.getName().equals(getString(R.string.unlimited))) {
                            tvPartTimeJobPlace.setText(getString(R.string.place));
                        } else {
                            tvPartTimeJobPlace.setText(entity.getName());
                        }
                        place_id=entity.getId();
                    }
                    // Runs after the id is stored, so the request carries the new choice.
                    filterData();
                }
            });
        }
        if (timeWindow!=null){
            timeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (entity != null) {
                        if (entity.getName().equals(getString(R.string.unlimited))) {
                            tvPartTimeJobTime.setText(getString(R.string.time));
                        } else {
                            tvPartTimeJobTime.setText(entity.getName());
                        }
                        time_id=entity.getId();
                    }
                    filterData();
                }
            });
        }
        if (priceWindow!=null){
            priceWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (entity != null) {
                        if (entity.getName().equals(getString(R.string.unlimited))) {
                            tvPartTimeJobPrice.setText(getString(R.string.price));
                        } else {
                            tvPartTimeJobPrice.setText(entity.getName());
                        }
                        price_id=entity.getId();
                    }
                    filterData();
                }
            });
        }
        // Type filter, handled like the others. Its chosen id also applies to later refresh and
        // load-more requests, not only to this refetch.
        if (typeWindow!=null){
            typeWindow.setOnItemClickListener(new TimeWindow.OnItemClickListener() {
                @Override
                public void onClickOKPop(ClassifyEntity entity) {
                    if (entity != null) {
                        if (entity.getName().equals(getString(R.string.unlimited))) {
                            tvPartTimeJobType.setText(getString(R.string.type));
                        } else {
                            tvPartTimeJobType.setText(entity.getName());
                        }
                        type_id=entity.getId();
                    }
                    filterData();
                }
            });
        }
    }
}
