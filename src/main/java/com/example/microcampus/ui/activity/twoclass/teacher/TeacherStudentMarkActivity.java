/*
 * Shows one person's score list for a chosen term, together with the summed credit. loadData first
 * fetches the terms, selects the first one, writes it on the right title button and then calls
 * getListData. Picking another term in the TwoClassSemesterWindow sets termStr and calls
 * getListData again. getListData fetches the rows for the id from the extras and termStr,
 * refreshes dataList and the adapter, and totals the credit. Rows that report a next level open
 * TeacherStudentMarkLabelActivity with the same id and term. Constants.IDENTITY chooses between a
 * white title showing the passed name and a black one with a fixed title.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.TwoClassSemesterWindow;
import com.example.microcampus.entity.ScoreListEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：我的成绩单
 */
public class TeacherStudentMarkActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rv_student_mark_list)
    RecyclerView rvStudentMarkList;           //成绩单列表
    @BindView(R.id.tv_student_mark_credit)
    TextView tvStudentMarkCredit;             //总学分
    @BindView(R.id.ll_mark_data)
    LinearLayout llMarkData;                  //成绩单数据部分
    @BindView(R.id.tv_mark_not_data)
    TextView tvMarkNotData;                   //没有数据显示
    @BindView(R.id.ll_student_mark_top_bg)
    LinearLayout llStudentMarkTopBg;          //上方字段布局

    /**
     * Id from the extras; it is passed to every score request and on to the detail screen.
     */
    private String id = "";
    private String name = "";
    /**
     * Term in use for requests. It stays empty until loadData receives terms, and getListData then
     * sends the empty string.
     */
    private String termStr = "";                    //选择的学期字符串
    /**
     * The semester window receives this list object in initViewsAndEvents. loadData clears and
     * refills this same object rather than assigning a new list.
     */
    private List<String> termList = new ArrayList<>();        //学期列表
    /**
     * Rows last received. The item click handler reads has_next from it by position.
     */
    private List<ScoreListEntity> dataList = new ArrayList<>();  //列表数据
    private TeacherStudentMarkAdapter adapter;           //成绩列表适配器
    private TwoClassSemesterWindow window;          //学期选择框
    /**
     * Passed to the semester window as its width; nothing in this class changes it from 0.
     */
    private int width = 0;                               //弹窗宽度

    @Override
    protected boolean setOtherStatusBar() {
        // When IDENTITY is 1 the status bar takes the color from TwoClassUtil.wordColor(); true is
        // returned either way.
        if (Constants.IDENTITY == 1) {
            StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        }
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_student_mark;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        id = extras.getString("id");
        name = extras.getString("name");
    }

    @Override
    protected void initViewsAndEvents() {
        //选择棱形图标设置
        if (Constants.IDENTITY == 1) {
            // The white arrow goes with the white title used when IDENTITY is 1, and the dark
            // arrow goes with the black title.
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_two_class_arrow_down_white);
            tvTwoClassRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        } else {
            Drawable drawableRight = getResources().getDrawable(R.mipmap.ic_two_class_arrow_down);
            tvTwoClassRight.setCompoundDrawablesWithIntrinsicBounds(null, null, drawableRight, null);
        }

        //标题栏设置
        if (Constants.IDENTITY == 1) {
            setTwoClassWhiteTitleShow(name);
        } else {
            setTwoClassBlackTitleShow("我的成绩单");
            // Only the black title needs the right text recolored to main_black.
            tvTwoClassRight.setTextColor(getResources().getColor(R.color.main_black));
        }

        tvTwoClassRight.setOnClickListener(this);
        rvStudentMarkList.setLayoutManager(new LinearLayoutManager(TeacherStudentMarkActivity.this, LinearLayoutManager.VERTICAL, false));
        rvStudentMarkList.setFocusable(true);
        // Nested scrolling is turned off, so the list scrolls together with its parent instead of
        // on its own.
        rvStudentMarkList.setNestedScrollingEnabled(false);
        adapter = new TeacherStudentMarkAdapter(TeacherStudentMarkActivity.this);
        rvStudentMarkList.setAdapter(adapter);
        adapter.setOnItemClickListener(new TeacherStudentMarkAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Only rows that report a next level respond; taps on other rows are ignored. The
                // next screen gets the person's id, the row's id as "lid", the row's name and the
                // current term.
                if (dataList.get(position).isHas_next()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("id", id);
                    bundle.putString("lid", adapter.getDataSource().get(position).getId());
                    bundle.putString("name", adapter.getDataSource().get(position).getName());
                    bundle.putString("term", termStr);
                    readyGo(TeacherStudentMarkLabelActivity.class, bundle);
                }
            }
        });

        //学期选择框设置
        window = new TwoClassSemesterWindow(TeacherStudentMarkActivity.this, termList, width);
        // Choosing a term relabels the button and reloads the rows for that term.
        window.setOnClickListener(new TwoClassSemesterWindow.onClickListener() {
            @Override
            public void onItemClick(String str) {
                termStr = str;
                // The characters from index 4 on choose the label. "01" gives the first four
                // characters followed by " · 一学期", and any other suffix, such as "02", gives " ·
                // 二学期".
                if ("01".equals(termStr.substring(4))) {
                    tvTwoClassRight.setText(termStr.substring(0, 4) + " · " + "一学期");
                } else {
                    tvTwoClassRight.setText(termStr.substring(0, 4) + " · " + "二学期");
                }
                getListData();
            }
        });
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(TeacherStudentMarkActivity.this, TwoClassApiPresent.GetSchoolYear(), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                // Each ToastEntity supplies one term string. The list order is kept, and the first
                // term becomes the default selection.
                List<ToastEntity> list = FastJsonTo.StringToList(TeacherStudentMarkActivity.this, response, ToastEntity.class);
                if (list != null && list.size() > 0) {
                    tvTwoClassRight.setVisibility(View.VISIBLE);
                    termList.clear();
                    for (int i = 0; i < list.size(); i++) {
                        termList.add(list.get(i).getTerm());
                    }

                    termStr = termList.get(0);
                    // Uses the same labelling rule as the term window's click handler.
                    if ("01".equals(termStr.substring(4))) {
                        tvTwoClassRight.setText(termStr.substring(0, 4) + " · " + "一学期");
                    } else {
                        tvTwoClassRight.setText(termStr.substring(0, 4) + " · " + "二学期");
                    }
                } else {
                    // With no terms the selector is hidden and termStr keeps its previous value.
                    tvTwoClassRight.setVisibility(View.GONE);
                }
                // Called on both branches, so the rows are requested even when no term came back.
                getListData();
            }

            @Override
            public void fail(String msg) {
                // When the term request fails, the rows are not requested.
                ToastUtil.showShort(TeacherStudentMarkActivity.this, msg);
            }
        });
    }

    /**
     * 功能：获取所选学期的成绩单数据
     */
    private void getListData() {

        // Requests the rows for id and termStr. A success replaces what is shown, and a failure
        // leaves the current rows and total unchanged.
        TwoClassHttpPost.getStringData(TeacherStudentMarkActivity.this, TwoClassApiPresent.GetSumPoint(id, "", termStr), new SuccessLoadingListenter() {
            @Override
            public void before() {

            }

            @Override
            public void success(String response) {
                List<ScoreListEntity> list = FastJsonTo.StringToList(TeacherStudentMarkActivity.this, response, ScoreListEntity.class);
                if (list != null && list.size() > 0) {
                    llMarkData.setVisibility(View.VISIBLE);
                    tvMarkNotData.setVisibility(View.GONE);
                    // dataList is cleared and refilled in place, then handed to the adapter.
                    dataList.clear();
                    dataList.addAll(list);
                    adapter.setData(dataList);
                    int sumCredit = 0;  //总学分
                    // Adds up each row's total value; for example, rows of 2, 3 and 1 give 6,
                    // which is shown as text.
                    for (int i = 0; i < dataList.size(); i++) {
                        sumCredit += dataList.get(i).getTotalValue();
                    }
                    tvStudentMarkCredit.setText("" + sumCredit);
                } else {
                    // When there are no rows, the data block is hidden, the empty text is shown
                    // and the total is set to 0.
                    llMarkData.setVisibility(View.GONE);
                    tvMarkNotData.setVisibility(View.VISIBLE);
                    tvStudentMarkCredit.setText("0");
                }
            }

            @Override
            public void fail(String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v == tvTwoClassRight) {      //学期选择框点击事件
            // The window is set in initViewsAndEvents, so this creates one only when the field is
            // still null.
            if (window == null) {
                window = new TwoClassSemesterWindow(TeacherStudentMarkActivity.this, termList, width);
            }
            // Opens the term list anchored below the title button.
            window.showAsDropDown(tvTwoClassRight);
        }
    }
}
