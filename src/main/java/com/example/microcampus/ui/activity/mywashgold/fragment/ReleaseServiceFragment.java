/*
 * Lists the user's own posts from GetSelfGpList with type "0", page by page, and routes each row
 * by its gp_type: "1" to the job screens and "3" to the flea-market screens. Detail screens use
 * request code 110 and edit screens use 112. Result 111 on 110 removes the remembered row, and on
 * 112 it reloads from page 1. The fragment stays on the default EventBus from view setup until
 * onDestroy, so PostType events from the two detail activities can update the remembered row's
 * is_show.
 */
package com.example.microcampus.ui.activity.mywashgold.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.MyGoldListItem;
import com.example.microcampus.entity.PostType;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.ReleaseServiceJobActivity;
import com.example.microcampus.ui.activity.mywashgold.ReleaseSeviceFleaInfoActivity;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyReleaseServiceAdapter;
import com.example.microcampus.ui.activity.washgold.PanPublishJobActivity;
import com.example.microcampus.ui.activity.washgold.PanPublishMarketActivity;
import com.example.microcampus.ui.base.BaseFragment;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ReleaseServiceFragment extends BaseFragment implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView)
    XRecyclerView xRecyclerView;

    private MyReleaseServiceAdapter adapter;
    /**
     * Index of the last row opened for edit or detail, shared by onActivityResult and setEventBus.
     * Both check it against the current list size before using it.
     */
    private int position=0;
    private int page = 1;
    @Override
    protected void initViewsAndEvents() {
        // Paired with the unregister in onDestroy; without it setEventBus would receive no events.
        EventBus.getDefault().register(this);
        xRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
        xRecyclerView.setPullRefreshEnabled(false);
        xRecyclerView.setLoadingListener(this);
        adapter = new MyReleaseServiceAdapter(getActivity());
        xRecyclerView.setAdapter(adapter);

        adapter.setOnCloseListener(new MyReleaseServiceAdapter.onCloseListener() {
            @Override
            public void onEdite(int psition) {
                ReleaseServiceFragment.this.position = psition;
                Bundle bundle=new Bundle();
                bundle.putString("id",adapter.getDataSource().get(psition).getId());
                // The gp_type is read from the item at tap time. For any type other than "1" or
                // "3", the tap records the position but starts nothing.
                if ("1".equals(adapter.getDataSource().get(psition).getGp_type())) {
                    readyGoForResult(PanPublishJobActivity.class , 112, bundle);
                }else if ("3".equals(adapter.getDataSource().get(psition).getGp_type())){
                    readyGoForResult(PanPublishMarketActivity.class , 112, bundle);
                }
            }

            @Override
            public void onDetail(int position) {

                ReleaseServiceFragment.this.position = position;
                Bundle bundle=new Bundle();
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                if ("1".equals(adapter.getDataSource().get(position).getGp_type())) {
                    // Both detail screens share request code 110, so a 111 result from either one
                    // removes the same remembered row.
                    readyGoForResult(ReleaseServiceJobActivity.class, 110, bundle);
                }else if ("3".equals(adapter.getDataSource().get(position).getGp_type())){
                    readyGoForResult(ReleaseSeviceFleaInfoActivity.class, 110, bundle);
                }




            }
        });

    }

    @Override
    protected void loadData() {

        page = 1;
        // Clears a no-more state left by an earlier load-more, so a reload after an edit can page
        // again.
        xRecyclerView.setNoMore(false);
        // Page 1 is requested directly while page has just been reset, so the first onLoadMore
        // asks for page 2.
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList( "0", 1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                List<MyGoldListItem> series = FastJsonTo.StringToList(getActivity(), data, MyGoldListItem.class, "data_list");

                if (series != null && series.size() > 0) {


                    adapter.setData(series);
                } else {
                    showEmpty("",0);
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

    @Override
    public void onRefresh() {

    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request and rolled back in fail, so a failed page is
        // requested again on the next load-more: a failure on page 3 leaves page at 2.
        HttpPost.getStringData(this, MyGoldApiPresent.GetSelfGpList("0", ++page), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                List<MyGoldListItem> series = FastJsonTo.StringToList(getActivity(), data, MyGoldListItem.class, "data_list");


                if (series != null && series.size() > 0) {
                    adapter.addData(series);
                    xRecyclerView.loadMoreComplete();
                } else {
                    // A null or empty page keeps the footer in no-more until loadData clears it.
                    xRecyclerView.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {
                --page;
                xRecyclerView.loadMoreComplete();
            }

            @Override
            public void before() {

            }
        });

    }
    @Override
    public void onActivityResult(int requestCode,int resultCode,Intent intent){
        super.onActivityResult(requestCode, resultCode, intent);

        if (requestCode==110&&resultCode==111){

            if (adapter.getDataSource().size()>position) {
                adapter.getDataSource().remove(position);
                adapter.notifyDataSetChanged();
            }
            // Runs even when the index was out of range, so an already empty list still shows the
            // empty state.
            if (adapter.getDataSource().size()==0){
                showEmpty("",0);
            }

        }

        if (requestCode==112&&resultCode==111){
            //刷新
                loadData();

        }

    }


    /**
     * Updates the shown state of the last opened item when a detail screen reports a change.
     * @param postData
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setEventBus(PostType postData) {
        // Events whose ac names any other screen are ignored; for a matching event, its type
        // becomes the row's is_show value.
        if ("ReleaseServiceJobActivity".equals(postData.getAc())||"ReleaseSeviceFleaInfoActivity".equals(postData.getAc())) {
            if (adapter.getDataSource().size()>position) {
                adapter.getDataSource().get(position).setIs_show(postData.getType());
                adapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering stops the bus from delivering events to a destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.xrecyclerview;
    }
}
