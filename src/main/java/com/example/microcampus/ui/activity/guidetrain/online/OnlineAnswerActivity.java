/*
 * Shows one online course lecture with its image, title, study hours, view count and web content,
 * and lets the user start the quiz or open past attempts. The lecture id, type and enrollment flag
 * arrive as extras, and loadData fetches the lecture and sets the answer button and history link
 * from its status. Status 1 enables the answer button, which starts the quiz screen for a result
 * only when the user is enrolled. A successful quiz result reloads the lecture and sets result 36
 * for the screen that opened this one.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.Utils;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 在线课程答题详情
 */
public class OnlineAnswerActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.iv_answer_details_img)
    RoundedImageView ivAnswerDetailsImg;
    @BindView(R.id.tv_answer_details_title)
    TextView tvAnswerDetailsTitle;
    @BindView(R.id.tv_answer_details_house)
    TextView tvAnswerDetailsHouse;
    @BindView(R.id.tv_answer_details_view)
    TextView tvAnswerDetailsView;
    @BindView(R.id.iv_answer_details_complete)
    ImageView ivAnswerDetailsComplete;
    @BindView(R.id.wv_answer_details_content)
    MyWebView wvAnswerDetailsContent;
    @BindView(R.id.tv_answer_details_answer)
    TextView tvAnswerDetailsAnswer;

    /**
     * Only values above 0 allow the quiz to start; it comes from the extras and defaults to 0
     * there.
     */
    private int is_enroll = 0;//是否在课程内
    private int type = 0;//显示不同课程详情类型
    private String lid = "";//文章详情id
    /**
     * Overwritten by the lecture's limit time after a successful load; it is passed to the quiz
     * screen as "time".
     */
    private int time = 3600;//答题时间
    /**
     * Overwritten by the lecture's is_rand value after a successful load; it is passed to the quiz
     * screen as "is_rand".
     */
    private int is_rand = 1;//是否随机


    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extras Bundle must not be null; missing int keys read as 0.
        lid = extras.getString("id");
        type = extras.getInt("type");
        is_enroll = extras.getInt("is_enroll");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_online_answer;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        rlBaseTitle.setBackgroundResource(R.color.main_white);
        toolbarTitle.setText(getString(R.string.course_learning));
        // The right toolbar text acts as the history link and is handled in onClick.
        tvToolbarRight.setOnClickListener(this);
        tvToolbarRight.setText("历史");
        tvToolbarRight.setTextColor(getResources().getColor(R.color.train_title));
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivAnswerDetailsImg.getLayoutParams();
        linearParams.width = ScreenUtil.getScreenWidth();
        // The height keeps a 23:10 ratio using integer division; for example, a width of 1080
        // gives 10800 / 23 = 469.
        linearParams.height = linearParams.width * 10 / 23;
        ivAnswerDetailsImg.setLayoutParams(linearParams);
        tvAnswerDetailsAnswer.setOnClickListener(this);
        // setOnClickListener makes a view clickable, so this must come after it to keep the button
        // disabled until the status allows answering.
        tvAnswerDetailsAnswer.setClickable(false);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.GetLecture(lid, type), new SuccessLoadingListenter() {
            @Override
            public void success(String result) {
                showSuccess();
                LectureEntity lectureEntity = FastJsonTo.StringToObject(OnlineAnswerActivity.this, result, LectureEntity.class);
                if (lectureEntity != null) {
                    //初始化数据
                    if (!TextUtils.isEmpty(lectureEntity.getTitle())) {
                        tvAnswerDetailsTitle.setText(lectureEntity.getTitle());
                    } else {
                        tvAnswerDetailsTitle.setText("");
                    }
                    Utils.showWebView(wvAnswerDetailsContent, lectureEntity.getContent());
                    tvAnswerDetailsHouse.setText(lectureEntity.getScore() + "学时");
                    tvAnswerDetailsView.setText(lectureEntity.getScan_num() + "次");
                    ILFactory.getLoader().loadNet(ivAnswerDetailsImg, lectureEntity.getBanner_pic(), null);
                    // Status 0 disables the button and hides history, 1 enables answering, and 9
                    // disables the button and shows history. Any other value leaves the button as
                    // it already was.
                    if (lectureEntity.getStatues() == 0) {
                        //未开始
                        ivAnswerDetailsComplete.setVisibility(View.GONE);
                        tvAnswerDetailsAnswer.setText("未开始");
                        tvAnswerDetailsAnswer.setBackgroundResource(R.mipmap.bg_train_gray);
                        tvAnswerDetailsAnswer.setClickable(false);
                        tvToolbarRight.setVisibility(View.GONE);
                    } else if (1 == lectureEntity.getStatues()) {
                        //答题
                        ivAnswerDetailsComplete.setVisibility(View.GONE);
                        tvAnswerDetailsAnswer.setText(getString(R.string.start_answer));
                        tvAnswerDetailsAnswer.setBackgroundResource(R.mipmap.bg_online_answer);
                        tvAnswerDetailsAnswer.setClickable(true);
                        tvToolbarRight.setVisibility(View.GONE);

                    } else if (9 == lectureEntity.getStatues()) {
                        //已完成
                        ivAnswerDetailsComplete.setVisibility(View.GONE);
                        tvAnswerDetailsAnswer.setText("已答题");
                        tvAnswerDetailsAnswer.setBackgroundResource(R.mipmap.bg_train_gray);
                        tvAnswerDetailsAnswer.setClickable(false);
                        tvAnswerDetailsAnswer.setVisibility(View.VISIBLE);
                        tvToolbarRight.setVisibility(View.VISIBLE);
                    }
                    // Both values are stored whatever the status, so the quiz screen receives the
                    // server's settings.
                    time = lectureEntity.getLimit_time();
                    is_rand = lectureEntity.getIs_rand();
                } else {
                    showEmpty(getString(R.string.not_data), 0);
                }
            }

            @Override
            public void fail(String result) {
                showEmpty();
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


    @Override
    public void onClick(View v) {
        if (v == tvAnswerDetailsAnswer) {
            // Even with the button enabled, a user who is not enrolled only gets a toast.
            if (is_enroll > 0) {
                Bundle bundle = new Bundle();
                bundle.putString("id", lid);
                bundle.putInt("time", time);
                bundle.putInt("is_rand", is_rand);
                // Request code 111 must match the check in onActivityResult.
                readyGoForResult(CourseAnswerActivity.class, 111, bundle);
            } else {
                ToastUtil.showShort(OnlineAnswerActivity.this, "该课程未添加，不允许答题");
            }
        } else if (v == tvToolbarRight) {
            Bundle bundle = new Bundle();
            bundle.putString("id", lid);
            readyGo(CourseAnswerHistoryActivity.class, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or result leaves the screen unchanged. A successful quiz reloads
        // the lecture so that the button reflects the new status.
        if (requestCode == 111 && resultCode == Activity.RESULT_OK) {
            loadData();
            //通知刷新列表数据
            setResult(36);
        }
    }
}
