/*
 * Lets the user narrow a leave-school search by slip state (submitted, not submitted, or both) and
 * by class, then opens LeaveSchoolSearchActivity with the chosen filter. Class rows are fetched
 * page by page from the server into dataList, which the adapter shows by reference. Each entity's
 * ifChoose flag holds its selection, and ifAllChoose mirrors whether every loaded row is chosen.
 * The row-click listener, the select-all toggle and onLoadMore keep these flags in step. The
 * adapter is created in initViewsAndEvents and must exist before any load callback runs, because
 * both success paths call adapter.setList.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.recycler.XRecyclerView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.LeaveSchoolListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class LeaveSchoolFilterActivity extends BaseActivity implements View.OnClickListener, XRecyclerView.LoadingListener {
    @BindView(R.id.rl_leave_school_filter)
    RelativeLayout rlLeaveSchoolFilter;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_leave_school_filter_unFinish)
    LinearLayout llFilterUnFinish;
    @BindView(R.id.iv_leave_school_filter_unFinish)
    ImageView ivFilterUnFinish;
    @BindView(R.id.ll_leave_school_filter_finish)
    LinearLayout llFilterFinish;
    @BindView(R.id.iv_leave_school_filter_finish)
    ImageView ivFilterFinish;
    @BindView(R.id.xRecyclerView_leave_school_filter)
    XRecyclerView xRecyclerViewFilter;
    @BindView(R.id.iv_allChoose)
    ImageView ivAllChoose;
    @BindView(R.id.ll_leave_school_filter_ifAllChoose)
    LinearLayout llAllChoose;
    @BindView(R.id.tv_leave_school_filter_confirm)
    TextView tvFilterConfirm;

    /**
     * Created in initViewsAndEvents; after the first successful load it holds the same list object
     * as dataList, so in-place flag changes show after notifyDataSetChanged.
     */
    private LeaveSchoolFilterAdapter adapter;

    //未交假条状态是否选中
    private boolean ifChooseUnFinish = true;

    //已交假条状态是否选中
    private boolean ifChooseFinish = false;

    //是否选中全部班级
    private boolean ifAllChoose = false;

    /**
     * Page number of the last requested class page; loadData asks for the current value,
     * onLoadMore pre-increments it, and a failed load-more steps it back so the next attempt asks
     * for the same page.
     */
    private int page = 1;

    /**
     * Every class row loaded so far, in server order; its size is the total that the select-all
     * check compares against.
     */
    private List<LeaveSchoolListEntity> dataList = new ArrayList<>();

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_filter;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlLeaveSchoolFilter);

        ivBack.setOnClickListener(this);
        llFilterUnFinish.setOnClickListener(this);
        llFilterFinish.setOnClickListener(this);
        llAllChoose.setOnClickListener(this);
        tvFilterConfirm.setOnClickListener(this);

        xRecyclerViewFilter.setLayoutManager(new LinearLayoutManager(this));
        xRecyclerViewFilter.setLoadingListener(this);
        // Only loading more at the bottom is enabled, which is why onRefresh has no body.
        xRecyclerViewFilter.setPullRefreshEnabled(false);
        adapter = new LeaveSchoolFilterAdapter(this);
        xRecyclerViewFilter.setAdapter(adapter);
        // Toggles the tapped row, then recounts chosen rows to keep the select-all icon honest.
        // With 3 rows and 2 chosen, num 2 differs from size 3, so select-all turns off; choosing
        // the third gives 3 == 3 and turns it on.
        adapter.setOnItemClickListener(new LeaveSchoolFilterAdapter.onItemClickListener() {
            @Override
            public void onClick(int position) {
                if (dataList.get(position).isIfChoose()) {
                    dataList.get(position).setIfChoose(false);
                } else {
                    dataList.get(position).setIfChoose(true);
                }
                adapter.notifyDataSetChanged();

                //记录手动选中班级个数
                int num = 0;
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isIfChoose()) {
                        num++;
                    }
                }
                if (num == dataList.size()) {
                    ifAllChoose = true;
                    ivAllChoose.setImageResource(R.mipmap.icon_choose_black);
                } else {
                    ifAllChoose = false;
                    ivAllChoose.setImageResource(R.mipmap.icon_nochoose);
                }
            }
        });
    }

    /**
     * Requests the current page and parses the "info" array into entities. before shows the
     * loading state, and both success and fail end it. A null or empty result leaves dataList as
     * it was. A non-empty one replaces the whole list and hands it to the adapter.
     */
    @Override
    protected void loadData() {
        HttpPost.getStringData(this,
                LeaveSchoolApiPresent.Index(page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String s) {
                        showSuccess();
                        List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolFilterActivity.this, s, LeaveSchoolListEntity.class, "info");
                        if (list != null && list.size() > 0) {
                            dataList.clear();
                            dataList.addAll(list);
                            adapter.setList(dataList);
                        }
                    }

                    @Override
                    public void fail(String s) {
                        showSuccess();
                        ToastUtil.showShort(LeaveSchoolFilterActivity.this, s);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
    }

    /**
     * Tells the clickable views apart by object identity against the bound fields.
     */
    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();

        } else if (v == llFilterUnFinish) {
            // Each state option flips its flag and its look: a black border with the check icon
            // shown when selected, the gray border with the icon gone when not.
            if (ifChooseUnFinish) {
                llFilterUnFinish.setBackgroundResource(R.drawable.border_corner_gray_white_one);
                ivFilterUnFinish.setVisibility(View.GONE);
                ifChooseUnFinish = false;
            } else {
                llFilterUnFinish.setBackgroundResource(R.drawable.border_corner_black);
                ivFilterUnFinish.setVisibility(View.VISIBLE);
                ifChooseUnFinish = true;
            }

        } else if (v == llFilterFinish) {
            if (ifChooseFinish) {
                llFilterFinish.setBackgroundResource(R.drawable.border_corner_gray_white_one);
                ivFilterFinish.setVisibility(View.GONE);
                ifChooseFinish = false;
            } else {
                llFilterFinish.setBackgroundResource(R.drawable.border_corner_black);
                ivFilterFinish.setVisibility(View.VISIBLE);
                ifChooseFinish = true;
            }

        } else if (v == llAllChoose) {
            // Select-all sets or clears ifChoose on every loaded row, so the manual count in the
            // row listener agrees with it afterwards; rows loaded later get the same flag in
            // onLoadMore.
            if (ifAllChoose) {
                ivAllChoose.setImageResource(R.mipmap.icon_nochoose);
                ifAllChoose = false;
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setIfChoose(false);
                }
            } else {
                ivAllChoose.setImageResource(R.mipmap.icon_choose_black);
                ifAllChoose = true;
                for (int i = 0; i < dataList.size(); i++) {
                    dataList.get(i).setIfChoose(true);
                }
            }
            adapter.notifyDataSetChanged();

        } else if (v == tvFilterConfirm) {
            // Maps the two state options to the value sent on: only not-submitted gives 0, only
            // submitted gives 1, and both checked or neither checked give 9.
            int state = 9;
            //查询状态
            if (ifChooseUnFinish && ifChooseFinish) {
                state = 9;
            } else if (ifChooseUnFinish && ifChooseFinish == false) {
                state = 0;
            } else if (ifChooseUnFinish == false && ifChooseFinish) {
                state = 1;
            } else {
                state = 9;
            }

            //查询班级
            String classId = "";
            // Collects the class_id of each chosen row in list order.
            List<String> dataList_id = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isIfChoose()) {
                    dataList_id.add(dataList.get(i).getClass_id());
                }
            }
            // Joins the chosen ids with commas only when select-all is off. For example, chosen
            // ids "3" and "7" give "3,7". classId stays empty when all classes are chosen and also
            // when none are.
            if (ifAllChoose == false && dataList_id.size() > 0) {
                for (int i = 0; i < dataList_id.size(); i++) {
                    if (i == 0) {
                        classId = dataList_id.get(i);
                    } else {
                        classId = classId + "," + dataList_id.get(i);
                    }
                }
            }

            // Sends the filter to LeaveSchoolSearchActivity under the keys "id" (the joined class
            // ids), "state" (0, 1 or 9) and "flag" (always true here).
            Bundle bundle = new Bundle();
            bundle.putString("id", classId);
            bundle.putInt("state", state);
            bundle.putBoolean("flag", true);
            readyGo(LeaveSchoolSearchActivity.class, bundle);

            LogUtil.e("筛选数据-->", "状态-->"+state+"--班级-->"+classId);
        }
    }

    @Override
    public void onRefresh() {

    }

    /**
     * Fetches the next page and appends it to dataList. Each new row's ifChoose is set to the
     * current ifAllChoose, so an active select-all still covers the whole list after appending. An
     * empty or null page marks the list as having no more data. A failure undoes the page
     * increment so the same page is requested again.
     */
    @Override
    public void onLoadMore() {
        HttpPost.getStringData(this,
                LeaveSchoolApiPresent.Index(++page),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String s) {
                        List<LeaveSchoolListEntity> list = FastJsonTo.StringToList(LeaveSchoolFilterActivity.this, s, LeaveSchoolListEntity.class, "info");
                        if (list != null && list.size() > 0) {
                            if (ifAllChoose) {
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setIfChoose(true);
                                }
                            }else{
                                for (int i = 0; i < list.size(); i++) {
                                    list.get(i).setIfChoose(false);
                                }
                            }

                            dataList.addAll(list);
                            adapter.setList(dataList);
                            xRecyclerViewFilter.loadMoreComplete();
                        }else{
                            xRecyclerViewFilter.setNoMore(true);
                        }
                    }

                    @Override
                    public void fail(String s) {
                        page--;
                        xRecyclerViewFilter.loadMoreComplete();
                        ToastUtil.showShort(LeaveSchoolFilterActivity.this, s);
                    }

                    @Override
                    public void before() {

                    }
                });
    }
}
