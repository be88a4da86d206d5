/*
 * Shows a paged list of ECardEntity items, fetched with TwoClassApiPresent.IndexCharge, in an
 * XRecyclerView backed by TjcjdxPunchClockAdapter. loadData and onRefresh fetch page 1 and replace
 * the adapter's data. onLoadMore advances the shared page counter and appends. Tapping an item
 * opens TjcjdxQRCodeActivity with its id and sign name under the keys "id" and "title".
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.ECardEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class TjcjdxStudentHeadFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.xRecyclerView_tjcjdx_student_head)
    XRecyclerView xRecyclerViewTjcjdxStudentHead;
    /**
     * Last page requested. It is reset to 1 by loadData and onRefresh, pre-incremented by
     * onLoadMore, and stepped back when a load-more fails.
     */
    private int page = 1;
    private TjcjdxPunchClockAdapter adapter;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_tjcjdx_student_head;
    }


    @Override
    protected void loadData() {
        // Initial fetch of page 1. before() shows the loading state. Success replaces the
        // adapter's data, or calls showEmpty when the parsed list is null or empty. Failure goes
        // to showError.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.IndexCharge(1), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                showSuccess();
                List<ECardEntity> listdata= FastJsonTo.StringToList(getActivity(),s,ECardEntity.class);
                if (listdata!=null&&listdata.size()>0){
                    adapter.setData(listdata);
                }else {
                    showEmpty();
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
    protected void initViewsAndEvents() {
        xRecyclerViewTjcjdxStudentHead.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter=new TjcjdxPunchClockAdapter(getActivity());
        xRecyclerViewTjcjdxStudentHead.setAdapter(adapter);
        xRecyclerViewTjcjdxStudentHead.setLoadingListener(this);

        // This adapter's callback is setClick; pos indexes the adapter's data source directly.
        adapter.setOnItemClickListener(new TjcjdxPunchClockAdapter.onItemClickListener() {
            @Override
            public void setClick(int pos) {
                Bundle bundle=new Bundle();
                bundle.putString("id",adapter.getDataSource().get(pos).getId());
                bundle.putString("title",adapter.getDataSource().get(pos).getSign_name());
                readyGo(TjcjdxQRCodeActivity.class,bundle);
            }
        });
    }

    @Override
    public void onRefresh() {
        // Same page-1 request as loadData without the loading state. Both outcomes end with
        // refreshComplete so the pull-to-refresh header is released.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.IndexCharge(1), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                List<ECardEntity> listdata= FastJsonTo.StringToList(getActivity(),s,ECardEntity.class);
                if (listdata!=null&&listdata.size()>0){
                    adapter.setData(listdata);
                }else {
                    showEmpty();
                }
                xRecyclerViewTjcjdxStudentHead.refreshComplete();

            }

            @Override
            public void fail(String msg) {
                showError(msg);
                xRecyclerViewTjcjdxStudentHead.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // A failed page is retried on the next load-more because page is stepped back.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.IndexCharge(++page), new SuccessLoadingListenter() {

            @Override
            public void success(String s) {
                List<ECardEntity> listdata= FastJsonTo.StringToList(getActivity(),s,ECardEntity.class);
                if (listdata!=null&&listdata.size()>0){
                    // Non-empty pages are appended after the existing rows before the footer is
                    // released.
                    adapter.addData(listdata);
                    xRecyclerViewTjcjdxStudentHead.loadMoreComplete();
                }else {
                    // A null or empty page switches the footer to no-more, and page keeps its
                    // advanced value.
                    xRecyclerViewTjcjdxStudentHead.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                --page;
                ToastUtil.showShort(getActivity(),msg);
                xRecyclerViewTjcjdxStudentHead.loadMoreComplete();
            }

            @Override
            public void before() {
            }
        });
    }
}
