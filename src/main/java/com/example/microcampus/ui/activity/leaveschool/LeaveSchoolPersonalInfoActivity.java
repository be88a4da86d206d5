/*
 * Fetches the current student's profile and shows each field in its own row, hiding a row and its
 * divider when the field is empty. initViewsAndEvents wires up the clicks. loadData shows a
 * loading view, then either fills the rows or shows an error view with the server message. flag
 * comes from the opening extras and decides the confirm button's target: with it set, the
 * leave-school home screen opens via readyGoThenKill; without it, the screen just closes. The
 * error link opens a notice dialog asking the student to contact their counsellor.
 */
package com.example.microcampus.ui.activity.leaveschool;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.LeaveSchoolApiPresent;
import com.example.microcampus.dialog.TipsDialog;
import com.example.microcampus.entity.LeaveSchoolPersonalInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;

public class LeaveSchoolPersonalInfoActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rl_personal_info)
    RelativeLayout rlPersonalInfo;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_personal_info_name)
    RelativeLayout rlPersonalInfoName;
    @BindView(R.id.tv_personal_info_name)
    TextView tvPersonalInfoName;
    @BindView(R.id.rl_personal_info_sn)
    RelativeLayout rlPersonalInfoSn;
    @BindView(R.id.tv_personal_info_sn)
    TextView tvPersonalInfoSn;
    @BindView(R.id.rl_personal_info_school)
    RelativeLayout rlPersonalInfoSchool;
    @BindView(R.id.tv_personal_info_school)
    TextView tvPersonalInfoSchool;
    @BindView(R.id.rl_personal_info_departments)
    RelativeLayout rlPersonalInfoDepartments;
    @BindView(R.id.tv_personal_info_departments)
    TextView tvPersonalInfoDepartments;
    @BindView(R.id.rl_personal_info_className)
    RelativeLayout rlPersonalInfoClassName;
    @BindView(R.id.tv_personal_info_className)
    TextView tvPersonalInfoClassName;
    @BindView(R.id.rl_personal_info_sex)
    RelativeLayout rlPersonalInfoSex;
    @BindView(R.id.tv_personal_info_sex)
    TextView tvPersonalInfoSex;
    @BindView(R.id.rl_personal_info_birthday)
    RelativeLayout rlPersonalInfoBirthday;
    @BindView(R.id.tv_personal_info_birthday)
    TextView tvPersonalInfoBirthday;
    @BindView(R.id.tv_personal_info_error)
    TextView tvPersonalInfoError;
    @BindView(R.id.tv_personal_info_confirm)
    TextView tvPersonalInfoConfirm;
    /**
     * Dividers that sit with the rows; each one is hidden or shown along with its row.
     */
    @BindView(R.id.line_1)
    View line1;
    @BindView(R.id.line_2)
    View line2;
    @BindView(R.id.line_3)
    View line3;
    @BindView(R.id.line_4)
    View line4;
    @BindView(R.id.line_5)
    View line5;
    @BindView(R.id.line_6)
    View line6;
    @BindView(R.id.line_7)
    View line7;
    /**
     * True only when the opening Bundle carries "flag" as true; decides what confirm does.
     */
    private boolean flag = false;

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_leave_school_personal_info;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlPersonalInfo);
        ivBack.setOnClickListener(this);
        tvPersonalInfoError.setOnClickListener(this);
        tvPersonalInfoConfirm.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, LeaveSchoolApiPresent.GetStuInfo(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // If no entity is parsed, every row keeps its layout default state.
                LeaveSchoolPersonalInfoEntity entity = FastJsonTo.StringToObject(LeaveSchoolPersonalInfoActivity.this, data, LeaveSchoolPersonalInfoEntity.class);
                if (entity != null) {
                    // Each optional field follows one pattern: null or empty hides the row and its
                    // divider, otherwise both are set visible and the text is filled in. Setting
                    // VISIBLE explicitly keeps the result right if loadData runs again after a
                    // hide.
                    if (TextUtils.isEmpty(entity.getName())) {
                        rlPersonalInfoName.setVisibility(View.GONE);
                        line1.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoName.setVisibility(View.VISIBLE);
                        line1.setVisibility(View.VISIBLE);
                        tvPersonalInfoName.setText(entity.getName());
                    }
                    if (TextUtils.isEmpty(entity.getSn())) {
                        rlPersonalInfoSn.setVisibility(View.GONE);
                        line2.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoSn.setVisibility(View.VISIBLE);
                        line2.setVisibility(View.VISIBLE);
                        tvPersonalInfoSn.setText(entity.getSn());
                    }
                    if (TextUtils.isEmpty(entity.getSchool())) {
                        rlPersonalInfoSchool.setVisibility(View.GONE);
                        line3.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoSchool.setVisibility(View.VISIBLE);
                        line3.setVisibility(View.VISIBLE);
                        tvPersonalInfoSchool.setText(entity.getSchool());
                    }
                    if (TextUtils.isEmpty(entity.getDepartments())) {
                        rlPersonalInfoDepartments.setVisibility(View.GONE);
                        line4.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoDepartments.setVisibility(View.VISIBLE);
                        line4.setVisibility(View.VISIBLE);
                        // The two department values are joined with no separator, e.g. "Science"
                        // and "Physics" give "SciencePhysics"; whether the row shows depends on
                        // the first value only.
                        tvPersonalInfoDepartments.setText(entity.getDepartments() + entity.getDepartments2());
                    }
                    if (TextUtils.isEmpty(entity.getClassName())) {
                        rlPersonalInfoClassName.setVisibility(View.GONE);
                        line5.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoClassName.setVisibility(View.VISIBLE);
                        line5.setVisibility(View.VISIBLE);
                        tvPersonalInfoClassName.setText(entity.getClassName());
                    }
                    // Sex 0 shows the male label and any other value the female label; this row is
                    // never hidden.
                    if (entity.getSex() == 0) {
                        tvPersonalInfoSex.setText("男");
                    } else {
                        tvPersonalInfoSex.setText("女");
                    }

                    if (TextUtils.isEmpty(entity.getBirthday())) {
                        rlPersonalInfoBirthday.setVisibility(View.GONE);
                        line7.setVisibility(View.GONE);
                    } else {
                        rlPersonalInfoBirthday.setVisibility(View.VISIBLE);
                        line7.setVisibility(View.VISIBLE);
                        // The birthday string is converted by BaseTools.GetSStoDateSlash into a
                        // slash-separated date before display.
                        tvPersonalInfoBirthday.setText(BaseTools.GetSStoDateSlash(entity.getBirthday()));
                    }

                }
            }

            @Override
            public void fail(String msg) {
                // Failure passes the server message to showError instead of leaving the loading
                // view up.
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            // Missing extras or a missing "flag" key leave flag false.
            flag = extras.getBoolean("flag", false);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivBack) {
            finish();
        } else if (v == tvPersonalInfoConfirm) {
            if (flag) {
                // With flag set, confirm leads to the leave-school home screen via
                // readyGoThenKill; otherwise it only closes this screen.
                readyGoThenKill(LeaveSchoolHomeActivity.class);
            } else {
                finish();
            }
        } else if (v == tvPersonalInfoError) {
            // Shows a notice dialog asking the student to contact their counsellor if any detail
            // is wrong.
            new TipsDialog(this).showDialog("通知", "如发现信息有误,请主动联系导员哦");
        }
    }
}
