package com.example.microcampus.ui.activity.twoclass.teacher;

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

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.ActivityInfoWindow;
import com.example.microcampus.dialog.ExamineWindow;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.entity.ToastEntity;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.entity.UserInfo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxActivityAddActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxAuditStateActivity;
import com.example.microcampus.ui.activity.twoclass.tjcjdx.TjcjdxConnectBLEListActivity;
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
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 教师—我管理的—课程详情的页面（这个界面教务也会跳转）
 */

public class TeacherActivityDetailsActivity extends BaseActivity implements View.OnClickListener, ActivityInfoWindow.onItemClickListener, ExamineWindow.OnClickCommentListener {

    ATListenedScrollView slCourseDetailsScrollView;
    RelativeLayout rlCourseDetailsTop;
    RelativeLayout rlCourseDetailsHome;
    ImageView ivCourseDetailsBack;
    TextView tvCourseDetailsTopTitle;
    ImageView ivCourseDetailsMore;
    ImageView ivCourseDetailsTopPic;
    TextView tvCourseDetailsTitle;
    TextView tvTeacherCourseDetailsType;
    TextView tvCourseDetailsView;
    TextView tvTeacherCourseDetailsHouse;
    TextView tvTeacherCourseDetailsLabel;
    TextView tvTeacherCourseDetailsAddress;

    KYWebView wbCourseDetailsContent;
    LinearLayout llCourseDetailsEnrollTime;
    TextView tvCourseDetailsEnrollTime;
    LinearLayout llCourseDetailsLearnTime;
    TextView tvCourseDetailsLearnTime;
    LinearLayout llTeacherCourseDetailsLabel;
    LinearLayout llCourseDetailsStartLimitedNum;
    TextView tvCourseDetailsLimitedNum;
    TextView tvCourseDetailsPeople;
    TextView tvCourseDetailsSum;
    PileLayout plCourseDetailsHead;
    TextView tvCourseDetailsSign;
    TextView tvCourseDetailsEdit;
    TextView tvCourseDetailsNoAdopt;
    TextView tvCourseDetailsAdopt;
    LinearLayout llCourseDetailsBottom;

    private ActivityInfoWindow infoWindow;
    private TwoClassDetailsEntity detailsEntity;

    private String cid = "";// 活动的id
    private ExamineWindow examineWindow;

    private String mags = "";
    private int is_approve = 0;//是否教务审批 1 教务 0教师

    @Override
    protected void initViewsAndEvents() {
        EventBus.getDefault().register(this);
        StatusBarUtil.setTransparentForImageView(this, rlCourseDetailsTop);

        ivCourseDetailsBack.setOnClickListener(this);
        RelativeLayout.LayoutParams ivCourseDetailsTopPicParams = (RelativeLayout.LayoutParams) ivCourseDetailsTopPic.getLayoutParams();
        ivCourseDetailsTopPicParams.height = ScreenUtil.getScreenWidth() * 7 / 10;
        ivCourseDetailsTopPic.setLayoutParams(ivCourseDetailsTopPicParams);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rlCourseDetailsTop.getLayoutParams();
        params.height = ScreenUtil.getScreenWidth() * 7 / 10;
        rlCourseDetailsTop.setLayoutParams(params);
        initTitleScroll();

        tvCourseDetailsEdit.setOnClickListener(this);
        tvCourseDetailsSign.setOnClickListener(this);
        ivCourseDetailsMore.setOnClickListener(this);
        tvCourseDetailsAdopt.setOnClickListener(this);
        tvCourseDetailsNoAdopt.setOnClickListener(this);

        infoWindow = new ActivityInfoWindow(this, 1);
        infoWindow.setOnItemClickListener(this);
        tvCourseDetailsPeople.setOnClickListener(this);

        if (Constants.SCHOOL_ID.equals("43000") || Constants.SCHOOL_ID.equals("31000")) {
            tvCourseDetailsSign.setTextColor(getResources().getColor(R.color.two_class_orange));
        } else if (Constants.SCHOOL_ID.equals("6000")) {
            tvCourseDetailsSign.setTextColor(getResources().getColor(R.color.tjtdxy_roseo));
        }


    }

