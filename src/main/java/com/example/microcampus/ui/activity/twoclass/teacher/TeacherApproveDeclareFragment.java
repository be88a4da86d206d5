/*
 * Lists entries fetched with TeaIndex(page, 0) through TeacherApproveAdapter and lets the user
 * approve or refuse each one. Tapping a row opens TeacherDeclareInfoActivity with request code
 * 300, and a result of 310 reloads the list. "Adopt" sends TeaApproval for the row's id right
 * away. "Not through" opens ExamineWindow with the row position; the window passes a comment and
 * that position back through onExamine, which sends TeaRefuse. A submission counts as successful
 * only when the response's ret is "1", and it then reloads the list from page 1.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDeclareEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 * 活动-未发布的审批界面
 */

public class TeacherApproveDeclareFragment extends BaseFragment implements XRecyclerView.LoadingListener,ExamineWindow.OnClickCommentListener {

    @BindView(R.id.rv_teacher_approve_list)
    XRecyclerView rvTeacherApproveList;

    private TeacherApproveAdapter adapter;

    private int page = 1;

    /**
     * Refusal dialog; this fragment is registered as its comment listener in initViewsAndEvents,
     * and that listener link is what leads to onExamine.
     */
    private ExamineWindow examineWindow;

    @Override
    protected int getBaseContentViewLayout() {

        return R.layout.fragment_teacher_approve;
    }

    @Override
    protected void initViewsAndEvents() {

        examineWindow = new ExamineWindow(getActivity());
        // Without this registration, a confirmed refusal would not reach onExamine.
        examineWindow.setOnClickCommentListener(this);

        rvTeacherApproveList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL,false));
        adapter = new TeacherApproveAdapter(getContext());
        rvTeacherApproveList.setAdapter(adapter);
        rvTeacherApproveList.setLoadingListener(this);

        adapter.setOnItemClickListener(new TeacherApproveAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {

                Bundle bundle = new Bundle();

                bundle.putString("id",adapter.getDataSource().get(position).getId());
                readyGoForResult(TeacherDeclareInfoActivity.class,300,bundle);
            }

            @Override
            public void setClickNoAdopt(int position) {

                if (examineWindow == null){

                    examineWindow = new ExamineWindow(getActivity());
                }
                // The row position travels through the window and comes back as the position
                // argument of onExamine.
                examineWindow.showAsDropUp(position);
            }

            @Override
            public void setClickAdopt(int position) {

                setAdopt(position);

            }
        });
    }

    /**
     * 审批通过
     * @param position
     */
    private void setAdopt(int position) {

        // The entry id is taken from the adapter's data at the moment of the tap; the request goes
        // through getDataDialog with a SuccessListenter, which has no before() step.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("0",adapter.getDataSource().get(position).getId(),""), new SuccessListenter() {
            @Override
            public void success(String data) {

                ToastEntity entity = FastJsonTo.StringToObject(getActivity(), data, ToastEntity.class);

                // A null parse result or any ret other than "1" is reported as a failed
                // submission, and the list is left as it is.
                if (entity != null && "1".equals(entity.getRet())){

                    ToastUtil.showShort(getActivity(),"提交成功!");
                    // Reloading from page 1 shows the list as it stands after the approval.
                    loadData();
                } else{

                    ToastUtil.showShort(getActivity(),"提交失败!");
                }
            }

            @Override
            public void fail(String error) {

                ToastUtil.showShort(getActivity(),error);
            }
        });
    }

    @Override
    protected void loadData() {

        page = 1;
        rvTeacherApproveList.setNoMore(false);
        // The second TeaIndex argument is 0 here, where the course fragment passes 1, which is how
        // the two lists request different entries.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1,0), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                showSuccess();
                // Entries are read from the "list" field; null or an empty result falls through to
                // the empty state.
                List<TwoClassDeclareEntity> list = FastJsonTo.StringToList(getActivity(),data,TwoClassDeclareEntity.class,"list");

                if (list != null && list.size() > 0){

                    adapter.setData(list);
                } else{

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

        // Only the declare-info screen's request 300 with result 310 reloads; any other result
        // leaves the list untouched.
        if (requestCode == 300 && resultCode == 310){

            loadData();
        }
    }

    @Override
    public void onRefresh() {

        page = 1;
        // Refetches page 1 while the pull-down indicator shows instead of the full-screen loading
        // state.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1,0), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                List<TwoClassDeclareEntity> list = FastJsonTo.StringToList(getActivity(),data,TwoClassDeclareEntity.class,"list");

                if (list != null && list.size() > 0){

                    adapter.setData(list);
                } else{

                    showEmpty();

                }

                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void fail(String error) {

                // On failure the indicator is stopped and the current items stay on screen, with
                // no error message shown.
                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void before() {

            }
        });
    }

    @Override
    public void onLoadMore() {

        // page is raised before the request and rolled back on failure, so the failed page is
        // asked for again next time.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(++page,0), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {

                List<TwoClassDeclareEntity> list = FastJsonTo.StringToList(getActivity(),data,TwoClassDeclareEntity.class,"list");

                if (list != null && list.size() > 0){

                    // Appended after the entries already shown.
                    adapter.addData(list);

                    rvTeacherApproveList.loadMoreComplete();
                } else{

                    // An empty page switches off load-more until loadData turns it back on with
                    // setNoMore(false).
                    rvTeacherApproveList.setNoMore(true);
                }
            }

            @Override
            public void fail(String error) {

                --page;
                rvTeacherApproveList.loadMoreComplete();
                // A failed page load shows only a toast, so the items already loaded stay in
                // place.
                ToastUtil.showShort(getActivity(),error);
            }

            @Override
            public void before() {

            }
        });
    }

    /**
     * 审批拒绝
     * @param comment
     * @param position 被点击的位置
     */
    @Override
    public void onExamine(String comment, int position) {

        // The position comes back from ExamineWindow and is resolved against the adapter's current
        // data; the comment entered in the window is sent as the last TeaRefuse argument.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("0",adapter.getDataSource().get(position).getId(),"",comment), new SuccessListenter() {
            @Override
            public void success(String data) {

                ToastEntity entity = FastJsonTo.StringToObject(getActivity(), data, ToastEntity.class);

                // Same success rule as setAdopt: only ret "1" counts, and it is followed by a
                // reload from page 1.
                if (entity != null && "1".equals(entity.getRet())){

                    ToastUtil.showShort(getActivity(),"提交成功!");
                    loadData();
                } else{

                    ToastUtil.showShort(getActivity(),"提交失败!");
                }
            }

            @Override
            public void fail(String error) {

                ToastUtil.showShort(getActivity(),error);
            }
        });
    }
}
