/*
 * Shows the teacher home screen: a header whose title depends on Constants.SCHOOL_ID, and a
 * two-column grid of buttons that each open another screen. initViewsAndEvents fills homeEntities
 * with four fixed buttons and maps grid positions to target activities. loadData asks the TeaIndex
 * endpoint for a pending count, writes it onto the second button, and, depending on the school and
 * the auditor flag, appends extra buttons before handing the list to the adapter. onResume repeats
 * the request only to refresh that count, and the order of homeEntities decides what each click
 * position opens.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TeacherHomeEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxActivityActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxActivityAddActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxPunchClockActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * des:教师首页
 */
public class TeacherHomeActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.rv_teacher_home_button)
    RecyclerView rvTeacherHomeButton;
    @BindView(R.id.tv_teacher_home_back)
    TextView tvTeacherHomeBack;
    @BindView(R.id.tv_teacher_home_title)
    TextView tvTeacherHomeTitle;
    @BindView(R.id.rl_teacher_home_bg)
    RelativeLayout rlTeacherHomeBg;
    /**
     * The grid adapter, created in initViewsAndEvents and used by both requests, so the requests
     * rely on that method having run first.
     */
    private TeacherHomeAdapter adapter;
    /**
     * The button list in display order; index 1 is always the approve entry because it is added
     * second.
     */
    private List<TeacherHomeEntity> homeEntities = new ArrayList<>();
    /**
     * Default text for the back label, replaced by the "name" extra when getBundleExtras receives
     * one.
     */
    private String title = "综合素质";

    @Override
    protected boolean setOtherStatusBar() {
        // Tints the status bar with the color from TwoClassUtil.wordColor() and alpha 0 before
        // returning true.
        StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_home;
    }

    @Override
    protected void initViewsAndEvents() {
        // Only schools "43000", "31000" and "6000" get a title text here; for any other id the
        // title keeps whatever the layout sets.
        if (Constants.SCHOOL_ID.equals("43000")) {
            tvTeacherHomeTitle.setText("欢迎您进入教师系统!");
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            tvTeacherHomeTitle.setText("大学生成长记录系统");
        }else if (Constants.SCHOOL_ID.equals("6000")){
            tvTeacherHomeTitle.setText("欢迎您进入教师系统!");
        }
        tvTeacherHomeBack.setText(title);
        tvTeacherHomeBack.setOnClickListener(this);
        rvTeacherHomeButton.setLayoutManager(new GridLayoutManager(this, 2));
        adapter = new TeacherHomeAdapter(this);
        rvTeacherHomeButton.setAdapter(adapter);
        rlTeacherHomeBg.setBackgroundResource(TwoClassUtil.bgTeacherHomeTop());
        adapter.setOnItemClickListener(new TeacherHomeAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Positions follow the order of homeEntities: 0 is my activities, 1 is approve, 2
                // is publish, and any buttons that loadData appends start at 4.
                switch (position) {
                    case 0:
                        readyGo(TeacherMyActivityActivity.class);
                        break;
                    case 1:
                        readyGo(TeacherApproveActivity.class);
                        break;
                    case 2://发布活动
                        // For "43000" and "31000" publishing opens TeacherActivityAddActivity, and
                        // for "6000" it opens TjcjdxActivityAddActivity; for other ids nothing
                        // opens.
                        if (Constants.SCHOOL_ID.equals("43000")) {
                            readyGo(TeacherActivityAddActivity.class);
                        } else if (Constants.SCHOOL_ID.equals("31000")) {
                            readyGo(TeacherActivityAddActivity.class);
                        } else if (Constants.SCHOOL_ID.equals("6000")) {
                            readyGo(TjcjdxActivityAddActivity.class);
                        }
                        break;
                    case 5:
                        readyGo(TjcjdxPunchClockActivity.class);
                        break;
                    // What sits at position 4 depends on the school. For "6000", an auditor gets
                    // "活动审批" at 4 and "打   卡" at 5, while a non-auditor gets only "打   卡" at 4, so
                    // the name check sends position 4 to either the activity list or the
                    // punch-clock screen. Elsewhere position 4 exists only for an auditor at
                    // "31000", where it holds "活动审核" and opens TjcjdxActivityActivity.
                    case 4:
                        if (Constants.SCHOOL_ID.equals("6000")) {
                            if (adapter.getDataSource().get(position).getName().equals("活动审批")){
                                readyGo(TjcjdxActivityActivity.class);
                            }else {
                                readyGo(TjcjdxPunchClockActivity.class);
                            }
                        } else {
                            readyGo(TjcjdxActivityActivity.class);
                        }
                        break;
                }
            }
        });

        homeEntities.add(new TeacherHomeEntity("我的活动", 0, TwoClassUtil.bgMyActivity()));
        // School "31000" uses a different label for the same approve button.
        String leftTitle = "待我审批";
        if (Constants.SCHOOL_ID.equals("31000")) {
            leftTitle = "待我审核";
        }
        homeEntities.add(new TeacherHomeEntity(leftTitle, 0, TwoClassUtil.bgApprove()));
        homeEntities.add(new TeacherHomeEntity("发布活动", 0, TwoClassUtil.bgPublishActivity()));

        homeEntities.add(new TeacherHomeEntity("查看学生", 0, TwoClassUtil.bgViewStudent()));
    }

    @Override
    protected void loadData() {
        // Sends the TeaIndex request. before shows the loading state, and both success and fail
        // call showSuccess to end it.
        TwoClassHttpPost.getStringData(TeacherHomeActivity.this, TwoClassApiPresent.TeaIndex(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                ToastEntity toastEntity = FastJsonTo.StringToObject(TeacherHomeActivity.this, result, ToastEntity.class);
                if (toastEntity != null) {
                    // Copies the server count onto the approve button; a null parse result leaves
                    // the list unchanged.
                    homeEntities.get(1).setNum(toastEntity.getNum());
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        if ("1".equals(toastEntity.getIs_auditor())) {
                            // Extra buttons are appended after the four fixed ones, so their
                            // positions start at 4, and the order of these checks decides which
                            // button lands at 4 and which at 5.
                            homeEntities.add(new TeacherHomeEntity("活动审核", 0, TwoClassUtil.bgActivityApproval()));
                        }
                    }
                    //判断是否有审批按钮
                    if (Constants.SCHOOL_ID.equals("6000")) {
                        if ("1".equals(toastEntity.getIs_auditor())) {
                            homeEntities.add(new TeacherHomeEntity("活动审批", 0, TwoClassUtil.bgActivityApproval()));
                        }
                    }
                    if (Constants.SCHOOL_ID.equals("6000")) {
                        //加入一个按钮 跳转到打卡页面
                        homeEntities.add(new TeacherHomeEntity("打   卡",0, R.mipmap.ic_tjcjdx_punch_clock));
                    }

                    // Sets the list again so the appended buttons and the new count reach the
                    // grid.
                    adapter.setData(homeEntities);
                }
            }

            @Override
            public void fail(String errorMsg) {
                showSuccess();
                ToastUtil.showShort(TeacherHomeActivity.this, errorMsg);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
        // Runs right after the request is issued, so the grid gets the fixed buttons without
        // depending on the reply; success later sets the same list again.
        adapter.setData(homeEntities);
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

        // Reads the screen label from the "name" extra; Bundle.getString returns null when the key
        // is absent.
        title = extras.getString("name");
    }

    @Override
    public void onClick(View v) {
        // Only the back label is registered with this listener, and tapping it closes the screen.
        if (v == tvTeacherHomeBack) {
            finish();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Repeats TeaIndex on every resume without a loading state and updates only the approve
        // count; it never adds buttons, so those added by loadData stay as they were.
        TwoClassHttpPost.getStringData(TeacherHomeActivity.this, TwoClassApiPresent.TeaIndex(), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(TeacherHomeActivity.this, result, ToastEntity.class);
                if (toastEntity != null) {
                    // Relies on the list already holding at least two entries, which
                    // initViewsAndEvents provides.
                    homeEntities.get(1).setNum(toastEntity.getNum());
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(String errorMsg) {
                ToastUtil.showShort(TeacherHomeActivity.this, errorMsg);
            }

            @Override
            public void before() {

            }
        });
    }
}
