/*
 * Shows a paged list of activity records for approval and lets the user approve or reject them.
 * loadData and onRefresh fetch page 1 through TwoClassHttpPost with TeaIndex(page, 0), and
 * onLoadMore appends later pages, all sharing the page counter. Tapping an item opens a details
 * screen with request code 300, and a result of 310 reloads the list. Approval sends TeaApproval
 * directly. Rejection opens ExamineWindow, whose callback onExamine sends TeaRefuse with the
 * entered text. Any accepted approval or rejection reloads from page 1.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * Acts as the list's refresh and load-more listener and as the examine window's comment callback,
 * so both list gestures and rejection submissions arrive back here.
 */
public class TjcjdxActivityFragment extends BaseFragment implements XRecyclerView.LoadingListener, ExamineWindow.OnClickCommentListener {
    /**
     * Filled by the binding class from R.id.rv_teacher_approve_list; it is null until binding has
     * run, and initViewsAndEvents dereferences it.
     */
    XRecyclerView rvTeacherApproveList;
    private TjcjdxActivityAdapter adapter;
    private ExamineWindow examineWindow;//审核
    /**
     * One-based number of the last page requested; loadData and onRefresh set it to 1, and
     * onLoadMore moves it forward.
     */
    private int page = 1;

    @Override
    protected void initViewsAndEvents() {
        examineWindow = new ExamineWindow(getActivity());
        // Registering this fragment is what routes a submitted rejection text to onExamine.
        examineWindow.setOnClickCommentListener(this);

        rvTeacherApproveList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        adapter = new TjcjdxActivityAdapter(getContext());
        rvTeacherApproveList.setAdapter(adapter);
        rvTeacherApproveList.setLoadingListener(this);
        adapter.setOnItemClickListener(new TjcjdxActivityAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes adapter.getDataSource(), and the record id travels to the
                // details screen under the key "id".
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                // Request code 300 is the one onActivityResult checks before reloading.
                readyGoForResult(TeacherActivityDetailsActivity.class, 300, bundle);
            }

            @Override
            public void setClickNoAdopt(int position) {//不通过
                if (examineWindow == null) {
                    examineWindow = new ExamineWindow(getActivity());
                }
                // The position is handed to the window; onExamine later receives a position and
                // uses it to pick the record to reject.
                examineWindow.showAsDropUp(position);
            }

            @Override
            public void setClickAdopt(int position) {//同意
                setAdopt(position);
            }
        });
    }

    private void setAdopt(final int position) {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("1", adapter.getDataSource().get(position).getId(), ""), new SuccessListenter() {//    审核
            @Override
            public void success(String s) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(getActivity(), s, ToastEntity.class);
                // Success requires a parsed entity whose ret is the exact string "true"; a null
                // parse or any other ret shows the failure toast and leaves the list as it is.
                if (toastEntity != null && "true".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(getActivity(), "提交成功!");
                    // Reloading from page 1 refreshes the list after the approval has been
                    // accepted.
                    loadData();
                } else {
                    ToastUtil.showShort(getActivity(), "提交失败!");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    protected void loadData() {
        page = 1;
        // Clearing the no-more flag re-enables load-more after an earlier page came back empty.
        rvTeacherApproveList.setNoMore(false);
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(page, 0), new SuccessLoadingListenter() {//    活动
            @Override
            public void success(String s) {
                showSuccess();
                // Records are read from the "list" key of the response.
                List<TwoClassDetailsEntity> twoClassDetailsEntityList = FastJsonTo.StringToList(getActivity(), s, TwoClassDetailsEntity.class, "list");
                if (twoClassDetailsEntityList != null && twoClassDetailsEntityList.size() > 0) {
                    adapter.setData(twoClassDetailsEntityList);
                } else {
                    // When the response holds no records the adapter is not updated, so it keeps
                    // its earlier items behind the empty state.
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
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a return from the details screen with result 310 triggers a reload; any other
        // result leaves the list unchanged.
        if (requestCode == 300 && resultCode == 310) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Pull-to-refresh variant of loadData: it does not show the loading or error states, and
        // it stops the refresh indicator on both success and failure.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(page, 0), new SuccessLoadingListenter() {//    活动
            @Override
            public void success(String s) {
                List<TwoClassDetailsEntity> twoClassDetailsEntityList = FastJsonTo.StringToList(getActivity(), s, TwoClassDetailsEntity.class, "list");
                if (twoClassDetailsEntityList != null && twoClassDetailsEntityList.size() > 0) {
                    adapter.setData(twoClassDetailsEntityList);
                } else {
                    showEmpty();
                }
                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void fail(String msg) {
                // On failure only the indicator stops; no message is shown and the current items
                // stay.
                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and rolled back on failure, so a failed
        // page is asked for again on the next load-more.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(++page, 0), new SuccessLoadingListenter() {//    活动
            @Override
            public void success(String s) {
                List<TwoClassDetailsEntity> twoClassDetailsEntityList = FastJsonTo.StringToList(getActivity(), s, TwoClassDetailsEntity.class, "list");
                if (twoClassDetailsEntityList != null && twoClassDetailsEntityList.size() > 0) {
                    // Appends rather than replaces, so earlier pages stay above the new items.
                    adapter.addData(twoClassDetailsEntityList);
                    rvTeacherApproveList.loadMoreComplete();
                } else {
                    // An empty page marks the end of the list; page keeps the empty page's number,
                    // for example 4 after pages 1 to 3, until loadData or onRefresh resets it to
                    // 1.
                    rvTeacherApproveList.setNoMore(true);
                }
            }

            @Override
            public void fail(String msg) {
                --page;
                rvTeacherApproveList.loadMoreComplete();
                ToastUtil.showShort(getActivity(), msg);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onExamine(String content, int position) {
        // Uses the same ret check and reload as setAdopt, but sends TeaRefuse with the entered
        // content as the extra argument.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("1", adapter.getDataSource().get(position).getId(), "", content), new SuccessListenter() {//    审核
            @Override
            public void success(String s) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(getActivity(), s, ToastEntity.class);
                if (toastEntity != null && "true".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(getActivity(), "提交成功!");
                    loadData();
                } else {
                    ToastUtil.showShort(getActivity(), "提交失败!");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(getActivity(), msg);
            }
        });
    }

    @Override
    protected int getBaseContentViewLayout() {
        // Layout that must contain R.id.rv_teacher_approve_list for the binding lookup to succeed.
        return R.layout.fragment_teacher_approve;
    }
}