    private void initTitleScroll() {
        slCourseDetailsScrollView.setOnScrollListener(new ATListenedScrollView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(ATListenedScrollView view, int scrollState) {
            }

            @Override
            public void onScrollChanged(int nowX, int nowY, int oldX, int oldY) {
                int home_max = rlCourseDetailsTop.getBottom() - rlCourseDetailsHome.getHeight();

                if (nowY <= 0) {
                    rlCourseDetailsHome.setBackgroundResource(R.color.transparent);
                } else if (nowY > 0 && nowY <= home_max) {
                    float scale = (float) nowY / home_max;
                    float alpha = (255 * scale);
                    // 只是layout背景透明(仿知乎滑动效果)
                    rlCourseDetailsHome.setBackgroundColor(TwoClassUtil.gradientColor((int) alpha));

                } else {
                    rlCourseDetailsHome.setBackgroundResource(TwoClassUtil.wordColor());
                }
            }

            @Override
            public void onBottomArrived() {
            }
        });
        examineWindow = new ExamineWindow(this);
        examineWindow.setOnClickCommentListener(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void editDataEvent(String str) {
        if (str.equals("TActivityAddTwoActivity")) {//编辑
            loadData();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    public void initPraises(List<UserInfo> data) {
        plCourseDetailsHead.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(this);
        for (int i = 0; i < data.size(); i++) {
            CircleImageView circleImageView = (CircleImageView) inflater.inflate(R.layout.item_praise, plCourseDetailsHead, false);
            ILFactory.getLoader().loadNet(circleImageView, data.get(i).getUser_avatar(), null);
            plCourseDetailsHead.addView(circleImageView);
        }
    }

    @Override
    protected void loadData() {
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.TeaGetInfo(cid), new SuccessLoadingListenter() {
            @Override
            public void success(String data) {
                showSuccess();
                detailsEntity = FastJsonTo.StringToObject(TeacherActivityDetailsActivity.this, data, TwoClassDetailsEntity.class);
                if (detailsEntity != null) {
                    if (Constants.SCHOOL_ID.equals("43000")) {
                        ILFactory.getLoader().loadNet(ivCourseDetailsTopPic, detailsEntity.getImg(), new ILoader.Options(R.mipmap.ic_two_class_default, R.mipmap.ic_two_class_default));
                    } else {
                        ILFactory.getLoader().loadNet(ivCourseDetailsTopPic, detailsEntity.getImg(), null);
                    }

                    if (!TextUtils.isEmpty(detailsEntity.getTitle())) {
                        tvCourseDetailsTitle.setText(detailsEntity.getTitle());
                    } else {
                        tvCourseDetailsTitle.setText("");
                    }
                    if (!TextUtils.isEmpty(detailsEntity.getTop_label())) {
                        tvCourseDetailsTopTitle.setText(detailsEntity.getTop_label());
                    } else {
                        tvCourseDetailsTopTitle.setText("");
                    }
                    tvCourseDetailsView.setText(TextUtil.getNumToK(detailsEntity.getScan_num()));

                    //判断小数点后是否是0
                    TwoClassUtil.setPointIsShow(tvTeacherCourseDetailsHouse);
                    if (!TextUtils.isEmpty(detailsEntity.getPoint()) && !"0".equals(detailsEntity.getPoint())) {
                        tvTeacherCourseDetailsHouse.setText(detailsEntity.getPoint() + "学时");
                    } else {
                        tvTeacherCourseDetailsHouse.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailsEntity.getLabel())) {
                        tvTeacherCourseDetailsLabel.setVisibility(View.VISIBLE);
                        tvTeacherCourseDetailsLabel.setText(detailsEntity.getLabel());
                        TwoClassUtil.setDetailLabelStyle(TeacherActivityDetailsActivity.this, tvTeacherCourseDetailsLabel);
                    } else {
                        tvTeacherCourseDetailsLabel.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailsEntity.getAddress())) {
                        tvTeacherCourseDetailsAddress.setVisibility(View.VISIBLE);
                        tvTeacherCourseDetailsAddress.setText("活动地址：" + detailsEntity.getAddress());
                    } else {
                        tvTeacherCourseDetailsAddress.setVisibility(View.GONE);
                        tvTeacherCourseDetailsAddress.setText("");
                    }
                    if (!TextUtils.isEmpty(detailsEntity.getContent())) {
                        wbCourseDetailsContent.setVisibility(View.VISIBLE);
                        NoticeEntity entity = new NoticeEntity();
                        entity.setContent(detailsEntity.getContent());
                        if (!TextUtils.isEmpty(detailsEntity.getManager())) {
                            entity.setTitle("负责人员：" + detailsEntity.getManager());
                        }
                        mags = JSON.toJSONString(entity);
                        initWebViewSettings();
                    } else {
                        wbCourseDetailsContent.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailsEntity.getEnroll_start()) && !detailsEntity.getEnroll_start().equals("0") && !TextUtils.isEmpty(detailsEntity.getEnroll_end()) && !detailsEntity.getEnroll_end().equals("0")) {
                        llCourseDetailsEnrollTime.setVisibility(View.VISIBLE);
                        if (Constants.SCHOOL_ID.equals("31000") || Constants.SCHOOL_ID.equals("6000")) {
                            tvCourseDetailsEnrollTime.setText(BaseTools.GetSStoYMDTHSlash(detailsEntity.getEnroll_start()) + "-" + BaseTools.GetSStoMDHMSlash(detailsEntity.getEnroll_end()));
                        } else {
                            tvCourseDetailsEnrollTime.setText(BaseTools.GetSStoYMDSlash(detailsEntity.getEnroll_start()) + "-" + BaseTools.GetSStoMDSlash(detailsEntity.getEnroll_end()));
                        }
                    } else {
                        tvCourseDetailsEnrollTime.setText("");
                        llCourseDetailsEnrollTime.setVisibility(View.GONE);
                    }
                    if (Constants.SCHOOL_ID.equals("43000") || Constants.SCHOOL_ID.equals("31000")) {
                        tvCourseDetailsEdit.setText("编辑");

                        if (!TextUtils.isEmpty(detailsEntity.getStudy_start()) && !detailsEntity.getStudy_start().equals("0") && !TextUtils.isEmpty(detailsEntity.getStudy_end()) && !detailsEntity.getStudy_end().equals("0")) {
                            if (Constants.SCHOOL_ID.equals("31000")) {
                                tvCourseDetailsLearnTime.setText(BaseTools.GetSStoYMDTHSlash(detailsEntity.getStudy_start()) + "-" + BaseTools.GetSStoMDHMSlash(detailsEntity.getStudy_end()));
                            } else {
                                tvCourseDetailsLearnTime.setText(BaseTools.GetSStoYMDSlash(detailsEntity.getStudy_start()) + "-" + BaseTools.GetSStoMDSlash(detailsEntity.getStudy_end()));
                            }
                            llCourseDetailsLearnTime.setVisibility(View.VISIBLE);
                        } else {
                            tvCourseDetailsLearnTime.setText("");
                            llCourseDetailsLearnTime.setVisibility(View.GONE);
                        }
                    } else if (Constants.SCHOOL_ID.equals("6000")) {
                        llCourseDetailsLearnTime.setVisibility(View.GONE);
                        TwoClassUtil.setDetailLabelStyle(TeacherActivityDetailsActivity.this, tvTeacherCourseDetailsType);
                        if ("0".equals(detailsEntity.getIs_major())) {
                            tvTeacherCourseDetailsType.setVisibility(View.VISIBLE);
                            tvTeacherCourseDetailsType.setText("选修");
                        } else if ("1".equals(detailsEntity.getIs_major())) {
                            tvTeacherCourseDetailsType.setVisibility(View.VISIBLE);
                            tvTeacherCourseDetailsType.setText("必修");
                        } else {
                            tvTeacherCourseDetailsType.setText("");
                            tvTeacherCourseDetailsType.setVisibility(View.GONE);
                        }
                        tvCourseDetailsEdit.setText("重新编辑");
                    }
                    if (1 == detailsEntity.getIs_sign_in()) {
                        tvCourseDetailsSign.setVisibility(View.VISIBLE);

                        //针对天医大学,活动未结束时才显示连接设备按钮
                        if (Constants.SCHOOL_ID.equals("6000") && 1 != detailsEntity.getIs_closed()) {
                            infoWindow.setShowConnect(true);
                        } else {
                            infoWindow.setShowConnect(false);
                        }

                    } else {
                        tvCourseDetailsSign.setVisibility(View.GONE);
                    }
                    if (!TextUtils.isEmpty(detailsEntity.getLimit_user())) {
                        if ("0".equals(detailsEntity.getLimit_user())) {
                            llCourseDetailsStartLimitedNum.setVisibility(View.GONE);
                            tvCourseDetailsLimitedNum.setText("");

                        } else {
                            llCourseDetailsStartLimitedNum.setVisibility(View.VISIBLE);
                            tvCourseDetailsLimitedNum.setText(detailsEntity.getLimit_user() + "人");
                        }
                    } else {
                        llCourseDetailsStartLimitedNum.setVisibility(View.GONE);
                        tvCourseDetailsLimitedNum.setText("");
                    }
                    if (detailsEntity.getEnrollMember() != null && detailsEntity.getEnrollMember().size() > 0) {
                        plCourseDetailsHead.setVisibility(View.VISIBLE);
                        initPraises(detailsEntity.getEnrollMember());
                    } else {
                        plCourseDetailsHead.setVisibility(View.INVISIBLE);
                    }
                    if (!TextUtils.isEmpty(detailsEntity.getEnroll_cnt()) && !"0".equals(detailsEntity.getEnroll_cnt())) {
                        tvCourseDetailsSum.setText(detailsEntity.getEnroll_cnt() + "人");
                    } else {
                        tvCourseDetailsSum.setVisibility(View.GONE);
                        tvCourseDetailsPeople.setVisibility(View.GONE);
                    }
                    //如果活动未结束
                    if (detailsEntity.getIs_closed() == 0) {
                        llCourseDetailsBottom.setVisibility(View.VISIBLE);
                        //如果是教务审批,则只显示通过和不通过按钮
                        if (1 == is_approve) {
                            tvCourseDetailsAdopt.setVisibility(View.VISIBLE);
                            tvCourseDetailsNoAdopt.setVisibility(View.VISIBLE);
                            tvCourseDetailsSign.setVisibility(View.GONE);
                            tvCourseDetailsEdit.setVisibility(View.GONE);
                        }
                    } else if (1 == detailsEntity.getIs_closed()) {//如果是活动结束,则所以的按钮都不显示
                        llCourseDetailsBottom.setVisibility(View.GONE);
                    }
                } else {
                    showEmpty();
                }
            }

            @Override
            public void fail(String error) {
                showSuccess();
                ToastUtil.showShort(TeacherActivityDetailsActivity.this, error);
            }

            @Override
            public void before() {
                showLoading();
            }
        });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        cid = extras.getString("id");
        is_approve = extras.getInt("is_approve");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_teacher_course_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    public void onBackPressed() {
        if (wbCourseDetailsContent.canGoBack()) {//历史浏览记录
            wbCourseDetailsContent.goBack();
        } else {//退出该页面
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == ivCourseDetailsBack) {
            if (wbCourseDetailsContent.canGoBack()) {//历史浏览记录
                wbCourseDetailsContent.goBack();
            } else {//退出该页面
                finish();
            }
        } else if (v == ivCourseDetailsMore) {
            if (infoWindow == null) {
                infoWindow = new ActivityInfoWindow(this, 1);
            }
            infoWindow.showAsDropDown(v);
        } else if (v == tvCourseDetailsEdit) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            if (Constants.SCHOOL_ID.equals("43000")) {
                readyGo(TeacherActivityAddActivity.class, bundle);
            } else if (Constants.SCHOOL_ID.equals("31000")) {
                readyGo(TeacherActivityAddActivity.class, bundle);
            } else if (Constants.SCHOOL_ID.equals("6000")) {
                readyGo(TjcjdxActivityAddActivity.class, bundle);
            }
        } else if (v == tvCourseDetailsSign) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGo(TeacherActivitySignActivity.class, bundle);
        } else if (v == tvCourseDetailsPeople && detailsEntity != null) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            bundle.putString("dataNum", detailsEntity.getEnroll_cnt());
            readyGo(TeacherEnrollNumActivity.class, bundle);
        } else if (v == tvCourseDetailsAdopt) {
            TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaApproval("2", cid, ""), new SuccessListenter() {
                @Override
                public void success(String data) {
                    ToastEntity entity = FastJsonTo.StringToObject(TeacherActivityDetailsActivity.this, data, ToastEntity.class);
                    if (entity != null && "1".equals(entity.getRet())) {
                        ToastUtil.showShort(TeacherActivityDetailsActivity.this, "提交成功!");
                        setResult(310);
                        finish();
                    } else {
                        ToastUtil.showShort(TeacherActivityDetailsActivity.this, "提交失败!");
                    }
                }

                @Override
                public void fail(String error) {
                    ToastUtil.showShort(TeacherActivityDetailsActivity.this, error);

                }
            });
        } else if (v == tvCourseDetailsNoAdopt) {
            if (examineWindow != null) {
                examineWindow.showAsDropUp(0);
            }
        }
    }

    @Override
    public void onClickItem(int index) {
        if (index == 1) {//签到历史
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            bundle.putString("title", "签到历史");
            readyGo(TeacherSignHistoryActivity.class, bundle);
        } else if (index == 4) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGo(TjcjdxConnectBLEListActivity.class, bundle);
        } else if (index == 5) {
            Bundle bundle = new Bundle();
            bundle.putString("id", cid);
            readyGo(TjcjdxAuditStateActivity.class, bundle);
        }
    }


    /**********************************加载服务器返回的内容*********************************************/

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

    private void initWebViewSettings() {
        wbCourseDetailsContent.getSettings().setAllowFileAccess(true);
        wbCourseDetailsContent.getSettings().setJavaScriptEnabled(true);
        wbCourseDetailsContent.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = wbCourseDetailsContent.getSettings().getClass().getMethod(
                        "setAllowUniversalAccessFromFileURLs", new Class[]{boolean.class});
                if (m != null) {
                    m.invoke(wbCourseDetailsContent.getSettings(), false);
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
        wbCourseDetailsContent.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbCourseDetailsContent.getSettings().setAppCacheEnabled(true);
        wbCourseDetailsContent.getSettings().setDomStorageEnabled(true);
        wbCourseDetailsContent.getSettings().setDatabaseEnabled(true);


        wbCourseDetailsContent.getSettings().setBuiltInZoomControls(true);
        wbCourseDetailsContent.setWebViewClient(new HelloWebViewClient());

        wbCourseDetailsContent.addJavascriptInterface(new JsInteration(), "android");
        wbCourseDetailsContent.loadUrl("file:///android_asset/meditor/index.html");
    }

    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }
    }

    @Override
    public void onExamine(String message, int type) {
        TwoClassHttpPost.getDataDialog(this, TwoClassApiPresent.TeaRefuse("2", cid, "", message), new SuccessListenter() {
            @Override
            public void success(String data) {
                ToastEntity entity = FastJsonTo.StringToObject(TeacherActivityDetailsActivity.this, data, ToastEntity.class);
                if (entity != null && "1".equals(entity.getRet())) {
                    ToastUtil.showShort(TeacherActivityDetailsActivity.this, "提交成功!");
                    setResult(310);
                    finish();
                } else {
                    ToastUtil.showShort(TeacherActivityDetailsActivity.this, "提交失败!");
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(TeacherActivityDetailsActivity.this, error);

            }
        });
    }
}
