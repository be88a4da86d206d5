/*
 * Shows the student user-management screen, whose look and data depend on Constants.SCHOOL_ID.
 * initViewsAndEvents registers this activity as the one click listener for the entries and, for
 * the IDs 43000 and 6000, swaps the background, icons and captions and chooses which partake
 * section is visible. loadData then fetches a score over TwoClassHttpPost and writes it into
 * tvUserManagementScore. onClick routes each tapped view to another screen, and the four status
 * rows pass a status number to MyPartakeActivity. For any other school ID, both the setup and the
 * loading are skipped, so the layout defaults and the unchanged score text remain.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ScoreListEntity;
import com.example.microcampus.entity.TjtdxyReportEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherStudentMarkActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxReportDownloadActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyReportActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.List;

public class UserManagementActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_user_management_score)
    TextView tvUserManagementScore;
    @BindView(R.id.tv_user_management_partake)
    TextView tvUserManagementPartake;
    @BindView(R.id.tv_user_management_declare)
    TextView tvUserManagementDeclare;
    @BindView(R.id.tv_user_management_timetable)
    TextView tvUserManagementTimetable;
    @BindView(R.id.tv_user_management_transcript)
    TextView tvUserManagementTranscript;
    @BindView(R.id.tv_user_management_name)
    TextView tvUserManagementName;
    @BindView(R.id.ll_user_management_top_bg)
    LinearLayout llUserManagementTopBg;
    /**
     * Container for the four status rows. It is shown only for 6000, while tvUserManagementPartake
     * is shown only for 43000, so just one of the two partake entries is visible for those IDs.
     */
    @BindView(R.id.ll_user_management_tjcjdx_partake)
    LinearLayout llUserManagementTjcjdxPartake;
    @BindView(R.id.ll_tjcjdx_user_management_unEnroll)
    LinearLayout llTjcjdxUserManagementUnEnroll;
    @BindView(R.id.tv_tjcjdx_user_management_unEnroll)
    TextView tvUnEnroll;
    @BindView(R.id.ll_tjcjdx_user_management_unSign)
    LinearLayout llTjcjdxUserManagementUnSign;
    @BindView(R.id.tv_tjcjdx_user_management_unSign)
    TextView tvUnSign;
    @BindView(R.id.ll_tjcjdx_user_management_alreadysign)
    LinearLayout llTjcjdxUserManagementAlreadysign;
    @BindView(R.id.tv_tjcjdx_user_management_alreadysign)
    TextView tvAlreadySign;
    @BindView(R.id.ll_tjcjdx_user_management_finish)
    LinearLayout llTjcjdxUserManagementFinish;
    @BindView(R.id.tv_tjcjdx_user_management_finish)
    TextView tvFinish;
    /**
     * Download entry, visible only in the 6000 branch and hidden for 43000.
     */
    @BindView(R.id.tv_user_management_download)
    TextView tvUserManagementDownload;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_user_management;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setTwoClassBlackTitleShow("用户管理");

        // Every clickable view shares this activity as its listener, and onClick tells the views
        // apart by identity. A new clickable view must be registered here and also handled there.
        tvUserManagementDeclare.setOnClickListener(this);
        tvUserManagementPartake.setOnClickListener(this);
        tvUserManagementTimetable.setOnClickListener(this);
        tvUserManagementTranscript.setOnClickListener(this);

        llTjcjdxUserManagementUnEnroll.setOnClickListener(this);
        llTjcjdxUserManagementAlreadysign.setOnClickListener(this);
        llTjcjdxUserManagementFinish.setOnClickListener(this);
        llTjcjdxUserManagementUnSign.setOnClickListener(this);
        tvUserManagementDownload.setOnClickListener(this);

        // equals is called on Constants.SCHOOL_ID itself, so that value must be non-null by the
        // time this runs.
        if (Constants.SCHOOL_ID.equals("43000")){
            llUserManagementTopBg.setBackgroundResource(R.mipmap.ic_two_my_top_bg);
            tvUserManagementDownload.setVisibility(View.GONE);
            tvUserManagementName.setText("参与得分");
            tvUserManagementPartake.setVisibility(View.VISIBLE);
            llUserManagementTjcjdxPartake.setVisibility(View.GONE);
            // The branch-specific icon goes on the left and the arrow on the right. The two nulls
            // leave the top and bottom drawables empty.
            tvUserManagementDeclare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_two_outcome),null,getResources().getDrawable(R.mipmap.arrow_right),null);
            tvUserManagementTranscript.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_two_report),null,getResources().getDrawable(R.mipmap.arrow_right),null);

        }else if (Constants.SCHOOL_ID.equals("6000")){

            // The \n breaks each caption onto two lines inside its status row.
            tvUnEnroll.setText("未报名\n已签到");
            tvUnSign.setText("已报名\n未签到");
            tvAlreadySign.setText("已报名\n已签到");
            tvFinish.setText("已完成");

            llUserManagementTopBg.setBackgroundResource(R.mipmap.bg_tjcjdx_manage);
            tvUserManagementName.setText("总参与次数");
            tvUserManagementPartake.setVisibility(View.GONE);
            llUserManagementTjcjdxPartake.setVisibility(View.VISIBLE);
            tvUserManagementDeclare.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_outcome),null,getResources().getDrawable(R.mipmap.arrow_right),null);
            tvUserManagementTranscript.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_tjcjdx_report),null,getResources().getDrawable(R.mipmap.arrow_right),null);
            tvUserManagementDownload.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View view) {
        // Branches compare references with ==. This works because each field is the single bound
        // instance that was registered in initViewsAndEvents.
        if (view==tvUserManagementDeclare){
            readyGo(DeclareListActivity.class);

        }else if (view==tvUserManagementPartake){
            readyGo(MyPartakeActivity.class);
        }else if (view==llTjcjdxUserManagementUnEnroll){
            // Each status row opens MyPartakeActivity with its own "status" int: 1, 2, 3 or 9. The
            // plain partake entry above opens it with no bundle at all.
            Bundle bundle =new Bundle();
            bundle.putInt("status",1);
            readyGo(MyPartakeActivity.class,bundle);
        }else if (view==llTjcjdxUserManagementUnSign){
            Bundle bundle =new Bundle();
            bundle.putInt("status",2);
            readyGo(MyPartakeActivity.class,bundle);
        }else if (view==llTjcjdxUserManagementAlreadysign){
            Bundle bundle =new Bundle();
            bundle.putInt("status",3);
            readyGo(MyPartakeActivity.class,bundle);
        }else if (view==llTjcjdxUserManagementFinish){
            Bundle bundle =new Bundle();
            bundle.putInt("status",9);
            readyGo(MyPartakeActivity.class,bundle);
        }else if (view==tvUserManagementTimetable){
            readyGo(SchoolYearPlanActivity.class);
        }else if (view == tvUserManagementTranscript){
            // For a school ID other than these two, tapping the transcript entry does nothing.
            if (Constants.SCHOOL_ID.equals("43000")){
                readyGo(TeacherStudentMarkActivity.class);
            }else if (Constants.SCHOOL_ID.equals("6000")){
                readyGo(TjtdxyReportActivity.class);
            }

        } else if (view==tvUserManagementDownload){
            readyGo(TjcjdxReportDownloadActivity.class);
        }

    }
    @Override
    protected void loadData() {

        // The endpoint and the response shape differ by school ID. For 43000 a list of
        // ScoreListEntity is summed; for 6000 a single TjtdxyReportEntity is read.
        if (Constants.SCHOOL_ID.equals("43000")){
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetSumPoint("", "", ""), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String json) {
                    List<ScoreListEntity> entity = FastJsonTo.StringToList(UserManagementActivity.this, json, ScoreListEntity.class);
                    // A null result and an empty list both show "0". Otherwise each item's total
                    // value is added up; for example, items with 2 and 5 give total 7, shown as
                    // "7".
                    if(entity != null && entity.size()>0){
                        int total = 0;
                        for (int i = 0; i < entity.size(); i++) {
                            total += entity.get(i).getTotalValue();
                        }
                        // Concatenating with "" turns the sum into the string that setText
                        // displays.
                        tvUserManagementScore.setText(total+"");
                    }else {
                        tvUserManagementScore.setText("0");
                    }
                }

                @Override
                public void fail(String msg) {
                    // On failure, the message appears as a short toast and the score is reset to
                    // "0", so the old text is not left on screen.
                    ToastUtil.showShort(UserManagementActivity.this, msg);
                    tvUserManagementScore.setText("0");
                }
            });
        }else if (Constants.SCHOOL_ID.equals("6000")){
            TwoClassHttpPost.getStringData(this, TwoClassApiPresent.searchScore("", "", ""), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String json) {
                    TjtdxyReportEntity entity = FastJsonTo.StringToObject(UserManagementActivity.this, json, TjtdxyReportEntity.class);
                    // total_num is shown as the string it arrives in, with no parsing or summing.
                    // A missing entity or an empty value shows "0" instead.
                    if(entity == null || TextUtils.isEmpty(entity.getTotal_num())){
                        tvUserManagementScore.setText("0");
                    }
                    else {
                        tvUserManagementScore.setText(entity.getTotal_num());
                    }
                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(UserManagementActivity.this, msg);
                    tvUserManagementScore.setText("0");
                }
            });
        }
    }
}
