/*
 * Shows the students of one course in a five-column grid. The course id comes from the "id" extra
 * in getBundleExtras. initViewsAndEvents builds the grid and its adapter. loadData posts a
 * GetStudents request for that id, and the request callbacks switch the page between the loading,
 * content, empty and error states.
 */
package com.example.microcampus.ui.activity.schedule;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class StudentListActivity extends BaseActivity {
    RecyclerView recyclerViewStudentList;
    StudentItemAdapter studentItemAdapter;
    String id;
    private List<CourseStudent> userEntities = new ArrayList<>();

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");

    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_student_list;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText(R.string.classroom_students);
        // Five spans per row, matching the avatar width that each StudentItemAdapter holder
        // computes.
        recyclerViewStudentList.setLayoutManager(new GridLayoutManager(this,5));
        studentItemAdapter = new StudentItemAdapter(this);
        recyclerViewStudentList.setAdapter(studentItemAdapter);
    }

    @Override
    protected void loadData() {
        // If the "id" extra was absent, id is null and is passed to GetStudents as it is.
        HttpPost.getStringData(this, ScheduleApiPresent.GetStudents(id),new SuccessLoadingListenter(){

            @Override
            public void success(String messsage) {
                showSuccess();
                // The shared list is cleared on every response and refilled only when the parsed
                // result is non-empty. A null or empty result shows the empty state instead of
                // handing data to the adapter.
                List<CourseStudent>   students = FastJsonTo.StringToList(StudentListActivity.this,messsage, CourseStudent.class);
                userEntities.clear();
                if (students != null && students.size() > 0) {
                    userEntities.addAll(students);
                    studentItemAdapter.setData(userEntities);
                }else{
                    showEmpty();
                }
            }

            @Override
            public void fail(String messAge) {
                // The failure text from the request is passed to showError for the error state.
                showError(messAge);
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
