/*
 * Second step of adding or editing an activity: it takes a TwoClassDetailsEntity and an image
 * value from the extras, lets the teacher choose enrollment and sign-in modes, then posts the
 * entity as JSON. Enrollment times come back from TEnrollTimeActivity and location sign-in data
 * from TMapPointActivity, both through onActivityResult under REQUEST_CODE with a result code per
 * screen. The fields is_enroll, is_audit and is_sign_in hold the choices, and setEnroll and
 * setSign redraw the three check icons from them. setSubmit writes these fields into the entity,
 * blanking what the chosen modes don't use, and on success closes this screen and
 * TeacherActivityAddActivity.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.base.BaseAppManager;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivityAddActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import org.greenrobot.eventbus.EventBus;

public class TActivityAddTwoActivity extends BaseActivity implements View.OnClickListener {

    /**
     * One request code serves both child screens; the two result codes tell which one replied.
     */
    public static final int REQUEST_CODE = 113;
    public static final int RESULT_CODE_Time = 114;
    public static final int RESULT_CODE_Map = 115;

    @BindView(R.id.tv_teacher_course_add_submit)
    TextView tvTeacherCourseAddSubmit;
    @BindView(R.id.iv_t_activity_add_point)
    ImageView ivTActivityAddPoint;
    @BindView(R.id.iv_t_activity_add_enrol)
    ImageView ivTActivityAddEnrol;
    @BindView(R.id.ll_t_activity_add_enrol)
    LinearLayout llTActivityAddEnrol;
    @BindView(R.id.iv_t_activity_add_scan)
    ImageView ivTActivityAddScan;

    private ClassReminderDialog dialog;

    /**
     * Times are kept as display strings from BaseTools.GetSStoYMDTH and converted back with
     * BaseTools.dataToString only in setSubmit; "" means unset.
     */
    private String enroll_star = "";
    private String enroll_end = "";
    private String sign_star = "";
    private String sign_end = "";
    private String radius = "";
    private double lat = 0;
    private double lng = 0;
    private String address = "";

    private int is_audit = 0;   //0未审核，1为审核。

    private int is_enroll = 0; //0不需要报名，1报名。

    private int is_sign_in = 0; //0 不需要，1普通扫码签到，2地点签到

    private TwoClassDetailsEntity detailsEntity = null;
    /**
     * Image value sent with the submit; setInitViews empties it when it already starts with
     * "http".
     */
    private String img = "";

    /**
     * "1" when the entity already has an id, "0" for a new activity; it is sent to TeaSubmitCourse
     * and decides whether the warning dialog precedes submission.
     */
    private String is_edit = "";

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The "data" extra is required: initViewsAndEvents reads detailsEntity.getId() without a
        // null check.
        detailsEntity = (TwoClassDetailsEntity) extras.getSerializable("data");
        img = extras.getString("img");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_course_add_two;
    }


    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassWhiteTitleShow("活动添加");

        tvTeacherCourseAddSubmit.setOnClickListener(this);
        ivTActivityAddPoint.setOnClickListener(this);
        llTActivityAddEnrol.setOnClickListener(this);
        ivTActivityAddScan.setOnClickListener(this);

        // For an existing activity the fields are filled from the entity before setSign and
        // setEnroll run, so the icons show the stored modes.
        if (!TextUtils.isEmpty(detailsEntity.getId())) {
            setInitViews();
            is_edit = "1";
        } else {
            is_edit = "0";
        }
        setSign();
        setEnroll();
        if (null == dialog)
            dialog = new ClassReminderDialog(this);
        // For a new activity, confirming this dialog is the only route from the submit button to
        // setSubmit.
        dialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                setSubmit();
            }
        });
    }

    /**
     * Copies the stored modes and converts stored timestamps; a time of "" or "0" counts as unset
     * and leaves the field "". A missing radius or address keeps "", while lat and lng are always
     * copied.
     */
    private void setInitViews() {
        is_audit = detailsEntity.getIs_audit();
        is_enroll = detailsEntity.getIs_enroll();
        is_sign_in = detailsEntity.getIs_sign_in();

        if (!TextUtils.isEmpty(detailsEntity.getEnroll_end()) && !"0".equals(detailsEntity.getEnroll_end())) {
            enroll_end = BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_end());
        }
        if (!TextUtils.isEmpty(detailsEntity.getEnroll_start()) && !"0".equals(detailsEntity.getEnroll_start())) {
            enroll_star = BaseTools.GetSStoYMDTH(detailsEntity.getEnroll_start());
        }
        if (!TextUtils.isEmpty(detailsEntity.getSign_in_start()) && !"0".equals(detailsEntity.getSign_in_start())) {
            sign_star = BaseTools.GetSStoYMDTH(detailsEntity.getSign_in_start());
        }
        if (!TextUtils.isEmpty(detailsEntity.getSign_in_end()) && !"0".equals(detailsEntity.getSign_in_end())) {
            sign_end = BaseTools.GetSStoYMDTH(detailsEntity.getSign_in_end());
        }
        if (!TextUtils.isEmpty(detailsEntity.getSign_in_radius())) {
            radius = detailsEntity.getSign_in_radius();
        }
        lat = detailsEntity.getLat();
        lng = detailsEntity.getLng();
        if (!TextUtils.isEmpty(detailsEntity.getSign_in_address())) {
            address = detailsEntity.getSign_in_address();
        }
        // A value longer than four characters that starts with "http" is treated as an existing
        // remote image: it moves to img_url, the entity's img is blanked, and img becomes "" so
        // the submit sends no new image.
        if (!TextUtils.isEmpty(img) && img.length() > 4 && img.substring(0, 4).equals("http")) {
            detailsEntity.setImg("");
            detailsEntity.setImg_url(img);
            img = "";
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Enrollment result: stores the chosen times and audit flag and switches enrollment on.
        // The returned Intent is read without a null check.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_Time) {
            enroll_star = data.getStringExtra("enroll_star");
            enroll_end = data.getStringExtra("enroll_end");
            is_audit = data.getIntExtra("is_audit", 0);

            ivTActivityAddEnrol.setImageResource(R.mipmap.icon_choose);
            is_enroll = 1;
            setEnroll();
        }
        // Location result: missing coordinates default to 0, and the mode becomes 2 with both
        // icons checked by setSign.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE_Map) {
            lat = data.getDoubleExtra("latitude", 0);
            lng = data.getDoubleExtra("longitude", 0);
            sign_star = data.getStringExtra("sign_star");
            sign_end = data.getStringExtra("sign_end");
            radius = data.getStringExtra("radius");
            address = data.getStringExtra("address");
            is_sign_in = 2;
            setSign();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvTeacherCourseAddSubmit) {
            if (is_edit.equals("0")) {
                if (null == dialog)
                    dialog = new ClassReminderDialog(this);
                dialog.showDialog("添加活动后，再编辑时，人员范围不可以修改!", "确定", "取消");
            } else {
                setSubmit();
            }
        } else if (v == llTActivityAddEnrol) {
            // If enrollment is on, a tap turns it off at once; if off, the time screen opens with
            // the current values and enrollment turns on only when it returns RESULT_CODE_Time.
            // setEnroll then redraws right away, so the icon stays unchecked until that result.
            if (is_enroll == 1) {
                is_enroll = 0;
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("enroll_star", enroll_star);
                bundle.putString("enroll_end", enroll_end);
                bundle.putInt("is_audit", is_audit);
                readyGoForResult(TEnrollTimeActivity.class, REQUEST_CODE, bundle);
            }
            setEnroll();
        } else if (v == ivTActivityAddPoint) {
            // In mode 2 a tap drops to mode 1 (scan only); in mode 0 or 1 the map screen opens
            // prefilled, and the mode changes only on RESULT_CODE_Map.
            if (is_sign_in == 2) {
                is_sign_in = 1;
            } else {
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", lat);
                bundle.putDouble("longitude", lng);
                bundle.putString("address", address);
                bundle.putString("radius", radius);
                bundle.putString("sign_star", sign_star);
                bundle.putString("sign_end", sign_end);
                readyGoForResult(TMapPointActivity.class, REQUEST_CODE, bundle);
            }
            setSign();
        } else if (v == ivTActivityAddScan) {
            // Scanning toggles between 0 and 1; from mode 2 it goes straight to 0, which unchecks
            // both icons.
            if (is_sign_in == 0) {
                is_sign_in = 1;
            } else if (is_sign_in == 1) {
                is_sign_in = 0;
            } else if (is_sign_in == 2) {
                is_sign_in = 0;
            }
            setSign();
        }
    }

    /**
     * With enrollment off the entity gets 0 flags and "0" times. In sign-in modes 0 and 1 the
     * location fields are blanked, radius set to "0" and sign_in_normal to "0"; mode 2 writes the
     * address, converted times, radius and coordinates.
     */
    private void setSubmit() {
        if (is_enroll == 0) {
            detailsEntity.setIs_enroll(0);
            detailsEntity.setIs_audit(0);
            detailsEntity.setEnroll_start("0");
            detailsEntity.setEnroll_end("0");
        } else {
            detailsEntity.setIs_enroll(is_enroll);
            detailsEntity.setIs_audit(is_audit);
            detailsEntity.setEnroll_start(BaseTools.dataToString(enroll_star));
            detailsEntity.setEnroll_end(BaseTools.dataToString(enroll_end));
        }
        if (is_sign_in == 0 || is_sign_in == 1) {
            detailsEntity.setAddress("");
            detailsEntity.setSign_start("");
            detailsEntity.setSign_end("");
            detailsEntity.setRadius("0");
            detailsEntity.setLng(0);
            detailsEntity.setLat(0);
            detailsEntity.setSign_in_normal("0");
        } else {
            detailsEntity.setAddress(address);
            detailsEntity.setSign_start(BaseTools.dataToString(sign_star));
            detailsEntity.setSign_end(BaseTools.dataToString(sign_end));
            detailsEntity.setRadius(radius);
            detailsEntity.setLng(lng);
            detailsEntity.setLat(lat);
        }
        detailsEntity.setIs_sign_in(is_sign_in);

        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaSubmitCourse(is_edit,
                JSON.toJSONString(detailsEntity), img), new SuccessListenter() {
            @Override
            public void success(String data) {
                // The body is parsed as a String; only "true" counts as success, any other text
                // shows a failure toast, and an empty result shows nothing.
                String results = FastJsonTo.StringToObject(TActivityAddTwoActivity.this, data, String.class);
                if (!TextUtils.isEmpty(results)) {
                    if ("true".equals(results)) {
                        TActivityAddTwoActivity.this.finish();
                        BaseAppManager.getAppManager().finishActivity(TeacherActivityAddActivity.class);
                        ToastUtil.showShort(TActivityAddTwoActivity.this, "提交成功");
                        if (!TextUtils.isEmpty(detailsEntity.getId())) {
                            // The EventBus notice is posted only when an existing activity was
                            // edited.
                            EventBus.getDefault().post("TActivityAddTwoActivity");
                        }
                    } else {
                        ToastUtil.showShort(TActivityAddTwoActivity.this, "提交失败");
                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(TActivityAddTwoActivity.this, error);
            }
        });
    }

    /**
     * Mode 2 checks both icons, mode 1 only the scan icon, mode 0 neither; any other value leaves
     * the icons unchanged.
     */
    private void setSign() {
        if (is_sign_in == 2) {
            ivTActivityAddPoint.setImageResource(R.mipmap.icon_choose);
            ivTActivityAddScan.setImageResource(R.mipmap.icon_choose);
        } else if (is_sign_in == 0) {
            ivTActivityAddPoint.setImageResource(R.mipmap.icon_nochoose);
            ivTActivityAddScan.setImageResource(R.mipmap.icon_nochoose);
        } else if (is_sign_in == 1) {
            ivTActivityAddPoint.setImageResource(R.mipmap.icon_nochoose);
            ivTActivityAddScan.setImageResource(R.mipmap.icon_choose);
        }
    }

    private void setEnroll() {
        if (is_enroll == 1) {
            ivTActivityAddEnrol.setImageResource(R.mipmap.icon_choose);
        } else if (is_enroll == 0) {
            ivTActivityAddEnrol.setImageResource(R.mipmap.icon_nochoose);
        }
    }

    /**
     * Back keeps the default behaviour here, unlike the label picker that ignores it.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }
}
