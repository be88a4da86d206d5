/*
 * Shows a teacher's view of one online video course item. It reads an item id and an approval flag
 * from the launching extras, then fetches the item details from the server. Those details fill the
 * header, the video player and thumbnail, the info labels and the enrolled-member avatars. The
 * text body is rendered by a bundled HTML page in the WebView, which pulls it through a JavaScript
 * bridge as a JSON string built when the details load. In approval mode the bottom bar posts a
 * pass or reject decision and finishes with result code 310; otherwise it can offer roll call, and
 * a finished video posts a completion record.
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
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ActivityInfoWindow;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.student.TwoClassEnrollNumActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherActivitySignActivity;
import com.example.microcampus.ui.activity.twoclass.teacher.TeacherSignHistoryActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxAuditStateActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxConnectBLEListActivity;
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

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Serves as the click listener for its own views and as the ExamineWindow callback that delivers
 * the reject reason typed into that popup.
 */
public class TjtdxyTeacherVideoActivity extends BaseActivity implements View.OnClickListener,
        ExamineWindow.OnClickCommentListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;

    @BindView(R.id.rl_video_and_voice)
    RelativeLayout rlVideoAndVoice;

    @BindView(R.id.cesuu_player_tjtdxy_video)
    CusPlayer cusPlayerTjtdxyVideo;

    @BindView(R.id.iv_tjtdxy_bg)
    ImageView ivTjtdxyBg;

    @BindView(R.id.iv_tjtdxy_video_top_more)
    ImageView ivTjtdxyVideoTopMore;

    @BindView(R.id.wb_two_class)
    KYWebView wbTwoClass;

    @BindView(R.id.ll_tjtdxy_video_people)
    LinearLayout llTjtdxyVideoPeople;

    @BindView(R.id.pl_tjtdxy_video_head)
    PileLayout plTjtdxyVideoHead;

    @BindView(R.id.ll_tjtdxy_video_bottom)
    LinearLayout llTjtdxyVideoBottom;

    @BindView(R.id.tv_tjtdxy_video_adopt)
    TextView tvTjtdxyVideoAdopt;

    @BindView(R.id.tv_tjtdxy_video_no_adopt)
    TextView tvTjtdxyVideoNoAdopt;

    @BindView(R.id.tv_tjtdxy_video_sign)
    TextView tvTjtdxyVideoSign;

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

    @BindView(R.id.tv_tjtdxy_video_people_num)
    TextView tvTjtdxyVideoPeopleNum;

    @BindView(R.id.tv_tjtdxy_video_top_title)
    TextView tvTjtdxyVideoTopTitle;

    /**
     * Drop-down menu behind the top "more" icon, created in initViewsAndEvents with argument 1;
     * onClick builds one with argument 0 only if this is still null.
     */
    private ActivityInfoWindow infoWindow;

    /**
     * JSON of a NoticeEntity holding the item's content; it stays empty until details with
     * non-empty content arrive, and it is what JsInteration.callAndroid hands to the page.
     */
    private String mags = "";
    /**
     * Item id from the "id" extra; it goes into every request here and is forwarded as "id" to
     * every screen opened from this one.
     */
    private String cid = "";
    private String title = "";
    /**
     * Parsed details from the last successful load, or null before that or when parsing yields
     * nothing; onClick checks for null before reading the enroll count.
     */
    private TwoClassDetailsEntity entity = null;
    /**
     * Read with getInt from the "is_approve" extra, so a missing key gives 0; only the value 1
     * selects approval mode (pass/reject buttons, no roll call, no completion post).
     */
    private int is_approve = 0;

    private ExamineWindow examineWindow;
    private CusController cusController;
    /**
     * Set in onVideoError and never cleared in this class, so after one error no later completion
     * on this screen posts a record.
     */
    private boolean videoError = false; //视频播放是否出错 用于解决 出错后会执行完成的bug
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tjtdxy_teacher_video;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        // Lets the video/voice header draw under a transparent status bar.
        StatusBarUtil.setTransparentForImageView(this, rlVideoAndVoice);
        ivBack.setOnClickListener(this);
        ivTjtdxyBg.setImageResource(TwoClassUtil.bgVideoPicture());
        ivTjtdxyVideoTopMore.setOnClickListener(this);
        infoWindow = new ActivityInfoWindow(this, 1);
        llTjtdxyVideoPeople.setOnClickListener(this);

        ViewGroup.LayoutParams coverLp = cusPlayerTjtdxyVideo.getLayoutParams();
        // Gives the player a 2:1 box; for example a 1080 px wide screen gives a 540 px tall
        // player.
        coverLp.height = ScreenUtil.getScreenWidth() / 2;
        cusPlayerTjtdxyVideo.setLayoutParams(coverLp);

        tvTjtdxyVideoAdopt.setOnClickListener(this);
        tvTjtdxyVideoNoAdopt.setOnClickListener(this);
        tvTjtdxyVideoSign.setOnClickListener(this);

        // The roll-call button colour depends on the configured school id; ids not listed here
        // keep the colour from the layout.
        if (Constants.SCHOOL_ID.equals("43000") || Constants.SCHOOL_ID.equals("31000")) {
            tvTjtdxyVideoSign.setTextColor(getResources().getColor(R.color.two_class_orange));
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            tvTjtdxyVideoSign.setTextColor(getResources().getColor(R.color.tjtdxy_roseo));
        }
        cusPlayerTjtdxyVideo.setPlayerType(111);
        cusController = new CusController(this);
        cusPlayerTjtdxyVideo.setCanSlide(false);
        // The controller is kept in a field because the thumbnail thread started in loadData sets
        // its image later.
        cusPlayerTjtdxyVideo.setController(cusController);
        cusPlayerTjtdxyVideo.setStateListener(new CusPlayerStateListener() {
            @Override
            public void onVideoReady() {

            }

            @Override
            public void onVideoStart() {

            }

            @Override
            public void onVideoComplete() {
                // A finished video posts completion only outside approval mode and only if no
                // playback error was reported; with is_approve 1, or after onVideoError, nothing
                // is sent.
                if (1 != is_approve && !videoError) {
                    submitOnline();
                }
            }

            @Override
            public void onVideoError() {
                videoError = true;
            }
        });

        //添加审核评下的dialog
        examineWindow = new ExamineWindow(this);
        examineWindow.setOnClickCommentListener(this);

        // Menu indexes 1, 4 and 5 open sign history, device connection and audit state, each with
        // cid as "id"; any other index does nothing here.
        infoWindow.setOnItemClickListener(new ActivityInfoWindow.onItemClickListener() {
            @Override
            public void onClickItem(int index) {
                if (index == 1) { //签到历史
                    Bundle data = new Bundle();
                    data.putString("id", cid);
                    data.putString("title", "签到历史");
                    readyGo(TeacherSignHistoryActivity.class, data);
                } else if (index == 4) {//连接设备
                    Bundle data = new Bundle();
                    data.putString("id", cid);
                    readyGo(TjcjdxConnectBLEListActivity.class, data);
                } else if (index == 5) { //审核情况
                    Bundle data = new Bundle();
                    data.putString("id", cid);
                    readyGo(TjcjdxAuditStateActivity.class, data);
                }
            }
        });
    }

    //老师 点线上学习完成
    private void submitOnline() {
        // Posts a completion record for cid. before() is empty, so no loading view is shown; a ret
        // of "1" gives a toast, any other ret is silent, and a failure toasts the message.
        FunctionParams url = TwoClassApiPresent.submitOnline(cid);
        TwoClassHttpPost.getStringData(this, url, new SuccessLoadingListenter() {
            @Override
            public void before() {
            }

            @Override
            public void success(String data) {

                ToastEntity entity = FastJsonTo.StringToObject(TjtdxyTeacherVideoActivity.this, data, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())){
                    ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, "学习完成！");
                }
            }

            @Override
            public void fail(String data) {
                ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, data);
            }
        });
    }

    @Override
    protected void loadData() {
        // Fetches the item details and lays out every section from them; a null parse shows the
        // empty state instead.
        final FunctionParams url = TwoClassApiPresent.TeaGetInfo(cid);
        TwoClassHttpPost.getStringData(this, url, new SuccessLoadingListenter() {
            @Override
            public void before() {
                // The loading view is cleared by showSuccess in both success and fail, so it never
                // stays up after a reply.
                showLoading();
            }

            @Override
            public void success(String data) {
                showSuccess();

                // The result is stored in the field so onClick can later read the enroll count
                // from it.
                entity = FastJsonTo.StringToObject(TjtdxyTeacherVideoActivity.this, data, TwoClassDetailsEntity.class);
                if (entity != null) { //防止数据为空的情况
                    title = entity.getTop_label();
                    tvTjtdxyVideoTopTitle.setText(title);

                    if (!TextUtils.isEmpty(entity.getOnline_file())) {
                        cusPlayerTjtdxyVideo.setVisibility(View.VISIBLE);
                        // The player is given the video URL right away; the thumbnail is built on
                        // a worker thread and posted back with runOnUiThread, since views may only
                        // be touched on the UI thread.
                        cusPlayerTjtdxyVideo.setUp(entity.getOnline_file(), null);
                        Thread thread = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                final Bitmap videoBitmap = BaseTools.getNetVideoBitmap(entity.getOnline_file());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        cusController.imageView().setImageBitmap(videoBitmap);
                                    }
                                });
                            }
                        });
                        thread.start();
                    } else {
                        // With no video URL the player is hidden.
                        cusPlayerTjtdxyVideo.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(entity.getTitle())) {
                        tvTjtdxyVideoTitle.setText(entity.getTitle());
                    } else {
                        tvTjtdxyVideoTitle.setText("");
                    }

                    // The view count goes through TextUtil.getNumToK before display.
                    tvTjtdxyVideoBrowse.setText(TextUtil.getNumToK(entity.getScan_num()));  //点击次数

                    // Study hours are hidden when empty or "0"; a value of "2" shows as "2学时".
                    if (!TextUtils.isEmpty(entity.getPoint()) && !"0".equals(entity.getPoint())) { //学时
                        TwoClassUtil.setPointIsShow(tvTjtdxyVideoTime);
                        TwoClassUtil.setDetailLabelStyle(TjtdxyTeacherVideoActivity.this, tvTjtdxyVideoTime);
                        tvTjtdxyVideoTime.setText(entity.getPoint() + "学时");
                    } else {
                        tvTjtdxyVideoTime.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(entity.getIs_major())) {  //课程类型
                        TwoClassUtil.setCourseInfoIsShow(tvTjtdxyVideoCourseType);
                        TwoClassUtil.setDetailLabelStyle(TjtdxyTeacherVideoActivity.this, tvTjtdxyVideoCourseType);
                        // An is_major of "0" shows 选修; any other non-empty value shows 必修.
                        if ("0".equals(entity.getIs_major())) {
                            tvTjtdxyVideoCourseType.setText("选修");
                        } else {
                            tvTjtdxyVideoCourseType.setText("必修");
                        }
                    } else {
                        tvTjtdxyVideoCourseType.setVisibility(View.GONE);
                    }

                    if (!TextUtils.isEmpty(entity.getLabel())) { //标签
                        TwoClassUtil.setDetailLabelStyle(TjtdxyTeacherVideoActivity.this, tvTjtdxyVideoLabel);
                        tvTjtdxyVideoLabel.setText(entity.getLabel());
                    } else {
                        tvTjtdxyVideoLabel.setVisibility(View.GONE);
                    }

                    // The WebView is set up and loaded only when there is content, and only after
                    // mags is filled, so the page reads the body on its first call; empty content
                    // leaves the WebView unloaded.
                    if (!TextUtils.isEmpty(entity.getContent())) {
                        NoticeEntity notice = new NoticeEntity();
                        notice.setContent(entity.getContent());
                        mags = JSON.toJSONString(notice);
                        initWebViewSettings();
                    }

                    //底部点击连接设备   签到历史   搜索看是否有点名的情况
                    if (entity.getIs_closed() == 0) {
                        // Reached only when the item is open (is_closed 0). Approval mode takes
                        // priority, then the roll-call flag; with neither the whole bar is hidden.
                        llTjtdxyVideoBottom.setVisibility(View.VISIBLE);
                        if (1 == is_approve) {
                            tvTjtdxyVideoAdopt.setVisibility(View.VISIBLE);
                            tvTjtdxyVideoNoAdopt.setVisibility(View.VISIBLE);
                            tvTjtdxyVideoSign.setVisibility(View.GONE);
                        } else if (1 == entity.getIs_sign_in()) {  //是否可以点名
                            tvTjtdxyVideoSign.setVisibility(View.VISIBLE);
                            // The connect-device menu entry is turned on only for school id
                            // "6000"; for every other school it is turned off.
                            if (Constants.SCHOOL_ID.equals("6000") && 1 != entity.getIs_closed()) { //如果课程结束就不能连接
                                infoWindow.setShowConnect(true); //是否显示连接设备
                            } else {
                                infoWindow.setShowConnect(false); //是否显示连接设备
                            }
                        } else {
                            tvTjtdxyVideoSign.setVisibility(View.GONE);
                            llTjtdxyVideoBottom.setVisibility(View.GONE);
                        }
                    } else if (1 == entity.getIs_closed()) {
                        // A closed item hides the bar; is_closed values other than 0 and 1 leave
                        // it as the layout set it.
                        llTjtdxyVideoBottom.setVisibility(View.GONE);
                    }

                    // The people row shows only for a non-empty, non-"0" count, for example
                    // "(12人)".
                    if (!TextUtils.isEmpty(entity.getEnroll_cnt()) && !"0".equals(entity.getEnroll_cnt())) {
                        llTjtdxyVideoPeople.setVisibility(View.VISIBLE);
                        tvTjtdxyVideoPeopleNum.setText("(" + entity.getEnroll_cnt() + "人)");
                    } else {
                        llTjtdxyVideoPeople.setVisibility(View.GONE);
                    }

                    if (entity.getEnrollMember() != null && entity.getEnrollMember().size() > 0) {
                        plTjtdxyVideoHead.setVisibility(View.VISIBLE);
                        // Old avatars are removed first, so a repeated load does not add a second
                        // set.
                        plTjtdxyVideoHead.removeAllViews();
                        for (int i = 0; i < entity.getEnrollMember().size(); i++) {
                            // Each avatar is inflated without attaching it, then added once below,
                            // with head_icon as the placeholder while the network image loads.
                            CircleImageView headIv = (CircleImageView) LayoutInflater.from(TjtdxyTeacherVideoActivity.this).inflate(R.layout.item_praise, plTjtdxyVideoHead, false);
                            ILFactory.getLoader().loadNet(headIv,
                                    entity.getEnrollMember().get(i).getUser_avatar(),
                                    new ILoader.Options(R.mipmap.head_icon));
                            plTjtdxyVideoHead.addView(headIv);
                        }
                    } else {
                        plTjtdxyVideoHead.setVisibility(View.GONE);
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String data) {
                showSuccess();
                ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, data);
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Supplies cid and is_approve that loadData and the click handlers depend on.
        cid = extras.getString("id");
        is_approve = extras.getInt("is_approve");
    }

    @Override
    public void onClick(View view) {
        if (view == ivBack) {
            // The back icon walks the WebView history before closing the screen; the hardware back
            // key in onBackPressed does not.
            if (wbTwoClass.canGoBack()) {  //根据你获取的的状态值来判断
                wbTwoClass.goBack();  //返回到上个WebView页面
            } else {
                finish();
            }
        } else if (view == llTjtdxyVideoPeople) { //选课人数
            Bundle data = new Bundle();
            data.putString("id", cid);
            // dataNum is passed only when details have loaded and the count is non-empty.
            if (entity != null && !TextUtils.isEmpty(entity.getEnroll_cnt())) {
                data.putString("dataNum", entity.getEnroll_cnt());
            }
            readyGo(TwoClassEnrollNumActivity.class, data);
        } else if (view == ivTjtdxyVideoTopMore) {//顶部三个点
            // Builds the menu again only if it is missing; that one is made with argument 0 and
            // has none of the item listener set up in initViewsAndEvents.
            if (infoWindow == null) {
                infoWindow = new ActivityInfoWindow(this, 0);
            }
            infoWindow.showAsDropDown(view);
        } else if (view == tvTjtdxyVideoSign) {//点名
            Bundle mData = new Bundle();
            mData.putString("id", cid);
            readyGo(TeacherActivitySignActivity.class, mData);
        } else if (view == tvTjtdxyVideoAdopt) {  //通过
            // Posts the pass decision for cid; on ret "1" the screen sets result code 310 and
            // closes, any other ret shows a failure toast.
            FunctionParams url = TwoClassApiPresent.TeaApproval("2", cid, "");
            TwoClassHttpPost.getDataDialog(this, url, new SuccessListenter() {
                @Override
                public void success(String data) {
                    ToastEntity entity = FastJsonTo.StringToObject(TjtdxyTeacherVideoActivity.this, data, ToastEntity.class);
                    if (entity != null && "1".equals(entity.getRet())) {
                        ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, "提交成功!");
                        setResult(310);
                        finish();
                    } else {
                        ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, "提交失败!");
                    }
                }

                @Override
                public void fail(String data) {
                    ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, data);
                }
            });
        } else if (view == tvTjtdxyVideoNoAdopt) { //不通过
            if (examineWindow != null) {
                // Opens the reject popup; the actual request is sent from onExamine once the
                // reason is entered.
                examineWindow.showAsDropUp(0);
            }
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Player release is handed to the CusManager singleton every time the activity stops.
        CusManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (wbTwoClass != null) {
            // The WebView is detached from its parent before destroy, then nulled so the null
            // check above skips it on any later pass.
            ViewParent viewParent = wbTwoClass.getParent();
            if (viewParent != null) {
                ((ViewGroup) viewParent).removeView(wbTwoClass);
            }
            wbTwoClass.removeAllViews();
            wbTwoClass.destroy();
            wbTwoClass = null;
        }
    }

    @Override
    public void onBackPressed() {
        // When CusManager returns true it has consumed the back press and the activity stays open.
        if (CusManager.instance().onBackPressd()) return;
        finish();
    }

    /**
     * Returns true for every URL, so nothing ever navigates inside this WebView: http and https
     * links go to an outside app through ACTION_VIEW, and other schemes are dropped.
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

    ////////////////集成方法////////////////////
    public class JsInteration {
        /**
         * Exposed to page script as android.callAndroid() through the name registered in
         * initWebViewSettings; it returns whatever mags holds at call time.
         */
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }
    }

    /**
     * Configures the WebView, installs the link handler and bridge, then loads the bundled page
     * that renders mags.
     */
    private void initWebViewSettings() {
        wbTwoClass.getSettings().setAllowFileAccess(true);
        wbTwoClass.getSettings().setJavaScriptEnabled(true);
        wbTwoClass.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                // setAllowUniversalAccessFromFileURLs is reached by reflection on API 16 and up
                // and set to false; any reflection error is printed and setup continues.
                Method m = wbTwoClass.getSettings().getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", boolean.class);
                if (null != m) {
                    m.invoke(wbTwoClass.getSettings(), false);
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
        // Page loads skip the HTTP cache, while app cache, DOM storage and database storage stay
        // on for the page's own use.
        wbTwoClass.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbTwoClass.getSettings().setAppCacheEnabled(true);
        wbTwoClass.getSettings().setDomStorageEnabled(true);
        wbTwoClass.getSettings().setDatabaseEnabled(true);

        // We set the WebViewClient so that web links in the content are passed to a browser
        // rather than loaded in this WebView
        wbTwoClass.getSettings().setBuiltInZoomControls(true);
        wbTwoClass.setWebViewClient(new HelloWebViewClient());
        // The bridge is added before loadUrl so the page can reach it on its first load.
        wbTwoClass.addJavascriptInterface(new JsInteration(), "android");
        wbTwoClass.loadUrl("file:///android_asset/meditor/index.html");//index.html
    }


    /**
     * The type argument is not used; the typed reason goes to TeaRefuse, and success handling
     * matches the pass button: result code 310 and close on ret "1", a failure toast otherwise.
     */
    @Override
    public void onExamine(String content, int type) {
        FunctionParams url = TwoClassApiPresent.TeaRefuse("2", cid, "", content);
        TwoClassHttpPost.getDataDialog(this, url, new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity entity = FastJsonTo.StringToObject(TjtdxyTeacherVideoActivity.this, data, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())) {
                    ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, "提交成功!");
                    setResult(310);
                    TjtdxyTeacherVideoActivity.this.finish();
                } else {
                    ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String data) {
                ToastUtil.showShort(TjtdxyTeacherVideoActivity.this, data);
            }
        });
    }
}
