/*
 * Shows an identity check screen for a music contest. The screen is either a prompt to enroll or a
 * form, chosen by the isEnroll flag. loadData fetches a banner image from the initCheck endpoint.
 * onClick validates the form fields in a fixed order, then hands the entered code plus an MD5
 * digest of name, phone and school to submit. submit posts both to the check endpoint and, when
 * the server answers true, opens the works list with the trimmed name and school. The enroll
 * prompt's button instead moves to the registration screen.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.NewMusicApiPresent;
import com.example.microcampus.entity.NewMusicHomeEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.MD5Utils;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

public class NewMusicIdentityAuthenticationActivity extends BaseActivity implements View.OnClickListener {
    //未报名 - 0，其他为已报名
    private String isEnroll = "0";
    @BindView(R.id.iv_newmusic_identity_confirm_pic)
    ImageView ivIdentityConfirmPic;
    @BindView(R.id.et_newmusic_identity_confirm_code)
    EditText edtCode;
    @BindView(R.id.et_newmusic_identity_confirm_name)
    EditText edtName;
    @BindView(R.id.et_newmusic_identity_confirm_id_card)
    EditText edtIdCard;
    @BindView(R.id.et_newmusic_identity_confirm_contact_number)
    EditText edtPhone;
    @BindView(R.id.et_newmusic_identity_confirm_school)
    EditText edtSchool;
    @BindView(R.id.tv_newmusic_identity_confirm_submit)
    TextView tvSubmit;
    @BindView(R.id.rl_newmusic_no_works)
    RelativeLayout rlNoWorks;
    @BindView(R.id.ll_newmusic_confirm_info)
    LinearLayout llConfirmInfo;
    @BindView(R.id.tv_newmusic_goto_enroll)
    TextView tvGotoEnroll;

    /**
     * Colours the status bar with the same title colour that initViewsAndEvents gives the title
     * bar, so the two read as one strip.
     */
    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.new_music_title), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_newmusic_identity_confirm;
    }

    @Override
    protected void initViewsAndEvents() {
        rlBaseTitle.setVisibility(View.VISIBLE);
        rlBaseTitle.setBackgroundColor(getResources().getColor(R.color.new_music_title));
        toolbarTitle.setText("身份认证");
        // Sizes the banner to a 15:7 ratio of the screen width. The integer division runs first,
        // so a 1000 px wide screen gives 1000 / 15 = 66, then 66 * 7 = 462 px rather than 466.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivIdentityConfirmPic.getLayoutParams();
        linearParams.height = ScreenUtil.getScreenWidth() / 15 * 7;//宽度15分割乘以7（宽高15:7）
        ivIdentityConfirmPic.setLayoutParams(linearParams);

        tvSubmit.setOnClickListener(this);
        tvGotoEnroll.setOnClickListener(this);
        // isEnroll is read here, so the branch follows whatever value getBundleExtras has stored
        // by this point. Exactly "0" shows the enroll prompt; any other value shows the form.
        if ("0".equals(isEnroll)) {
            rlNoWorks.setVisibility(View.VISIBLE);
            llConfirmInfo.setVisibility(View.GONE);
        } else {
            rlNoWorks.setVisibility(View.GONE);
            llConfirmInfo.setVisibility(View.VISIBLE);

        }
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, NewMusicApiPresent.initCheck(), new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {
                NewMusicHomeEntity msg = FastJsonTo.StringToObject(NewMusicIdentityAuthenticationActivity.this, data, NewMusicHomeEntity.class);
                // The image is only requested when the parsed entity exists and carries a
                // non-empty URL; otherwise the banner view is left as it is.
                if (msg != null && !TextUtils.isEmpty(msg.getImg())) {
                    ILFactory.getLoader().loadNet(ivIdentityConfirmPic, msg.getImg(), null);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, msg);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Stores the "is_sign" extra as the enroll flag. When the key is absent, getString yields
        // null, which does not equal "0", so the form rather than the enroll prompt is shown.
        if (extras != null)
            isEnroll = extras.getString("is_sign");
    }

    @Override
    public void onClick(View v) {
        // Checks the fields in the order code, name, phone, phone format, school. It stops at the
        // first failure and shows that field's hint as the message, so only one problem is
        // reported per tap.
        if (v == tvSubmit) {
            String code = edtCode.getText().toString().trim();
            String name = edtName.getText().toString().trim();
            String phone = edtPhone.getText().toString().trim();
            String school = edtSchool.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showShort(this, edtCode.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(name)) {
                ToastUtil.showShort(this, edtName.getHint().toString());
                return;
            }
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showShort(this, edtPhone.getHint().toString());
                return;
            }
            // A number passes only if it is exactly 11 characters and starts with "1".
            // "13800000000" passes; "1380000000" (10 characters) and "23800000000" both fail.
            if (!(phone.length() == 11 && phone.substring(0, 1).equals("1"))) {
                Toast.makeText(this, getString(R.string.phone_format_is_not_correct), Toast.LENGTH_SHORT).show();
                return;
            }
            if (TextUtils.isEmpty(school)) {
                ToastUtil.showShort(this, edtSchool.getHint().toString());
                return;
            }
            // The digest input joins name, phone and school, in that order, with fixed separators
            // between them. Changing the order or the separators changes the digest that is sent
            // as check_Token.
            String md5 = name + "um" + phone + "wxy0cx" + school;
            submit(code, MD5Utils.MD5Lowercase(md5));

        } else if (v == tvGotoEnroll) {
            //跳入参赛报名界面
            readyGoThenKill(EventRegistrationActivity.class);
        }
    }

    /**
     * token is the entered code and check_Token is the lowercase MD5 digest. The reply is parsed
     * as a Boolean, and Boolean.TRUE.equals treats a null or failed parse the same as false.
     */
    private void submit(String token, String check_Token) {
        HttpPost.getDataDialog(this, NewMusicApiPresent.check(token, check_Token), new SuccessListenter() {
            @Override
            public void success(String data) {
                Boolean isSueest = FastJsonTo.StringToObject(NewMusicIdentityAuthenticationActivity.this, data, Boolean.class);
                if (Boolean.TRUE.equals(isSueest)) {
                    Bundle bundle = new Bundle();
                    // Name and school are read again from the fields when the reply arrives,
                    // trimmed the same way as in onClick.
                    bundle.putString("name", edtName.getText().toString().trim());
                    bundle.putString("school", edtSchool.getText().toString().trim());
                    readyGo(NewMusicWorksListActivity.class, bundle);
                } else {
                    ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, "信息认证有误");
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(NewMusicIdentityAuthenticationActivity.this, msg);
            }
        });

    }


}
