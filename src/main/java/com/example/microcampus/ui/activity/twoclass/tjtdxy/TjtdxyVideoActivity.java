/*
 * Shows the detail page of a video-based activity. loadData fetches the record for the id passed
 * in the bundle, parses it into a TwoClassDetailsEntity, and uses its numeric status to choose
 * which single action button or status text is visible. The loaded entity, cid, title and
 * isHavePointSign are shared state that the click handlers, dialogs and menu read later, so most
 * actions assume a load has already succeeded. Four things call loadData again to redraw the page:
 * enrolling, finishing the video, a successful enroll, and a RESULT_OK return for request 111. The
 * activity's HTML content is shown by a local editor page in a WebView, which pulls the content
 * through a JavaScript bridge.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ActivityInfoWindow;
import com.example.microcampus.dialog.ClassEnrollInfoDialog;
import com.example.microcampus.dialog.ClassReminderDialog;
import com.example.microcampus.entity.EventBusMessage;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.twoclass.student.ClassSignActivity;
import com.example.microcampus.ui.activity.twoclass.student.StudentSignHistoryActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassAnswerActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassAnswerHistoryListActivity;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassEnrollNumActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivitySignActivity;
import com.example.microcampus.ui.activity.video.CusController;
import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.ui.activity.video.CusPlayerStateListener;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频活动详情
 */

