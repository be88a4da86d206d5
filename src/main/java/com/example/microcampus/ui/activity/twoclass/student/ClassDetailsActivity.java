/*
 * Shows the detail page of one record, identified by the "id" extra, and turns the record's
 * numeric status into the one action button or status label the student sees. loadData fetches the
 * record, keeps it in entity, and fills the header image, time rows, tags, enrolled avatars and
 * the WebView body. The click handlers then use entity, cid and isHavePointSign to enroll, answer,
 * sign in, declare or re-edit. Child screens opened under request code 111 report back through
 * onActivityResult, which reloads the page, sometimes after a confirm dialog. Many branches change
 * text, layout or button style only when Constants.SCHOOL_ID equals one specific value.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.example.microcampus.dialog.ClassSignSuccessDialog;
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
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivitySignActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyApplyActivity;
import com.example.microcampus.ui.activity.twoclass.tjtdxy.TjtdxyApplyDetailsActivity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.ATListenedScrollView;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;

/**
 * Implements View.OnClickListener so that the single onClick method serves every tappable view
 * registered in initViewsAndEvents. Also implements ClassSignSuccessDialog.EnsureListener so that
 * confirming the sign-in success dialog comes back here and reloads the page.
 */
public class ClassDetailsActivity extends BaseActivity implements View.OnClickListener, ClassSignSuccessDialog.EnsureListener {

