/*
 * Runs the event sign-up form in two modes chosen by the "type" extra: "1" edits an existing
 * registration passed in as the "data" entity, and any other value starts a new one. loadData
 * either fills the fields from that entity or fetches the form's banner from the server. onClick
 * tracks the sex choice and, on submit, checks the inputs one by one before sending either an
 * update or a new enrollment. A successful update returns result code 222 and closes; a successful
 * enrollment posts an EventBus string and opens a dialog whose OK button moves on to
 * SuccessRegistrationActivity.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.dialog.EventSuccessDialog;
import com.example.microcampus.entity.EventEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;

import org.greenrobot.eventbus.EventBus;

/**
 * 赛事报名界面
 */

public class EventRegistrationActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_event_registration_pic)
    ImageView ivEventRegistrationPic;
    @BindView(R.id.et_event_registration_name)
    EditText etEventRegistrationName;
    @BindView(R.id.et_event_registration_id_card)
    EditText etEventRegistrationIdCard;
    @BindView(R.id.et_event_registration_contact_number)
    EditText etEventRegistrationContactNumber;
    @BindView(R.id.et_event_registration_email)
    EditText etEventRegistrationEmail;
    @BindView(R.id.et_event_registration_school)
    EditText etEventRegistrationSchool;
    @BindView(R.id.et_event_registration_department)
    EditText etEventRegistrationDepartment;
    @BindView(R.id.tv_event_registration_submit)
    TextView tvEventRegistrationSubmit;
    @BindView(R.id.iv_event_registration_male)
    ImageView ivEventRegistrationMale;
    @BindView(R.id.ll_event_registration_male)
    LinearLayout llEventRegistrationMale;
    @BindView(R.id.iv_event_registration_female)
    ImageView ivEventRegistrationFemale;
    @BindView(R.id.ll_event_registration_female)
    LinearLayout llEventRegistrationFemale;
    /**
     * In edit mode this holds the registration passed in. In new-entry mode it is replaced by the
     * parsed reply of the form request.
     */
    private EventEntity entity = null;
    /**
     * "1" switches to edit mode; null or any other value means a new registration, and each check
     * guards against null with TextUtils.isEmpty first.
     */
    private String type = "";
    /**
     * Created once in initViewsAndEvents and reused for every successful enrollment.
     */
    private EventSuccessDialog dialog;
    /**
     * Stays -1 until a sex row is tapped or an edit-mode entity supplies "0" or "1". Submission is
     * refused while it is -1, and the value is sent to the server unchanged.
     */
    private int sex = -1;//-1 未选；1 女；0 男


    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, which the later checks treat as a new
        // registration.
        type = extras.getString("type");
        entity = (EventEntity) extras.getSerializable("data");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_event_registration;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText(getString(R.string.event_registration));
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivEventRegistrationPic.getLayoutParams();
        // Same 7/15 rule with integer division first: a 1080-pixel-wide screen gives 72 * 7 = 504
        // pixels.
        linearParams.height = ScreenUtil.getScreenWidth() / 15 * 7;// 控件的高强制设成整个屏幕宽度的 7/15
        ivEventRegistrationPic.setLayoutParams(linearParams);
        tvEventRegistrationSubmit.setOnClickListener(EventRegistrationActivity.this);
        dialog = new EventSuccessDialog(this);
        // OK in the dialog opens SuccessRegistrationActivity and finishes this screen, so the
        // filled form is not left behind it.
        dialog.setOnClickListener(new EventSuccessDialog.onClickListener() {
            @Override
            public void onOkClick() {
                readyGo(SuccessRegistrationActivity.class);
                finish();
            }
        });
        llEventRegistrationFemale.setOnClickListener(EventRegistrationActivity.this);
        llEventRegistrationMale.setOnClickListener(EventRegistrationActivity.this);

        ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
        ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference, so only the three views registered with this listener
        // reach a branch; any other click does nothing.
        if (v == llEventRegistrationFemale) {
            // Tapping a row checks its own icon and unchecks the other, so at most one sex shows
            // as chosen.
            sex = 1;//点击女
            ivEventRegistrationFemale.setImageResource(R.mipmap.icon_choose);
            ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
        } else if (v == llEventRegistrationMale) {
            sex = 0;//点击男
            ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
            ivEventRegistrationMale.setImageResource(R.mipmap.icon_choose);
        } else if (v == tvEventRegistrationSubmit) {//提交
            String etName = etEventRegistrationName.getText().toString().trim();
            String etSchool = etEventRegistrationSchool.getText().toString().trim();
            String etDepartment = etEventRegistrationDepartment.getText().toString().trim();
            String etEmail = etEventRegistrationEmail.getText().toString().trim();
            String etIdCard = etEventRegistrationIdCard.getText().toString().trim();
            String etPhone = etEventRegistrationContactNumber.getText().toString().trim();
            // The checks run in this fixed order, and each failure shows one toast and returns, so
            // a form with several mistakes reports only the first. For an empty field, the message
            // is that field's own hint text.
            if (TextUtils.isEmpty(etSchool)) {//学校
                ToastUtil.showShort(EventRegistrationActivity.this, etEventRegistrationSchool.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(etDepartment)) { //学院
                ToastUtil.showShort(EventRegistrationActivity.this, etEventRegistrationDepartment.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(etName)) {//姓名
                ToastUtil.showShort(EventRegistrationActivity.this, etEventRegistrationName.getHint().toString());
                return;
            }
            if (sex == -1) {//性别
                ToastUtil.showShort(EventRegistrationActivity.this, getString(R.string.input_sex));
                return;
            }
            if (TextUtils.isEmpty(etIdCard)) {//身份证号
                ToastUtil.showShort(EventRegistrationActivity.this, etEventRegistrationIdCard.getHint().toString());
                return;
            }
            if (!Utils.IDCardValidate(etIdCard)) {//验证身份证号的有效性
                ToastUtil.showShort(EventRegistrationActivity.this, "您输入的身份证号不合法"); //验证身份证
                return;
            }
            if (TextUtils.isEmpty(etPhone)) {//联系电话
                ToastUtil.showShort(EventRegistrationActivity.this, etEventRegistrationContactNumber.getHint().toString());
                return;
            }
            //验证电话的有效性
            if (etPhone.length() != 11 || !(etPhone.substring(0, 1).equals("1"))) {
                Toast.makeText(EventRegistrationActivity.this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(etEmail)) {//邮箱
                ToastUtil.showShort(EventRegistrationActivity.this, etEventRegistrationEmail.getHint().toString());
                return;
            }
            if (!Utils.isEmail(etEmail)) {//验证邮箱
                ToastUtil.showShort(EventRegistrationActivity.this, "您输入的邮箱格式不正确");
                return;
            }
            // Uses the same mode test as loadData; both requests carry the same seven values, with
            // sex sent as 0 or 1.
            if (!TextUtils.isEmpty(type) && type.equals("1")) {
                HttpPost.getDataDialog(EventRegistrationActivity.this, NewMusicApiPresent.UpdateSave(etName,sex, etSchool,etDepartment, etEmail, etIdCard, etPhone), new SuccessListenter() {
                    @Override
                    public void success(String results) {
                        // This local entity shadows the field, so the reply does not overwrite the
                        // pre-filled data held in the field.
                        EventEntity entity = FastJsonTo.StringToObject(EventRegistrationActivity.this, results, EventEntity.class);
                        // Only a result of exactly "true" counts as saved. Any other reply, or one
                        // that fails to parse, leaves the form open with no message.
                        if (null != entity && !TextUtils.isEmpty(entity.getResult()) && entity.getResult().equals("true")) {
                            ToastUtil.showShort(EventRegistrationActivity.this, "修改成功");
                            // Code 222 reaches the starting screen's onActivityResult only if that
                            // screen started this one for a result.
                            setResult(222);
                            finish();
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(EventRegistrationActivity.this, error);
                    }
                });
            } else {
                HttpPost.getDataDialog(EventRegistrationActivity.this, NewMusicApiPresent.EnrollSubmit(etName,sex, etSchool,etDepartment, etEmail, etIdCard, etPhone), new SuccessListenter() {
                    @Override
                    public void success(String results) {
                        EventEntity entity = FastJsonTo.StringToObject(EventRegistrationActivity.this, results, EventEntity.class);
                        // A non-empty sn in the reply marks a successful enrollment; without it
                        // nothing is shown.
                        if (null != entity && !TextUtils.isEmpty(entity.getSn())) {
                            // Subscribers on the default EventBus receive this exact text, so it
                            // must stay in step with whatever they compare it to.
                            EventBus.getDefault().post("enrollSuccessCallBack");
                            dialog.showDialog(entity);
                        }
                    }

                    @Override
                    public void fail(String error) {
                        ToastUtil.showShort(EventRegistrationActivity.this, error);
                    }
                });
            }
        }
    }

    @Override
    protected void loadData() {
        // In edit mode no request is made and the fields come straight from the entity handed in;
        // a null entity leaves the form empty without showing the empty-state view.
        if (!TextUtils.isEmpty(type) && type.equals("1")) {//修改赛事报名信息，直接展示参数值
            if (null != entity) {
                ILFactory.getLoader().loadNet(ivEventRegistrationPic, entity.getImg(), null);
                // Each field is set to its value or cleared to "", so a null or empty value never
                // leaves earlier text in place.
                if (!TextUtils.isEmpty(entity.getName())) {
                    etEventRegistrationName.setText(entity.getName());
                } else {
                    etEventRegistrationName.setText("");
                }
                // "0" checks male and "1" checks female; any other non-empty value resets both
                // icons and sets sex to -1. When the value is empty, only the icons are reset and
                // sex keeps its current value.
                if (!TextUtils.isEmpty(entity.getSex())) {
                    if ("0".equals(entity.getSex())) {//男
                        sex = 0;
                        ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
                        ivEventRegistrationMale.setImageResource(R.mipmap.icon_choose);
                    } else if ("1".equals(entity.getSex())) {
                        sex = 1;
                        ivEventRegistrationFemale.setImageResource(R.mipmap.icon_choose);
                        ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
                    } else {
                        sex = -1;
                        ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
                        ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
                    }
                } else {
                    ivEventRegistrationFemale.setImageResource(R.mipmap.icon_nochoose);
                    ivEventRegistrationMale.setImageResource(R.mipmap.icon_nochoose);
                }
                if (!TextUtils.isEmpty(entity.getSchool_name())) {
                    etEventRegistrationSchool.setText(entity.getSchool_name());
                } else {
                    etEventRegistrationSchool.setText("");
                }

                if (!TextUtils.isEmpty(entity.getDepartments_name())) {
                    etEventRegistrationDepartment.setText(entity.getDepartments_name());
                } else {
                    etEventRegistrationDepartment.setText("");
                }
                if (!TextUtils.isEmpty(entity.getMobile())) {
                    etEventRegistrationContactNumber.setText(entity.getMobile());
                } else {
                    etEventRegistrationContactNumber.setText("");
                }
                if (!TextUtils.isEmpty(entity.getId_card())) {
                    etEventRegistrationIdCard.setText(entity.getId_card());
                } else {
                    etEventRegistrationIdCard.setText("");
                }

                if (!TextUtils.isEmpty(entity.getEmail())) {
                    etEventRegistrationEmail.setText(entity.getEmail());
                } else {
                    etEventRegistrationEmail.setText("");
                }
            }
        } else {
            // New registration: only the banner image is used from this reply, but the parsed
            // entity is also kept in the field.
            HttpPost.getStringData(EventRegistrationActivity.this, NewMusicApiPresent.EnrollView(), new SuccessLoadingListenter() {
                @Override
                public void success(String results) {
                    // showSuccess comes before parsing, so a reply that parses to null goes
                    // straight to the empty view.
                    showSuccess();
                    entity = FastJsonTo.StringToObject(EventRegistrationActivity.this, results, EventEntity.class);
                    if (null != entity) {
                        ILFactory.getLoader().loadNet(ivEventRegistrationPic, entity.getImg(), null);
                    } else {
                        showEmpty(getString(R.string.common_empty_msg), 0);
                    }
                }

                @Override
                public void fail(String error) {
                    showError(error);
                }

                @Override
                public void before() {
                    showLoading();
                }
            });
        }

    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(EventRegistrationActivity.this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }
}
