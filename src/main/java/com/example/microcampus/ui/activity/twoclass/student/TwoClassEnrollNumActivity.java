/*
 * Shows the students enrolled in one course, a page at a time, under a header giving the total
 * count passed in the extras. loadData and pull-to-refresh both reset page to 1 and replace the
 * adapter's data with the first page, while load-more advances page and appends. All three
 * requests share the page field, so a refresh after scrolling restarts from the first page. The
 * header count is fixed when the screen is built and is not updated by later loads.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class TwoClassEnrollNumActivity extends BaseActivity implements XRecyclerView.LoadingListener {
    @BindView(R.id.xRecyclerView_two_class_enroll_num)
    XRecyclerView xRecyclerViewEnrollNum;
    private TwoClassEnrollNumAdapter adapter;

    private String cid = "";
    private int page = 1;
    /**
     * Total shown in the header; stays "0" when the extras carry no count.
     */
    private String num = "0";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_enroll_num;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        cid = bundle.getString("id");
        // The two-argument getString returns "0" when the key is missing or maps to null.
        num = bundle.getString("dataNum", "0");
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("报名人数");
        TextView tv = new TextView(this);
        tv.setText("全部学生(" + num + ")");
        tv.setTextColor(getResources().getColor(R.color.main_black_6));
        // Padding is 15dp left and right and 10dp top and bottom, converted to pixels.
        tv.setPadding(ScreenUtil.dp2px(15), ScreenUtil.dp2px(10), ScreenUtil.dp2px(15), ScreenUtil.dp2px(10));
        xRecyclerViewEnrollNum.addHeaderView(tv);
        xRecyclerViewEnrollNum.setLayoutManager(new LinearLayoutManager(this));
        // This activity is the list's listener, so pulling down calls onRefresh and reaching the
        // end calls onLoadMore.
        xRecyclerViewEnrollNum.setLoadingListener(this);
        adapter = new TwoClassEnrollNumAdapter(this);
        xRecyclerViewEnrollNum.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        // Reset so a reload always asks for the first page even after load-more advanced it.
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();
                List<UserInfo> list = FastJsonTo.StringToList(TwoClassEnrollNumActivity.this, data, UserInfo.class);
                // An empty first page shows the empty view instead of the list.
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String errorMessage) {
                showError(errorMessage);
            }
        });
    }

    @Override
    public void onRefresh() {
        page = 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                // Like loadData but without the loading screen; an empty result shows the empty
                // view and does not clear rows already in the adapter.
                List<UserInfo> list = FastJsonTo.StringToList(TwoClassEnrollNumActivity.this, data, UserInfo.class);
                if (list != null && list.size() > 0) {
                    adapter.setData(list);
                } else {
                    showEmpty();
                }
                // refreshComplete runs on both branches and on failure so the pull-down indicator
                // always stops.
                xRecyclerViewEnrollNum.refreshComplete();
            }

            @Override
            public void fail(String errorMessage) {
                xRecyclerViewEnrollNum.refreshComplete();
                showError(errorMessage);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The page is advanced before the request, and a failed request rolls it back, so the next
        // try asks for the same page again.
        page += 1;
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetEnrollByCourseByPage(cid, page), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String data) {
                List<UserInfo> list = FastJsonTo.StringToList(TwoClassEnrollNumActivity.this, data, UserInfo.class);
                if (list != null && list.size() > 0) {
                    // Rows are appended after the ones already shown.
                    adapter.addData(list);
                    xRecyclerViewEnrollNum.loadMoreComplete();
                } else {
                    // An empty page ends paging; page keeps its advanced value.
                    xRecyclerViewEnrollNum.setNoMore(true);
                }
            }

            @Override
            public void fail(String errorMessage) {
                page -= 1;
                xRecyclerViewEnrollNum.loadMoreComplete();
                ToastUtil.showShort(TwoClassEnrollNumActivity.this, errorMessage);
            }
        });
    }
}
