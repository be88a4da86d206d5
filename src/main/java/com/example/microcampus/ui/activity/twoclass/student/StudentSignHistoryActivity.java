/*
 * Shows whether the student has signed in to one activity, whose id arrives in the "id" extra.
 * initViewsAndEvents sets up the transparent header, the back button and school-specific colours.
 * loadData then fetches the sign history and shows a loading state until the response arrives. A
 * recorded sign-in shows the success panel with the formatted time, and for school "6000" also a
 * sign-out time when one exists. No sign-in or an unparsable response hides the panel and shows
 * placeholder text, and a request failure hides it with blank text.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignInfoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

/**
 * @describe 学生签到历史
 */
public class StudentSignHistoryActivity extends BaseActivity {
    @BindView(R.id.iv_check_in_bg_pic)
    ImageView ivCheckInBgPic;
    @BindView(R.id.rl_check_in_top)
    RelativeLayout rlCheckInTop;
    @BindView(R.id.tv_student_sign_history_back)
    TextView tvStudentSignHistoryBack;
    @BindView(R.id.tv_student_sign_history_time)
    TextView tvStudentSignHistoryTime;
    @BindView(R.id.ll_student_sign_history)
    LinearLayout llStudentSignHistory;
    @BindView(R.id.iv_student_sign_tick)
    ImageView ivStudentSignTick;
    @BindView(R.id.tv_student_sign_success)
    TextView tvStudentSignSuccess;
    @BindView(R.id.tv_student_sign_history_time2)
    TextView tvStudentSignHistoryTime2;
    /**
     * loadData sends whatever cid holds when it runs, so getBundleExtras must have set it by then.
     */
    private String cid = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_student_sign_history;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlCheckInTop);
        // The background image is the resource chosen by TwoClassUtil.bgPicSign().
        ivCheckInBgPic.setImageResource(TwoClassUtil.bgPicSign());
        tvStudentSignHistoryBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Schools "43000", "31000" and "6000" get their own text colour, panel background and
        // tick. Any other id keeps the layout defaults.
        if (Constants.SCHOOL_ID.equals("43000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.two_class_orange));
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_two_orange_round);
            ivStudentSignTick.setImageResource(R.mipmap.ic_two_orange_tick);
        }  else if (Constants.SCHOOL_ID.equals("31000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.tjtdxy_title));
            ivStudentSignTick.setImageResource(R.mipmap.ic_tjtdxy_blue_tick);
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_tjtdxy_blue_round);
        }  else if (Constants.SCHOOL_ID.equals("6000")) {
            tvStudentSignSuccess.setTextColor(getResources().getColor(R.color.tjcjdx_title));
            ivStudentSignTick.setImageResource(R.mipmap.ic_tjcjdx_purple_tick);
            llStudentSignHistory.setBackgroundResource(R.mipmap.ic_tjcjdx_purple_round);
        }
    }

    @Override
    protected void loadData() {
        // before shows the loading state, and both success and fail end it with showSuccess.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetSignHistory(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String message) {
                showSuccess();
                // The entity is parsed from the "info" member of the response, and a parse failure
                // gives null.
                SignInfoEntity entity = FastJsonTo.StringToObject(StudentSignHistoryActivity.this, message,
                        SignInfoEntity.class,"info");
                if (entity !=null){
                    if ("1".equals(entity.getIs_sign_in())){//签到成功
                        // Signed in but with an empty date: nothing is changed, so the panel keeps
                        // its visibility from the layout.
                        if (!TextUtils.isEmpty(entity.getSign_in_date())){
                            llStudentSignHistory.setVisibility(View.VISIBLE);
                            tvStudentSignHistoryTime.setText(BaseTools.GetSStoYMDTHSlash(entity.getSign_in_date()));
                            // The second time appears only for school "6000" and only when
                            // sign_in_date2 is non-empty and not "0". For example, "0" hides it as
                            // if there were no sign-out.
                            if (Constants.SCHOOL_ID.equals("6000")
                                    && !TextUtils.isEmpty(entity.getSign_in_date2())
                                    && !entity.getSign_in_date2().equals("0")){//签退成功
                                tvStudentSignHistoryTime2.setVisibility(View.VISIBLE);
                                tvStudentSignHistoryTime2.setText(BaseTools.GetSStoYMDTHSlash(entity.getSign_in_date2()));
                            }else {//未签退
                                tvStudentSignHistoryTime2.setVisibility(View.GONE);
                            }
                        }
                    }else {//未签到
                        // INVISIBLE rather than GONE keeps the panel's space, so the layout does
                        // not shift.
                        llStudentSignHistory.setVisibility(View.INVISIBLE);
                        tvStudentSignHistoryTime.setText("还没有签到历史");
                    }
                }else {
                    llStudentSignHistory.setVisibility(View.INVISIBLE);
                    tvStudentSignHistoryTime.setText("还没有签到历史");
                }
            }

            @Override
            public void fail(String msg) {
                showSuccess();
                ToastUtil.showShort(StudentSignHistoryActivity.this,msg);
                llStudentSignHistory.setVisibility(View.INVISIBLE);
                // A failure clears the time text instead of showing the no-history placeholder.
                tvStudentSignHistoryTime.setText("");
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras!=null){
            // Null extras keep cid empty. Extras without "id" set it to null.
            cid = extras.getString("id");
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
