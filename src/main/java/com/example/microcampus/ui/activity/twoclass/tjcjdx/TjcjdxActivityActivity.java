/*
 * Lists items awaiting approval in a paged XRecyclerView and lets the user open, approve or reject
 * each one. loadData and onRefresh both fetch page 1 of TeaIndex, onLoadMore appends later pages,
 * and the shared page counter ties them together. Approving calls TeaApproval and rejecting calls
 * TeaRefuse, either directly or after a comment is entered in ExamineWindow, which reports back
 * through onExamine. A successful decision, or a detail screen returning result 310 for request
 * 300, reloads the list from page 1. How rejection works depends on Constants.SCHOOL_ID.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityDetailsActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyTeacherVideoActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TjcjdxActivityActivity extends BaseActivity implements XRecyclerView.LoadingListener,
        ExamineWindow.OnClickCommentListener {

    @BindView(R.id.rv_teacher_approve_list)
    XRecyclerView rvTeacherApproveList;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_teacher_approve;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // The title is one of two fixed strings, chosen by whether the school id is "31000".
        setTwoClassWhiteTitleShow(Constants.SCHOOL_ID.equals("31000")?"活动审核":"活动审批");
        // The window is created once here with this activity as its comment listener, so onExamine
        // receives the text the user submits.
        examineWindow = new ExamineWindow(this);
        examineWindow.setOnClickCommentListener(this);
        rvTeacherApproveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        adapter = new TjcjdxActivityAdapter(this);
        rvTeacherApproveList.setAdapter(adapter);
        rvTeacherApproveList.setLoadingListener(this);
        adapter.setOnItemClickListener(new TjcjdxActivityAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                Bundle bundle = new Bundle();
                // The position indexes the adapter's own data source, which loadData, onRefresh
                // and onLoadMore fill; the id and the is_approve flag travel to the detail screen
                // under request code 300.
                bundle.putString("id", adapter.getDataSource().get(position).getId());
                bundle.putInt("is_approve", 1);
                // File type decides the screen: empty or "0" opens TeacherActivityDetailsActivity,
                // and any other value opens TjtdxyTeacherVideoActivity, e.g. "1" goes to the video
                // screen.
                if (TextUtils.isEmpty(adapter.getDataSource().get(position).getFile_type())) {
                    readyGoForResult(TeacherActivityDetailsActivity.class, 300, bundle);
                } else if (!"0".equals(adapter.getDataSource().get(position).getFile_type())) {
                    readyGoForResult(TjtdxyTeacherVideoActivity.class, 300, bundle);
                } else {
                    readyGoForResult(TeacherActivityDetailsActivity.class, 300, bundle);
                }
            }

            // For school id "6000" the refusal is sent at once with an empty comment; for "31000"
            // the comment window opens for this position; for any other school id the tap does
            // nothing.
            @Override
            public void setClickNoAdopt(int position) {
                //直接提交不通过，不填理由
                if (Constants.SCHOOL_ID.equals("6000")) {
                    teaRefuse("", position);
                } else if (Constants.SCHOOL_ID.equals("31000")) {
                    //弹框输入不通过理由
                    if (examineWindow == null) {
                        examineWindow = new ExamineWindow(TjcjdxActivityActivity.this);
                    }
                    examineWindow.showAsDropUp(position);
                }
            }

            @Override
            public void setClickAdopt(int position) {
                setAdopt(position);
            }
        });
    }

    /**
     * 描述：审批通过
     */
    private void setAdopt(final int position) {
        // Sends the approval for the row's id. Only a parsed response whose ret is "1" counts as
        // success and triggers a reload from page 1; any other reply shows a failure toast, and a
        // failed request shows the returned message in a toast.
        TwoClassHttpPost.getDataDialog(this
                , TwoClassApiPresent.TeaApproval("2", adapter.getDataSource().get(position).getId(), "")
                , new SuccessListenter() {
                    @Override
                    public void success(final String json) {
                        ToastEntity toastEntity = FastJsonTo.StringToObject(TjcjdxActivityActivity.this, json, ToastEntity.class);
                        if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                            ToastUtil.showShort(TjcjdxActivityActivity.this, "提交成功!");
                            loadData();
                        } else {
                            ToastUtil.showShort(TjcjdxActivityActivity.this, "提交失败!");
                        }
                    }

                    @Override
                    public void fail(String json) {
                        ToastUtil.showShort(TjcjdxActivityActivity.this, json);
                    }
                });
    }

    private int page = 1;
    private TjcjdxActivityAdapter adapter;
    private ExamineWindow examineWindow;

    @Override
    protected void loadData() {
        // Resetting page and clearing the no-more flag lets onLoadMore start again from page 2
        // after a reload, even if an earlier load reached the end.
        page = 1;
        rvTeacherApproveList.setNoMore(false);
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1, 2), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                List<TwoClassDetailsEntity> list = FastJsonTo.StringToList(TjcjdxActivityActivity.this, json, TwoClassDetailsEntity.class, "list");
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    // An empty first page switches to the empty state; the adapter's rows are not
                    // cleared here.
                    showEmpty();
                }
            }

            @Override
            public void fail(String json) {
                showError(json);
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
        // Only this request code together with result code 310 reloads; other results from the
        // detail screens leave the list as it is.
        if (requestCode == 300 && resultCode == 310) {
            loadData();
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads page 1 without the full-screen loading state; refreshComplete
        // runs on both success and failure so the refresh indicator always stops.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(1, 2), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<TwoClassDetailsEntity> list = FastJsonTo.StringToList(TjcjdxActivityActivity.this, json, TwoClassDetailsEntity.class, "list");
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void fail(String json) {
                rvTeacherApproveList.refreshComplete();
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is incremented before the request and is rolled back on failure, so a
        // failed load asks for that page again on the next try; e.g. page 2 fails, the next
        // attempt asks for page 2.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaIndex(++page, 2), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                List<TwoClassDetailsEntity> list = FastJsonTo.StringToList(TjcjdxActivityActivity.this, json, TwoClassDetailsEntity.class, "list");
                // An empty page marks the end of data and keeps the incremented page number; e.g.
                // if page 3 comes back empty, page stays 3 until loadData or onRefresh resets it
                // to 1.
                if (list != null && list.size() > 0) {
                    adapter.addData(list);
                    rvTeacherApproveList.loadMoreComplete();
                } else {
                    rvTeacherApproveList.setNoMore(true);
                }
            }

            @Override
            public void fail(String json) {
                --page;
                rvTeacherApproveList.loadMoreComplete();
                ToastUtil.showShort(TjcjdxActivityActivity.this, json);
            }

            @Override
            public void before() {
            }
        });
    }

    @Override
    public void onExamine(String comment, int pos) {
        teaRefuse(comment, pos);
    }

    /**
     * Sends a refusal for the row at position with the given comment, which is empty for school id
     * "6000"; the reply is handled as in setAdopt, reloading from page 1 only when ret is "1".
     */
    private void teaRefuse(String comment, int position) {
        TwoClassHttpPost.getDataDialog(this
                , TwoClassApiPresent.TeaRefuse("2", adapter.getDataSource().get(position).getId(), "", comment)
                , new SuccessListenter() {
                    @Override
                    public void success(final String json) {
                        ToastEntity toastEntity = FastJsonTo.StringToObject(TjcjdxActivityActivity.this, json, ToastEntity.class);
                        if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                            ToastUtil.showShort(TjcjdxActivityActivity.this, "提交成功!");
                            loadData();
                        } else {
                            ToastUtil.showShort(TjcjdxActivityActivity.this, "提交失败!");
                        }
                    }

                    @Override
                    public void fail(String json) {
                        ToastUtil.showShort(TjcjdxActivityActivity.this, json);
                    }
                });
    }
}
