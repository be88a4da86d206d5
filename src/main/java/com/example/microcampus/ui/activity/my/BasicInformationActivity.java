/*
 * Shows a user's profile details. getBundleExtras reads an optional UserInfo under "data" and a
 * "code" string. loadData draws a passed UserInfo at once; when none was passed, it fetches the
 * personal-dynamics record for code and draws the user inside it. setData caches that user in
 * uInfo and fills every field, putting a placeholder in blank text fields and hiding school and
 * department rows that have no value. Tapping the remarks text opens ImRemarkActivity for a
 * result, passing that user's id.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.ApplyApiPresent;
import com.example.microcampus.entity.DynamicStateEntity;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.im.ImRemarkActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.CircleImageView;

public class BasicInformationActivity extends BaseActivity implements View.OnClickListener {
    CircleImageView iv_avatar;
    TextView tv_name;
    LinearLayout ll_name;
    TextView tv_remarks;
    LinearLayout ll_remarks;
    TextView tv_nickname;
    TextView tv_sex;
    TextView tv_date_of_birth;
    LinearLayout ll_date_of_birth;
    TextView tv_nation;
    TextView tv_constellation;
    TextView tv_hobby;
    LinearLayout ll_school;
    TextView tv_school;
    RelativeLayout rl_college;
    TextView tv_college;
    RelativeLayout rl_system;
    TextView tv_system;
    RelativeLayout rl_administration;
    TextView tv_administration;
    private UserInfo uInfo;
    private String code;
    /**
     * Request code passed to readyGoForResult when the remark screen is opened.
     */
    private static final int REQUEST_CODE_result1 = 2;
    @Override
    protected void getBundleExtras(Bundle extras) {
        // Without extras, both uInfo and code stay null, so loadData goes to the network with an
        // empty code.
        if (null!=extras){
            uInfo= (UserInfo) extras.getSerializable("data");
            code=extras.getString("code");
        }
    }



    @Override
    protected void initViewsAndEvents() {
        // rlBaseTitle and toolbarTitle are not declared here, so they come from BaseActivity; this
        // screen makes the bar visible and sets its title and red background.
        rlBaseTitle. setVisibility(View.VISIBLE);
        toolbarTitle.setText(getString(R.string.basic_information));
        rlBaseTitle.setBackgroundResource(R.mipmap.bg_title_red);
        tv_remarks.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // This uses uInfo, which is set from the extras or when the network load is shown.
        if (v == tv_remarks) {
            // The remark screen gets a new ImContactsEntity that holds only the user id, under the
            // key SQUARE_CREATE_GROUP_ENTITY.
            ImContactsEntity imContactsEntity=new ImContactsEntity();
            imContactsEntity.setUserId(uInfo.getApay_id());
            Bundle bundle = new Bundle();
            bundle.putSerializable("SQUARE_CREATE_GROUP_ENTITY",imContactsEntity);
            readyGoForResult(ImRemarkActivity.class,REQUEST_CODE_result1,bundle);
        }
    }

    @Override
    protected void loadData() {
        // A UserInfo from the extras is drawn without a request and without the loading state.
        if (null!=uInfo){
            setData(uInfo);
        }else {
            // The arguments are two empty strings, the code (empty when null) and 1. before shows
            // the loading state, success switches to content before parsing, and fail shows the
            // error state with the message.
            HttpPost.getStringData(this, ApplyApiPresent.getPersonalDynamics("","",code == null ? "" : code,1), new SuccessLoadingListenter() {
                @Override
                public void success(String data) {
                    showSuccess();
                    // If the reply does not parse or holds no user, the content state stays on
                    // screen with the layout's default values.
                    DynamicStateEntity dynamicStateEntity= FastJsonTo.StringToObject(BasicInformationActivity.this,data,DynamicStateEntity.class);
                    if (null!=dynamicStateEntity){
                        if (null!=dynamicStateEntity.getUser()){
                            setData(dynamicStateEntity.getUser());
                        }
                    }

                }
                @Override
                public void before() {
                    showLoading();
                }
                @Override
                public void fail(String msg) {
                    showError(msg);
                }

            });
        }

    }

    /**
     * Storing the user here lets a later remarks click read its id. Each text field falls back to
     * not_write when its value is empty, except school, college, system and administration, whose
     * rows are hidden instead.
     */
    private void setData(UserInfo uInfo){
        this.uInfo = uInfo;
        ILFactory.getLoader().loadNet(iv_avatar, uInfo.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // Relation "1" shows the name and birth rows and "2" hides them; any other value leaves
        // their visibility as it was.
        if ("1".equals(uInfo.getRelation())) {
            ll_name.setVisibility(View.VISIBLE);
            ll_date_of_birth.setVisibility(View.VISIBLE);
        }else if ("2".equals(uInfo.getRelation())) {
            ll_name.setVisibility(View.GONE);
            ll_date_of_birth.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(uInfo.getNickname())) {
            tv_nickname.setText(uInfo.getNickname());
        } else {
            tv_nickname.setText(getString(R.string.not_write));
        }
        if (!TextUtils.isEmpty(uInfo.getName())) {
            tv_name.setText(uInfo.getName());
        }else {
            tv_name.setText(getString(R.string.not_write));
        }
        if (!TextUtils.isEmpty(uInfo.getNation())) {
            tv_nation.setText(uInfo.getNation());
        } else {
            tv_nation.setText(getString(R.string.not_write));
        }
        if (!TextUtils.isEmpty(uInfo.getSex())) {
            // "0" maps to male and any other non-empty value, for example "1", maps to female; an
            // empty value shows not_write.
            if ("0".equals(uInfo.getSex())) {
                tv_sex.setText(getString(R.string.male));
            } else {
                tv_sex.setText(getString(R.string.female));
            }
        }else {
            tv_sex.setText(getString(R.string.not_write));
        }
        // An empty school hides the row and clears its text instead of showing not_write.
        if (!TextUtils.isEmpty(uInfo.getSchool_name())){
            ll_school.setVisibility(View.VISIBLE);
            tv_school.setText(uInfo.getSchool_name());
        }else {
            ll_school.setVisibility(View.GONE);
            tv_school.setText("");
        }
        if (!TextUtils.isEmpty(uInfo.getDepartments_name())){
            rl_college.setVisibility(View.VISIBLE);
            tv_college.setText(uInfo.getDepartments_name());
            // The line count is only known after layout, so the check is posted to run once the
            // new text is measured. One line is aligned right and wrapped text aligned left.
            tv_college.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_college.getLineCount()==1){
                        tv_college.setGravity(Gravity.RIGHT);
                    }else {
                        tv_college.setGravity(Gravity.LEFT);
                    }
                }
            });

        }else {
            // A hidden row still gets right gravity and empty text, the same alignment as a
            // one-line value.
            tv_college.setGravity(Gravity.RIGHT);
            rl_college.setVisibility(View.GONE);
            tv_college.setText("");
        }
        if (!TextUtils.isEmpty(uInfo.getDepartments_name2())){
            rl_system.setVisibility(View.VISIBLE);
            tv_system.setText(uInfo.getDepartments_name2());
            tv_system.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_system.getLineCount()==1){
                        tv_system.setGravity(Gravity.RIGHT);
                    }else {
                        tv_system.setGravity(Gravity.LEFT);
                    }
                }
            });

        }else {
            tv_system.setGravity(Gravity.RIGHT);
            rl_system.setVisibility(View.GONE);
            tv_system.setText("");
        }
        if (!TextUtils.isEmpty(uInfo.getClass_name())){
            rl_administration.setVisibility(View.VISIBLE);
            tv_administration.setText(uInfo.getClass_name());
            tv_administration.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_administration.getLineCount()==1){
                        tv_administration.setGravity(Gravity.RIGHT);
                    }else {
                        tv_administration.setGravity(Gravity.LEFT);
                    }
                }
            });

        }else {
            tv_administration.setGravity(Gravity.RIGHT);
            rl_administration.setVisibility(View.GONE);
            tv_administration.setText("");
        }
        // More than 7 characters are needed before formatting. For example, "20000101" (8
        // characters) is formatted, while "2000-01" (7) shows not_write.
        if (!TextUtils.isEmpty(uInfo.getBirth_date()) && uInfo.getBirth_date().length() > 7) {
            tv_date_of_birth.setText(BaseTools.GetYMDFormat(uInfo.getBirth_date()));
        } else {
            tv_date_of_birth.setText(getString(R.string.not_write));
        }
        if (!TextUtils.isEmpty(uInfo.getConstellation())) {
            tv_constellation.setText(uInfo.getConstellation());
        } else {
            tv_constellation.setText(getString(R.string.not_write));
        }
        if (!TextUtils.isEmpty(uInfo.getHobby())) {
            tv_hobby.setText(uInfo.getHobby());
            // Uses the same posted alignment check as the department rows, but the hobby row is
            // never hidden.
            tv_hobby.post(new Runnable() {
                @Override
                public void run() {
                    if (tv_hobby.getLineCount()==1){
                        tv_hobby.setGravity(Gravity.RIGHT);
                    }else {
                        tv_hobby.setGravity(Gravity.LEFT);
                    }
                }
            });

        } else {
            // An empty hobby is aligned right and shows not_write.
            tv_hobby.setGravity(Gravity.RIGHT);
            tv_hobby.setText(getString(R.string.not_write));
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_basic_information;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

}
