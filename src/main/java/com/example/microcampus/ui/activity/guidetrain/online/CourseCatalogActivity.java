/*
 * Shows one course: a header with name, picture, hours, the getCnt() count, a progress bar and the
 * remark in a web view, then the lecture list with counts of finished and total lectures. loadData
 * picks the enrolled or not-enrolled endpoint by type, and both replies feed setInfo. onResume
 * calls loadData, so returning from a lecture screen reloads everything. While type is 0, the
 * toolbar button adds the course, switches type to 1, reloads and posts EventBus strings. Lecture
 * taps open a detail screen only once type is positive, and their results pass on to this
 * activity's caller.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.EducationListEntity;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.FlikerProgressBar;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class CourseCatalogActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_course_catalog_pic)
    RoundedImageView ivCourseCatalogPic;
    @BindView(R.id.tv_course_catalog_title)
    TextView tvCourseCatalogTitle;
    @BindView(R.id.tv_course_catalog_house)
    TextView tvCourseCatalogHouse;
    @BindView(R.id.tv_course_catalog_partake_num)
    TextView tvCourseCatalogPartakeNum;
    @BindView(R.id.pb_course_catalog_progress)
    FlikerProgressBar pbCourseCatalogProgress;
    @BindView(R.id.wb_course_catalog_web)
    MyWebView wbCourseCatalogWeb;
    @BindView(R.id.rv_course_catalog_list)
    RecyclerView rvCourseCatalogList;
    @BindView(R.id.tv_course_catalog_complete_num)
    TextView tvCourseCatalogCompleteNum;
    @BindView(R.id.tv_course_catalog_complete_sum)
    TextView tvCourseCatalogCompleteSum;

    private CourseCatalogAdapter adapter;
    private int type = 0;//0为未参加该课程,大于0为已参加
    private String id = "";//课程ID
    /**
     * Holds the last parsed reply from either endpoint. setInfo reads it and is only called after
     * a non-null parse.
     */
    private EducationListEntity education;
    private int state = 0;//状态，1为首页点进来的

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.course_catalog));
        tvToolbarRight.setText("添加");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.train_title));
        tvToolbarRight.setOnClickListener(this);
        rvCourseCatalogList.setLayoutManager(new LinearLayoutManager(this, OrientationHelper.VERTICAL, false));


        // setHasFixedSize tells RecyclerView that content changes do not change its own size. With
        // nested scrolling off, scrolls on the list are not passed to a parent as nested scroll
        // events.
        rvCourseCatalogList.setHasFixedSize(true);
        rvCourseCatalogList.setNestedScrollingEnabled(false);

        adapter = new CourseCatalogAdapter(this);
        rvCourseCatalogList.setAdapter(adapter);
        adapter.setOnItemClickListener(new CourseCatalogAdapter.onItemClickListener() {
            @Override
            public void setClick(int position) {
                // Lectures cannot be opened before the course is added. After a successful add,
                // type becomes 1 and taps work without reopening the screen.
                if (type <= 0) {
                    return;
                }
                Bundle bundle = new Bundle();
                // The detail screen receives the lecture's type and ID, plus the current type as
                // is_enroll.
                bundle.putInt("type", adapter.getDataSource().get(position).getLecture_type());
                bundle.putString("id", adapter.getDataSource().get(position).getLectureID());
                bundle.putInt("is_enroll", type);
                // lecture_type 20, 10 and 30 open the image-text, video and answer screens, each
                // with request code 0x21 (33). Any other type does nothing.
                if (20 == adapter.getDataSource().get(position).getLecture_type()) {
                    readyGoForResult(ImageTextDetailsActivity.class, 0x21, bundle);
                } else if (10 == adapter.getDataSource().get(position).getLecture_type()) {
                    readyGoForResult(VideoDetailsActivity.class, 0x21, bundle);
                } else if (30 == adapter.getDataSource().get(position).getLecture_type()) {
                    readyGoForResult(OnlineAnswerActivity.class, 0x21, bundle);
                }
            }
        });
        // Reads type here, so it depends on getBundleExtras having run first. A positive type
        // hides the add button.
        if (type > 0) {
            tvToolbarRight.setVisibility(View.GONE);
        } else {
            tvToolbarRight.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void loadData() {
        // Called from onResume and after a successful add. Each call sends a fresh request, and
        // the reply that arrives later overwrites education.
        if (type > 0) {
            Enroll();
        } else {
            NoEnroll();
        }
    }

    /**
     * 已参加课程任务
     */
    private void Enroll() {
        // Handles the reply the same way as NoEnroll; only the endpoint differs.
        HttpPost.getStringData(this, EducationApiPresent.GetOnlineLectureWhenEnroll(id), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                education = FastJsonTo.StringToObject(CourseCatalogActivity.this, s, EducationListEntity.class);
                // A null parse shows the no-data text and leaves the views untouched.
                if (education != null) {
                    setInfo();
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String s) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    /**
     * 未参加课程任务
     */
    private void NoEnroll() {
        HttpPost.getStringData(this, EducationApiPresent.GetOnlineLectureWhenNoEnroll(id), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                showSuccess();
                education = FastJsonTo.StringToObject(CourseCatalogActivity.this, s, EducationListEntity.class);
                if (education != null) {
                    setInfo();
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String s) {
                showEmpty();
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    private void setInfo() {
        // When getCourseInfo() is null, the header fields are skipped and keep whatever they
        // showed before.
        if (education.getCourseInfo() != null) {
            if (!TextUtils.isEmpty(education.getCourseInfo().getCourse_name())) {
                tvCourseCatalogTitle.setText(education.getCourseInfo().getCourse_name());
            } else {
                tvCourseCatalogTitle.setText("");
            }
            ILFactory.getLoader().loadNet(
                    ivCourseCatalogPic,
                    education.getCourseInfo().getImg_url(),
                    null);
            tvCourseCatalogHouse.setText(education.getCourseInfo().getCourse_score() + "学时");
            tvCourseCatalogPartakeNum.setText("" + education.getCourseInfo().getCnt());
            // Progress is getCnt() divided by getTotalTeacher() as a float, scaled to percent, so
            // 30 of 120 gives 25.0. Because the division is in float, a getTotalTeacher() of 0
            // yields infinity or NaN instead of throwing.
            pbCourseCatalogProgress.setProgress((float) education.getCourseInfo().getCnt() / education.getCourseInfo().getTotalTeacher() * 100.0F);
            Utils.showWebView(wbCourseCatalogWeb, education.getCourseInfo().getRemark());
        }
        if (education.getLectureList() != null && education.getLectureList().size() > 0) {
            // The first lecture's is_lock is forced to 0 before the list reaches the adapter,
            // whatever the server sent.
            education.getLectureList().get(0).setIs_lock(0);
            adapter.setData(education.getLectureList());
            // Counts lectures whose lecture_status is 9. With five lectures, two of them at status
            // 9, the views show 2 and 5.
            int num = 0;
            for (int i = 0; i < education.getLectureList().size(); i++) {
                if (9 == education.getLectureList().get(i).getLecture_status()) {
                    num++;
                }
            }
            tvCourseCatalogCompleteNum.setText("" + num);
            tvCourseCatalogCompleteSum.setText("" + education.getLectureList().size());
        } else {
            tvCourseCatalogCompleteNum.setText("0");
            tvCourseCatalogCompleteSum.setText("0");
        }
    }

    @Override
    protected void onResume() {
        // Runs on every resume, including the one after a detail screen closes, so lecture states
        // are fetched again.
        super.onResume();
        loadData();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 34, 35 or 36 from a screen opened with request 0x21 makes this activity
        // report RESULT_OK to its own caller. Other codes change nothing.
        if (requestCode == 0x21 && resultCode == 34) {
            setResult(RESULT_OK);
        }

        if (requestCode == 0x21 && resultCode == 35) {
            setResult(RESULT_OK);
        }
        if (requestCode == 0x21 && resultCode == 36) {
            setResult(RESULT_OK);
        }
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing int extras read as 0. Without "type" the course counts as not added, and without
        // "state" no "home" event is posted.
        type = extras.getInt("type");
        id = extras.getString("id");
        state = extras.getInt("state");
    }

    @Override
    public void onClick(View view) {
        if (view == tvToolbarRight) {
            HttpPost.getDataDialog(this, EducationApiPresent.AddCourse(id), new SuccessListenter() {
                @Override
                public void success(String s) {
                    showSuccess();
                    // Only a reply that parses to the string "true" counts as success. Any other
                    // value leaves type and the button unchanged and shows no message.
                    String add = FastJsonTo.StringToObject(CourseCatalogActivity.this, s, String.class);
                    if ("true".equals(add)) {
                        ToastUtil.showShort(CourseCatalogActivity.this, "添加成功");
                        // Setting type before loadData makes the reload use the enrolled endpoint
                        // and lets lecture taps through.
                        type = 1;
                        loadData();
                        tvToolbarRight.setVisibility(View.GONE);
                        // Subscribers for "Learn" and "list" are notified on every successful add;
                        // "home" is posted only when state is 1.
                        EventBus.getDefault().post("Learn");
                        EventBus.getDefault().post("list");
                        if (1 == state) {
                            EventBus.getDefault().post("home");
                        }
                    }
                }

                @Override
                public void fail(String s) {
                    ToastUtil.showShort(CourseCatalogActivity.this, s);
                }
            });
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_course_catalog;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }
}
