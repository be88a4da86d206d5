/*
 * Lets the user pick an enrollment start and end time and toggle an audit flag, then sends all
 * three back to the caller. Initial values arrive through getBundleExtras and are shown in
 * initViewsAndEvents. One DateSelectWindow serves both time fields, and is_enroll_star records
 * which field opened it so onClickOKPop knows where to write the picked time. The order check
 * always compares against what the other TextView currently shows, not the String fields. Tapping
 * the title flips is_audit and its icon, and the right-hand button returns the times only when
 * both are non-empty.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

public class TEnrollTimeActivity extends BaseActivity implements View.OnClickListener{

    @BindView(R.id.tv_t_enroll_time_title)
    TextView tvTEnrollTimeTitle;
    @BindView(R.id.tv_t_enroll_time_enroll_star)
    TextView tvTEnrollTimeEnrollStar;
    @BindView(R.id.tv_t_enroll_time_enroll_end)
    TextView tvTEnrollTimeEnrollEnd;
    /**
     * Shared by both time fields; which field a pick lands in depends on is_enroll_star at the
     * moment the popup was opened.
     */
    DateSelectWindow enrollWindow;
    private boolean is_enroll_star = true;   //true  选择开始时间   false  选择结束时间
    private int is_audit = 0;   //=1  审核   =0  未
    /**
     * Hold the times passed in and, on completion, the times read back from the TextViews;
     * Bundle.getString yields null for a missing key, which setText then shows as empty.
     */
    private String enroll_star = "";
    private String enroll_end = "";
    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.two_class_title), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tenroll_time;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // getInt yields 0 when the key is absent, so the unchecked icon is shown by default.
        is_audit = extras.getInt("is_audit");
        enroll_star = extras.getString("enroll_star");
        enroll_end = extras.getString("enroll_end");
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("活动添加");
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setBackgroundResource(R.drawable.bg_train_white_border);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setOnClickListener(this);
        tvTEnrollTimeEnrollStar.setOnClickListener(this);
        tvTEnrollTimeEnrollEnd.setOnClickListener(this);
        tvTEnrollTimeTitle.setOnClickListener(this);
        enrollWindow = new DateSelectWindow(this);
        enrollWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String time) {
                // Picking a start time: when an end time is already shown, accept the new start
                // only if TimeCompare(newStart, end) is true, otherwise toast and keep the old
                // start; with no end time shown, any start is accepted.
                if (is_enroll_star){
                    if (!TextUtils.isEmpty(tvTEnrollTimeEnrollEnd.getText().toString())) {
                        if (BaseTools.TimeCompare(time, tvTEnrollTimeEnrollEnd.getText().toString())) {
                            tvTEnrollTimeEnrollStar.setText(time);
                        } else {
                            ToastUtil.showShort(TEnrollTimeActivity.this, "开始时间不能大于结束时间");
                        }
                    } else {
                        tvTEnrollTimeEnrollStar.setText(time);
                    }
                }else {
                    // Mirror case for the end time: the shown start is the first argument and the
                    // new end the second, so the same TimeCompare ordering rule applies.
                    if (!TextUtils.isEmpty(tvTEnrollTimeEnrollStar.getText().toString())) {
                        if (BaseTools.TimeCompare(tvTEnrollTimeEnrollStar.getText().toString(), time)) {
                            tvTEnrollTimeEnrollEnd.setText(time);
                        } else {
                            ToastUtil.showShort(TEnrollTimeActivity.this, "结束时间不能小于开始时间");
                        }
                    } else {
                        tvTEnrollTimeEnrollEnd.setText(time);
                    }
                }
            }
        });
        // 0 shows icon_nochoose and any other value shows icon_choose; onClick uses the same rule
        // after each toggle.
        if (is_audit==0){
            tvTEnrollTimeTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_nochoose), null, null, null);
        }
        else {
            tvTEnrollTimeTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_choose), null, null, null);
        }
        // Pre-filled from the extras, so later picks are validated against these initial times.
        tvTEnrollTimeEnrollEnd.setText(enroll_end);
        tvTEnrollTimeEnrollStar.setText(enroll_star);
    }

    @Override
    public void onClick(View v) {
        if (v == tvTEnrollTimeTitle){
            // Toggles strictly between 0 and 1; a nonzero value other than 1 from the extras
            // becomes 0 on the first tap.
            if (is_audit==0){
                is_audit = 1;
            }
            else {
                is_audit = 0;
            }
            if (is_audit==0){
                tvTEnrollTimeTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_nochoose), null, null, null);
            }
            else {
                tvTEnrollTimeTitle.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.icon_choose), null, null, null);
            }
        }else if (v == tvTwoClassRight){
            // Read from the TextViews because picks only update the views, never the enroll_star
            // and enroll_end fields.
            enroll_star = tvTEnrollTimeEnrollStar.getText().toString();
            enroll_end = tvTEnrollTimeEnrollEnd.getText().toString();
            // The start is checked first, so when both times are empty only the start message
            // appears.
            if (TextUtils.isEmpty(enroll_star)){
                ToastUtil.showShort(this,"请选择报名开始时间");
            }else if (TextUtils.isEmpty(enroll_end)){
                ToastUtil.showShort(this,"请选择报名结束时间");
            }else {
                Bundle bundle = new Bundle();
                bundle.putString("enroll_star",enroll_star);
                bundle.putString("enroll_end",enroll_end);
                bundle.putInt("is_audit",is_audit);
                readyGoBackResult(TActivityAddTwoActivity.RESULT_CODE_Time,bundle);
                finish();
            }
        }else if (v == tvTEnrollTimeEnrollStar){
            // Set before showing so the shared popup's callback writes to the start field.
            is_enroll_star = true;
            if (enrollWindow == null) {
                enrollWindow = new DateSelectWindow(this);
            }
            enrollWindow.showAsDropDown(v);
        }else if (v == tvTEnrollTimeEnrollEnd){
            is_enroll_star = false;
            if (enrollWindow == null) {
                enrollWindow = new DateSelectWindow(this);
            }
            enrollWindow.showAsDropDown(v);
        }
    }
}
