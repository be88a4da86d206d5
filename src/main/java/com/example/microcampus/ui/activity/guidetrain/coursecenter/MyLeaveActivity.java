/*
 * Shows the user's leave requests and a form for submitting a new one. loadData fetches one
 * TrainLeaveEntity: its list fills the RecyclerView, its year fills the title, and its type list
 * feeds the type picker. onClick opens the pickers and sends the submit request. Chosen dates are
 * kept only as the text of the start and end views, while the chosen type's id is kept in type and
 * its name in the type view. After a successful submit the form is cleared and loadData runs
 * again, so the list shows the new request.
 */
package com.example.microcampus.ui.activity.guidetrain.coursecenter;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ApplyTypeSelectWindow;
import com.example.microcampus.dialog.DateSelectYMDWindow;
import com.example.microcampus.dialog.LeaveSuccessedToast;
import com.example.microcampus.entity.TrainLeaveEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

/**
 * 我的请假
 */
public class MyLeaveActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_my_leave_list)
    RecyclerView rvMyLeaveList;
    @BindView(R.id.tv_my_leave_type)
    TextView tvMyLeaveType;
    @BindView(R.id.tv_my_leave_start_time)
    TextView tvMyLeaveStartTime;
    @BindView(R.id.tv_my_leave_end_time)
    TextView tvMyLeaveEndTime;
    @BindView(R.id.tv_my_leave_submit)
    TextView tvMyLeaveSubmit;
    @BindView(R.id.tv_my_leave_title)
    TextView tvMyLeaveTitle;
    private MyLeaveAdapter adapter;
    private DateSelectYMDWindow window;
    /**
     * Id of the chosen leave type. Empty means none is chosen, which blocks submit. The type
     * picker's listener sets it, and a successful submit resets it to empty.
     */
    private String type = "";
    private ApplyTypeSelectWindow applyTypeSelectWindow;
    /**
     * Last parsed response from loadData. It is null until a load parses, and the type picker
     * stays closed while it or its type list is null or empty.
     */
    private TrainLeaveEntity leaveEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_my_leave;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(getString(R.string.leave));
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        tvMyLeaveEndTime.setOnClickListener(this);
        tvMyLeaveStartTime.setOnClickListener(this);
        tvMyLeaveSubmit.setOnClickListener(this);
        tvMyLeaveType.setOnClickListener(this);
        rvMyLeaveList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvMyLeaveList.setHasFixedSize(true);
        rvMyLeaveList.setNestedScrollingEnabled(false);
        adapter = new MyLeaveAdapter(this);
        rvMyLeaveList.setAdapter(adapter);
        // One date window serves both date fields. Its callback reads is_one at selection time to
        // decide which view receives the picked text.
        window = new DateSelectYMDWindow(this);
        window.setOnItemClickListener(new DateSelectYMDWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String selector) {
                if (is_one) {
                    tvMyLeaveStartTime.setText(selector);
                } else {
                    tvMyLeaveEndTime.setText(selector);
                }
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * True when the start field opened the date window and false for the end field. onClick sets
     * it just before the window is shown.
     */
    private boolean is_one = true;

    @Override
    public void onClick(View v) {
        if (v == tvMyLeaveType) {
            // The picker opens only after loadData has produced a non-empty type list.
            if (leaveEntity != null && leaveEntity.getTypeList() != null && leaveEntity.getTypeList().size() > 0) {
                if (applyTypeSelectWindow == null) {
                    applyTypeSelectWindow = new ApplyTypeSelectWindow(this, leaveEntity.getTypeList());
                }
                applyTypeSelectWindow.showAsDropDown(v);
            }
        } else if (v == tvMyLeaveStartTime) {
            is_one = true;
            if (window == null) {
                window = new DateSelectYMDWindow(this);
            }
            window.showAsDropDown(v);
        } else if (v == tvMyLeaveEndTime) {
            is_one = false;
            if (window == null) {
                window = new DateSelectYMDWindow(this);
            }
            window.showAsDropDown(v);
        } else if (v == tvMyLeaveSubmit) {
            // Disabling the button stops repeat taps from sending duplicate requests. Every early
            // return and both network callbacks turn it back on.
            tvMyLeaveSubmit.setClickable(false);
            if (TextUtils.isEmpty(type)) {
                ToastUtil.showShort(this, "请选择请假类型");
                tvMyLeaveSubmit.setClickable(true);
                return;
            }
            // The dates are read back from the view text that the date window's callback wrote.
            if (TextUtils.isEmpty(tvMyLeaveStartTime.getText().toString())) {
                ToastUtil.showShort(this, "请选择请假开始时间");
                tvMyLeaveSubmit.setClickable(true);
                return;
            }
            if (TextUtils.isEmpty(tvMyLeaveEndTime.getText().toString())) {
                ToastUtil.showShort(this, "请选择请假结束时间");
                tvMyLeaveSubmit.setClickable(true);
                return;
            }
            // Both displayed dates pass through BaseTools.dataYMDToString before being sent along
            // with the type id.
            HttpPost.getDataDialog(this, EducationApiPresent.SubmitLeave(BaseTools.dataYMDToString(tvMyLeaveStartTime.getText().toString()),
                    BaseTools.dataYMDToString(tvMyLeaveEndTime.getText().toString()), type), new SuccessListenter() {
                @Override
                public void success(String result) {
                    tvMyLeaveSubmit.setClickable(true);
                    String submitResult = FastJsonTo.StringToObject(MyLeaveActivity.this, result, String.class);
                    // Only a parsed body equal to the string true counts as success. Any other
                    // value, including null, shows the generic failure toast.
                    if (!TextUtils.isEmpty(submitResult) && "true".equals(submitResult)) {
                        LeaveSuccessedToast.makeText(MyLeaveActivity.this).show();
                        // This starts a fresh fetch so the new request appears in the list. The
                        // form fields and type are then cleared, so the next submit must choose
                        // them again.
                        loadData();
                        tvMyLeaveStartTime.setText("");
                        tvMyLeaveEndTime.setText("");
                        tvMyLeaveType.setText("");
                        type = "";
                    } else {
                        ToastUtil.showShort(MyLeaveActivity.this, getString(R.string.notice_fail));
                    }
                }

                @Override
                public void fail(String errorMsg) {
                    tvMyLeaveSubmit.setClickable(true);
                    ToastUtil.showShort(MyLeaveActivity.this, errorMsg);
                }
            });
        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.GetLeave(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                // showSuccess runs before parsing, so a body that parses to null then switches to
                // the empty state with the no-data message.
                showSuccess();
                leaveEntity = FastJsonTo.StringToObject(MyLeaveActivity.this, result, TrainLeaveEntity.class);
                if (leaveEntity != null) {
                    // An empty or missing list leaves the adapter's current rows untouched.
                    if (leaveEntity.getList() != null && leaveEntity.getList().size() > 0) {
                        adapter.setData(leaveEntity.getList());
                    }
                    if (!TextUtils.isEmpty(leaveEntity.getYear())) {
                        tvMyLeaveTitle.setText(leaveEntity.getYear());
                    } else {
                        tvMyLeaveTitle.setText("");
                    }
                    if (leaveEntity.getTypeList() != null && leaveEntity.getTypeList().size() > 0) {
                        // The picker is rebuilt on each successful load, so its items match the
                        // latest type list.
                        applyTypeSelectWindow = new ApplyTypeSelectWindow(MyLeaveActivity.this, leaveEntity.getTypeList());
                        applyTypeSelectWindow.setOnTypeItemClickListener(new ApplyTypeSelectWindow.OnTypeItemClickListener() {
                            @Override
                            public void onClickComPop(int pos) {
                                // pos indexes the type list and gives both the id for the request
                                // and the name for display. For example, pos 1 takes the second
                                // type's id and name.
                                type = leaveEntity.getTypeList().get(pos).getId();
                                tvMyLeaveType.setText(leaveEntity.getTypeList().get(pos).getName());
                            }
                        });
                    }
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String errorMsg) {
                // A failed fetch shows the empty state without the no-data message used for a null
                // parse.
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });

    }
}
