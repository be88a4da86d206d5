/*
 * Loads the resume and, in a separate request, the job-intention options, then renders three
 * sections: a basic info block, an intention block and a work-history list held in workList. Every
 * edit opens a child screen with one shared request code. onActivityResult tells the child screens
 * apart by result code, folds the returned entity back in by replacing resume or a workList entry,
 * and re-renders. Deleting a work entry goes to the server first and removes the row only after
 * the server confirms. All edit actions wait until resume has loaded.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.MyGoldApiPresent;
import com.example.microcampus.entity.JobIntentionSelectItem;
import com.example.microcampus.entity.ResumeDetailsEntity;
import com.example.microcampus.entity.WorkExperienceEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.activity.mywashgold.adapter.MyWorkExperienceAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的简历：基本信息、求职意向、工作经历；各项进入对应的修改页面，带回结果后刷新显示
 */
public class ResumeDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * One request code serves all three child screens; only the result code shows which one
     * answered.
     */
    private static final int REQUEST_CODE = 100;
    private static final int RESULT_INFO = 1001;        //ModifyResumeInformationActivity
    private static final int RESULT_INTENTION = 1002;   //ModifyJobIntentionActivity
    private static final int RESULT_WORK = 1003;        //ModifyWorkActivity

    private ImageView ivAvatar;
    private TextView tvInfo;
    private TextView tvInfoEdit;
    private TextView tvIntention;
    private TextView tvIntentionEdit;
    private TextView tvWorkAdd;
    private RecyclerView rvWork;
    private MyWorkExperienceAdapter workAdapter;

    /**
     * Null until the first successful load; onClick does nothing while it is null.
     */
    private ResumeDetailsEntity resume;
    /**
     * May still be null when the intention editor opens, if its request has not finished or has
     * failed.
     */
    private JobIntentionSelectItem resumeSelect;
    /**
     * The list shown by workAdapter. Edits and deletes change it locally instead of reloading the
     * resume.
     */
    private List<WorkExperienceEntity> workList = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_resume_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        toolbarTitle.setText("我的简历");
        ivAvatar = (ImageView) findViewById(R.id.iv_resume_details_avatar);
        tvInfo = (TextView) findViewById(R.id.tv_resume_details_info);
        tvInfoEdit = (TextView) findViewById(R.id.tv_resume_details_info_edit);
        tvIntention = (TextView) findViewById(R.id.tv_resume_details_intention);
        tvIntentionEdit = (TextView) findViewById(R.id.tv_resume_details_intention_edit);
        tvWorkAdd = (TextView) findViewById(R.id.tv_resume_details_work_add);
        rvWork = (RecyclerView) findViewById(R.id.rv_resume_details_work);
        rvWork.setLayoutManager(new LinearLayoutManager(this));
        rvWork.setNestedScrollingEnabled(false);
        workAdapter = new MyWorkExperienceAdapter(this);
        rvWork.setAdapter(workAdapter);
        workAdapter.setOnEditListener(new MyWorkExperienceAdapter.onEditListener() {
            @Override
            public void onEdite(int position) {
                Bundle bundle = new Bundle();
                // The entry and its index are sent together so the returned result can replace
                // that same row.
                bundle.putSerializable("work", workList.get(position));
                bundle.putInt("POSITION", position);
                readyGoForResult(ModifyWorkActivity.class, REQUEST_CODE, bundle);
            }

            @Override
            public void onDelete(int position) {
                deleteWork(position);
            }
        });
        tvInfoEdit.setOnClickListener(this);
        tvIntentionEdit.setOnClickListener(this);
        tvWorkAdd.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        // The two requests run independently and may finish in either order. Only this one drives
        // the loading, empty and error states.
        HttpPost.getStringData(this, MyGoldApiPresent.GetResume(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                resume = FastJsonTo.StringToObject(ResumeDetailsActivity.this, result, ResumeDetailsEntity.class);
                // On an empty or unparsable reply resume stays null, which also leaves every edit
                // button inert.
                if (resume == null) {
                    showEmpty(getString(R.string.not_data), 0);
                    return;
                }
                workList.clear();
                if (resume.getHistory() != null) {
                    // Copies the references into workList, so later adds and removes do not change
                    // the resume's own history list.
                    workList.addAll(resume.getHistory());
                }
                setData();
            }

            @Override
            public void fail(String msg) {
                showError(msg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
        // 求职意向的可选项，修改求职意向时传入
        HttpPost.getStringData(this, MyGoldApiPresent.GetResumeSelect(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                resumeSelect = FastJsonTo.StringToObject(ResumeDetailsActivity.this, result, JobIntentionSelectItem.class);
            }

            // A failure here is silent and leaves resumeSelect unchanged, which is null on a first
            // load.
            @Override
            public void fail(String msg) {
            }

            @Override
            public void before() {
            }
        });
    }

    private void setData() {
        ILFactory.getLoader().loadNet(ivAvatar, resume.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
        // Sex code 1 maps to male and 2 to female; any other value, such as 0, gives an empty
        // string.
        String sex = resume.getSex() == 1 ? getString(R.string.male) : resume.getSex() == 2 ? getString(R.string.female) : "";
        // Builds four lines. Line one is the name and sex, and line two the birth date, converted
        // by GetSStoYMD only when present. Line three is the mobile, and line four the school,
        // department and start year separated by spaces.
        tvInfo.setText(text(resume.getName()) + "  " + sex
                + "\n" + (TextUtils.isEmpty(resume.getBirth_date()) ? "" : BaseTools.GetSStoYMD(resume.getBirth_date()))
                + "\n" + text(resume.getMobile())
                + "\n" + text(resume.getSchool_name()) + " " + text(resume.getDepartments_name()) + " " + text(resume.getStart_year()));
        tvIntention.setText(text(resume.getPosition())
                + "\n" + text(resume.getWork_type_msg()) + "  " + text(resume.getArea_type_msg())
                + "\n" + text(resume.getSalary())
                + "\n" + text(resume.getWork_category_msg()));
        // Hands workList over on every call, so a reload or a resume update also redraws the work
        // rows.
        workAdapter.setData(workList);
    }

    private String text(String s) {
        // Keeps absent fields from printing as "null" in the concatenated texts.
        return s == null ? "" : s;
    }

    private void deleteWork(final int position) {
        // The index is captured when the delete is requested and used again when the reply
        // arrives.
        HttpPost.getDataDialog(this, MyGoldApiPresent.DelWorkHistory(workList.get(position).getWh_id()), new SuccessListenter() {
            @Override
            public void success(String result) {
                // 同 ModifyWorkActivity：返回 "1" 为成功
                if ("1".equals(FastJsonTo.StringToObject(ResumeDetailsActivity.this, result, String.class))) {
                    // Only a reply of "1" removes the row; any other reply leaves it in place and
                    // shows no message.
                    workList.remove(position);
                    workAdapter.setData(workList);
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(ResumeDetailsActivity.this, msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Even adding a work entry waits for the resume to load.
        if (resume == null) {
            return;
        }
        Bundle bundle = new Bundle();
        if (v == tvInfoEdit) {
            bundle.putSerializable("resume", resume);
            readyGoForResult(ModifyResumeInformationActivity.class, REQUEST_CODE, bundle);
        } else if (v == tvIntentionEdit) {
            bundle.putSerializable("resume", resume);
            bundle.putSerializable("resume_select", resumeSelect);
            readyGoForResult(ModifyJobIntentionActivity.class, REQUEST_CODE, bundle);
        } else if (v == tvWorkAdd) {
            // 不带 "POSITION"，ModifyWorkActivity 返回 -1 表示新增
            readyGoForResult(ModifyWorkActivity.class, REQUEST_CODE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Other request codes are ignored, as are results without an Intent, such as a back press.
        if (requestCode != REQUEST_CODE || data == null) {
            return;
        }
        // Both editors return a whole resume, so the info and intention blocks are redrawn
        // together. workList is kept as it is rather than rebuilt from the new entity.
        if (resultCode == RESULT_INFO || resultCode == RESULT_INTENTION) {
            ResumeDetailsEntity entity = (ResumeDetailsEntity) data.getSerializableExtra("resume");
            if (entity != null) {
                resume = entity;
                setData();
            }
        } else if (resultCode == RESULT_WORK) {
            WorkExperienceEntity work = (WorkExperienceEntity) data.getSerializableExtra("work");
            // A missing POSITION reads as -1. Example with three entries: 1 replaces the second
            // entry, while -1 or 3 appends a fourth.
            int position = data.getIntExtra("POSITION", -1);
            if (work != null) {
                if (position >= 0 && position < workList.size()) {
                    workList.set(position, work);
                } else {
                    workList.add(work);
                }
                workAdapter.setData(workList);
            }
        }
    }
}
