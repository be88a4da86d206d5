/*
 * Lists entries fetched with TeaIndex(page, 1) in a pull-to-refresh, load-more list backed by
 * TeacherMyActivityAdapter. Each response is parsed from its "list" field into
 * TwoClassDetailsEntity objects. loadData drives the fragment's loading, success, empty and error
 * states, while onRefresh and onLoadMore report only through the list's own indicators and toasts.
 * Tapping a row opens TeacherEnrolReviewActivity for that entry's id with request code 301. A
 * result of 302 from that screen reloads the list from the first page.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 活动-已发布的报名审核界面
 */

public class TeacherApproveCourseFragment extends BaseFragment implements XRecyclerView.LoadingListener {

    @BindView(R.id.rv_teacher_approve_list)
    XRecyclerView rvTeacherApproveList;

    private TeacherMyActivityAdapter adapter;

    /**
     * Last page number requested; loadData and onRefresh set it back to 1, and onLoadMore raises
     * it for each further page.
     */
    private int page = 1;

    @Override
    protected int getBaseContentViewLayout() {

        return R.layout.fragment_teacher_approve;
    }

    @Override
    protected void initViewsAndEvents() {

        rvTeacherApproveList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        adapter = new TeacherMyActivityAdapter(getContext());
        rvTeacherApproveList.setAdapter(adapter);
        rvTeacherApproveList.setLoadingListener(this);

        adapter.setOnItemClickListener(new TeacherMyActivityAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {

                Bundle bundle = new Bundle();

                // The id is read from the adapter's current data at tap time, so it matches what
                // the list holds after any refresh.
                bundle.putString("id",adapter.getDataSource().get(position).getId());
                // Request code 301 is what onActivityResult checks before reloading.
                readyGoForResult(TeacherEnrolReviewActivity.class,301,bundle);
            }
        });
    }

    @Override
    protected void loadData() {

        page = 1;
        // Re-enables load-more, which an earlier empty page may have switched off with
        // setNoMore(true).
        rvTeacherApproveList.setNoMore(false);
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1,1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                showSuccess();

                // Entries are read from the "list" field of the response; a missing field or a
                // parse failure gives null, which the next check treats as empty.
                List<TwoClassDetailsEntity> list = FastJsonTo.StringToList(getActivity(),data,TwoClassDetailsEntity.class,"list");

                if (list != null && list.size() > 0){

                    adapter.setData(list);
                } else{

                    // On an empty first page, the adapter keeps whatever data it already had and
                    // the empty state is shown over it.
                    showEmpty();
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Both codes must match: 301 marks the review screen opened from a row tap, and 302 is the
        // result that asks for a reload.
        if (requestCode == 301 && resultCode == 302){

            loadData();
        }
    }

    @Override
    public void onRefresh() {

        page = 1;
        // Fetches the first page again without the full-screen loading state; before() is left
        // empty for that reason.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1,1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                List<TwoClassDetailsEntity> list = FastJsonTo.StringToList(getActivity(),data,TwoClassDetailsEntity.class,"list");

                if (list != null && list.size() > 0){

                    adapter.setData(list);
                } else{

                    showEmpty();

                }

                // refreshComplete is called on both success and failure so the pull-down indicator
                // always stops.
                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void fail(String error) {

                rvTeacherApproveList.refreshComplete();
                showError(error);
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {

        // page is raised before the request and rolled back on failure, so a failed page is
        // asked for again on the next load-more.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(++page,1), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                List<TwoClassDetailsEntity> list = FastJsonTo.StringToList(getActivity(),data,TwoClassDetailsEntity.class,"list");

                if (list != null && list.size() > 0){

                    // New entries are appended to the end of the list rather than replacing it.
                    adapter.addData(list);
                    rvTeacherApproveList.loadMoreComplete();
                } else{

                    // An empty page switches off further load-more until loadData turns it back
                    // on.
                    rvTeacherApproveList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {

                --page;
                rvTeacherApproveList.loadMoreComplete();
                // Only a toast is shown on failure, so the items already loaded stay visible.
                ToastUtil.showShort(getActivity(),error);
            }

            @Override
            public void before() {

            }
        });
    }
}