public class TjtdxyVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_more)
    ImageView ivTjtdxyVideoTopMore;
    @BindView(R.id.tv_top_title)
    TextView tvTjtdxyVideoTopTitle;
    @BindView(R.id.rl_video_and_voice)
    RelativeLayout rlVideoAndVoice;
    @BindView(R.id.iv_tjtdxy_bg)
    ImageView ivTjtdxyBg;
    /**
     * Hidden when the entity has no online_file; otherwise it is set up with that URL in loadData.
     */
    @BindView(R.id.niceVideoPlayer_tjtdxy_video)
    CusPlayer cusPlayerTjtdxyVideo;
    @BindView(R.id.tv_tjtdxy_video_title)
    TextView tvTjtdxyVideoTitle;
    @BindView(R.id.tv_tjtdxy_video_browse)
    TextView tvTjtdxyVideoBrowse;
    @BindView(R.id.tv_tjtdxy_video_time)
    TextView tvTjtdxyVideoTime;
    @BindView(R.id.tv_tjtdxy_video_course_type)
    TextView tvTjtdxyVideoCourseType;
    @BindView(R.id.tv_tjtdxy_video_label)
    TextView tvTjtdxyVideoLabel;
    @BindView(R.id.tv_tjtdxy_video_manager)
    TextView tvTjtdxyVideoManager;
    /**
     * Hosts the asset editor page that renders the activity content. onDestroy sets this field to
     * null.
     */
    @BindView(R.id.wb_two_class)
    KYWebView wbTwoClass;
    @BindView(R.id.ll_tjtdxy_video_people)
    LinearLayout llTjtdxyVideoPeople;
    @BindView(R.id.tv_tjtdxy_video_people_num)
    TextView tvTjtdxyVideoPeopleNum;
    /**
     * Refilled on each load with one avatar view per enrolled member.
     */
    @BindView(R.id.pl_tjtdxy_video_head)
    PileLayout plTjtdxyVideoHead;
    @BindView(R.id.tv_tjtdxy_video_enroll)
    TextView tvTjtdxyVideoEnroll;
    @BindView(R.id.tv_tjtdxy_video_answer)
    TextView tvTjtdxyVideoAnswer;
    @BindView(R.id.tv_tjtdxy_video_sign)
    TextView tvTjtdxyVideoSign;
    /**
     * Plain status text shown in place of an action button for the statuses that need no user
     * action.
     */
    @BindView(R.id.tv_tjtdxy_video_enroll_success)
    TextView tvTjtdxyVideoEnrollSuccess;
    /**
     * Failure-reason panel. It is only changed by the status 5 and status 12 branches of loadData
     * and by the delete-reason click.
     */
    @BindView(R.id.rl_tjtdxy_video_reason)
    RelativeLayout rlTjtdxyVideoReason;
    @BindView(R.id.tv_tjtdxy_video_reason)
    TextView tvTjtdxyVideoReason;
    @BindView(R.id.tv_tjtdxy_video_reedit)
    TextView tvTjtdxyVideoReEdit;
    /**
     * When this view is the click source, onClick hides the reason panel.
     */
    @BindView(R.id.iv_tjtdxy_video_delete_reason)
    ImageView ivTjtdxyVideoDeleteReason;
    @BindView(R.id.tv_tjtdxy_video_declare)
    TextView tvTjtdxyVideoDeclare;
    @BindView(R.id.tv_tjtdxy_video_evaluation)
    TextView tvTjtdxyVideoEvaluation;

    /**
     * JSON of a NoticeEntity wrapping the activity content. The web page reads it through
     * JsInteration.callAndroid. It stays "" until some load returns non-empty content.
     */
    private String mags = "";
    /**
     * Activity id read from the bundle key "id". It is sent with every request and forwarded to
     * every child screen.
     */
    private String cid = "";
    /**
     * Top label of the loaded entity, passed to the answer screen under "title".
     */
    private String title = "";
    /**
     * Null until the first successful parse; replaced on every reload. Several click branches and
     * the menu read it.
     */
    private TwoClassDetailsEntity entity = null;
    /**
     * Copied from getDesigned_sign_in on each load and forwarded as "info" to ClassSignActivity.
     */
    private int isHavePointSign = 0;

    private ActivityInfoWindow infoWindow;              //信息弹窗
    private ClassReminderDialog dialog;                 //报名提醒弹窗
    private ClassEnrollInfoDialog infoDialog;           //填写报名信息弹窗
    private ClassReminderDialog answerDialog;           //重新考试弹窗
    /**
     * Kept so the background thread in loadData can post the first video frame into its imageView.
     */
    private CusController cusController;
    /**
     * Only ever set to true in this class, so after one error no later completion in this activity
     * submits study progress.
     */
    private boolean videoError = false;                 //视频出错
    /**
     * One-time setup of listeners, header sizes, the player and the dialogs. The listeners read
     * entity only when they fire, not during setup.
     */
    @Override
    protected void initViewsAndEvents() {
        // Makes the status bar transparent over the header area; setOtherStatusBar returns true
        // alongside this.
        StatusBarUtil.setTransparentForImageView(this, rlVideoAndVoice);
        ivBack.setOnClickListener(this);
        ivTjtdxyBg.setImageResource(TwoClassUtil.bgVideoPicture());
        // Created with flag 0 and every menu item left unconfigured; loadData toggles the items
        // once the status is known.
        infoWindow = new ActivityInfoWindow(this, 0);
        llTjtdxyVideoPeople.setOnClickListener(this);
        ivTjtdxyVideoTopMore.setOnClickListener(this);
        tvTjtdxyVideoEnroll.setOnClickListener(this);
        tvTjtdxyVideoEnroll.setBackgroundResource(TwoClassUtil.bgColorEnroll());
        tvTjtdxyVideoAnswer.setOnClickListener(this);
        tvTjtdxyVideoSign.setOnClickListener(this);
        tvTjtdxyVideoSign.setBackgroundResource(TwoClassUtil.bgColorSign());
        tvTjtdxyVideoDeclare.setOnClickListener(this);
        tvTjtdxyVideoReEdit.setOnClickListener(this);
        tvTjtdxyVideoEvaluation.setOnClickListener(this);

        //背景图高度
        ViewGroup.LayoutParams layoutParams = ivTjtdxyBg.getLayoutParams();
        // The background is 45dp taller than the half-width player, so it extends below it. For a
        // 1080 px wide screen with dp2px(45) = 135, the height is 540 + 135 = 675 px.
        layoutParams.height = ScreenUtil.getScreenWidth() / 2 + ScreenUtil.dp2px(45f);
        ivTjtdxyBg.setLayoutParams(layoutParams);

        /**
         * 视频播放器
         */
        ViewGroup.LayoutParams params = cusPlayerTjtdxyVideo.getLayoutParams();
        // Half the screen width gives a 2:1 box, e.g. 540 px tall on a 1080 px screen.
        params.height = ScreenUtil.getScreenWidth() / 2;
        cusPlayerTjtdxyVideo.setLayoutParams(params);
        cusPlayerTjtdxyVideo.setPlayerType(111);
        cusController = new CusController(this);
        //关闭滑动调整播放器状态
        cusPlayerTjtdxyVideo.setCanSlide(false);
        cusPlayerTjtdxyVideo.setController(cusController);
        // Only completion and error matter here; start and ready are left empty.
        cusPlayerTjtdxyVideo.setStateListener(new CusPlayerStateListener() {
            @Override
            public void onVideoStart() {

            }
            @Override
            public void onVideoReady() {

            }
            //视频播放完成
            @Override
            public void onVideoComplete() {
                //播放结束提交学习完成
                if (!videoError) {
                    // Reports the finished video to the server, which then reloads the page so the
                    // status text can move on.
                    submitOnline();
                }
            }
            //视频播放错误
            @Override
            public void onVideoError() {
                videoError = true;
            }
        });

        // Confirming enrolment either collects extra fields (when the entity defines enroll_info
        // entries) or enrolls immediately with an empty info string.
        dialog = new ClassReminderDialog(this);
        dialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                // The entity and a non-empty enroll_info list are both required before the info
                // dialog is shown; any other case falls through to a direct enroll.
                if (entity != null && entity.getEnroll_info() != null && entity.getEnroll_info().size() > 0){
                    if (infoDialog == null){
                        infoDialog = new ClassEnrollInfoDialog(TjtdxyVideoActivity.this);
                    }
                    infoDialog.showDialog(entity.getEnroll_info());
                }else {
                    setEnroll("");
                }
            }
        });
        // The info dialog hands its collected values straight to setEnroll as one string.
        infoDialog = new ClassEnrollInfoDialog(this);
        infoDialog.setEnsureClickListener(new ClassEnrollInfoDialog.EnsureListener() {
            @Override
            public void onEnsureClick(String voteList) {
                setEnroll(voteList);
            }
        });
        // Confirming a retake opens the answer screen under request 111, so a RESULT_OK return
        // reloads the page.
        answerDialog = new ClassReminderDialog(this);
        answerDialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                readyGoForResult(TwoClassAnswerActivity.class, 111, bundle);
            }
        });
        // Menu item types: 0 opens answer history, 1 sign history, 2 the teacher sign page, and 3
        // declaration details. Type 3 reads entity.getTitle(); its menu item is only enabled for
        // statuses 11 to 13, which are set after the entity has loaded.
        infoWindow.setOnItemClickListener(new ActivityInfoWindow.onItemClickListener() {
            @Override
            public void onClickItem(int type) {
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                if (type == 0){
                    // The history screen title depends on the school id: "测评历史" (evaluation
                    // history) for "31000", "答题历史" (answer history) otherwise.
                    if (Constants.SCHOOL_ID.equals("31000")){
                        bundle.putString("name", "测评历史");
                    }else {
                        bundle.putString("name", "答题历史");
                    }
                    readyGo(TwoClassAnswerHistoryListActivity.class, bundle);
                }else if (type == 1){
                    readyGo(StudentSignHistoryActivity.class, bundle);
                }else if (type == 2){
                    readyGo(TeacherActivitySignActivity.class, bundle);
                }else if (type == 3){
                    bundle.putString("id", cid);
                    bundle.putString("name", entity.getTitle());
                    readyGo(TjtdxyApplyDetailsActivity.class, bundle);
                }
            }
        });
    }

    /**
     * Fetches the detail for cid and redraws the page. before() shows the loading state, success()
     * parses and renders, and fail() restores the page and shows a toast. Later enrolls,
     * completions and RESULT_OK results call this again.
     */
    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetInfo(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String s) {
                // The success state is shown first; if parsing then yields null, showEmpty
                // overrides it.
                showSuccess();
                entity = FastJsonTo.StringToObject(TjtdxyVideoActivity.this, s, TwoClassDetailsEntity.class);
                if (entity != null){
                    title = entity.getTop_label();
                    tvTjtdxyVideoTopTitle.setText(title);
                    // Each of four checks can set this to 1. Sign needs is_sign_in 1 and status 7;
                    // answer needs is_exam "1" and status 9; publish-sign needs a manager at
                    // status 6 or 7; apply-details needs status 11, 12 or 13. For example, status
                    // 9 with is_exam "1" enables only the answer item.
                    int isShowInfoWindow = 0;   //是否显示信息弹窗 0不显示 1显示

                    //显示签到
                    if (1 == entity.getIs_sign_in() && 7 == entity.getStatus()){
                        infoWindow.setShowSign(true);
                        isShowInfoWindow = 1;
                    }else {
                        infoWindow.setShowSign(false);
                    }
                    //显示答题
                    if (!TextUtils.isEmpty(entity.getIs_exam()) && "1".equals(entity.getIs_exam()) && 9 == entity.getStatus()){
                        infoWindow.setShowAnswer(true);
                        isShowInfoWindow = 1;
                    }else {
                        infoWindow.setShowAnswer(false);
                    }
                    //显示发布签到
                    if (entity.is_manager() && (6 == entity.getStatus() || 7 == entity.getStatus())){
                        infoWindow.setShowPublishSign(true);
                        isShowInfoWindow = 1;
                    }else {
                        infoWindow.setShowPublishSign(false);
                    }
                    //显示申报详情
                    if (11 == entity.getStatus() || 12 == entity.getStatus() || 13 == entity.getStatus()){
                        infoWindow.setShowApply(true);
                        isShowInfoWindow = 1;
                    } else {
                        infoWindow.setShowApply(false);
                    }
                    // The more icon appears only when at least one menu item is enabled, so an
                    // empty menu cannot be opened.
                    if (1 == isShowInfoWindow){
                        ivTjtdxyVideoTopMore.setVisibility(View.VISIBLE);
                    }else {
                        ivTjtdxyVideoTopMore.setVisibility(View.GONE);
                    }

                    // An empty online_file hides the player and starts no frame loading.
                    if (!TextUtils.isEmpty(entity.getOnline_file())){
                        cusPlayerTjtdxyVideo.setVisibility(View.VISIBLE);
                        cusPlayerTjtdxyVideo.setUp(entity.getOnline_file(), null);
                        // Grabbing a frame from a network video blocks, so it runs on a new
                        // thread. Each successful load with a video starts another such thread.
                        new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap videoBitmap = BaseTools.getNetVideoBitmap(entity.getOnline_file());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // View changes must happen on the UI thread, so the bitmap
                                        // is posted back before it is set on the controller's
                                        // image view.
                                        cusController.imageView().setImageBitmap(videoBitmap);
                                    }
                                });
                            }
                        }).start();
                    }else {
                        cusPlayerTjtdxyVideo.setVisibility(View.GONE);
                    }

                    // An empty title clears the text, so a reload cannot keep a stale title.
                    if (!TextUtils.isEmpty(entity.getTitle())){
                        tvTjtdxyVideoTitle.setText(entity.getTitle());
                    }else {
                        tvTjtdxyVideoTitle.setText("");
                    }
                    tvTjtdxyVideoBrowse.setText(TextUtil.getNumToK(entity.getScan_num()));
                    // Study hours are shown only for a non-empty value other than "0". For
                    // example, "2" is shown as "2学时".
                    if (!TextUtils.isEmpty(entity.getPoint()) && !"0".equals(entity.getPoint())){
                        TwoClassUtil.setPointIsShow(tvTjtdxyVideoTime);
                        TwoClassUtil.setDetailLabelStyle(TjtdxyVideoActivity.this, tvTjtdxyVideoTime);
                        tvTjtdxyVideoTime.setText(entity.getPoint() + "学时");
                    }else {
                        tvTjtdxyVideoTime.setVisibility(View.GONE);
                    }
                    // An is_major of "0" means elective (选修). Any other non-empty value, e.g. "1",
                    // is shown as required (必修).
                    if (!TextUtils.isEmpty(entity.getIs_major())){
                        TwoClassUtil.setCourseInfoIsShow(tvTjtdxyVideoCourseType);
                        TwoClassUtil.setDetailLabelStyle(TjtdxyVideoActivity.this, tvTjtdxyVideoCourseType);
                        if ("0".equals(entity.getIs_major())){
                            tvTjtdxyVideoCourseType.setText("选修");
                        }else {
                            tvTjtdxyVideoCourseType.setText("必修");
                        }
                    }else {
                        tvTjtdxyVideoCourseType.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getLabel())){
                        TwoClassUtil.setDetailLabelStyle(TjtdxyVideoActivity.this, tvTjtdxyVideoLabel);
                        tvTjtdxyVideoLabel.setText(entity.getLabel());
                    }else {
                        tvTjtdxyVideoLabel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getManager())){
                        tvTjtdxyVideoManager.setText("课程负责人: "+entity.getManager());
                    }else {
                        tvTjtdxyVideoManager.setVisibility(View.GONE);
                    }
                    // The web page is loaded only when there is content. With empty content, mags
                    // keeps its earlier value and the WebView is not reloaded.
                    if (!TextUtils.isEmpty(entity.getContent())){
                        NoticeEntity noticeEntity = new NoticeEntity();
                        noticeEntity.setContent(entity.getContent());
                        // mags must be set before the page loads, because the page fetches it
                        // through the bridge once it is running.
                        mags = JSON.toJSONString(noticeEntity);
                        initWebViewSettings();
                    }
                    //查看坐标签到
                    isHavePointSign = entity.getDesigned_sign_in();
                    // A single status chooses the action area. Each branch hides the action views
                    // it does not use and shows one button or one status text.
                    if (1 == entity.getStatus()){    //可报名
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        //是否显示报名按钮
                        if (1 == entity.getEnable_enroll()){
                            // Only enable_enroll 1 or 0 changes the button; any other value leaves
                            // its visibility as it was.
                            tvTjtdxyVideoEnroll.setVisibility(View.VISIBLE);
                        }else if (entity.getEnable_enroll() == 0){
                            tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        }
                        //置灰处理
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                            // For school "31000", timeNg 0 (not started) or 2 (ended) greys the
                            // button out. The matching onClick branch returns early under the same
                            // test, so the button does nothing.
                            tvTjtdxyVideoEnroll.setBackgroundResource(R.drawable.btn_border_gray);
                        }else {
                            tvTjtdxyVideoEnroll.setBackgroundResource(TwoClassUtil.bgColorEnroll());
                        }
                    }else if (3 == entity.getStatus()){    //已报名，等待审核
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("已报名,等待审核");
                    }else if (2 == entity.getStatus()){    //已报名，报名成功
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("报名成功");
                    }else if (4 == entity.getStatus()){    //已报名，报名通过
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("报名通过");
                    }else if (5 == entity.getStatus()){    //已报名，报名未通过
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("报名不通过");

                        //报名失败理由
                        if (Constants.SCHOOL_ID.equals("31000") && !TextUtils.isEmpty(entity.getEnroll_reason())){
                            // The enrol rejection reason is shown only for school "31000" and only
                            // when the server sent one.
                            rlTjtdxyVideoReason.setVisibility(View.VISIBLE);
                            tvTjtdxyVideoReason.setText("报名审批结果:"+entity.getEnroll_reason());
                        }else {
                            rlTjtdxyVideoReason.setVisibility(View.GONE);
                        }
                    }else if (6 == entity.getStatus()){    //未签到
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        //置灰处理
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                            tvTjtdxyVideoSign.setBackgroundResource(R.drawable.btn_border_gray);
                        }else {
                            tvTjtdxyVideoSign.setBackgroundResource(TwoClassUtil.bgColorSign());
                        }
                    }else if (7 == entity.getStatus()){    //已签到
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("已经签到了");
                    }else if (8 == entity.getStatus() || 9 == entity.getStatus()){    //可答题
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        //答题
                        if (Constants.SCHOOL_ID.equals("31000")){
                            // School "31000" shows the evaluation button instead of the answer
                            // button. Both lead to the same onClick branch.
                            tvTjtdxyVideoEvaluation.setVisibility(View.VISIBLE);
                        }else {
                            tvTjtdxyVideoAnswer.setVisibility(View.VISIBLE);
                        }

                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.GONE);
                        //置灰处理
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                            if (Constants.SCHOOL_ID.equals("31000")){
                                tvTjtdxyVideoEvaluation.setBackgroundResource(R.drawable.btn_border_gray);
                            }else {
                                tvTjtdxyVideoAnswer.setBackgroundResource(R.drawable.btn_border_gray);
                            }
                        }else {
                            // When not greyed, both backgrounds are reset, whichever of the two
                            // buttons is visible.
                            tvTjtdxyVideoEvaluation.setBackgroundResource(R.drawable.btn_blue_solid);
                            tvTjtdxyVideoAnswer.setBackgroundResource(R.drawable.btn_orange_stroke_white_solid);
                        }
                    }else if (10 == entity.getStatus()){    //申报
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.VISIBLE);
                        //置灰处理
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                            tvTjtdxyVideoDeclare.setBackgroundResource(R.drawable.btn_border_gray);
                        }else {
                            tvTjtdxyVideoDeclare.setBackgroundResource(R.drawable.bg_blue_corner);
                        }
                    }else if (11 == entity.getStatus()){    //已申报，申报通过
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("申报通过");
                    }else if (12 == entity.getStatus()){    //已申报，申报未通过
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.VISIBLE);

                        //申报失败理由
                        if (!TextUtils.isEmpty(entity.getDeclare_reason())){
                            // Unlike the enrol reason, the declaration reason is shown for every
                            // school whenever it is non-empty.
                            rlTjtdxyVideoReason.setVisibility(View.VISIBLE);
                            tvTjtdxyVideoReason.setText(entity.getDeclare_reason());
                        }else {
                            rlTjtdxyVideoReason.setVisibility(View.GONE);
                        }
                        //置灰处理
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                            tvTjtdxyVideoReEdit.setBackgroundResource(R.drawable.bg_blue_corner);
                        }else {
                            tvTjtdxyVideoReEdit.setBackgroundResource(R.mipmap.ic_two_white_bg);
                        }
                    }else if (13 == entity.getStatus()){    //已申报，等待审核
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("已提交,等待审核");
                    }else if (14 == entity.getStatus()){
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("请学习视频");
                    }else if (30 == entity.getStatus()){    //已结课
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoEnrollSuccess.setText("已结课");
                    }else {
                        tvTjtdxyVideoEnroll.setVisibility(View.GONE);
                        tvTjtdxyVideoAnswer.setVisibility(View.GONE);
                        tvTjtdxyVideoSign.setVisibility(View.GONE);
                        tvTjtdxyVideoEvaluation.setVisibility(View.GONE);
                        tvTjtdxyVideoDeclare.setVisibility(View.GONE);
                        tvTjtdxyVideoReEdit.setVisibility(View.GONE);
                        tvTjtdxyVideoEnrollSuccess.setVisibility(View.GONE);
                    }
                    //报名人数
                    if (!TextUtils.isEmpty(entity.getEnroll_cnt()) && !"0".equals(entity.getEnroll_cnt())){
                        // enroll_cnt is a string; empty or "0" hides the row. For example, "12" is
                        // shown as "(12人)".
                        llTjtdxyVideoPeople.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoPeopleNum.setText("("+entity.getEnroll_cnt()+"人)");
                    }else {
                        llTjtdxyVideoPeople.setVisibility(View.GONE);
                    }
                    //头像
                    if (entity.getEnrollMember() != null && entity.getEnrollMember().size() > 0){
                        plTjtdxyVideoHead.setVisibility(View.VISIBLE);
                        // Cleared first so that a reload does not append a second set of avatars.
                        plTjtdxyVideoHead.removeAllViews();
                        for (int i = 0; i < entity.getEnrollMember().size(); i++) {
                            CircleImageView circleImageView = (CircleImageView) LayoutInflater.from(TjtdxyVideoActivity.this).inflate(R.layout.item_praise, plTjtdxyVideoHead, false);
                            // Each avatar uses head_icon as its placeholder image.
                            ILFactory.getLoader().loadNet(circleImageView, entity.getEnrollMember().get(i).getUser_avatar(), new ILoader.Options(R.mipmap.head_icon));
                            plTjtdxyVideoHead.addView(circleImageView);
                        }
                    }else {
                        plTjtdxyVideoHead.setVisibility(View.GONE);
                    }
                    //活动状态提醒(0未开始  2已结束)
                    if (Constants.SCHOOL_ID.equals("31000") && entity.getTimeNg() == 2){
                        // These toasts appear after the page is drawn and repeat on every reload
                        // while the condition holds.
                        ToastUtil.showShort(TjtdxyVideoActivity.this, "活动已结束");
                    }else if (Constants.SCHOOL_ID.equals("31000") && entity.getTimeNg() == 0){
                        ToastUtil.showShort(TjtdxyVideoActivity.this, "活动未开始");
                    }
                }else {
                    showEmpty();
                }
            }

            // On failure the page leaves the loading state and keeps whatever was drawn before,
            // instead of an error view.
            @Override
            public void fail(String fail) {
                showSuccess();
                ToastUtil.showShort(TjtdxyVideoActivity.this, fail);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    //完成视频学习提交
    private void submitOnline(){
        // Reports that the video was watched. before() is empty, so no loading state is shown.
        // Only a ret of "1" gives a toast and a reload; any other ret is ignored.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.submitOnline(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String t) {
                ToastEntity entity = FastJsonTo.StringToObject(TjtdxyVideoActivity.this, t, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())){
                    ToastUtil.showShort(TjtdxyVideoActivity.this, "学习完成!");
                    loadData();
                }
            }
            @Override
            public void before() {

            }
            @Override
            public void fail(String fail) {
                ToastUtil.showShort(TjtdxyVideoActivity.this, fail);
            }
        });
    }
    /**
     * Reads the id the caller put under "id". If the key is missing, cid becomes null.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_video;
    }

    /**
     * Returns true, paired with the transparent status bar applied in initViewsAndEvents.
     */
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Dispatches on the identity of the clicked view. The greyed-out branches call
     * entity.getTimeNg(), so they rely on a loaded entity.
     */
    @Override
    public void onClick(View view) {
        if (view == ivBack){
            // The back arrow first walks back through the WebView history before the activity
            // closes.
            if (wbTwoClass.canGoBack()) {
                wbTwoClass.goBack();
            } else {
                finish();
            }
        }else if (view == llTjtdxyVideoPeople){
            // dataNum is added only when the count is known. The target screen receives just the
            // id otherwise.
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            if (entity != null && !TextUtils.isEmpty(entity.getEnroll_cnt())){
                bundle.putString("dataNum", entity.getEnroll_cnt());
            }
            readyGo(TwoClassEnrollNumActivity.class, bundle);
        }else if (view == ivTjtdxyVideoTopMore){
            // The window is normally created in initViewsAndEvents; recreating it here would lose
            // the listener and the item flags set there.
            if (infoWindow == null){
                infoWindow = new ActivityInfoWindow(this, 0);
            }
            infoWindow.showAsDropDown(view);
        }else if (view == tvTjtdxyVideoEnroll) {
            //置灰处理
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                // This mirrors the grey background set in loadData: a click does nothing while the
                // activity has not started or has ended.
                return;
            }
            if (dialog == null) {
                dialog = new ClassReminderDialog(this);
            }
            // Confirming runs the ensure listener set in initViewsAndEvents, which leads to
            // setEnroll.
            dialog.showDialog("确定报名?", "确定", "取消");
        }else if (view == tvTjtdxyVideoAnswer || view == tvTjtdxyVideoEvaluation) {
            //置灰处理
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                return;
            }
            //判断是否可以重新考试
            if (entity != null && 9 == entity.getStatus()){
                // Status 9 means the exam was already taken, so the user is asked to confirm a
                // retake. The answerDialog listener then opens the answer screen.
                if (answerDialog == null){
                    answerDialog = new ClassReminderDialog(this);
                }
                answerDialog.showDialog("你已经参加过考试,需要再次进行考试吗?", "是", "否");
            }else {
                // Status 8 opens the answer screen directly with the id and title. Request 111
                // makes a RESULT_OK return reload the page.
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                bundle.putString("title", title);
                readyGoForResult(TwoClassAnswerActivity.class, 111, bundle);
            }
        } else if (view == tvTjtdxyVideoSign) {
            //置灰处理
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                return;
            }
            // The sign screen needs camera access for QR codes. Without it, HelpActivity requests
            // the permission, and onActivityResult continues to the sign page.
            if (PermissionsChecker.checkPermissions(this, PermissonsConstant.QR_CODE_CAMERA)) {
                //权限已经给过了
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                bundle.putInt("info", isHavePointSign);
                //判断是否坐标签到
                readyGoForResult(ClassSignActivity.class, 111, bundle);
            } else {
                Intent intent = new Intent(this, HelpActivity.class);
                // HelpActivity reads the permissions to request from this extra key.
                intent.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
                startActivityForResult(intent, PermissonsConstant.P_REQUEST_CODE);
            }
        } else if (view == ivTjtdxyVideoDeleteReason) {    //删除失败理由
            rlTjtdxyVideoReason.setVisibility(View.GONE);
        }else if (view == tvTjtdxyVideoReEdit){
            //置灰处理
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                return;
            }
            // Re-editing a rejected declaration opens the same apply screen as a first
            // declaration.
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGoForResult(TjtdxyApplyActivity.class, 111, bundle);
        }else if (view == tvTjtdxyVideoDeclare){
            //置灰处理
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)){
                return;
            }
            // Request 111 again, so a RESULT_OK return from the apply screen refreshes the status.
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGoForResult(TjtdxyApplyActivity.class, 111, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Two independent checks follow: one for the permission round trip, and one reload for any
        // child screen opened with request 111.
        super.onActivityResult(requestCode, resultCode, data);
        // Request 10001 comes from the permission HelpActivity. Only its result code 0
        // (PERMISSIONS_GRANTED) continues to the sign page, so this follows that activity's own
        // result convention rather than RESULT_OK.
        if (PermissonsConstant.P_REQUEST_CODE == requestCode && HelpActivity.PERMISSIONS_GRANTED == resultCode) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            bundle.putInt("info", isHavePointSign);
            //判断是否坐标签到
            readyGoForResult(ClassSignActivity.class, 111, bundle);
        }
        //修改了信息
        if (requestCode == 111 && resultCode == RESULT_OK){
            // Request 111 is shared by the answer, sign and apply screens, so RESULT_OK from any
            // of them reloads the details.
            loadData();
        }
    }
    /**
     * Releases the shared player whenever the activity stops, so playback does not go on in the
     * background.
     */
    @Override
    protected void onStop() {
        super.onStop();
        CusManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wbTwoClass != null) {
            // The WebView is detached from its parent before destroy(), then the field is set to
            // null.
            ViewParent parent = wbTwoClass.getParent();
            if (parent != null) {
                ((ViewGroup) parent).removeView(wbTwoClass);
            }
            wbTwoClass.removeAllViews();
            wbTwoClass.destroy();
            wbTwoClass = null;
        }
    }

    @Override
    public void onBackPressed() {
        // The player manager gets the back press first; only when it returns false does the
        // activity finish. Unlike the back arrow, this path does not walk WebView history.
        if (CusManager.instance().onBackPressd()) return;
        finish();
    }

    /**
     * 初始化WebView并加载本地编辑器页面显示活动内容
     */
    private void initWebViewSettings() {
        // 设置支持javascript脚本
        wbTwoClass.getSettings().setAllowFileAccess(true);
        // Runs on every load that has content, reapplying these settings and reloading the page.
        // File access is allowed so the asset page can open. JavaScript is needed for the page to
        // reach the "android" bridge.
        wbTwoClass.getSettings().setJavaScriptEnabled(true);
        wbTwoClass.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        // 禁止文件URL跨域访问
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // These two calls are guarded by the API level check because they exist only from
            // Jelly Bean onward.
            wbTwoClass.getSettings().setAllowFileAccessFromFileURLs(false);
            wbTwoClass.getSettings().setAllowUniversalAccessFromFileURLs(false);
        }
        // 设置网页的缓存模式
        wbTwoClass.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        // 启用应用缓存
        wbTwoClass.getSettings().setAppCacheEnabled(true);
        // 设置起用 DOM 存储API 功能
        wbTwoClass.getSettings().setDomStorageEnabled(true);
        // DOM storage and database support are available to the page's scripts.
        wbTwoClass.getSettings().setDatabaseEnabled(true);
        wbTwoClass.getSettings().setBuiltInZoomControls(true);// 设置显示缩放按钮
        // This client hands http and https links to an external app instead of letting the WebView
        // navigate.
        wbTwoClass.setWebViewClient(new HelloWebViewClient());
        // The page must use the name "android" to reach the bridge, which exposes only
        // callAndroid.
        wbTwoClass.addJavascriptInterface(new JsInteration(),"android");
        // The content is not passed in the URL; the page pulls it from mags through the bridge
        // after loading.
        wbTwoClass.loadUrl("file:///android_asset/meditor/index.html");
    }

    /**
     * An inner class, so callAndroid returns whatever mags holds at the moment the page calls it.
     */
    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }
    }

    // WebViewClient主要帮助WebView处理各种通知、请求事件
    private class HelloWebViewClient extends WebViewClient {
        /**
         * Only delegates to the default behaviour.
         */
        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }

        /**
         * Returns true for every URL, so the WebView itself never navigates away from the editor
         * page.
         */
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 内容里的网页链接交给浏览器打开，不在带 android 接口的本页里加载
            String scheme = Uri.parse(url).getScheme();
            // Only http and https links are opened, with ACTION_VIEW; any other scheme is neither
            // loaded nor opened.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        }

    }
    /**
     * 报名
     */
    private void setEnroll(String enrollInfo){
        // enrollInfo is "" when no enroll fields exist. Otherwise it holds the values collected by
        // ClassEnrollInfoDialog.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.Enroll(cid, enrollInfo), new SuccessListenter() {
            // ret "1" counts as success: toast, reload, and notify other listeners. Any other ret,
            // or an unparsable body, shows "报名失败" (enrolment failed).
            @Override
            public void success(String s) {
                ToastEntity entity = FastJsonTo.StringToObject(TjtdxyVideoActivity.this, s, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())){
                    ToastUtil.showShort(TjtdxyVideoActivity.this, "报名成功");
                    loadData();
                    // Posts EventBusMessage(1) on the default bus so subscribers elsewhere in the
                    // app can react to the new enrolment.
                    EventBus.getDefault().post(new EventBusMessage(1));
                }else {
                    ToastUtil.showShort(TjtdxyVideoActivity.this, "报名失败");
                }
            }
            @Override
            public void fail(String fail) {
                ToastUtil.showShort(TjtdxyVideoActivity.this, fail);
            }
        });
    }
}
