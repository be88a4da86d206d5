/*
 * Shows one tab's list of second-classroom entries. The Bundle read in initViewsAndEvents picks a
 * list or two-column grid and the query filters, and typeFlag chooses between the full index
 * endpoint and the participated endpoint. loadData, onRefresh and onLoadMore each build the
 * request, parse the "list" array and merge it into the shared dataList, which both the adapter
 * and the click handler read by position. The page field is the shared cursor: refreshes reset it
 * to 1, and load-more increments it and rolls it back on failure. An EventBus message with flag 1
 * forces a refresh, so the register in initViewsAndEvents must stay paired with the unregister in
 * onDestroy.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.EventBusMessage;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyVideoActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 第二课堂标签的FragmentChildren
 */

public class TwoClassLabelFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_two_class_label)
    XRecyclerView xRecyclerViewTwoClassLabel;
    /**
     * Shown when a fetch yields a null or empty list and hidden again once rows arrive.
     */
    @BindView(R.id.ll_not_data)            //没数据;
            LinearLayout not_data;
    /**
     * Defaults to "0" when no Bundle or no "id" is given, and is sent as the label filter to both
     * endpoints.
     */
    private String label_id = "0";         //title的id;
    /**
     * A 1-based page cursor shared by every fetch path.
     */
    private int page = 1;                     //分页;
    private TwoClassHomeAdapter adapter;
    private String layoutType = "0";       //0为列表，1为表格;
    private int typeFlag = 0;              //0为查全部，1为查已参与的；
    /**
     * One list instance is handed to the adapter and indexed by the click listener, so it is
     * cleared and refilled in place rather than reassigned.
     */
    private List<TwoClassHomeEntity> dataList = new ArrayList<>();
    /**
     * Sent only to the participated endpoint; onRefresh(String) replaces it.
     */
    private String timeSpan = "";          //时间
    private int status = 0;                //状态


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_label;
    }

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (null != bundle) {
            // Only "id" has a fallback. A missing "type" or "start_time" gives null, and a missing
            // "info" or "status" gives 0, so an absent "info" means the all-entries query.
            label_id = bundle.getString("id", "0");
            layoutType = bundle.getString("type");
            typeFlag = bundle.getInt("info");
            timeSpan = bundle.getString("start_time");
            status = bundle.getInt("status");
        }
        adapter = new TwoClassHomeAdapter(getActivity());
        // Only "0" selects the vertical list; any other value, including null, selects the
        // two-column grid, and the adapter type is set to match.
        if ("0".equals(layoutType)) {
            adapter.setType(0);
            xRecyclerViewTwoClassLabel.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        } else {
            adapter.setType(1);
            xRecyclerViewTwoClassLabel.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        }
        xRecyclerViewTwoClassLabel.setLoadingListener(this);
        xRecyclerViewTwoClassLabel.setAdapter(adapter);
        adapter.setOnItemClickListener(new TwoClassHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // A null or empty file_type opens details, any value other than "0" opens the
                // video screen, and "0" opens details too. For example, "1" leads to
                // TjtdxyVideoActivity. The position indexes dataList, so it must line up with the
                // adapter rows.
                if (TextUtils.isEmpty(dataList.get(position).getFile_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    readyGo(ClassDetailsActivity.class, bundle);
                } else if (!"0".equals(dataList.get(position).getFile_type())) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    readyGo(TjtdxyVideoActivity.class, bundle);
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", dataList.get(position).getId());
                    readyGo(ClassDetailsActivity.class, bundle);
                }
            }
        });

    }

    /**
     * 收到刷新标志的事件时刷新列表;
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(EventBusMessage message) {
        // Only flag 1 reacts. setNoMore(false) re-enables load-more after an earlier empty page
        // switched it off.
        if (message.getFlag() == 1) {
            xRecyclerViewTwoClassLabel.setNoMore(false);
            onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register in initViewsAndEvents so that a destroyed fragment gets no more
        // messages.
        EventBus.getDefault().unregister(this);

    }

    @Override
    protected void loadData() {
        // typeFlag 0 queries the index by label and page; any other value queries the participated
        // list, which also filters by timeSpan and status.
        FunctionParams url = (typeFlag == 0) ? TwoClassApiPresent.Index(label_id, page) : TwoClassApiPresent.GetPartake(label_id, page, timeSpan, status);
        TwoClassHttpPost.getStringData(this, url, new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(), result, TwoClassHomeEntity.class, "list");
                // A non-empty result replaces the rows. An empty one only reveals the no-data view
                // and leaves the existing dataList untouched.
                if (null != list && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String fail) {
                ToastUtil.showShort(getActivity(), fail);
            }
        });
    }

    /**
     * Replaces the time filter, then reloads page 1. The new timeSpan also applies to later
     * load-more calls, but the typeFlag 0 request ignores it.
     */
    public void onRefresh(String timespan) {
        timeSpan = timespan;
        page = 1;
        FunctionParams url = (typeFlag == 0) ? TwoClassApiPresent.Index(label_id, page) : TwoClassApiPresent.GetPartake(label_id, 1, timeSpan, status);
        TwoClassHttpPost.getStringData(this, url, new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(), result, TwoClassHomeEntity.class, "list");
                // Cleared before the size check, so an empty response leaves no rows and
                // notifyDataSetChanged redraws the list empty.
                dataList.clear();
                if (null != list && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);
                    adapter.notifyDataSetChanged();
                }
                // The refresh indicator is ended on both success and failure so it never stays
                // spinning.
                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String fail) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                ToastUtil.showShort(getActivity(), fail);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Called by XRecyclerView pull-to-refresh and by the EventBus handler, and keeps the
        // current timeSpan.
        page = 1;
        FunctionParams url = (typeFlag == 0) ? TwoClassApiPresent.Index(label_id, page) : TwoClassApiPresent.GetPartake(label_id, 1, timeSpan, status);
        TwoClassHttpPost.getStringData(this, url, new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(), result, TwoClassHomeEntity.class, "list");
                if (null != list && list.size() > 0) {
                    not_data.setVisibility(View.GONE);
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setList(dataList);
                } else {
                    not_data.setVisibility(View.VISIBLE);
                    // Clearing before notifying makes an empty refresh remove the old rows instead
                    // of leaving them on screen.
                    dataList.clear();
                    adapter.notifyDataSetChanged();
                }
                xRecyclerViewTwoClassLabel.refreshComplete();
            }

            @Override
            public void fail(String fail) {
                xRecyclerViewTwoClassLabel.refreshComplete();
                ToastUtil.showShort(getActivity(), fail);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The cursor advances before the request, so after page 1 has loaded, the next call asks
        // for page 2.
        page++;
        FunctionParams url = (typeFlag == 0) ? TwoClassApiPresent.Index(label_id, page) : TwoClassApiPresent.GetPartake(label_id, page, timeSpan, status);
        TwoClassHttpPost.getStringData(this, url, new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String result) {
                List<TwoClassHomeEntity> list = FastJsonTo.StringToList(getActivity(), result, TwoClassHomeEntity.class, "list");
                // Appends rather than replaces. An empty page calls setNoMore(true), which stays
                // until the EventBus handler clears it.
                if (null != list && list.size() > 0) {
                    dataList.addAll(list);
                    adapter.setList(dataList);
                    xRecyclerViewTwoClassLabel.loadMoreComplete();
                } else {
                    xRecyclerViewTwoClassLabel.setNoMore(true);
                }
            }

            @Override
            public void fail(String fail) {
                // Rolls the cursor back so a retry asks for the same page. For example, if page 3
                // fails, page returns to 2 and the next load-more requests 3 again.
                page--;
                xRecyclerViewTwoClassLabel.loadMoreComplete();
                ToastUtil.showShort(getActivity(), fail);
            }
        });
    }

}
