/*
 * Edits the job intention of a resume: position, work nature, work address, desired salary and
 * industry category. The resume and the lists of choices arrive as extras. loadData copies the
 * resume's ids into the three id fields and its texts into the views, then builds a popup for each
 * non-empty choice list; a pick in a popup updates both the id field and the shown label. The save
 * button checks that all five fields are filled and then posts them. On success the values are
 * written back onto the resume, which is returned as the result.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.dialog.ResumeAddressWindow;
import com.example.microcampus.dialog.SelectItemWindow;
import com.example.microcampus.entity.JobIntentionSelectItem;
import com.example.microcampus.entity.ResumeDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.ClearEditText;

/**
 * 修改求职意向
 */

public class ModifyJobIntentionActivity extends BaseActivity {
    /**
     * Position and salary are typed by the user, while the other text views only show labels set
     * from the resume or from a popup pick.
     */
    ClearEditText tvResumePosition;
    TextView tvResumeWorkNature;
    TextView tvResumeWorkAddress;
    ClearEditText tvResumeDesiredSalary;
    TextView tvResumeIndustryCategory;
    TextView tvResumeModifySave;
    //求职意向
    private JobIntentionSelectItem jobIntentionSelectItem;
    //简历信息
    private ResumeDetailsEntity resumeDetailsEntity;
    private SelectItemWindow workNatureWindow, industryCategoryWindow;
    private ResumeAddressWindow resumeAddressWindow;
    /**
     * These ids are what save() sends, kept apart from the labels shown on screen; they start from
     * the resume and are replaced by popup picks, and they stay null when neither supplies them.
     */
    private String work_type, work_category, area_type; //工作性质，行业class，区域

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_modify_job_intention;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Either extra may be absent, and loadData checks each for null before using it.
        resumeDetailsEntity = (ResumeDetailsEntity) extras.getSerializable("resume");
        jobIntentionSelectItem = (JobIntentionSelectItem) extras.getSerializable("resume_select");
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText(R.string.modify_resume);
    }

    @Override
    protected void loadData() {
        // Empty or null values are shown as "", so the checks in onViewClicked treat them as
        // unfilled.
        if (resumeDetailsEntity != null) {
            work_type = resumeDetailsEntity.getWork_type();
            work_category = resumeDetailsEntity.getWork_category();
            area_type = resumeDetailsEntity.getArea_type();
            if (!TextUtils.isEmpty(resumeDetailsEntity.getPosition()))
                tvResumePosition.setText(resumeDetailsEntity.getPosition());
            else
                tvResumePosition.setText("");
            if (!TextUtils.isEmpty(resumeDetailsEntity.getWork_category_msg()))
                tvResumeIndustryCategory.setText(resumeDetailsEntity.getWork_category_msg());
            else
                tvResumeIndustryCategory.setText("");
            if (!TextUtils.isEmpty(resumeDetailsEntity.getArea_type_msg()))
                tvResumeWorkAddress.setText(resumeDetailsEntity.getArea_type_msg());
            else
                tvResumeWorkAddress.setText("");
            if (!TextUtils.isEmpty(resumeDetailsEntity.getWork_type_msg()))
                tvResumeWorkNature.setText(resumeDetailsEntity.getWork_type_msg());
            else
                tvResumeWorkNature.setText("");
            if (!TextUtils.isEmpty(resumeDetailsEntity.getSalary()))
                tvResumeDesiredSalary.setText(resumeDetailsEntity.getSalary());
            else
                tvResumeDesiredSalary.setText("");
        }
        // A popup is built only when its list has items; otherwise its field stays null and
        // tapping its view does nothing.
        if (jobIntentionSelectItem != null) {
            if (jobIntentionSelectItem.getResumework() != null && jobIntentionSelectItem.getResumework().size() > 0) {
                workNatureWindow = new SelectItemWindow(this, jobIntentionSelectItem.getResumework());
                // The existing choice is preselected by its label text, not by its id.
                if (resumeDetailsEntity != null && !TextUtils.isEmpty(resumeDetailsEntity.getWork_type_msg()))
                    workNatureWindow.setSelected(resumeDetailsEntity.getWork_type_msg());
                workNatureWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
                    @Override
                    public void onClickComPop(int position) {
                        // position indexes the same list the popup was built from, so the id and
                        // the name come from one entry.
                        work_type = jobIntentionSelectItem.getResumework().get(position).getId();
                        tvResumeWorkNature.setText(jobIntentionSelectItem.getResumework().get(position).getName());
                    }
                });
            }
            if (jobIntentionSelectItem.getParttime() != null && jobIntentionSelectItem.getParttime().size() > 0) {
                industryCategoryWindow = new SelectItemWindow(this, jobIntentionSelectItem.getParttime());
                if (resumeDetailsEntity != null && !TextUtils.isEmpty(resumeDetailsEntity.getWork_category_msg()))
                    industryCategoryWindow.setSelected(resumeDetailsEntity.getWork_category_msg());
                industryCategoryWindow.setOnTypeItemClickListener(new SelectItemWindow.OnTypeItemClickListener() {
                    @Override
                    public void onClickComPop(int position) {
                        work_category = jobIntentionSelectItem.getParttime().get(position).getId();
                        tvResumeIndustryCategory.setText(jobIntentionSelectItem.getParttime().get(position).getName());
                    }
                });
            }
            if (jobIntentionSelectItem.getAreatype() != null && jobIntentionSelectItem.getAreatype().size() > 0) {
                // The address popup is given no preselected entry, unlike the other two popups.
                resumeAddressWindow = new ResumeAddressWindow(this, jobIntentionSelectItem.getAreatype());
                resumeAddressWindow.setOnItemClickListener(new ResumeAddressWindow.OnItemClickListener() {
                    @Override
                    public void onClickOKPop(int position) {
                        area_type = jobIntentionSelectItem.getAreatype().get(position).getId();
                        tvResumeWorkAddress.setText(jobIntentionSelectItem.getAreatype().get(position).getName());
                    }
                });
            }
        }
    }

    //保存修改简历
    private void save() {
        // The arguments go in the order work type, area, category, position and salary, and
        // position and salary are sent as typed, without the trim that the checks use.
        HttpPost.getDataDialog(this, MyGoldApiPresent.EditResume(work_type,
                area_type, work_category, tvResumePosition.getText().toString(), tvResumeDesiredSalary.getText().toString()),
                new SuccessListenter() {

                    @Override
                    public void success(String json) {
                        // The screen reacts only when the response parses to a non-null String;
                        // otherwise nothing happens and it stays open.
                        String model = FastJsonTo.StringToObject(ModifyJobIntentionActivity.this, json, String.class);
                        if (model != null) {
                            if (resumeDetailsEntity == null) {
                                finish();
                                return;
                            }
                            // Writes the saved values back onto the resume passed in; without a
                            // resume the screen just closes.
                            resumeDetailsEntity.setPosition(tvResumePosition.getText().toString());
                            resumeDetailsEntity.setWork_type(work_type);
                            resumeDetailsEntity.setWork_type_msg(tvResumeWorkNature.getText().toString());
                            resumeDetailsEntity.setArea_type(area_type);
                            resumeDetailsEntity.setArea_type_msg(tvResumeWorkAddress.getText().toString());
                            resumeDetailsEntity.setSalary(tvResumeDesiredSalary.getText().toString());
                            resumeDetailsEntity.setWork_category(work_category);
                            resumeDetailsEntity.setWork_category_msg(tvResumeIndustryCategory.getText().toString());
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("resume", resumeDetailsEntity);
                            // The updated resume is returned under "resume" with code 1002 before
                            // the screen closes.
                            readyGoBackResult(1002,bundle);
                            finish();
                        }

                    }

                    @Override
                    public void fail(String fail) {
                        // A failed request only shows its message, and all entered values remain
                        // for another try.
                        ToastUtil.showShort(ModifyJobIntentionActivity.this, fail);
                    }
                });
    }

    public void onViewClicked(View view) {
        // The three selector views open their popups below themselves, and the save view runs the
        // checks.
        switch (view.getId()) {
            case R.id.tv_resume_work_nature: //选择工作性质
                if (workNatureWindow != null)
                    workNatureWindow.showAsDropDown(view);
                break;
            case R.id.tv_resume_industry_category: //选择行业类别
                if (industryCategoryWindow != null)
                    industryCategoryWindow.showAsDropDown(view);
                break;
            case R.id.tv_resume_work_address: //选择工作地址
                if (resumeAddressWindow != null)
                    resumeAddressWindow.showAsDropDown(view);
                break;
            case R.id.tv_resume_modify_save: //保存修改简历
                // The checks run in screen order, and the first empty field shows its own toast
                // and stops; for example, a position of "  " trims to "" and shows the prompt to
                // enter a position.
                if (TextUtils.isEmpty(tvResumePosition.getText().toString().trim())) {
                    ToastUtil.showShort(this, getString(R.string.input_position_name));
                    return;
                }
                if (TextUtils.isEmpty(tvResumeWorkNature.getText().toString().trim())) {
                    ToastUtil.showShort(this, getString(R.string.select_work_nature));
                    return;
                }
                if (TextUtils.isEmpty(tvResumeWorkAddress.getText().toString().trim())) {
                    ToastUtil.showShort(this, getString(R.string.select_work_address));
                    return;
                }
                if (TextUtils.isEmpty(tvResumeDesiredSalary.getText().toString().trim())) {
                    ToastUtil.showShort(this, getString(R.string.input_desired_salary));
                    return;
                }
                if (TextUtils.isEmpty(tvResumeIndustryCategory.getText().toString().trim())) {
                    ToastUtil.showShort(this, getString(R.string.select_industry_category));
                    return;
                }
                // Only when all five fields hold text does the request start.
                save();
                break;
        }
    }
}
