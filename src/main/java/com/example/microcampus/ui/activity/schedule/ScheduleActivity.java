/*
 * Shows one week of a course timetable. loadData fetches the current week, fills the titles, the
 * section bar, the date bar and the course views, and builds a drop-down list of weeks. Choosing a
 * week from that list, or coming back from the add or details screen with RESULT_CODE, calls
 * sortData. sortData fetches that week by its offset from the current week and replaces the days
 * on screen. The schedule field, now_week and courseDays are shared by these paths, and the week
 * menu exists only after a load that carried uinfo.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.example.microcampus.R;
import com.example.microcampus.api.ScheduleApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.CourseDay;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.course.CourseDateBarView;
import com.example.microcampus.widget.course.CourseLinearView;
import com.example.microcampus.widget.course.CourseListView;
import com.example.microcampus.widget.course.CourseNumersBarView;
import com.example.microcampus.widget.course.WeeksListAdapter;

import java.util.ArrayList;
import java.util.List;

public class ScheduleActivity extends BaseActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * One request code is used both for adding a lesson and for opening course details, so either
     * screen can trigger the same reload.
     */
    public static final int REQUEST_CODE = 1001;
    /**
     * The result code the started screens must return for onActivityResult to reload the shown
     * week.
     */
    public static final int RESULT_CODE = 1002;

    @BindView(R.id.iv_toolbar_back)
    ImageView ivToolbarBack;
    @BindView(R.id.title_select_week)
    TextView titleSelectWeek;
    @BindView(R.id.tv_toolbar_add)
    TextView tvToolbarAdd;
    @BindView(R.id.datebar)
    CourseDateBarView datebar;
    @BindView(R.id.add_course_rl)
    CourseListView addCourseRl;
    @BindView(R.id.scroll_body)
    ScrollView scrollBody;
    @BindView(R.id.add_course_ll)
    CourseLinearView addCourseLl;
    @BindView(R.id.tv_schedule_title)
    TextView tvScheduleTitle;
    @BindView(R.id.courseNumersBarView)
    CourseNumersBarView courseNumersBarView;

    //点击周数列表选择
    private PopupWindow weeksListPpw;
    /**
     * Rebuilt on every successful load along with the popup. sortData uses it to move the
     * highlighted week.
     */
    WeeksListAdapter wlAdapter;

    /**
     * The week number on screen. It is 1 until a load supplies the current week, changes only when
     * a week's data arrives, and is reloaded after an add or details screen returns.
     */
    private int now_week = 1;
    /**
     * Holds the days on screen, in the order the date bar receives them. The empty-cell handler
     * picks a date from it by day index.
     */
    private List<CourseDay> courseDays = new ArrayList<>();

    /**
     * Set only when a load parses to a non-null object. Until then, the add actions launch without
     * a semester and the week menu does nothing.
     */
    private ScheduleData schedule;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_schedule;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        // Only identity 0 sees the add button. INVISIBLE rather than GONE keeps the toolbar layout
        // unchanged for other identities.
        if (Constants.IDENTITY == 0) {
            tvToolbarAdd.setVisibility(View.VISIBLE);
        } else {
            tvToolbarAdd.setVisibility(View.INVISIBLE);
        }
        // Each empty grid cell has a flat index with seven cells per section row. For example,
        // position 16 gives day index 2 and section index 2, which is sent as selection 3.
        addCourseRl.setOnItemAddListener(new CourseListView.onItemAddListener() {
            @Override
            public void onItemAddClick(int position) {
                Bundle bundle = new Bundle();
                // Before a load, the add screen still opens, but with an empty bundle.
                if (schedule!=null&&schedule.getUinfo()!=null){
                    //下标对7取余得到星期几的下标，除以7得到第几节
                    int day_w = position % 7;
                    int week = position / 7;
                    bundle.putInt("semester", schedule.getUinfo().getSemester());
                    bundle.putString("date", courseDays.get(day_w).getCourse_date());
                    bundle.putInt("selection", week + 1);
                }
                readyGoForResult(RubLessonActivity.class, REQUEST_CODE, bundle);
            }
        });
        addCourseLl.setOnItemDetailsListener(new CourseLinearView.onItemDetailsListener() {
            @Override
            public void onItemDetailsClick(int w, int d) {
                // w picks a day and d picks a course within that day. Each level is checked, so a
                // stale or short list does nothing instead of throwing.
                if (addCourseLl.getCourseDays() != null) {
                    if (addCourseLl.getCourseDays().size() > w) {
                        if (addCourseLl.getCourseDays().get(w).getInfo() != null) {
                            if (addCourseLl.getCourseDays().get(w).getInfo().size() > d) {
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("course", addCourseLl.getCourseDays().get(w).getInfo().get(d));
                                readyGoForResult(CourseDetailsActivity.class,REQUEST_CODE, bundle);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Builds a full-screen popup that lists weeks 1 to weeks. For example, weeks 3 gives 1, 2, 3,
     * and now_week is passed to the adapter as the selected week. If weeks is 0 or less, the list
     * is empty.
     */
    private void popWindowView(int weeks, int now_week) {
        View view = View.inflate(this, R.layout.week_list_dropwindow, null);
        weeksListPpw = new PopupWindow(view);
        weeksListPpw.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        weeksListPpw.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        weeksListPpw.setFocusable(true);//获取焦点
        weeksListPpw.setOutsideTouchable(true);
        // Together with outside-touchable and focusable, a background is set so that touches
        // outside the list and the back key can dismiss the popup.
        weeksListPpw.setBackgroundDrawable(new BitmapDrawable(getResources()));

        // Touches on the popup's root reach onTouch, which dismisses the popup when the root is
        // ppw_layout.
        view.setOnTouchListener(this);

        ListView weeksListView = view.findViewById(R.id.weeks_list);
        weeksListView.setDividerHeight(0); //去掉分割线
        List<Integer> list = new ArrayList<>();
        for (int i = 0; i < weeks; i++) {
            list.add(i + 1);
        }
        wlAdapter = new WeeksListAdapter(this, list, now_week);
        weeksListView.setAdapter(wlAdapter);
        //点击事件回调
        weeksListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {
                weeksListPpw.dismiss();
                // list holds position + 1, so the week passed to sortData is 1-based.
                sortData(list.get(position));
            }
        });
    }

    @Override
    protected void loadData() {
        // before shows the loading state. success then either shows content or the empty state,
        // and fail shows the error text.
        HttpPost.getStringData(ScheduleActivity.this, ScheduleApiPresent.GetIndex(), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                ScheduleData scheduleData = FastJsonTo.StringToObject(ScheduleActivity.this, data, ScheduleData.class);
                if (scheduleData != null) {
                    schedule = scheduleData;
                    if (scheduleData.getUinfo()!=null){
                        // The loaded current week becomes the shown week, and the title and week
                        // menu are set from it.
                        now_week = scheduleData.getUinfo().getCurrent_week();
                        titleSelectWeek.setText(getString(R.string.what_week, "" + now_week));
                        if (!TextUtils.isEmpty(scheduleData.getUinfo().getGrade())) {
                            tvScheduleTitle.setText(scheduleData.getUinfo().getGrade() + " " + getString(R.string.what_semester, "" + scheduleData.getUinfo().getSemester()));
                        } else {
                            tvScheduleTitle.setText(getString(R.string.what_semester, "" + scheduleData.getUinfo().getSemester()));
                        }
                        courseNumersBarView.setNum(scheduleData.getUinfo().getSection_num());
                        // The grid can be divided only after it has been measured, so the section
                        // layout waits for the next layout pass. It removes itself so it runs
                        // once.
                        addCourseRl.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                addCourseRl.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                                // This reads the schedule field at layout time, not scheduleData.
                                // A section count of 0 or less leaves the grid undivided.
                                if (schedule.getUinfo().getSection_num() > 0) {
                                    addCourseRl.setNumChild(schedule.getUinfo().getSection_num(), addCourseRl.getWidth(), addCourseRl.getHeight());
                                }
                            }
                        });
                        // This replaces any earlier popup and adapter, so wlAdapter always belongs
                        // to the current menu.
                        popWindowView(scheduleData.getUinfo().getSchool_week(), scheduleData.getUinfo().getCurrent_week());
                    }

                    // Missing or empty day info shows the empty state, but the uinfo parts above
                    // have already been applied.
                    if (scheduleData.getCinfo() != null) {
                        if (scheduleData.getCinfo().size() > 0) {
                            courseDays.clear();
                            courseDays.addAll(scheduleData.getCinfo());
                            datebar.setMoth(courseDays);
                            addCourseLl.setCourseEntityList(scheduleData.getCinfo());
                        } else {
                            showEmpty();
                        }
                    } else {
                        showEmpty();
                    }

                } else {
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

    //根据周数查找
    private void sortData(int week) {
        // Without a loaded uinfo there is no current week to offset from, so the request is not
        // sent.
        if (schedule!=null&&schedule.getUinfo()!=null){
            // The server takes an offset from the current week. For example, choosing week 5 when
            // the current week is 3 sends 2, and choosing week 1 sends -2.
            HttpPost.getDataDialog(ScheduleActivity.this, ScheduleApiPresent.GetListWithWeek(week - schedule.getUinfo().getCurrent_week()), new SuccessListenter() {

                @Override
                public void success(String data) {
                    List<CourseDay> list = FastJsonTo.StringToList(ScheduleActivity.this, data, CourseDay.class);
                    // For any non-null list, the shown week, the highlighted week and the title
                    // move to the requested week, even when the list is empty and the empty state
                    // is shown.
                    if (list != null) {
                        now_week = week;
                        wlAdapter.setSelect_weeK(now_week);
                        titleSelectWeek.setText(getString(R.string.what_week, "" + now_week));
                        if (list.size() > 0) {
                            courseDays.clear();
                            courseDays.addAll(list);
                            datebar.setMoth(courseDays);
                            addCourseLl.setCourseEntityList(list);
                            // Days, date bar and course cards are replaced first, and then the
                            // grid's visibility is cleared.
                            addCourseRl.clearVisibility();
                        } else {
                            showEmpty();
                        }
                    }
                }

                @Override
                public void fail(String error) {
                    // On failure, only a toast is shown, and now_week keeps the previous week.
                    ToastUtil.showShort(ScheduleActivity.this, error);
                }

            });
        }
    }


    @OnClick({R.id.ll_select_week, R.id.iv_toolbar_back, R.id.tv_toolbar_add})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_select_week:
                // weeksListPpw exists only after a load with uinfo, and before that a tap here
                // does nothing.
                if (weeksListPpw == null) {
                    break;
                }
                if (weeksListPpw.isShowing()) {
                    weeksListPpw.dismiss();
                } else {
                    // Below Android 7.0 the popup drops down from the tapped view. From 7.0 on, it
                    // is placed at window coordinates: the view's top plus its height plus 60
                    // pixels. For example, a view at y 100 with height 50 places it at y 210.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {//android7.0以下
                        weeksListPpw.showAsDropDown(v);
                    } else {
                        int[] location = new int[2];
                        v.getLocationInWindow(location);
                        weeksListPpw.showAtLocation(getWindow().getDecorView(), Gravity.NO_GRAVITY, 0, location[1] + v.getHeight() + 60);
                        weeksListPpw.update();
                    }
                }
                break;
            case R.id.iv_toolbar_back:
                finish();
                break;
            case R.id.tv_toolbar_add:
                Bundle bundle = new Bundle();
                // If no schedule has loaded, the add screen opens without a semester.
                if(schedule!=null&&schedule.getUinfo()!=null)
                    bundle.putInt("semester", schedule.getUinfo().getSemester());
                readyGoForResult(RubLessonActivity.class, REQUEST_CODE, bundle);
                break;
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // This listener is attached only to the popup's root view, so weeksListPpw already exists
        // whenever it runs.
        if (v.getId() == R.id.ppw_layout) {//点击外部消失
            if (weeksListPpw.isShowing()) {
                weeksListPpw.dismiss();
            }
        }
        // Returning false leaves the touch unconsumed.
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request or result pair is ignored. A matching pair reloads the week on screen,
        // with offset now_week minus the current week.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            sortData(now_week);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