    @BindView(R.id.tv_class_details_top_title)
    TextView tvClassDetailsTopTitle;
    @BindView(R.id.iv_class_details_top_pic)
    ImageView ivClassDetailsTopPic;
    @BindView(R.id.rl_class_details_top)
    RelativeLayout rlClassDetailsTop;
    @BindView(R.id.ll_class_details)
    LinearLayout llClassDetails;
    @BindView(R.id.tv_class_details_title)
    TextView tvClassDetailsTitle;
    @BindView(R.id.tv_class_details_view)
    TextView tvClassDetailsView;
    @BindView(R.id.tv_class_details_period)
    TextView tvClassDetailsPeriod;
    @BindView(R.id.tv_class_details_course_type)
    TextView tvClassDetailsCourseType;
    @BindView(R.id.tv_class_details_label)
    TextView tvClassDetailsLabel;
    @BindView(R.id.iv_class_details_back)
    ImageView ivClassDetailsBack;
    @BindView(R.id.iv_class_details_top_more)
    ImageView ivClassDetailsTopMore;
    @BindView(R.id.pl_class_details_head)
    PileLayout plClassDetailsHead;
    @BindView(R.id.tv_class_details_limited_num)
    TextView tvClassDetailsLimitedNum;
    @BindView(R.id.tv_class_details_study_time)
    TextView tvClassDetailsStudyTime;
    @BindView(R.id.tv_class_details_start_stop_time)
    TextView tvClassDetailsStartStopTime;
    @BindView(R.id.tv_class_details_reason)
    TextView tvClassDetailsReason;
    @BindView(R.id.iv_class_details_delete_reason)
    ImageView ivClassDetailsDeleteReason;
    @BindView(R.id.rl_class_details_reason)
    RelativeLayout rlClassDetailsReason;
    @BindView(R.id.tv_class_details_address)
    TextView tvClassDetailsAddress;
    @BindView(R.id.wb_class_details_show_all)
    KYWebView wbClassDetailsShowAll;
    @BindView(R.id.tv_class_details_enroll)
    TextView tvClassDetailsEnroll;
    @BindView(R.id.tv_class_details_enroll_success)
    TextView tvClassDetailsEnrollSuccess;
    @BindView(R.id.tv_class_details_answer)
    TextView tvClassDetailsAnswer;
    @BindView(R.id.tv_class_details_sign)
    TextView tvClassDetailsSign;
    @BindView(R.id.tv_class_details_declare)
    TextView tvClassDetailsDeclare;
    @BindView(R.id.tv_class_details_reedit)
    TextView tvClassDetailsReEdit;
    @BindView(R.id.tv_class_details_evaluation)
    TextView tvClassDetailsEvaluation;
    @BindView(R.id.tv_class_details_people_num)
    TextView tvClassDetailsPeopleNum;
    @BindView(R.id.ll_class_details_people)
    LinearLayout llClassDetailsPeople;
    @BindView(R.id.sl_class_details_scroll_view)
    ATListenedScrollView slClassDetailsScrollView;
    @BindView(R.id.rl_class_details)
    RelativeLayout rlClassDetails;
    @BindView(R.id.tv_class_details_manager)
    TextView tvClassDetailsManager;
    /**
     * Record id taken from the "id" extra. It is sent with every API request and passed as "id" to
     * each child screen. It stays "" when no extras arrive; when extras exist but lack the key,
     * Bundle.getString makes it null.
     */
    private String cid = "";
    /**
     * Header label copied from entity.getTop_label() on each successful load. It is forwarded as
     * "title" only when the answer screen is opened directly from onClick, not from the retake
     * dialog.
     */
    private String title = "";
    /**
     * Most recently parsed detail record. It is null until the first successful load and is
     * replaced on every reload; dialogs and click handlers read it when they fire, not when they
     * are created.
     */
    private TwoClassDetailsEntity entity = null;
    /**
     * Confirm prompt shown before enrolling; its confirm callback decides whether extra enrollment
     * info must be collected first.
     */
    private ClassReminderDialog dialog;
    /**
     * Collects enrollment info when the record carries a non-empty enroll_info list; its confirm
     * hands the entered text to setEnroll.
     */
    private ClassEnrollInfoDialog infoDialog;
    /**
     * Drop-down "more" menu. loadData toggles its entries through the setShow* calls, and onClick
     * anchors it under ivClassDetailsTopMore.
     */
    private ActivityInfoWindow infoWindow;
    /**
     * Copy of entity.getDesigned_sign_in(). It is passed as the "info" int to ClassSignActivity,
     * both on a direct tap and after the permission screen grants access.
     */
    private int isHavePointSign = 0;
    /**
     * Asks whether to take the exam again when the status is 9; confirming opens the answer
     * screen.
     */
    private ClassReminderDialog answerDialog;
    /**
     * Sign-in success dialog for school "6000"; its confirm reaches onEnsureClick, which reloads
     * the page.
     */
    private ClassSignSuccessDialog signSuccessDialog;
    /**
     * JSON text of a NoticeEntity that wraps the record's content. The page script reads it
     * through JsInteration.callAndroid(); it stays "" when the record has no content.
     */
    private String mags = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_class_details;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            cid = extras.getString("id");
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlClassDetailsTop);
        infoWindow = new ActivityInfoWindow(ClassDetailsActivity.this, 0);
        ivClassDetailsDeleteReason.setOnClickListener(this);
        ivClassDetailsBack.setOnClickListener(this);
        ivClassDetailsTopMore.setOnClickListener(this);
        llClassDetailsPeople.setOnClickListener(this);
        tvClassDetailsEnroll.setOnClickListener(this);
        tvClassDetailsEnroll.setBackgroundResource(TwoClassUtil.bgColorEnroll());
        tvClassDetailsAnswer.setOnClickListener(this);
        tvClassDetailsSign.setOnClickListener(this);
        tvClassDetailsSign.setBackgroundResource(TwoClassUtil.bgColorSign());
        tvClassDetailsDeclare.setOnClickListener(this);
        tvClassDetailsReEdit.setOnClickListener(this);
        tvClassDetailsEvaluation.setOnClickListener(this);
        // Header height is 7/10 of the screen width in integer arithmetic. For example, a 1080 px
        // wide screen gives 1080*7/10 = 756 px, and 1079 px gives 7553/10 = 755 px.
        int imageHoverInterval = ScreenUtil.getScreenWidth() * 7 / 10;//图片高度
        RelativeLayout.LayoutParams params;
        params = (RelativeLayout.LayoutParams) ivClassDetailsTopPic.getLayoutParams();
        //图片高度,其中的7:图片高度占屏幕宽度的7/10
        params.height = imageHoverInterval;
        ivClassDetailsTopPic.setLayoutParams(params);
        // The container gets the same height as the image, so its bottom edge, which
        // initTitleScroll uses as the fade limit, lines up with the image.
        params = (RelativeLayout.LayoutParams) rlClassDetailsTop.getLayoutParams();
        //图片高度,其中的7:图片高度占屏幕宽度的7/10
        params.height = imageHoverInterval;
        rlClassDetailsTop.setLayoutParams(params);
        initTitleScroll();
        dialog = new ClassReminderDialog(ClassDetailsActivity.this);
        // Confirming "确定报名?" leads down one of two paths: collect extra info through infoDialog,
        // or enroll at once with empty info.
        dialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                // Extra info is requested only when a record is loaded and its enroll_info list is
                // non-empty. Otherwise setEnroll("") sends the request with an empty info string.
                if (entity != null && entity.getEnroll_info() != null && entity.getEnroll_info().size() > 0) {
                    if (infoDialog == null) {
                        infoDialog = new ClassEnrollInfoDialog(ClassDetailsActivity.this);
                    }
                    infoDialog.showDialog(entity.getEnroll_info());
                } else {
                    setEnroll("");
                }
            }
        });
        infoDialog = new ClassEnrollInfoDialog(ClassDetailsActivity.this);
        // The info dialog's confirm passes the entered text to setEnroll, which performs the
        // actual enroll request and the reload.
        infoDialog.setEnsureClickListener(new ClassEnrollInfoDialog.EnsureListener() {
            @Override
            public void onEnsureClick(String enrollInfo) {
                setEnroll(enrollInfo);
            }
        });
        answerDialog = new ClassReminderDialog(ClassDetailsActivity.this);
        // Confirming the retake question opens the answer screen with only the id, without the
        // title. Because it uses request code 111, a RESULT_OK return reloads the page.
        answerDialog.setEnsureClickListener(new ClassReminderDialog.EnsureListener() {
            @Override
            public void onEnsureClick() {
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                readyGoForResult(TwoClassAnswerActivity.class, 111, bundle);
            }
        });
        // Maps menu positions to screens: 0 answer history, 1 student sign history, 2 teacher
        // sign-in, 3 apply details. Every entry gets cid as "id".
        infoWindow.setOnItemClickListener(new ActivityInfoWindow.onItemClickListener() {
            @Override
            public void onClickItem(int position) {
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                // Position 0 also passes a "name" whose text depends on the school: "测评历史" for
                // "31000" and "答题历史" for every other id.
                if (position == 0) {
                    if (Constants.SCHOOL_ID.equals("31000")) {
                        bundle.putString("name", "测评历史");
                    } else {
                        bundle.putString("name", "答题历史");
                    }
                    readyGo(TwoClassAnswerHistoryListActivity.class, bundle);
                } else if (position == 1) {
                    readyGo(StudentSignHistoryActivity.class, bundle);
                } else if (position == 2) {
                    readyGo(TeacherActivitySignActivity.class, bundle);
                } else if (position == 3) {
                    // Position 3 passes entity.getTitle() as "name", so it reads the loaded record
                    // when it is tapped.
                    bundle.putString("id", cid);
                    bundle.putString("name", entity.getTitle());
                    readyGo(TjtdxyApplyDetailsActivity.class, bundle);
                }
            }
        });
        // The body background uses transparent_5 only for school "6000"; every other school gets
        // the plain transparent color.
        if (Constants.SCHOOL_ID.equals("6000")) {
            llClassDetails.setBackgroundColor(getResources().getColor(R.color.transparent_5));
        } else {
            llClassDetails.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
        // Uses this activity as the listener, so confirming "签到成功" calls onEnsureClick and reloads
        // the record.
        signSuccessDialog = new ClassSignSuccessDialog(ClassDetailsActivity.this);
        signSuccessDialog.setEnsureClickListener(this);
    }

    /**
     * Fades the top bar from transparent to solid as the page scrolls past the header image.
     */
    private void initTitleScroll() {
        slClassDetailsScrollView.setOnScrollListener(new ATListenedScrollView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(ATListenedScrollView scrollView, int scrollState) {
            }

            // range is how far the page scrolls before the bar's bottom reaches the header's
            // bottom. Example: header bottom 756 and bar height 156 give range 600. At t=150,
            // scale is 0.25 and alpha is (int)63.75 = 63. At t=600, alpha is 255. Any t above 600
            // switches to TwoClassUtil.wordColor().
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                //变色龙顶部现实范围
                int range = rlClassDetailsTop.getBottom() - rlClassDetails.getHeight();
                // At the top, or on an overscroll to a negative t, the bar is fully transparent.
                if (t <= 0) {
                    rlClassDetails.setBackgroundResource(R.color.transparent);
                } else if (t > 0 && t <= range) {
                    float scale = (float) t / range;
                    //这里是保留中间值就ok了
                    int alpha = (int) (255 * scale);
                    rlClassDetails.setBackgroundColor(TwoClassUtil.gradientColor(alpha));
                } else {
                    rlClassDetails.setBackgroundResource(TwoClassUtil.wordColor());
                }
            }

            @Override
            public void onBottomArrived() {
            }
        });

    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetInfo(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                // A response that cannot be parsed into TwoClassDetailsEntity leaves entity null
                // and ends in showEmpty().
                entity = FastJsonTo.StringToObject(ClassDetailsActivity.this, data, TwoClassDetailsEntity.class);
                if (entity != null) {
                    title = entity.getTop_label();
                    tvClassDetailsTopTitle.setText(title);
                    // Only school "43000" passes a default placeholder image to the loader; every
                    // other school passes null options.
                    if (Constants.SCHOOL_ID.equals("43000")) {
                        ILFactory.getLoader().loadNet(ivClassDetailsTopPic, entity.getImg(), new ILoader.Options(R.mipmap.ic_two_class_default));
                    } else {
                        ILFactory.getLoader().loadNet(ivClassDetailsTopPic, entity.getImg(), null);
                    }

                    // isHave becomes true when any of the four menu entries is enabled. It decides
                    // whether the "more" button is visible, so the button disappears when none of
                    // the entries apply.
                    boolean isHave = false;
                    // 1签到
                    if (1 == entity.getIs_sign_in()) {
                        // 6已开始
                        // 7进行中
                        if (Constants.SCHOOL_ID.equals("6000") && (6 == entity.getStatus() || 7 == entity.getStatus())) {
                            infoWindow.setShowSign(true);
                            isHave = true;
                        } else if (7 == entity.getStatus()) {
                            infoWindow.setShowSign(true);
                            isHave = true;
                        } else {
                            infoWindow.setShowSign(false);
                        }
                    } else {
                        infoWindow.setShowSign(false);
                    }
                    // 9答题
                    if (!TextUtils.isEmpty(entity.getIs_exam()) && "1".equals(entity.getIs_exam()) && 9 == entity.getStatus()) {
                        infoWindow.setShowAnswer(true);
                        isHave = true;
                    } else {
                        infoWindow.setShowAnswer(false);
                    }
                    // 6-7活动进行中，需要签到
                    if (entity.is_manager() && (6 == entity.getStatus() || 7 == entity.getStatus())) {
                        infoWindow.setShowPublishSign(true);
                        isHave = true;
                    } else {
                        infoWindow.setShowPublishSign(false);
                    }
                    // The apply-details entry appears for statuses 11, 12 and 13, the same
                    // statuses whose declare outcomes are shown further down.
                    if (11 == entity.getStatus() || 12 == entity.getStatus() || 13 == entity.getStatus()) {
                        infoWindow.setShowApply(true);
                        isHave = true;
                    } else {
                        infoWindow.setShowApply(false);
                    }
                    if (isHave) {
                        ivClassDetailsTopMore.setVisibility(View.VISIBLE);
                    } else {
                        ivClassDetailsTopMore.setVisibility(View.GONE);
                    }
                    // The limit row is hidden when the value is empty or "0". For example, "30"
                    // shows "限报人数 30".
                    if (TextUtils.isEmpty(entity.getLimit_user()) || "0".equals(entity.getLimit_user())) {
                        tvClassDetailsLimitedNum.setVisibility(View.GONE);
                    } else {
                        tvClassDetailsLimitedNum.setText("限报人数 " + entity.getLimit_user());
                    }
                    // The enrollment window row is hidden if either end is empty or "0". Schools
                    // "6000" and "31000" format the two ends with GetSStoYMDTHSlash and
                    // GetSStoMDHMSlash; other schools use GetSStoYMDSlash and GetSStoMDSlash. Both
                    // ends are joined by "-".
                    if (TextUtils.isEmpty(entity.getEnroll_start()) || TextUtils.isEmpty(entity.getEnroll_end())
                            || "0".equals(entity.getEnroll_start()) || "0".equals(entity.getEnroll_end())) {
                        tvClassDetailsStartStopTime.setVisibility(View.GONE);
                    } else {
                        if (Constants.SCHOOL_ID.equals("6000") || Constants.SCHOOL_ID.equals("31000")) {
                            tvClassDetailsStartStopTime.setText("报名时间 " + BaseTools.GetSStoYMDTHSlash(entity.getEnroll_start()) + "-" + BaseTools.GetSStoMDHMSlash(entity.getEnroll_end()));
                        } else {
                            tvClassDetailsStartStopTime.setText("报名时间 " + BaseTools.GetSStoYMDSlash(entity.getEnroll_start()) + "-" + BaseTools.GetSStoMDSlash(entity.getEnroll_end()));
                        }
                    }
                    // The study time row follows the same empty-or-"0" rule and the same
                    // per-school choice of formatters as the enrollment window.
                    if (TextUtils.isEmpty(entity.getStudy_start()) || TextUtils.isEmpty(entity.getStudy_end())
                            || "0".equals(entity.getStudy_start()) || "0".equals(entity.getStudy_end())) {
                        tvClassDetailsStudyTime.setVisibility(View.GONE);
                    } else {
                        if (Constants.SCHOOL_ID.equals("6000") || Constants.SCHOOL_ID.equals("31000")) {
                            tvClassDetailsStudyTime.setText("学习时间 " + BaseTools.GetSStoYMDTHSlash(entity.getStudy_start()) + "-" + BaseTools.GetSStoMDHMSlash(entity.getStudy_end()));
                        } else {
                            tvClassDetailsStudyTime.setText("学习时间 " + BaseTools.GetSStoYMDSlash(entity.getStudy_start()) + "-" + BaseTools.GetSStoMDSlash(entity.getStudy_end()));
                        }
                    }
                    // For school "6000", the reason row shows no_finish_reason. The status 5 and
                    // status 12 branches further down may overwrite or hide this same row, so
                    // their settings win.
                    if (Constants.SCHOOL_ID.equals("6000") && !TextUtils.isEmpty(entity.getNo_finish_reason())) {
                        rlClassDetailsReason.setVisibility(View.VISIBLE);
                        tvClassDetailsReason.setText("未完成原因:" + entity.getNo_finish_reason());
                    } else {
                        rlClassDetailsReason.setVisibility(View.GONE);
                    }
                    // The activity address is shown only for school "6000" and only when it is
                    // non-empty.
                    if (Constants.SCHOOL_ID.equals("6000") && !TextUtils.isEmpty(entity.getAddress())) {
                        tvClassDetailsAddress.setVisibility(View.VISIBLE);
                        tvClassDetailsAddress.setText("活动地址: " + entity.getAddress());
                    } else {
                        tvClassDetailsAddress.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        tvClassDetailsTitle.setText(entity.getTitle());
                    } else {
                        tvClassDetailsTitle.setText("");
                    }
                    // The view count goes through TextUtil.getNumToK before it is displayed.
                    tvClassDetailsView.setText(TextUtil.getNumToK(entity.getScan_num()));
                    // The hours tag is hidden when the value is empty or "0"; otherwise it reads,
                    // for example, "2学时" for a point value of "2".
                    if (TextUtils.isEmpty(entity.getPoint()) || "0".equals(entity.getPoint())) {
                        tvClassDetailsPeriod.setVisibility(View.GONE);
                    } else {
                        TwoClassUtil.setPointIsShow(tvClassDetailsPeriod);
                        TwoClassUtil.setDetailLabelStyle(ClassDetailsActivity.this, tvClassDetailsPeriod);
                        tvClassDetailsPeriod.setText(entity.getPoint() + "学时");
                    }
                    // An empty is_major hides the course-type tag. "0" shows "选修"; any other value
                    // shows "必修".
                    if (TextUtils.isEmpty(entity.getIs_major())) {
                        tvClassDetailsCourseType.setVisibility(View.GONE);
                    } else {
                        TwoClassUtil.setCourseInfoIsShow(tvClassDetailsCourseType);
                        TwoClassUtil.setDetailLabelStyle(ClassDetailsActivity.this, tvClassDetailsCourseType);
                        if ("0".equals(entity.getIs_major())) {
                            tvClassDetailsCourseType.setText("选修");
                        } else {
                            tvClassDetailsCourseType.setText("必修");
                        }
                    }
                    if (!TextUtils.isEmpty(entity.getLabel())) {
                        TwoClassUtil.setDetailLabelStyle(ClassDetailsActivity.this, tvClassDetailsLabel);
                        tvClassDetailsLabel.setText(entity.getLabel());
                    } else {
                        tvClassDetailsLabel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(entity.getManager())) {
                        tvClassDetailsManager.setText("活动负责人: " + entity.getManager());
                    } else {
                        tvClassDetailsManager.setVisibility(View.GONE);
                    }
                    // The WebView is configured and loaded only when the record has content. mags
                    // is assigned first, so the page's call to callAndroid() returns this content.
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        NoticeEntity notice = new NoticeEntity();
                        notice.setContent(entity.getContent());
                        mags = JSON.toJSONString(notice);
                        initWebViewSettings();
                    }
                    // Saved for the sign screen, which receives it as "info".
                    isHavePointSign = entity.getDesigned_sign_in();
                    // The status chain picks the visible action. In status 1 the enroll button
                    // appears if enable_enroll is 1 and is hidden if it is 0; any other value
                    // leaves its visibility as it was.
                    if (1 == entity.getStatus()) {
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        //是否可报名 1:可报名,0:不可报名
                        if (1 == entity.getEnable_enroll()) {
                            tvClassDetailsEnroll.setVisibility(View.VISIBLE);
                        } else if (entity.getEnable_enroll() == 0) {
                            tvClassDetailsEnroll.setVisibility(View.GONE);
                        }
                        // For school "31000" with timeNg 0 or 2, the button is drawn gray. onClick
                        // ignores taps in that same state, so the gray style and the ignored tap
                        // go together.
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                            tvClassDetailsEnroll.setBackgroundResource(R.drawable.btn_border_gray);
                        } else {
                            tvClassDetailsEnroll.setBackgroundResource(TwoClassUtil.bgColorEnroll());
                        }

                    } else if (3 == entity.getStatus()) {
                        // Statuses 3, 2, 4, 5, 7, 11, 13 and 30 hide every action button and
                        // instead show a fixed text in tvClassDetailsEnrollSuccess, such as
                        // "已报名,等待审核" here for status 3.
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setText("已报名,等待审核");
                    } else if (2 == entity.getStatus()) {
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setText("报名成功");
                    } else if (4 == entity.getStatus()) {
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setText("报名通过");
                    } else if (5 == entity.getStatus()) {
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setText("报名不通过");
                        // Status 5 shows the approval reason only for school "31000" when
                        // enroll_reason is non-empty. Otherwise the row is hidden, which also
                        // hides a no_finish_reason set earlier.
                        if (Constants.SCHOOL_ID.equals("31000") && !TextUtils.isEmpty(entity.getEnroll_reason())) {
                            rlClassDetailsReason.setVisibility(View.VISIBLE);
                            tvClassDetailsReason.setText("报名审批结果:" + entity.getEnroll_reason());
                        } else {
                            rlClassDetailsReason.setVisibility(View.GONE);
                        }
                    } else if (6 == entity.getStatus()) {
                        // Status 6 is the only branch that shows the sign button.
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                            tvClassDetailsSign.setBackgroundResource(R.drawable.btn_border_gray);
                        } else {
                            tvClassDetailsSign.setBackgroundResource(TwoClassUtil.bgColorSign());
                        }
                        // The label is reset to R.string.sign on every load before the school
                        // "6000" override with btn_sign_in. This way a custom label from an
                        // earlier load does not carry over.
                        tvClassDetailsSign.setText(getString(R.string.sign));
                        if (Constants.SCHOOL_ID.equals("6000") && !TextUtils.isEmpty(entity.getBtn_sign_in())) {
                            tvClassDetailsSign.setText(entity.getBtn_sign_in());
                        }
                    } else if (7 == entity.getStatus()) {
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setText("已经签到了");
                    } else if (8 == entity.getStatus() || 9 == entity.getStatus()) {
                        // For statuses 8 and 9, school "31000" shows the evaluation button and
                        // other schools show the answer button. Both buttons reach the same branch
                        // in onClick, and status 9 there triggers the retake question.
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        if (Constants.SCHOOL_ID.equals("31000")) {
                            tvClassDetailsEvaluation.setVisibility(View.VISIBLE);
                        } else {
                            tvClassDetailsAnswer.setVisibility(View.VISIBLE);
                        }
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.GONE);
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                            if (Constants.SCHOOL_ID.equals("31000")) {
                                tvClassDetailsEvaluation.setBackgroundResource(R.drawable.btn_border_gray);
                            } else {
                                tvClassDetailsAnswer.setBackgroundResource(R.drawable.btn_border_gray);
                            }
                        } else {
                            // Outside the gray case, both buttons get their normal backgrounds,
                            // including the one that stays hidden.
                            tvClassDetailsEvaluation.setBackgroundResource(R.drawable.btn_blue_solid);
                            tvClassDetailsAnswer.setBackgroundResource(R.drawable.btn_orange_stroke_white_solid);
                        }

                    } else if (10 == entity.getStatus()) {
                        // Status 10 shows only the declare button; it is gray for school "31000"
                        // with timeNg 0 or 2.
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.VISIBLE);
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                            tvClassDetailsDeclare.setBackgroundResource(R.drawable.btn_border_gray);
                        } else {
                            tvClassDetailsDeclare.setBackgroundResource(R.drawable.bg_blue_corner);
                        }
                    } else if (11 == entity.getStatus()) {
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setText("申报通过");
                    } else if (12 == entity.getStatus()) {
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.GONE);
                        // Status 12 shows the re-edit button and puts declare_reason into the
                        // reason row as is. An empty reason hides the row.
                        tvClassDetailsReEdit.setVisibility(View.VISIBLE);
                        if (!TextUtils.isEmpty(entity.getDeclare_reason())) {
                            rlClassDetailsReason.setVisibility(View.VISIBLE);
                            tvClassDetailsReason.setText(entity.getDeclare_reason());
                        } else {
                            rlClassDetailsReason.setVisibility(View.GONE);
                        }
                        // The re-edit background is bg_blue_corner for school "31000" with timeNg
                        // 0 or 2, and ic_two_white_bg otherwise.
                        if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                            tvClassDetailsReEdit.setBackgroundResource(R.drawable.bg_blue_corner);
                        } else {
                            tvClassDetailsReEdit.setBackgroundResource(R.mipmap.ic_two_white_bg);
                        }
                    } else if (13 == entity.getStatus()) {
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setText("已提交,等待审核");
                    } else if (30 == entity.getStatus()) {
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.VISIBLE);
                        tvClassDetailsEnrollSuccess.setText("已结课");
                    } else {
                        // Any status not listed above hides all seven action views, leaving no
                        // button and no label.
                        tvClassDetailsEnroll.setVisibility(View.GONE);
                        tvClassDetailsAnswer.setVisibility(View.GONE);
                        tvClassDetailsSign.setVisibility(View.GONE);
                        tvClassDetailsEvaluation.setVisibility(View.GONE);
                        tvClassDetailsDeclare.setVisibility(View.GONE);
                        tvClassDetailsReEdit.setVisibility(View.GONE);
                        tvClassDetailsEnrollSuccess.setVisibility(View.GONE);
                    }
                    // The enrolled-people row is hidden when the count is empty or "0". For
                    // example, "12" shows "(12人)", and tapping the row opens the enrolled list.
                    if (TextUtils.isEmpty(entity.getEnroll_cnt()) || "0".equals(entity.getEnroll_cnt())) {
                        llClassDetailsPeople.setVisibility(View.GONE);
                    } else {
                        llClassDetailsPeople.setVisibility(View.VISIBLE);
                        tvClassDetailsPeopleNum.setText("(" + entity.getEnroll_cnt() + "人)");
                    }
                    if (entity.getEnrollMember() != null && entity.getEnrollMember().size() > 0) {
                        plClassDetailsHead.setVisibility(View.VISIBLE);
                        // Old avatars are cleared before the new ones are added, so reloads do not
                        // stack duplicates. Each member gets one inflated item_praise view, with
                        // head_icon as the fallback image.
                        plClassDetailsHead.removeAllViews();
                        for (int i = 0; i < entity.getEnrollMember().size(); i++) {
                            CircleImageView circleImageView = (CircleImageView) LayoutInflater.from(ClassDetailsActivity.this)
                                    .inflate(R.layout.item_praise, plClassDetailsHead, false);
                            ILFactory.getLoader().loadNet(
                                    circleImageView,
                                    entity.getEnrollMember().get(i).getUser_avatar(),
                                    new ILoader.Options(R.mipmap.head_icon));
                            plClassDetailsHead.addView(circleImageView);
                        }
                    } else {
                        plClassDetailsHead.setVisibility(View.GONE);
                    }
                    // For school "31000", timeNg 2 toasts "活动已结束" and timeNg 0 toasts "活动未开始". Any
                    // other value shows no toast.
                    if (Constants.SCHOOL_ID.equals("31000") && entity.getTimeNg() == 2) {
                        ToastUtil.showShort(ClassDetailsActivity.this, "活动已结束");
                    } else if (Constants.SCHOOL_ID.equals("31000") && entity.getTimeNg() == 0) {
                        ToastUtil.showShort(ClassDetailsActivity.this, "活动未开始");
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String code) {
                // A failed request still switches to the content state instead of an error state;
                // the returned code is shown as a toast.
                showSuccess();
                ToastUtil.showShort(ClassDetailsActivity.this, code);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    public void onBackPressed() {
        if (wbClassDetailsShowAll.canGoBack()) {
            wbClassDetailsShowAll.goBack();
        } else {
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // The top-left arrow follows the same rule as the system back key.
        if (v == ivClassDetailsBack) {
            if (wbClassDetailsShowAll.canGoBack()) {
                wbClassDetailsShowAll.goBack();
            } else {
                finish();
            }
        } else if (v == llClassDetailsPeople) {
            // dataNum is added only when a record is loaded and its count is non-empty; cid is
            // always passed.
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            if (entity != null && !TextUtils.isEmpty(entity.getEnroll_cnt())) {
                bundle.putString("dataNum", entity.getEnroll_cnt());
            }
            readyGo(TwoClassEnrollNumActivity.class, bundle);
        } else if (v == ivClassDetailsTopMore) {
            if (infoWindow == null) {
                infoWindow = new ActivityInfoWindow(ClassDetailsActivity.this, 0);
            }
            // The menu opens below the tapped "more" button, showing whatever entries loadData
            // last enabled.
            infoWindow.showAsDropDown(v);
        } else if (v == tvClassDetailsEnroll) {
            // For school "31000" with timeNg 0 or 2, taps on enroll, answer, evaluation, sign,
            // re-edit and declare are ignored. These are the buttons loadData draws gray in that
            // state.
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                return;
            }
            if (dialog == null) {
                dialog = new ClassReminderDialog(ClassDetailsActivity.this);
            }
            dialog.showDialog("确定报名?", "确定", "取消");
        } else if (v == tvClassDetailsAnswer || v == tvClassDetailsEvaluation) {
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                return;
            }
            // Status 9 first asks whether to retake the exam. Any other status opens the answer
            // screen directly with the id and the title under request 111.
            if (entity != null && 9 == entity.getStatus()) {
                if (answerDialog == null) {
                    answerDialog = new ClassReminderDialog(ClassDetailsActivity.this);
                }
                answerDialog.showDialog("你已经参加过考试,需要再次进行考试吗?", "是", "否");
            } else {
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                bundle.putString("title", title);
                readyGoForResult(TwoClassAnswerActivity.class, 111, bundle);
            }
        } else if (v == tvClassDetailsSign) {
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                return;
            }
            // Signing in needs the QR_CODE_CAMERA permissions. If they are held, ClassSignActivity
            // opens right away. If not, HelpActivity starts under P_REQUEST_CODE, and
            // onActivityResult continues to the sign screen once it reports PERMISSIONS_GRANTED.
            if (PermissionsChecker.checkPermissions(ClassDetailsActivity.this, PermissonsConstant.QR_CODE_CAMERA)) {
                Bundle bundle = new Bundle();
                bundle.putString("id", cid);
                bundle.putInt("info", isHavePointSign);
                readyGoForResult(ClassSignActivity.class, 111, bundle);
            } else {
                Intent intent = new Intent(ClassDetailsActivity.this, HelpActivity.class);
                intent.putExtra("me.chunyu.clwang.permission.extra_permission", PermissonsConstant.QR_CODE_CAMERA);
                startActivityForResult(intent, PermissonsConstant.P_REQUEST_CODE);
            }
        } else if (v == ivClassDetailsDeleteReason) {
            // Dismissing the reason only hides the row locally; the next reload may show it again.
            rlClassDetailsReason.setVisibility(View.GONE);
        } else if (v == tvClassDetailsReEdit) {
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                return;
            }
            // Re-edit and declare both open TjtdxyApplyActivity with just the id. A RESULT_OK
            // under 111 then reloads the record.
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGoForResult(TjtdxyApplyActivity.class, 111, bundle);
        } else if (v == tvClassDetailsDeclare) {
            if (Constants.SCHOOL_ID.equals("31000") && (entity.getTimeNg() == 0 || entity.getTimeNg() == 2)) {
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGoForResult(TjtdxyApplyActivity.class, 111, bundle);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // When permission is granted, the sign screen opens with the same extras as a direct tap.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            bundle.putInt("info", isHavePointSign);
            readyGoForResult(ClassSignActivity.class, 111, bundle);
        }
        if (requestCode == 111 && resultCode == RESULT_OK) {
            // For school "6000", when the loaded status is 6, the screen first shows "签到成功"; the
            // reload waits until the user confirms it, which runs onEnsureClick. Every other case
            // reloads immediately.
            if (Constants.SCHOOL_ID.equals("6000") && entity.getStatus() == 6) {
                if (signSuccessDialog == null) {
                    signSuccessDialog = new ClassSignSuccessDialog(ClassDetailsActivity.this);
                }
                signSuccessDialog.showDialog("签到成功");
            } else {
                loadData();
            }
        }
    }

    @Override
    public void onEnsureClick() {
        loadData();
    }

    private void setEnroll(String enrollInfo) {
        // Sends the enroll request for cid with the given info text, which is "" when no extra
        // info was collected.
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.Enroll(cid, enrollInfo), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity toastEntity = FastJsonTo.StringToObject(ClassDetailsActivity.this, data, ToastEntity.class);
                // Only a ret of "1" counts as success. It toasts "报名成功", reloads the page and
                // posts EventBusMessage(1) to the default EventBus. An unparsable reply or any
                // other ret only toasts "报名失败", without a reload.
                if (toastEntity != null && "1".equals(toastEntity.getRet())) {
                    ToastUtil.showShort(ClassDetailsActivity.this, "报名成功");
                    loadData();
                    EventBus.getDefault().post(new EventBusMessage(1));
                } else {
                    ToastUtil.showShort(ClassDetailsActivity.this, "报名失败");
                }
            }

            @Override
            public void fail(String code) {
                ToastUtil.showShort(ClassDetailsActivity.this, code);
            }
        });
    }

    /**
     * Handles every navigation inside the WebView. http and https links open in an external viewer
     * through ACTION_VIEW. Returning true means no URL of any scheme loads in this page, which has
     * the "android" interface attached.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 内容里的网页链接交给浏览器打开，不在带 android 接口的本页里加载
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            super.onLoadResource(view, url);
        }
    }

    /**
     * 内部类
     */
    public class JsInteration {

        /**
         * 供网页中的脚本读取正文内容
         */
        @JavascriptInterface
        public String callAndroid() {
            // Returns whatever mags holds at the moment of the call, which is the JSON set just
            // before the page was loaded.
            return mags;
        }

    }

    /**
     * 添加webview视图，初始化webview-WebSettings参数
     */
    private void initWebViewSettings() {
        // Enables JavaScript and file access so that the bundled asset page can run its script.
        // Pages may open windows without a user gesture.
        wbClassDetailsShowAll.getSettings().setAllowFileAccess(true);
        wbClassDetailsShowAll.getSettings().setJavaScriptEnabled(true);
        wbClassDetailsShowAll.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            // From API 16 on, reflection turns off universal access and file access from file
            // URLs. Any reflection failure is only printed, and the setup below still runs.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method method = wbClassDetailsShowAll.getSettings().getClass()
                        .getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wbClassDetailsShowAll.getSettings(), false);
                }
                method = wbClassDetailsShowAll.getSettings().getClass()
                        .getMethod("setAllowFileAccessFromFileURLs", boolean.class);
                if (method != null) {
                    method.invoke(wbClassDetailsShowAll.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
        // web视图缓存
        wbClassDetailsShowAll.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbClassDetailsShowAll.getSettings().setAppCacheEnabled(true);
        // js本地缓存
        wbClassDetailsShowAll.getSettings().setDomStorageEnabled(true);
        wbClassDetailsShowAll.getSettings().setDatabaseEnabled(true);

        // 其他细节操作
        wbClassDetailsShowAll.getSettings().setBuiltInZoomControls(true);
        // The client and the interface are attached before loadUrl, so the first page load already
        // uses both.
        wbClassDetailsShowAll.setWebViewClient(new HelloWebViewClient());
        wbClassDetailsShowAll.addJavascriptInterface(new JsInteration(), "android");
        // Loads the bundled editor page from assets; that page gets the body text by calling
        // android.callAndroid().
        wbClassDetailsShowAll.loadUrl("file:///android_asset/meditor/index.html");
    }

}
