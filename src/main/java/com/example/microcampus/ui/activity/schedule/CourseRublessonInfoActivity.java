/*
 * Shows one course's details, fetched by id, and lets the user add that course to their own
 * schedule as an audited lesson. The id read from the extras is the key for both requests, so it
 * has to be set before loadData or the button can send anything. loadData fills five text views
 * from the parsed CourseEntity. A click posts an add request for the same id. A "1" answer sets
 * RubLessonActivity.RESULT_CODE and finishes, which RubLessonActivity's onActivityResult turns
 * into closing itself as well.
 */
package com.example.microcampus.ui.activity.schedule;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.entity.CourseEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.widget.IsSuccessedToast;

public class CourseRublessonInfoActivity extends BaseActivity {
    @BindView(R.id.tv_course_info_name)
    TextView tvCourseInfoName;
    @BindView(R.id.tv_course_info_teacher)
    TextView tvCourseInfoTeacher;
    @BindView(R.id.tv_course_info_classroom)
    TextView tvCourseInfoClassroom;
    @BindView(R.id.tv_course_info_number)
    TextView tvCourseInfoNumber;
    @BindView(R.id.tv_course_info_week)
    TextView tvCourseInfoWeek;
    @BindView(R.id.tv_course_info_rub_lesson)
    TextView tvCourseInfoRubLesson;
    /**
     * Course id passed in under "id" by RubLessonActivity; both the detail request and the add
     * request are built from it.
     */
    private String id;
    /**
     * Holds the most recent successfully parsed course; it is replaced only when parsing returns a
     * non-null entity.
     */
    CourseEntity course;
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key must match the "id" key RubLessonActivity puts into the bundle; a missing key
        // gives null here.
        id = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_info;
    }

    @Override
    protected void loadData() {
        // The before callback shows the loading state, and then success or fail replaces it, so
        // exactly one of the success, empty or error states ends up visible.
        HttpPost.getStringData(this, ScheduleApiPresent.GetInfoSimple (id), new SuccessLoadingListenter() {
            @Override
            public void success(String json) {
                // The success state is set before parsing, so a body that fails to parse briefly
                // shows success until showEmpty replaces it below.
                showSuccess();

                CourseEntity entity = FastJsonTo.StringToObject(CourseRublessonInfoActivity.this, json, CourseEntity.class);
                if (entity != null) {
                    course=entity;
                    // TextUtils.isEmpty treats null as empty, so a null or blank field writes ""
                    // and clears any text left by an earlier load instead of throwing.
                    if (!TextUtils.isEmpty(entity.getCourse_name())) {
                        tvCourseInfoName.setText(entity.getCourse_name());
                    } else {
                        tvCourseInfoName.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getTeacher_name())) {
                        tvCourseInfoTeacher.setText(entity.getTeacher_name());
                    } else {
                        tvCourseInfoTeacher.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getClassroom_name())) {
                        tvCourseInfoClassroom.setText(entity.getClassroom_name());
                    } else {
                        tvCourseInfoClassroom.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getSection_ids())) {
                        // The section ids string gets the R.string.node suffix appended directly,
                        // so a value of "3,4" is shown as "3,4" followed by that resource text.
                        tvCourseInfoNumber.setText(entity.getSection_ids()+getString(R.string.node));
                    } else {
                        tvCourseInfoNumber.setText("");
                    }
                    if (!TextUtils.isEmpty(entity.getCourse_week())) {
                        tvCourseInfoWeek.setText(entity.getCourse_week()+getString(R.string.weeks));
                    } else {
                        tvCourseInfoWeek.setText("");
                    }
                } else {
                    // A null entity, from an unparsable or empty body, leaves the fields untouched
                    // and shows the empty state.
                    showEmpty();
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
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.course_details);
    }

//蹭课按钮点击事件
    @OnClick(R.id.tv_course_info_rub_lesson)
    public void onClick() {
        // Disabled before posting so repeated taps cannot send duplicate add requests; both
        // callbacks re-enable it.
        tvCourseInfoRubLesson.setEnabled(false);
        HttpPost.getDataDialog(this, ScheduleApiPresent.AddAuditing(id), new SuccessListenter() {
            @Override
            public void success(final String json) {
                String result = FastJsonTo.StringToObject(CourseRublessonInfoActivity.this, json, String.class);
                // "1".equals(...) is null-safe, so a null parse result falls into the else branch
                // and shows the same failure toast as any other non-"1" answer.
                if ("1".equals(result)) {
                    IsSuccessedToast.makeText(CourseRublessonInfoActivity.this, true, "加油,该课程已加入您的课表", Toast.LENGTH_SHORT).show();
                    // RubLessonActivity checks for this code on its REQUEST_CODE and then finishes
                    // itself too.
                    setResult(RubLessonActivity.RESULT_CODE);
                    finish();
                } else {
                    IsSuccessedToast.makeText(CourseRublessonInfoActivity.this, false, "课程时间冲突", Toast.LENGTH_SHORT).show();
                }
                // Runs on both branches, including after finish() on success, so the button is
                // never left disabled.
                tvCourseInfoRubLesson.setEnabled(true);
            }

            @Override
            public void fail(String error) {
                // Transport failures use a separate string resource from the non-"1" answer above.
                IsSuccessedToast.makeText(CourseRublessonInfoActivity.this, false, getString(R.string.rub_lessons_submit_fail), Toast.LENGTH_SHORT).show();

                tvCourseInfoRubLesson.setEnabled(true);
            }
        });
    }


//销毁页面
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
