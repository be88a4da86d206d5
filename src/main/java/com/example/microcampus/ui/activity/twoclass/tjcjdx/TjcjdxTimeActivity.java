/*
 * Screen that sets the enrollment period, the activity period, the address and the sign-in mode
 * (single or double) of a TwoClassDetailsEntity, then submits it. getBundleExtras supplies the
 * entity and an image string. initViewsAndEvents uses the entity's id to choose add ("0") or edit
 * ("1") and pre-fills the fields when editing. Two DateSelectWindow instances are each shared by a
 * start and an end field; a flag records which field opened the window. onClick validates the
 * inputs and copies them into the entity. Adding goes through a ClassReminderDialog confirmation
 * before setSubmit; editing calls setSubmit directly.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import org.greenrobot.eventbus.EventBus;

public class TjcjdxTimeActivity extends BaseActivity implements View.OnClickListener {
    TextView tvTjcjdxTimeEnrollStar;
    TextView tvTjcjdxTimeEnrollEnd;
    TextView tvTjcjdxTimeActivityStar;
    TextView tvTjcjdxTimeActivityEnd;
    EditText etTjcjdxTimeAddress;


    TextView tvTjcjdxTimeSubmit;//提交

    TextView tvTjcjdxTimeSingleSign;//单次签到，默认
    TextView tvTjcjdxTimeDoubleSign;//二次签到

    DateSelectWindow enrollWindow;//报名
    DateSelectWindow activityWindow;//活动
    private ClassReminderDialog dialog;

    /**
     * True when the enrollment window was opened from the start field and false when opened from
     * the end field; the shared listener reads it to choose which TextView receives the picked
     * time.
     */
    private boolean is_enroll_star = true;
    private boolean is_activity_star = true;

    /**
     * Pre-filled when editing but overwritten from the TextViews on submit, so the TextViews are
     * what count.
     */
    private String enroll_star = "";
    private String enroll_end = "";
    private String activity_star = "";
    private String activity_end = "";
    private String address = "";
    private TwoClassDetailsEntity detailsEntity = null;
    private String img = "";
    /**
     * Also passed as the first argument to TeaSubmitCourse, and decides whether the confirmation
     * dialog appears.
     */
    private String is_edit = "";//0添加，1修改
    //0:单次签到  1:二次签到
    private int is_sign_num = 0;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjcjdx_time;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Assigns the view fields through TjcjdxTimeActivity_ViewBinding, which searches the
        // window's decor view.
        ButterKnife.bind(this);
    }

    @Override
    protected void initViewsAndEvents() {
        //头部
        setTwoClassWhiteTitleShow("活动添加");
        // Relies on getBundleExtras having set detailsEntity; an empty id means a new activity.
        if (!TextUtils.isEmpty(detailsEntity.getId())) {
            is_edit = "1";
            // Stored times are converted with GetSStoYMDTH into the same display strings the
            // pickers produce, so TimeCompare can work on them later.
            tvTjcjdxTimeEnrollEnd.setText(BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_end()));
            tvTjcjdxTimeEnrollStar.setText(BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_start()));
            enroll_star = BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_start());
            enroll_end = BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_end());
            tvTjcjdxTimeActivityEnd.setText(BaseTools.GetSStoYMDTH(detailsEntity.getEnd_date()));
            tvTjcjdxTimeActivityStar.setText(BaseTools.GetSStoYMDTH(detailsEntity.getStart_date()));
            activity_star = BaseTools.GetSStoYMDTH(detailsEntity.getStart_date());
            activity_end = BaseTools.GetSStoYMDTH(detailsEntity.getEnd_date());
            address = detailsEntity.getAddress();
            etTjcjdxTimeAddress.setText(detailsEntity.getAddress());
            // Copied so that setSign at the end of this method highlights the saved mode.
            is_sign_num = detailsEntity.getSign_type();

        } else {
            is_edit = "0";
        }
        //设置点击
        tvTjcjdxTimeDoubleSign.setOnClickListener(this);
        tvTjcjdxTimeSingleSign.setOnClickListener(this);
        tvTjcjdxTimeSubmit.setOnClickListener(this);
        tvTjcjdxTimeEnrollStar.setOnClickListener(this);
        tvTjcjdxTimeEnrollEnd.setOnClickListener(this);
        tvTjcjdxTimeActivityEnd.setOnClickListener(this);
        tvTjcjdxTimeActivityStar.setOnClickListener(this);
        //设置内容
        enrollWindow = new DateSelectWindow(this);
        // One window serves both enrollment fields; is_enroll_star, set in onClick before showing,
        // routes the result.
        enrollWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String time) {
                if (is_enroll_star) {//开始时间
                    if (!TextUtils.isEmpty(tvTjcjdxTimeEnrollEnd.getText().toString())) {
                        // A new start is kept only if TimeCompare(start, end) holds; otherwise a
                        // toast is shown and the old start stays.
                        if (BaseTools.TimeCompare(time, tvTjcjdxTimeEnrollEnd.getText().toString())) {
                            tvTjcjdxTimeEnrollStar.setText(time);
                        } else {
                            ToastUtil.showShort(TjcjdxTimeActivity.this, "开始时间不能大于结束时间");
                        }

                    } else {
                        // With no end chosen yet, any start is accepted.
                        tvTjcjdxTimeEnrollStar.setText(time);
                    }

                } else {//结束时间
                    if (!TextUtils.isEmpty(tvTjcjdxTimeEnrollStar.getText().toString())) {
                        // Arguments are swapped here so the check is still (start, end).
                        if (BaseTools.TimeCompare(tvTjcjdxTimeEnrollStar.getText().toString(), time)) {
                            tvTjcjdxTimeEnrollEnd.setText(time);
                        } else {
                            ToastUtil.showShort(TjcjdxTimeActivity.this, "结束时间不能小于开始时间");
                        }
                    } else {
                        tvTjcjdxTimeEnrollEnd.setText(time);
                    }


                }
            }
        });
        activityWindow = new DateSelectWindow(this);
        // Same start/end rules as the enrollment window, routed by is_activity_star.
        activityWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String time) {
                if (is_activity_star) {//开始时间
                    if (!TextUtils.isEmpty(tvTjcjdxTimeActivityEnd.getText().toString())) {
                        if (BaseTools.TimeCompare(time, tvTjcjdxTimeActivityEnd.getText().toString())) {
                            tvTjcjdxTimeActivityStar.setText(time);
                        } else {
                            ToastUtil.showShort(TjcjdxTimeActivity.this, "开始时间不能大于结束时间");
                        }

                    } else {
                        tvTjcjdxTimeActivityStar.setText(time);
                    }

                } else {//结束时间
                    if (!TextUtils.isEmpty(tvTjcjdxTimeActivityStar.getText().toString())) {
                        if (BaseTools.TimeCompare(tvTjcjdxTimeActivityStar.getText().toString(), time)) {
                            tvTjcjdxTimeActivityEnd.setText(time);
                        } else {
                            ToastUtil.showShort(TjcjdxTimeActivity.this, "结束时间不能小于开始时间");
                        }
                    } else {
                        tvTjcjdxTimeActivityEnd.setText(time);
                    }


                }
            }
        });

        // Created once; its confirm button runs setSubmit, which is the only path to submission
        // when adding.
        if (dialog == null) {
            dialog = new ClassReminderDialog(this);
        }
        dialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                setSubmit();
            }
        });
        // Draws the initial selection for is_sign_num (0 unless the edited entity says otherwise).
        setSign();
    }

    @Override
    public void onClick(View v) {
        if (v == tvTjcjdxTimeSubmit) {//提交
            // Re-reads every field so that what the pickers wrote is what gets submitted.
            enroll_star = tvTjcjdxTimeEnrollStar.getText().toString();
            enroll_end = tvTjcjdxTimeEnrollEnd.getText().toString();
            activity_star = tvTjcjdxTimeActivityStar.getText().toString();
            activity_end = tvTjcjdxTimeActivityEnd.getText().toString();
            // The address is not required and may be submitted empty.
            address = etTjcjdxTimeAddress.getText().toString();
            // Checked in order; the first empty time shows its toast and stops the submit.
            if (TextUtils.isEmpty(enroll_star)) {
                ToastUtil.showShort(TjcjdxTimeActivity.this, "请选择报名开始时间");
                return;
            }
            if (TextUtils.isEmpty(enroll_end)) {
                ToastUtil.showShort(TjcjdxTimeActivity.this, "请选择报名结束时间");
                return;
            }
            if (TextUtils.isEmpty(activity_star)) {
                ToastUtil.showShort(TjcjdxTimeActivity.this, "请选择活动开始时间");
                return;
            }
            if (TextUtils.isEmpty(activity_end)) {
                ToastUtil.showShort(TjcjdxTimeActivity.this, "请选择活动结束时间");
                return;
            }
            // Display strings are converted by BaseTools.dataToString before being stored in the
            // entity.
            detailsEntity.setEnroll_start(BaseTools.dataToString(enroll_star));//报名开始时间
            detailsEntity.setEnroll_end(BaseTools.dataToString(enroll_end));//报名结束时间
            detailsEntity.setStart_date(BaseTools.dataToString(activity_star));//活动开始时间
            detailsEntity.setEnd_date(BaseTools.dataToString(activity_end));//活动结束时间
            detailsEntity.setAddress(address);
            detailsEntity.setSign_type(is_sign_num);
            // For a new activity, submission waits for the dialog's confirm button.
            if (is_edit.equals("0")) {//添加，显示弹窗
                if (dialog == null) {
                    dialog = new ClassReminderDialog(this);
                }
                dialog.showDialog("添加活动后，再编辑时，人员范围不可以修改!", "确定", "取消");
            } else {//修改
                setSubmit();
            }

        } else if (v == tvTjcjdxTimeEnrollStar) {//报名开始时间
            // The flag must be set before showing, because the listener reads it when a time is
            // confirmed.
            is_enroll_star = true;
            if (enrollWindow == null) {
                enrollWindow = new DateSelectWindow(this);
            }
            enrollWindow.showAsDropDown(v);
        } else if (v == tvTjcjdxTimeEnrollEnd) {//报名结束时间
            is_enroll_star = false;
            if (enrollWindow == null) {
                enrollWindow = new DateSelectWindow(this);
            }
            enrollWindow.showAsDropDown(v);
        } else if (v == tvTjcjdxTimeActivityStar) {//活动开始时间
            is_activity_star = true;
            if (activityWindow == null) {
                activityWindow = new DateSelectWindow(this);
            }
            activityWindow.showAsDropDown(v);
        } else if (v == tvTjcjdxTimeActivityEnd) {//活动结束时间
            is_activity_star = false;
            if (activityWindow == null) {
                activityWindow = new DateSelectWindow(this);
            }
            activityWindow.showAsDropDown(v);
        } else if (v == tvTjcjdxTimeSingleSign) {//0:单次签到
            // Skips the redraw when this mode is already selected.
            if (is_sign_num != 0) {
                is_sign_num = 0;
                setSign();
            }
        } else if (v == tvTjcjdxTimeDoubleSign) {//1:二次签到
            if (is_sign_num != 1) {
                is_sign_num = 1;
                setSign();
            }
        }
    }

    /**
     * 设置签到方式的选中状态
     */
    private void setSign() {
        // Values other than 0 and 1 leave both icons as they are.
        if (is_sign_num == 0) {
            tvTjcjdxTimeSingleSign.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_select), null, null, null);
            tvTjcjdxTimeDoubleSign.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_no_select), null, null, null);
        } else if (is_sign_num == 1) {
            tvTjcjdxTimeDoubleSign.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_select), null, null, null);
            tvTjcjdxTimeSingleSign.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_no_select), null, null, null);
        }
    }

    /**
     * 获取传过来的信息
     *
     * @param bundle
     */
    @Override
    protected void getBundleExtras(Bundle bundle) {
        // The entity comes from the "data" key and the image string from "img"; initViewsAndEvents
        // dereferences detailsEntity.
        detailsEntity = (TwoClassDetailsEntity) bundle.getSerializable("data");
        img = bundle.getString("img");
    }

    /**
     * 提交信息
     */
    private void setSubmit() {
        // Sends is_edit, the entity serialized by fastjson, and img.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaSubmitCourse(is_edit, JSON.toJSONString(detailsEntity), img), new SuccessListenter() {
            @Override
            public void success(String data) {
                String result = FastJsonTo.StringToObject(TjcjdxTimeActivity.this, data, String.class);
                // Only the exact string "true" counts as success; anything else shows the failure
                // toast.
                if (!TextUtils.isEmpty(result) && "true".equals(result)) {
                    finish();
                    // Also closes TjcjdxActivityAddActivity if the app manager holds it, so both
                    // steps of the flow are left together.
                    BaseAppManager.getAppManager().finishActivity(TjcjdxActivityAddActivity.class);
                    ToastUtil.showShort(TjcjdxTimeActivity.this, "提交成功");
                    // Posted only for edits, since a non-empty id is what set is_edit to "1".
                    if (!TextUtils.isEmpty(detailsEntity.getId())) {
                        EventBus.getDefault().post("TActivityAddTwoActivity");
                    }

                } else {
                    ToastUtil.showShort(TjcjdxTimeActivity.this, "提交失败");
                }
            }

            @Override
            public void fail(String error) {
                // The error text is shown as given.
                ToastUtil.showShort(TjcjdxTimeActivity.this, error);
            }

        });
    }
}
