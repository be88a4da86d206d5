/*
 * Lists the students enrolled in one course, fetched page by page from the server. getBundleExtras
 * supplies the course id and a count shown in a fixed header row. loadData fetches page 1 with
 * full-screen loading, empty and error states, and onRefresh repeats that fetch without the
 * loading screen for pull-to-refresh. onLoadMore requests the following page. All three request
 * paths share the page field, and the first two reset it to 1.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassEnrollNumAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.List;

public class TeacherEnrollNumActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_two_class_enroll_num)
    XRecyclerView xRecyclerViewEnrollNum;
    private TwoClassEnrollNumAdapter adapter;
    /**
     * Course id sent with each request; replaced by the "id" extra.
     */
    private String cid = "";
    private int page = 1;
    /**
     * Count text for the header. It stays "0" unless a "dataNum" extra is given.
     */
    private String num = "0";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_enroll_num;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("报名人数");
        // The header text is built once from num here and nothing updates it later, so num must be
        // set before this method runs.
        TextView tv_title = new TextView(this);
        tv_title.setText("全部学生(" + num + ")");
        tv_title.setTextColor(getResources().getColor(R.color.main_black_6));
        tv_title.setPadding(ScreenUtil.dp2px(15f), ScreenUtil.dp2px(10f), ScreenUtil.dp2px(15f), ScreenUtil.dp2px(10f));
        xRecyclerViewEnrollNum.addHeaderView(tv_title);
        xRecyclerViewEnrollNum.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewEnrollNum.setLoadingListener(this);
        adapter = new TwoClassEnrollNumAdapter(this);
        xRecyclerViewEnrollNum.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        page = 1;
        // Requests page 1, matching the reset above. A null or empty result shows the empty state
        // instead of the list.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, 1), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String string) {
                showSuccess();
                List<UserInfo> enrollList = FastJsonTo.StringToList(TeacherEnrollNumActivity.this, string, UserInfo.class);
                if (enrollList != null && enrollList.size() > 0) {
                    adapter.setData(enrollList);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String message) {
                showError(message);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id");
        num = extras.getString("dataNum", "0");
    }

    @Override
    public void onRefresh() {
        page = 1;
        // Same request as loadData but without the loading screen. Both outcomes call
        // refreshComplete, so the recycler's refresh indicator always stops.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String string) {
                List<UserInfo> enrollList = FastJsonTo.StringToList(TeacherEnrollNumActivity.this, string, UserInfo.class);
                if (enrollList != null && enrollList.size() > 0) {
                    adapter.setData(enrollList);
                } else {
                    showEmpty();
                }
                xRecyclerViewEnrollNum.refreshComplete();
            }

            @Override
            public void fail(String message) {
                xRecyclerViewEnrollNum.refreshComplete();
                showError(message);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // page is advanced before the request and is rolled back on failure, so a failed load
        // asks for that page again next time.
        page++;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String string) {
                List<UserInfo> enrollList = FastJsonTo.StringToList(TeacherEnrollNumActivity.this, string, UserInfo.class);
                if (enrollList != null && enrollList.size() > 0) {
                    // The next page's rows are passed to setData, the same call used for page 1.
                    adapter.setData(enrollList);
                    xRecyclerViewEnrollNum.loadMoreComplete();
                } else {
                    // A null or empty page is treated as the end of the data, so the list is
                    // marked as having no more. page keeps the value just tried.
                    xRecyclerViewEnrollNum.setNoMore(true);
                }
            }

            @Override
            public void fail(String message) {
                // A failure keeps the rows already shown and reports the message as a toast
                // instead of the error state.
                page--;
                xRecyclerViewEnrollNum.loadMoreComplete();
                ToastUtil.showShort(TeacherEnrollNumActivity.this, message);
            }
        });
    }
}
