/*
 * Shows one course from the schedule, first from the CourseEntity passed in the "course" extra and
 * then from a GetInfo request by its course id. From here the user can open the student list or
 * the course notice, like or dislike the course, or cancel auditing. setData is the single place
 * that fills the text views from course, so every path that changes course (the extra, a reload, a
 * returned notice) ends by calling it. A like or dislike is followed by a full reload to show the
 * new counts, while a successful cancel sets the 1002 result and closes the screen.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.entity.CourseEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

/**
 * 课表里的课程详情：课程信息、参与学生、课程公告、点赞/踩；取消旁听成功后以 1002 返回让课表刷新
 */
public class CourseDetailsActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Request code for the notice screen; onActivityResult only applies a result that comes back
     * with this code.
     */
    private static final int REQUEST_NOTICE = 101;
    private static final int RESULT_CODE = 1002;       //ScheduleActivity 收到后刷新

    private TextView tvName;
    private TextView tvTeacher;
    private TextView tvClassroom;
    private TextView tvSection;
    private TextView tvWeek;
    private TextView tvStudents;
    private TextView tvNotice;
    private TextView tvLike;
    private TextView tvUnlike;
    private TextView tvCancel;

    /**
     * Course shown on screen; replaced whole by a successful GetInfo reply, and null when no
     * "course" extra was passed.
     */
    private CourseEntity course;
    /**
     * Course id used by every request and passed to the child screens; stays empty when the extras
     * hold no course.
     */
    private String cid = "";

    @Override
    protected void getBundleExtras(Bundle extras) {
        course = (CourseEntity) extras.getSerializable("course");
        if (course != null) {
            cid = course.getCourse_id();
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.course_details);
        tvName = (TextView) findViewById(R.id.tv_course_details_name);
        tvTeacher = (TextView) findViewById(R.id.tv_course_details_teacher);
        tvClassroom = (TextView) findViewById(R.id.tv_course_details_classroom);
        tvSection = (TextView) findViewById(R.id.tv_course_details_section);
        tvWeek = (TextView) findViewById(R.id.tv_course_details_week);
        tvStudents = (TextView) findViewById(R.id.tv_course_details_students);
        tvNotice = (TextView) findViewById(R.id.tv_course_details_notice);
        tvLike = (TextView) findViewById(R.id.tv_course_details_like);
        tvUnlike = (TextView) findViewById(R.id.tv_course_details_unlike);
        tvCancel = (TextView) findViewById(R.id.tv_course_details_cancel);
        tvStudents.setOnClickListener(this);
        tvNotice.setOnClickListener(this);
        tvLike.setOnClickListener(this);
        tvUnlike.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // Fills the views at once from the passed-in course, so the screen shows data before the
        // GetInfo reply arrives.
        setData();
    }

    /**
     * Does nothing while course is null, so the layout keeps its own texts.
     */
    private void setData() {
        if (course == null) {
            return;
        }
        tvName.setText(text(course.getCourse_name()));
        tvTeacher.setText(text(course.getTeacher_name()));
        tvClassroom.setText(text(course.getClassroom_name()));
        // The unit string is appended only when a value exists; a null section or week shows an
        // empty line rather than the unit alone.
        tvSection.setText(course.getSection_ids() == null ? "" : course.getSection_ids() + getString(R.string.node));
        tvWeek.setText(course.getCourse_week() == null ? "" : course.getCourse_week() + getString(R.string.weeks));
        tvStudents.setText("参与学生 " + course.getStu_num());
        tvNotice.setText("课程公告 " + text(course.getContent()));
        tvLike.setText("赞 " + course.getLike_count());
        tvUnlike.setText("踩 " + course.getUnlike_count());
    }

    /**
     * Maps null to an empty string; without it the notice line, built by string concatenation,
     * would read "null".
     */
    private String text(String s) {
        return s == null ? "" : s;
    }

    @Override
    protected void loadData() {
        // Reloads the course by id; a reply that parses to a null entity keeps the course already
        // on screen.
        HttpPost.getStringData(this, ScheduleApiPresent.GetInfo(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                showSuccess();
                CourseEntity entity = FastJsonTo.StringToObject(CourseDetailsActivity.this, json, CourseEntity.class);
                if (entity != null) {
                    course = entity;
                    setData();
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

    @Override
    public void onClick(View v) {
        // A fresh bundle is made per tap; only the student and notice branches fill it.
        Bundle bundle = new Bundle();
        if (v == tvStudents) {
            bundle.putString("id", cid);
            readyGo(StudentListActivity.class, bundle);
        } else if (v == tvNotice) {
            bundle.putString("id", cid);
            // The current notice text goes along, or an empty string if no course is loaded.
            bundle.putString("content", course == null ? "" : course.getContent());
            readyGoForResult(InClassNoticeActivity.class, REQUEST_NOTICE, bundle);
        } else if (v == tvLike) {
            // RateCourse is called with 1 for a like and 0 for a dislike.
            rate(1);
        } else if (v == tvUnlike) {
            rate(0);
        } else if (v == tvCancel) {
            // Cancels auditing; on success the activity returns RESULT_CODE and closes, and any
            // other reply leaves the screen open with no message.
            HttpPost.getDataDialog(this, ScheduleApiPresent.DelAuditing(cid), new SuccessListenter() {
                @Override
                public void success(String json) {
                    // 同 AddAuditing：返回 "1" 为成功
                    if ("1".equals(FastJsonTo.StringToObject(CourseDetailsActivity.this, json, String.class))) {
                        setResult(RESULT_CODE);
                        finish();
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(CourseDetailsActivity.this, error);
                }
            });
        }
    }

    /**
     * Sends the rating and, only when the reply parses to "1", reloads the whole course, so the
     * like and dislike counts come from the server rather than being counted locally.
     */
    private void rate(int like) {
        HttpPost.getDataDialog(this, ScheduleApiPresent.RateCourse(cid, like), new SuccessListenter() {
            @Override
            public void success(String json) {
                if ("1".equals(FastJsonTo.StringToObject(CourseDetailsActivity.this, json, String.class))) {
                    loadData();
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(CourseDetailsActivity.this, error);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // InClassNoticeActivity 发布成功后以 102 带回 "content"
        if (requestCode == REQUEST_NOTICE && resultCode == 102 && data != null && course != null) {
            // Only the notice text is replaced locally and redrawn; no request is made.
            course.setContent(data.getStringExtra("content"));
            setData();
        }
    }
}
