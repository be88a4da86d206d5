/*
 * Builds a seven-day calendar starting today, fetches the schedule for that range and lays it out
 * as a grid: dates across the top, time slots down the left and course cells on the right.
 * dateList holds each day's midnight and serves as both the request range and the date handed to
 * the teacher dialog. timeList holds slot labels parsed from the response's arrange string. home
 * keeps the last response so cell and notice taps can read it, and the toolbar's right text opens
 * the user's reservations.
 */
package com.example.microcampus.ui.activity.psychology;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.dialog.PsychologyNoticeDialog;
import com.example.microcampus.dialog.PsychologyTeacherDialog;
import com.example.microcampus.entity.PsychologyCourseEntity;
import com.example.microcampus.entity.PsychologyHome;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 心理咨询首页：一周（今天起 7 天）的预约日历，左侧为时间段，点击有一位老师的格子进入详情，
 * 多位老师时弹框选择；顶部公告，右上角进入我的预约
 */
public class PsychologyHomeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Sets the column count of the date and course grids and the length of dateList.
     */
    private static final int DAYS = 7;

    private TextView tvNotice;
    private RecyclerView rvDate;
    private RecyclerView rvTime;
    private RecyclerView rvCourse;
    private PsychologyDateAdapter dateAdapter;
    private PsychologyTimeLeftAdapter timeAdapter;
    private PsychologyCourseRightAdapter courseAdapter;

    /**
     * Filled once in initViewsAndEvents and read by loadData and the cell click handler.
     */
    private List<String> dateList = new ArrayList<>();     //日期（秒）
    /**
     * Cleared and refilled on each successful load, and may hold fewer entries than there are slot
     * rows in the course grid.
     */
    private List<String> timeList = new ArrayList<>();     //时间段 "start~end"
    /**
     * Assigned on every successful response, even when parsing yields null.
     */
    private PsychologyHome home;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_psychology_home;
    }

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.psychology_title), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
    }

    @Override
    protected void initViewsAndEvents() {
        setGreenTitleShow();
        toolbarTitle.setText("心理咨询");
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText("我的预约");
        tvToolbarRight.setOnClickListener(this);
        tvNotice = (TextView) findViewById(R.id.tv_psychology_home_notice);
        rvDate = (RecyclerView) findViewById(R.id.rv_psychology_home_date);
        rvTime = (RecyclerView) findViewById(R.id.rv_psychology_home_time);
        rvCourse = (RecyclerView) findViewById(R.id.rv_psychology_home_course);
        tvNotice.setOnClickListener(this);

        // Zeroing the time gives each entry the start of its day: today's local midnight plus six
        // more, each stored as milliseconds divided by 1000. Calendar.add carries across month and
        // year ends.
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        for (int i = 0; i < DAYS; i++) {
            dateList.add(String.valueOf(calendar.getTimeInMillis() / 1000));
            calendar.add(Calendar.DAY_OF_MONTH, 1);
        }
        // One column per day, so the date header lines up with the course columns below.
        rvDate.setLayoutManager(new GridLayoutManager(this, DAYS));
        dateAdapter = new PsychologyDateAdapter(this);
        rvDate.setAdapter(dateAdapter);
        dateAdapter.setData(dateList);

        rvTime.setLayoutManager(new LinearLayoutManager(this));
        rvTime.setNestedScrollingEnabled(false);
        timeAdapter = new PsychologyTimeLeftAdapter(this);
        rvTime.setAdapter(timeAdapter);

        rvCourse.setLayoutManager(new GridLayoutManager(this, DAYS));
        rvCourse.setNestedScrollingEnabled(false);
        courseAdapter = new PsychologyCourseRightAdapter(this);
        rvCourse.setAdapter(courseAdapter);
        courseAdapter.setOnItemClickListener(new PsychologyCourseRightAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position, int positionLeft) {
                // position 为第几天，positionLeft 为第几个时间段；一格有多位老师时选择老师
                List<PsychologyCourseEntity> list = home.getCourseList().get(position).get(positionLeft);
                // A slot index beyond the parsed labels gives an empty time string instead of an
                // IndexOutOfBoundsException.
                String time = timeList.size() > positionLeft ? timeList.get(positionLeft) : "";
                // The dialog receives every teacher in the cell, that day's epoch-second string
                // and the slot label.
                new PsychologyTeacherDialog(PsychologyHomeActivity.this).showDialog(list, dateList.get(position), time);
            }
        });
    }

    @Override
    protected void loadData() {
        // Requests the schedule from the first to the last midnight in dateList, i.e. today 00:00
        // to 00:00 six days later, both in epoch seconds.
        HttpPost.getStringData(this, PsychologyAPIPresent.Index(dateList.get(0), dateList.get(DAYS - 1)), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                home = FastJsonTo.StringToObject(PsychologyHomeActivity.this, result, PsychologyHome.class);
                if (home == null) {
                    showEmpty(getString(R.string.not_data), 0);
                    return;
                }
                // The notice banner shows only when a notice exists and its title is non-empty.
                if (home.getNotice() != null && !TextUtils.isEmpty(home.getNotice().getTitle())) {
                    tvNotice.setVisibility(View.VISIBLE);
                    tvNotice.setText(home.getNotice().getTitle());
                } else {
                    tvNotice.setVisibility(View.GONE);
                }
                // Cleared before parsing, so a reload never keeps old slots, even when the new
                // arrange string is missing or invalid.
                timeList.clear();
                if (home.getArrange() != null && !TextUtils.isEmpty(home.getArrange().getCourse_arrange())) {
                    try {
                        // course_arrange is itself a JSON array string, e.g.
                        // ["08:00~09:00","09:00~10:00"] gives two slot rows. A parse error throws
                        // before addAll, leaving timeList empty.
                        timeList.addAll(JSON.parseArray(home.getArrange().getCourse_arrange(), String.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // Called even with an empty list, so old slot rows disappear.
                timeAdapter.setData(timeList);
                // A null course list leaves the grid showing its previous data.
                if (home.getCourseList() != null) {
                    courseAdapter.setData(home.getCourseList());
                }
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
    }

    @Override
    public void onClick(View v) {
        if (v == tvToolbarRight) {
            readyGo(MyReservationActivity.class);
        } else if (v == tvNotice && home != null) {
            new PsychologyNoticeDialog(this).showDialog(home.getNotice(), true);
        }
    }
}
