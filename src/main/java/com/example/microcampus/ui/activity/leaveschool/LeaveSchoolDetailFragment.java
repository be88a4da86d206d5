/*
 * Displays one leave-school record: the process name, a status label, a list of remark entries and
 * a pre-remark. initViewsAndEvents reads the record id and student id from the arguments and sets
 * up the list. loadData then sends both ids to the server and fills the views from the reply, so
 * it relies on those ids having been read first. A failed request only shows a toast.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.entity.LeaveSchoolDetailEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseFragment;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

/**
 *  离校详情Fragment
 */

public class LeaveSchoolDetailFragment extends BaseFragment {

    @BindView(R.id.tv_leave_school_detail_name)
    TextView tvLeaveSchoolDetailName;
    @BindView(R.id.recyclerView_leave_school_detail_remark)
    RecyclerView recyclerViewLeaveSchoolDetailRemark;
    @BindView(R.id.tv_leave_school_detail_state)
    TextView tvLeaveSchoolDetailState;
    @BindView(R.id.tv_leave_school_detail_pre_remark)
    TextView tvLeaveSchoolDetailPreRemark;

    private LeaveSchoolDetailAdapter adapter;
    private String id="";
    private int stuId=0;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_leave_school_detail;
    }

    @Override
    protected void initViewsAndEvents() {
        //fragment加载getArguments()才能获得值
        Bundle bundle = this.getArguments();//得到从Activity传来的数据
        if (bundle != null) {
            // Without arguments, id and stuId keep their field defaults, and those defaults still
            // go into the request.
            id = bundle.getString("id");
            stuId = bundle.getInt("userId",0);
        }

        recyclerViewLeaveSchoolDetailRemark.setLayoutManager(new LinearLayoutManager(getActivity()));//给recyclerView设置布局管理
        //设置recyclerView高度为整个屏幕的5分之2
        ViewGroup.LayoutParams params = recyclerViewLeaveSchoolDetailRemark.getLayoutParams();
        // A 1920-pixel screen gives 1920 * 2 / 5 = 768 pixels for the remark list.
        params.height = ScreenUtil.getScreenHeight() * 2 / 5;
        recyclerViewLeaveSchoolDetailRemark.setLayoutParams(params);

        // The adapter starts empty and is filled only after a successful reply.
        adapter = new LeaveSchoolDetailAdapter();
        recyclerViewLeaveSchoolDetailRemark.setAdapter(adapter);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, LeaveSchoolApiPresent.GetStuProcess(id,stuId), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                LeaveSchoolDetailEntity data = FastJsonTo.StringToObject(getActivity(),result,LeaveSchoolDetailEntity.class);
                if (null != data) {
                    if (!TextUtils.isEmpty(data.getPro_name())) {
                        tvLeaveSchoolDetailName.setText(data.getPro_name());
                    } else {
                        tvLeaveSchoolDetailName.setText("");
                    }
                    // Only status 1 gets the not-completed label; any other value blanks the
                    // field.
                    if (1 == data.getStatus()) {
                        tvLeaveSchoolDetailState.setText("未完成");
                    } else {
                        tvLeaveSchoolDetailState.setText("");
                    }
                    if (!TextUtils.isEmpty(data.getRemark())) {
                        // The remark field is itself a JSON array, parsed into entries of the same
                        // entity type whose name and content feed the rows.
                        List<LeaveSchoolDetailEntity> list = JSON.parseArray(data.getRemark(),LeaveSchoolDetailEntity.class);
                        // An empty array keeps whatever rows the list already showed.
                        if (list != null && list.size() > 0) {
                            adapter.setList(list);
                        }
                    }
                    if (!TextUtils.isEmpty(data.getPre_remark())) {
                        tvLeaveSchoolDetailPreRemark.setText(data.getPre_remark());
                    } else {
                        tvLeaveSchoolDetailPreRemark.setText("");
                    }
                }
            }

            @Override
            public void fail(String result) {
                // Shows the server's message as a toast, and the views keep their previous
                // content.
                ToastUtil.showShort(getActivity(), result);
            }

            @Override
            public void before() {
            }
        });
    }
}
