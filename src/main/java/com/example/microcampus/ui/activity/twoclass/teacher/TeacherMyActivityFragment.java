/*
 * Lists the teacher's activities for one label in a paged XRecyclerView and routes taps to a
 * detail screen or a video screen. initViewsAndEvents reads label_id from the arguments, wires up
 * the adapter and registers with EventBus, which onDestroy undoes. loadData fetches the current
 * page with loading and error states, onRefresh reloads page 1 and replaces the list, and
 * onLoadMore appends the next page. All three share the page counter and the adapter, and they
 * parse each response into a TwoClassDetailsEntity list.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyTeacherVideoActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TeacherMyActivityFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    XRecyclerView xRecyclerView_myapplication;
    LinearLayout not_data;
    /**
     * Sent with every list request. It stays empty when there are no arguments, and getString
     * gives null if the arguments lack the key.
     */
    private String label_id="";
    TeacherMyActivityAdapter adapter;
    /**
     * The last page requested, starting at 1. onRefresh resets it and onLoadMore moves it forward.
     */
    private int page=1;
    @Override
    protected void initViewsAndEvents() {
        // Registration here is paired with unregister in onDestroy, so editDataEvent is received
        // only between those two calls.
        EventBus.getDefault().register(this);
        Bundle bundle = getArguments();
        if (bundle != null) {
            label_id = bundle.getString("label_id");
        }
        xRecyclerView_myapplication.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        adapter = new TeacherMyActivityAdapter(getActivity());
        xRecyclerView_myapplication.setLoadingListener(this);
        xRecyclerView_myapplication.setAdapter(adapter);
        adapter.setOnItemClickListener(new TeacherMyActivityAdapter.onItemClickListener() {
            @Override
            public void setClick(int pos) {
                Bundle bundle = new Bundle();
                // Only the item's id is passed on. An empty file_type or "0" opens
                // TeacherActivityDetailsActivity, and any other value, for example "1", opens
                // TjtdxyTeacherVideoActivity.
                bundle.putString("id",adapter.getDataSource().get(pos).getId());
                if(TextUtils.isEmpty(adapter.getDataSource().get(pos).getFile_type())){
                    readyGo(TeacherActivityDetailsActivity.class,bundle);
                }else {
                    if("0".equals(adapter.getDataSource().get(pos).getFile_type())){
                        readyGo(TeacherActivityDetailsActivity.class,bundle);
                    }else {
                        readyGo(TjtdxyTeacherVideoActivity.class,bundle);
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editDataEvent(String event) {
        if (event.equals("TActivityAddTwoActivity")) {
           xRecyclerView_myapplication.setNoMore(false);
           onRefresh();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_two_class_label;
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetList(label_id,page), new SuccessLoadingListenter() {

            @Override
            public void success(String data) {
                showSuccess();
                List<TwoClassDetailsEntity> listData = FastJsonTo.StringToList(getActivity(),data,TwoClassDetailsEntity.class);
                // A null or empty list clears the adapter and shows not_data.
                if(listData != null && listData.size() > 0){
                    not_data.setVisibility(View.GONE);
                    adapter.setData(listData);
                }else {
                    adapter.clearData();
                    not_data.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }


    @Override
    public void onRefresh() {
        page = 1;
        // After resetting the counter, this requests page 1 directly. Unlike loadData, it shows no
        // loading state, and it calls refreshComplete on both success and failure.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetList(label_id,1), new SuccessLoadingListenter() {

            @Override
            public void success(String data) {
                List<TwoClassDetailsEntity> listData = FastJsonTo.StringToList(getActivity(),data,TwoClassDetailsEntity.class);
                if(listData != null && listData.size() > 0){
                    not_data.setVisibility(View.GONE);
                    adapter.setData(listData);
                }else {
                    adapter.clearData();
                    not_data.setVisibility(View.VISIBLE);
                }

                xRecyclerView_myapplication.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
                xRecyclerView_myapplication.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page goes up before the request and is rolled back on failure, so a failed page
        // is asked for again on the next load more.
        ++page;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetList(label_id,page), new SuccessLoadingListenter() {

            @Override
            public void success(String data) {
                List<TwoClassDetailsEntity> listData = FastJsonTo.StringToList(getActivity(),data,TwoClassDetailsEntity.class);
                if(listData != null && listData.size() > 0){
                    // A non-empty page is appended to what is shown. An empty or null page marks
                    // the list as having no more pages instead of calling loadMoreComplete.
                    adapter.addData(listData);
                    xRecyclerView_myapplication.loadMoreComplete();
                }else {
                    xRecyclerView_myapplication.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                showError(msg);
                --page;
                xRecyclerView_myapplication.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
