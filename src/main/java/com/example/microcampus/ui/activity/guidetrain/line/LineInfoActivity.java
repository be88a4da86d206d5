/*
 * Shows the detail page of one offline training course, whose id comes from the launching extras.
 * loadData fetches the course, fills the text views, web view and enrolled-person grid, and picks
 * which action button to show from selfStatus. The result is kept in education, which onClick
 * reads; every click branch is ignored until a load has succeeded. The enroll and graduation
 * buttons open a ReminderDialog; its two listeners start setEnroll or submit. After either request
 * reports "true", the activity sets result 18 and calls loadData again to refresh the button
 * state.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.dialog.ReminderDialog;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;

public class LineInfoActivity extends BaseActivity implements View.OnClickListener{
    @BindView(R.id.tv_line_info_title)
    TextView tvLineInfoTitle;
    @BindView(R.id.tv_line_info_view)
    TextView tvLineInfoView;
    @BindView(R.id.tv_line_info_house)
    TextView tvLineInfoHouse;
    @BindView(R.id.tv_line_info_registration_time)
    TextView tvLineInfoRegistrationTime;
    @BindView(R.id.tv_line_info_training_time)
    TextView tvLineInfoTrainingTime;
    @BindView(R.id.tv_line_info_limited_num_people)
    TextView tvLineInfoLimitedNumPeople;
    @BindView(R.id.tv_line_info_training_place)
    TextView tvLineInfoTrainingPlace;
    @BindView(R.id.wb_line_info_content)
    MyWebView wbLineInfoContent;
    @BindView(R.id.tv_line_info_reported_num)
    TextView tvLineInfoReportedNum;
    @BindView(R.id.rv_line_info_reported_list)
    RecyclerView rvLineInfoReportedList;
    @BindView(R.id.tv_line_train_info_enroll)
    TextView tvLineTrainInfoEnroll;
    @BindView(R.id.tv_line_train_info_graduation)
    TextView tvLineTrainInfoGraduation;
    private EnrolmentAdapter adapter;
    /**
     * Null until the first successful load; replaced by each later successful reload, and left
     * untouched when a load fails.
     */
    private EducationListEntity education;
    /**
     * Starts as "1" but is overwritten by getBundleExtras; Bundle.getString gives null when the
     * extras carry no "id".
     */
    private String id = "1";
    private ReminderDialog dialog;
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_line_info;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.line_training_details));

        // Six enrolled persons per grid row.
        rvLineInfoReportedList.setLayoutManager(new GridLayoutManager(this,6));
        adapter = new EnrolmentAdapter(this);
        rvLineInfoReportedList.setAdapter(adapter);
        tvLineInfoReportedNum.setOnClickListener(this);
        tvLineTrainInfoEnroll.setOnClickListener(this);
        tvLineTrainInfoGraduation.setOnClickListener(this);

        dialog = new ReminderDialog(this);
        // This no-argument listener runs the enrollment request. The dialog text for it is shown
        // with showDialog(text) in onClick.
        dialog.setReminderClickListener(new ReminderDialog.ReminderListener() {
            @Override
            public void onClick() {
                setEnroll();
            }
        });
        // This listener runs the graduation submit. The dialog text for it is shown with
        // showDialog(text, 0), and the position it receives is not used.
        dialog.setClickListener(new ReminderDialog.OnReminderListener() {
            @Override
            public void onClick(int position) {
                submit();
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opens the enrolled-person list, passing the current enrollPersons as a JSON string under
        // the key "actList".
        if (v == tvLineInfoReportedNum){
            if (education != null){
                Bundle data = new Bundle();
                data.putString("actList", JSON.toJSONString(education.getEnrollPersons()));
                readyGo(EnrolmentListActivity.class,data);
            }
        }else if (v == tvLineTrainInfoGraduation){
            // Only selfStatus 3, which loadData shows with the green background, opens the
            // graduation prompt. Taps at status 2 or 9 do nothing.
            if (education != null && education.getCourseInfo() != null && 3 == education.getCourseInfo().getSelfStatus()){
                dialog.showDialog("您的学习可以结业，确定提交课程结业？",0);
            }
        }else if (v == tvLineTrainInfoEnroll){
            // Only selfStatus 1 opens the enrollment prompt, though loadData also shows this
            // button at status 0.
            if (education != null && education.getCourseInfo() != null && 1 == education.getCourseInfo().getSelfStatus()){
                dialog.showDialog("确定报名？");
            }
        }
    }

    /**
     * 报名
     */
    public void setEnroll() {
        // Disabling the button keeps repeated taps from sending duplicate requests while one is
        // running. Both the success and fail callbacks enable it again.
        tvLineTrainInfoEnroll.setClickable(false);
        HttpPost.getDataDialog(this, EducationApiPresent.ApplyOfflineCourse(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                tvLineTrainInfoEnroll.setClickable(true);
                // The response body is parsed as a plain String, and only the exact value "true"
                // counts as success. Any other value re-enables the button and shows nothing.
                String apply = FastJsonTo.StringToObject(LineInfoActivity.this, result, String.class);
                if (!TextUtils.isEmpty(apply)&&"true".equals(apply)){
                    ToastUtil.showShort(LineInfoActivity.this, "报名成功");
                    // Result code 18 tells the launching screen that the course state changed. The
                    // reload then redraws the buttons for the new selfStatus.
                    setResult(18);
                    loadData();

                }
            }

            @Override
            public void fail(String message) {
                tvLineTrainInfoEnroll.setClickable(true);
                // A failure with an empty message shows no toast.
                if (!TextUtils.isEmpty(message)){
                    ToastUtil.showShort(LineInfoActivity.this, message);
                }
            }
        });

    }
    /**
     * 提交
     */
    public void submit() {
        // Same pattern as setEnroll: the button is disabled during the request and re-enabled by
        // either callback.
        tvLineTrainInfoGraduation.setClickable(false);
        HttpPost.getDataDialog(this, EducationApiPresent.SubmitOfflineCourse(id), new SuccessListenter() {
            @Override
            public void success(String result) {
                tvLineTrainInfoGraduation.setClickable(true);
                String submit = FastJsonTo.StringToObject(LineInfoActivity.this, result, String.class);
                // Only the exact string "true" counts as a completed graduation submit.
                if (!TextUtils.isEmpty(submit)&&"true".equals(submit)){
                    ToastUtil.showShort(LineInfoActivity.this, "提交结业成功");
                    setResult(18);
                    loadData();
                }
            }

            @Override
            public void fail(String message) {
                tvLineTrainInfoGraduation.setClickable(true);
                if (!TextUtils.isEmpty(message)){
                    ToastUtil.showShort(LineInfoActivity.this, message);
                }

            }
        });
    }


    @Override
    protected void loadData() {
        // before shows the loading state, success shows the content, and fail shows the empty
        // state.
        HttpPost.getStringData(this, EducationApiPresent.GetOfflineCourseDetail(id), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                education = FastJsonTo.StringToObject(LineInfoActivity.this, result, EducationListEntity.class);
                // An unparseable or empty response switches to the empty state. education then
                // stays null, so all clicks are ignored.
                if (education == null){
                    showEmpty(getString(R.string.not_data),0);
                    return;
                }
                // Without courseInfo, the detail views and buttons keep what they showed before.
                // Only the enrolled count and list below are updated.
                if (education.getCourseInfo() != null){
                    if (!TextUtils.isEmpty(education.getCourseInfo().getCourse_name())){
                        tvLineInfoTitle.setText(education.getCourseInfo().getCourse_name());
                    }else {
                        tvLineInfoTitle.setText("");
                    }
                    tvLineInfoView.setText(education.getCourseInfo().getScan_num()+"次");//浏览
                    tvLineInfoHouse.setText(education.getCourseInfo().getCourse_score()+"学时");//学时
                    // Both dates must be present; each is converted by BaseTools.GetSStoMDHMSlash
                    // and joined as "begin-end". If either is missing, the field is blanked.
                    if (!TextUtils.isEmpty(education.getCourseInfo().getBegin_apply_date())&&!TextUtils.isEmpty(education.getCourseInfo().getEnd_apply_date())){
                        tvLineInfoRegistrationTime.setText(BaseTools.GetSStoMDHMSlash(education.getCourseInfo().getBegin_apply_date())+"-"+
                                BaseTools.GetSStoMDHMSlash(education.getCourseInfo().getEnd_apply_date()));//报名时间
                    }else {
                        tvLineInfoRegistrationTime.setText("");
                    }

                    if (!TextUtils.isEmpty(education.getCourseInfo().getBegin_time())&&!TextUtils.isEmpty(education.getCourseInfo().getEnd_time())){
                        tvLineInfoTrainingTime.setText(BaseTools.GetSStoMDHMSlash(education.getCourseInfo().getBegin_time())+"-"+
                                BaseTools.GetSStoMDHMSlash(education.getCourseInfo().getEnd_time()));//开始时间 结束时间
                    }else {
                        tvLineInfoTrainingTime.setText("");
                    }
                    // A limit of 0 is shown as the unlimited string instead of "0人".
                    if (education.getCourseInfo().getLimit_num() == 0){
                        tvLineInfoLimitedNumPeople.setText(getString(R.string.unlimited));//人数
                    }else {
                        tvLineInfoLimitedNumPeople.setText(education.getCourseInfo().getLimit_num()+"人");//人数
                    }
                    if (!TextUtils.isEmpty(education.getCourseInfo().getCourse_address())){
                        tvLineInfoTrainingPlace.setText(education.getCourseInfo().getCourse_address());
                    }else {
                        tvLineInfoTrainingPlace.setText("");
                    }
                    // The course remark is rendered in the web view instead of a TextView.
                    Utils.showWebView(wbLineInfoContent,education.getCourseInfo().getRemark());

                    // Statuses 0 and 1 show only the enroll button, with different styling.
                    // Statuses 2, 3 and 9 show only the graduation button, with 3 green and 9
                    // gray. Any other status hides both. The button label always comes from
                    // getBtnName.
                    if (0 == education.getCourseInfo().getSelfStatus()){
                        tvLineTrainInfoEnroll.setVisibility(View.VISIBLE);
                        tvLineTrainInfoGraduation.setVisibility(View.GONE);
                        tvLineTrainInfoEnroll.setText(education.getCourseInfo().getBtnName());
                        tvLineTrainInfoEnroll.setBackgroundResource(R.drawable.tran_20_circle);
                        tvLineTrainInfoEnroll.setTextColor(getResources().getColor(R.color.main_white));
                    }else if (1 == education.getCourseInfo().getSelfStatus()){
                        tvLineTrainInfoEnroll.setVisibility(View.VISIBLE);
                        tvLineTrainInfoGraduation.setVisibility(View.GONE);
                        tvLineTrainInfoEnroll.setText(education.getCourseInfo().getBtnName());
                        tvLineTrainInfoEnroll.setBackgroundResource(R.drawable.bg_train_title_white_ellipse);
                        tvLineTrainInfoEnroll.setTextColor(getResources().getColor(R.color.train_title));
                    }else if (2 == education.getCourseInfo().getSelfStatus()){
                        tvLineTrainInfoEnroll.setVisibility(View.GONE);
                        tvLineTrainInfoGraduation.setVisibility(View.VISIBLE);
                        tvLineTrainInfoGraduation.setText(education.getCourseInfo().getBtnName());
                        tvLineTrainInfoGraduation.setBackgroundResource(R.drawable.tran_20_circle);
                        tvLineTrainInfoGraduation.setTextColor(getResources().getColor(R.color.main_white));
                    }else if (3 == education.getCourseInfo().getSelfStatus()){
                        tvLineTrainInfoEnroll.setVisibility(View.GONE);
                        tvLineTrainInfoGraduation.setVisibility(View.VISIBLE);
                        tvLineTrainInfoGraduation.setText(education.getCourseInfo().getBtnName());
                        tvLineTrainInfoGraduation.setBackgroundResource(R.mipmap.bg_train_green);
                        tvLineTrainInfoGraduation.setTextColor(getResources().getColor(R.color.main_white));
                    }else if (9 == education.getCourseInfo().getSelfStatus()){
                        tvLineTrainInfoEnroll.setVisibility(View.GONE);
                        tvLineTrainInfoGraduation.setVisibility(View.VISIBLE);
                        tvLineTrainInfoGraduation.setText(education.getCourseInfo().getBtnName());
                        tvLineTrainInfoGraduation.setBackgroundResource(R.mipmap.bg_train_gray);
                        tvLineTrainInfoGraduation.setTextColor(getResources().getColor(R.color.main_white));
                    }else {
                        tvLineTrainInfoEnroll.setVisibility(View.GONE);
                        tvLineTrainInfoGraduation.setVisibility(View.GONE);
                    }
                }

                // The count is converted to a string before it is inserted into the reported_num
                // format.
                tvLineInfoReportedNum.setText(String.format(getString(R.string.reported_num),""+education.getEnrollCnt()));
                // A null or empty list leaves the adapter's earlier rows in place; the grid is not
                // cleared.
                if (education.getEnrollPersons() != null && education.getEnrollPersons().size()>0){
                    adapter.setData(education.getEnrollPersons());
                }
            }

            @Override
            public void fail(String message) {
                // education keeps its previous value, so a failed reload still leaves earlier
                // click targets active.
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
