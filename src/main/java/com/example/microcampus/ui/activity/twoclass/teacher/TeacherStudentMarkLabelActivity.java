/*
 * Shows a list of score entries loaded from GetSumPoint, using the id, label id and term taken
 * from the launching Bundle, and lets the user step down into child entries. loadData fetches the
 * first level with full loading, error and success states. Tapping a row whose entry reports a
 * next level calls refreshData, which fetches that row's children and replaces the list in place.
 * dataList is the one list that both the adapter and the click handler read, so every load clears
 * and refills it before handing it to the adapter.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ScoreListEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 描述：孩子查看评分标签
 */
public class TeacherStudentMarkLabelActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.rv_student_mark_label_list)
    RecyclerView rvStudentMarkLabelList;
    @BindView(R.id.rl_student_mark_label_list)
    RelativeLayout rlStudentMarkLabelList;

    @Override
    protected boolean setOtherStatusBar() {
        if (1 == Constants.IDENTITY) {
            StatusBarUtil.setColor(this, getResources().getColor(TwoClassUtil.wordColor()), 0);
        }
        return true;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_student_mark_label;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getString returns null for a missing key, which replaces the empty-string
        // defaults of these fields; name is later checked with TextUtils.isEmpty, which accepts
        // null.
        id = extras.getString("id");
        lid = extras.getString("lid");
        name = extras.getString("name");
        termStr = extras.getString("term");
    }

    @Override
    protected void initViewsAndEvents() {
        // The same IDENTITY check picks the white or black title bar, keeping it in step with the
        // status bar tint chosen in setOtherStatusBar.
        if (1 == Constants.IDENTITY) {
            setTwoClassWhiteTitleShow("");
        } else {
            setTwoClassBlackTitleShow("");
        }
        ivTwoClassBack.setOnClickListener(this);
        rvStudentMarkLabelList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvStudentMarkLabelList.setFocusable(true);
        rvStudentMarkLabelList.setNestedScrollingEnabled(false);
        adapter = new TeacherStudentMarkAdapter(this);
        rvStudentMarkLabelList.setAdapter(adapter);

        adapter.setOnItemClickListener(new TeacherStudentMarkAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Rows without a next level are ignored; for the others, the row's id becomes the
                // new label id while id and term stay the same.
                if (dataList.get(position).isHas_next()) {
                    refreshData(dataList.get(position).getId(), dataList.get(position).getName());
                }
            }
        });
    }

    @Override
    protected void loadData() {
        // An empty or missing name falls back to a fixed title.
        if (!TextUtils.isEmpty(name)) {
            tvTwoClassTitle.setText(name);
        } else {
            tvTwoClassTitle.setText("查看学生");
        }

        TwoClassHttpPost.getStringData(TeacherStudentMarkLabelActivity.this,
                TwoClassApiPresent.GetSumPoint(id, lid, termStr),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String json) {
                        showSuccess();
                        List<ScoreListEntity> list = FastJsonTo.StringToList(TeacherStudentMarkLabelActivity.this, json, ScoreListEntity.class);
                        // A null or empty result leaves the rows from any earlier load on screen,
                        // since the list is only replaced when data arrives.
                        if (list != null && list.size() > 0) {
                            dataList.clear();
                            dataList.addAll(list);
                            adapter.setData(dataList);
                        }
                    }

                    @Override
                    public void fail(String json) {
                        showError(json);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
    }

    private String id = "";
    private String lid = "";
    private String name = "";
    private String termStr = "";

    private TeacherStudentMarkAdapter adapter;
    private List<ScoreListEntity> dataList = new ArrayList<>();

    /**
     * Loads the child level for labelId under the same id and term; the title changes only when
     * children arrive.
     */
    private void refreshData(final String labelId, final String name) {
        // Unlike loadData, this request shows no loading state and a failure only shows a toast,
        // so the current level stays visible while the request runs or after it fails.
        TwoClassHttpPost.getStringData(TeacherStudentMarkLabelActivity.this,
                TwoClassApiPresent.GetSumPoint(id, labelId, termStr),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String json) {
                        List<ScoreListEntity> list = FastJsonTo.StringToList(TeacherStudentMarkLabelActivity.this, json, ScoreListEntity.class);
                        if (list != null && list.size() > 0) {
                            // Here name is the method parameter, the tapped row's name, and not
                            // the field, so the field still holds the launch title.
                            tvTwoClassTitle.setText(name);
                            dataList.clear();
                            dataList.addAll(list);
                            adapter.setData(dataList);
                        }
                    }

                    @Override
                    public void fail(String json) {
                        ToastUtil.showShort(TeacherStudentMarkLabelActivity.this, json);
                    }

                    @Override
                    public void before() {
                    }
                });
    }


    @Override
    public void onClick(View v) {
        // The back arrow finishes the activity from any level reached through refreshData.
        if (v == ivTwoClassBack) {
            finish();
        }
    }


}
