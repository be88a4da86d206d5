/*
 * Shows one sign-in record passed in through the extras and lets the user check in at its
 * location, with the map marking the sign-in point and the user's live position.
 * initViewsAndEvents fills the text fields and decides from the record's times and flags whether
 * the sign button is active. setMapView then reads that button state to decide whether to start
 * location tracking, so the order of those steps matters. Location fixes arrive in
 * MyLocationListenner and are stored in shared fields that sign() and the feedback entry read.
 * sign() checks the fix, the time window and the distance before posting. Any failed check or
 * server error is reported through BaseTools.uploadSignErrorInfo.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.api.SignApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.dialog.SignSuccessDialog;
import com.example.microcampus.dialog.TipsDialog;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignFeedbackData;
import com.example.microcampus.entity.SignSuccessReturn;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.MapUtil;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

import butterknife.BindView;
import butterknife.OnClick;

/**
 * Description: 签到课程
 */

public class SignCourseActivity extends BaseActivity implements SignSuccessDialog.OnDissmisClickListener, GPSDialog.OnClickListener {
    /**
     * Request code for the system location-settings screen opened by openGPS; onActivityResult
     * matches on it to check GPS again once the user comes back.
     */
    public static final int OPENGPS_REQUETCODE = 11;
    @BindView(R.id.tv_course_sign_course_tip)
    TextView tvCourseSignCourseTip;
    @BindView(R.id.tv_course_sign_course)
    TextView tvCourseSignCourse;
    @BindView(R.id.tv_course_sign_publisher)
    TextView tvCourseSignPublisher;
    @BindView(R.id.ll_course_sign_publisher)
    LinearLayout llCourseSignPublisher;
    @BindView(R.id.tv_course_sign_address)
    TextView tvCourseSignAddress;
    @BindView(R.id.tv_course_activity_time)
    TextView tvCourseActivityTime;
    @BindView(R.id.tv_course_sign_time)
    TextView tvCourseSignTime;
    @BindView(R.id.mapView)
    MapView mMapView;
    @BindView(R.id.ivReposition)
    ImageView ivReposition;
    @BindView(R.id.tv_course_sign_sign)
    TextView tvCourseSignSign;
    @BindView(R.id.scl_course_sign)
    ScrollView sclCourseSign;
    @BindView(R.id.iv_course_sign_state)
    ImageView ivCourseSignState;
    /**
     * Read from the extras in getBundleExtras; nearly every view state and every request on this
     * screen is built from it.
     */
    SignEntity signEntity;
    /**
     * List position of this record, echoed back with the updated entity after a successful sign-in
     * so the caller can find the row.
     */
    private int position = 0;
    BaiduMap mBaiduMap;
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClient mLocClient;
    /**
     * Sign-in window bounds parsed from the entity's strings. They stay 0 when the entity has no
     * window, and sign() compares them against BaseTools.getNowTime().
     */
    long start_time = 0;
    long end_time = 0;
    private GPSDialog dialog;
    /**
     * Last position fix from MyLocationListenner. It stays null until a fix arrives, which sign()
     * treats as "location not ready".
     */
    private LatLng ll;
    private double latitude;
    private double longitude;
    SignSuccessDialog signSuccessDialog;
    /**
     * True when the next fix should re-center the camera. The listener clears it after one fix,
     * and the reposition button sets it again.
     */
    boolean isFirstLoc = true;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Both keys must match what the launching list puts in the Bundle; a missing position
        // falls back to 0.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        position = extras.getInt("position", 0);
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // Type 0 labels the record as a course and type 1 as a timed sign-in; any other value
        // leaves the layout's default labels.
        if (signEntity != null && signEntity.getSign_in_type() == 0) {
            tvCourseSignCourseTip.setText(R.string.course);
            toolbarTitle.setText(R.string.course_sign);
        } else if (signEntity != null && signEntity.getSign_in_type() == 1) {
            tvCourseSignCourseTip.setText(R.string.theme);
            toolbarTitle.setText(R.string.point_time_sign);
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getName())) {
            tvCourseSignCourse.setText(signEntity.getName());
        } else {
            tvCourseSignCourse.setText("");
        }
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);
        signSuccessDialog = new SignSuccessDialog(this);
        signSuccessDialog.setOnDissmisClickListener(this);
        // The publisher row is hidden entirely rather than shown empty when there is no publisher.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llCourseSignPublisher.setVisibility(View.VISIBLE);
            tvCourseSignPublisher.setText(signEntity.getPublisher());
        } else {
            llCourseSignPublisher.setVisibility(View.GONE);
            tvCourseSignPublisher.setText("");
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getAddress())) {
            tvCourseSignAddress.setText(signEntity.getAddress());
        } else {
            tvCourseSignAddress.setText("");
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getStart_date())) {
            tvCourseActivityTime.setText(BaseTools.GetSStoYMDTH(signEntity.getStart_date()));
        } else {
            tvCourseActivityTime.setText("");
        }
        // Only a record with both window bounds gets a clickable button. The two strings are
        // parsed as longs, so they must be numeric and use the same unit as
        // BaseTools.getNowTime().
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
            tvCourseSignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
            long nowTime = BaseTools.getNowTime();
            start_time = Long.parseLong(signEntity.getSign_in_start());
            end_time = Long.parseLong(signEntity.getSign_in_end());
            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {//未签到
                if (signEntity.getToday() == 1) {//今天
                    // A record the user owns that does not require their own sign-in hides the
                    // button, the reposition icon and the status stamp.
                    if (signEntity.getIs_my() == 1 && signEntity.getNeed_sign_in() == 0) {//自己不签到
                        tvCourseSignSign.setVisibility(View.GONE);
                        ivReposition.setVisibility(View.GONE);
                        ivCourseSignState.setVisibility(View.GONE);
                        tvCourseSignSign.setEnabled(false);
                    } else {
                        // The window closes strictly after end_time. For example, with end_time
                        // 1000 a now of 1000 still shows the red sign button, while 1001 shows the
                        // missed stamp.
                        if (nowTime > end_time) {//超过签到时间
                            tvCourseSignSign.setVisibility(View.GONE);
                            ivReposition.setVisibility(View.GONE);
                            ivCourseSignState.setVisibility(View.VISIBLE);
                            ivCourseSignState.setImageResource(R.mipmap.ic_no_sign);
                            tvCourseSignSign.setEnabled(false);
                        } else {//未超过签到时间
                            ivCourseSignState.setVisibility(View.GONE);
                            tvCourseSignSign.setVisibility(View.VISIBLE);
                            ivReposition.setVisibility(View.VISIBLE);
                            tvCourseSignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                            tvCourseSignSign.setText(R.string.sign);
                            tvCourseSignSign.setEnabled(true);
                        }
                    }
                } else {//不是今天
                    // A record for another day shows a gray, disabled "wait" button instead of
                    // hiding it, so the user sees that signing will open later.
                    ivCourseSignState.setVisibility(View.GONE);
                    tvCourseSignSign.setVisibility(View.VISIBLE);
                    ivReposition.setVisibility(View.VISIBLE);
                    tvCourseSignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                    tvCourseSignSign.setText(R.string.wait_sign);
                    tvCourseSignSign.setEnabled(false);
                }
            } else {//已签到
                tvCourseSignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
                ivCourseSignState.setVisibility(View.VISIBLE);
                ivCourseSignState.setImageResource(R.mipmap.ic_had_sign);
                tvCourseSignSign.setEnabled(false);
            }
        } else {
            // Without a window the button is never shown; the stamp only tells whether a sign-in
            // date exists.
            tvCourseSignTime.setText("");
            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                ivCourseSignState.setVisibility(View.VISIBLE);
                ivCourseSignState.setImageResource(R.mipmap.ic_no_sign);
                tvCourseSignSign.setEnabled(false);
                tvCourseSignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
            } else {
                tvCourseSignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
                ivCourseSignState.setVisibility(View.VISIBLE);
                ivCourseSignState.setImageResource(R.mipmap.ic_had_sign);
                tvCourseSignSign.setEnabled(false);
            }
        }
        // setMapView must run after the button state above is set, because it starts location
        // tracking only when the sign button is visible and enabled.
        checkFeedbackShow();
        setMapView();
    }

    /**
     * 校验签到反馈是否随时具有入口
     */
    private void checkFeedbackShow() {
        // The calendar icon appears only when the record's user id matches the logged-in id, its
        // user type matches the current identity, and it has no sign-in date yet.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getUser_id())
                && Constants.USER_ID.equals(signEntity.getUser_id())
                && !TextUtils.isEmpty(signEntity.getUser_type())
                && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type())
                && TextUtils.isEmpty(signEntity.getSign_in_date())) {//身份一致&&没有签到&&这个签到的发起人是自己
            ivToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setVisibility(View.GONE);
            ivToolbarRight.setImageResource(R.mipmap.ic_calendar);
            ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    HttpPost.getDataDialog(SignCourseActivity.this, ApiPresent.getSignFeedback(signEntity.getId(), signEntity.getSign_in_type(),
                            BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                        @Override
                        public void success(String json) {
                            // A null result means FastJsonTo could not produce the object, and
                            // then nothing happens on click.
                            SignFeedbackData data =
                                    FastJsonTo.StringToObject(SignCourseActivity.this, json, SignFeedbackData.class);
                            if (data != null) {
                                // With no feedback yet, the feedback form gets the current
                                // coordinates. These are the last fix or 0.0 if no fix has
                                // arrived, which happens whenever tracking was not started.
                                // Existing feedback opens the read-only view instead.
                                if (data.getHasData() == 0) {//无反馈
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("signEntity", signEntity);
                                    bundle.putDouble("Latitude",latitude);
                                    bundle.putDouble("Longitude",longitude);
                                    readyGo(SignFeedBackActivity.class, bundle);
                                } else {//已反馈
                                    Bundle bundle = new Bundle();
                                    bundle.putSerializable("feedbackentity", data.getInfo());
                                    readyGo(SignFeedBackLookActivity.class, bundle);
                                }
                            }
                        }

                        @Override
                        public void fail(String msg) {
                            ToastUtil.showShort(SignCourseActivity.this, msg);
                        }
                    });
                }
            });
        }
    }

    /**
     * 设置地图
     */
    private void setMapView() {
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        // Setting the height to the screen width makes the map a square that fills the width.
        p.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(p);
        // While a finger is down on the map surface, the enclosing ScrollView is told not to steal
        // the gesture, so dragging pans the map. ACTION_UP hands control back. Returning false
        // lets the map still process every event.
        mMapView.getChildAt(0).setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {//当手指离开屏幕时允许父控件截断点击事件
                    sclCourseSign.requestDisallowInterceptTouchEvent(false);
                } else {//否则不允许父控件截断点击事件
                    sclCourseSign.requestDisallowInterceptTouchEvent(true);
                }
                return false;
            }
        });
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Live tracking starts only when the user can actually sign. Otherwise the map just shows
        // the marker for the sign-in point.
        if (tvCourseSignSign.getVisibility() == View.VISIBLE && tvCourseSignSign.isEnabled()) {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
            initLocation();
        } else {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        }
    }

    /**
     * 设置定位
     */
    private void setLocation(double latitude, double longitude) {
        // clear removes any earlier marker before adding this one, so repeated calls leave a
        // single marker. The camera is first zoomed to level 17 and then animated to the point.
        mBaiduMap.clear();
        mBaiduMap.setMapStatus
                (MapStatusUpdateFactory.newMapStatus
                        (new MapStatus.Builder().zoom(17).build()));
        LatLng point = new LatLng(latitude, longitude);
        MapStatusUpdate update = MapStatusUpdateFactory.newLatLng(point);
        mBaiduMap.animateMapStatus(update);
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.icon_gcoding));
        mBaiduMap.addOverlay(option);
    }

    private void initLocation() {
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        // The listener is registered before start so no fix can be delivered before it is
        // attached.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // bd09ll is the Baidu coordinate type that matches the map's LatLng values and the
        // entity's stored coordinates used by DistanceUtil in sign().
        option.setCoorType("bd09ll");
        // A scan span of 1000 ms asks for a new fix about every second, so ll keeps following the
        // user while the screen is open.
        option.setScanSpan(1000);
        option.setOpenGps(true);
        mLocClient.setLocOption(option);
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            // Without the permissions, a help screen is opened with request code 10001. Location
            // starts in onActivityResult, and only when that screen returns PERMISSIONS_GRANTED.
            HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    /**
     * Receives every fix from mLocClient. It updates the blue position dot and the shared
     * coordinates each time, and moves the camera only when isFirstLoc is set.
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // A null fix, or a map already torn down by onDestroy, skips the update but makes the
            // buttons clickable again, so a reposition request cannot leave them locked.
            if (location == null || mMapView == null) {
                ivReposition.setClickable(true);
                tvCourseSignSign.setClickable(true);
                return;
            }
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            if (isFirstLoc) {//默认第一次定位
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                // The camera centers on the user, and MapUtil.setZoom picks the zoom from the
                // user's fix and the sign-in point, presumably to fit both.
                builder.target(ll).zoom(MapUtil.setZoom(ll, new LatLng(signEntity.getLatitude(), signEntity.getLongitude())));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                // Clicks are re-enabled only here, after the camera has moved, which ends the
                // locked state set by the reposition button.
                ivReposition.setClickable(true);
                tvCourseSignSign.setClickable(true);
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case PermissonsConstant.P_REQUEST_CODE://权限申请返回
                // A result other than PERMISSIONS_GRANTED leaves mLocClient unstarted, so ll stays
                // null and sign() keeps showing the "locating" message.
                if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                    // The location client is started only on PERMISSIONS_GRANTED from the permission
                    // help screen; any other result leaves it stopped.
                    mLocClient.start();
                }
                break;
            case OPENGPS_REQUETCODE://GPS返回
                // Only a RESULT_OK return re-checks GPS here; onResume also checks GPS whenever
                // the screen comes back.
                if (resultCode == RESULT_OK) {
                    if (!BaseTools.isOPen(this)) {//GPS未开启则提示
                        dialog.showDialog();
                    }
                }
                break;
        }
    }

    @OnClick({R.id.tv_course_sign_seePeopele, R.id.tv_course_sign_sign,R.id.iv_Reposition})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_course_sign_seePeopele://查看签到人群
                Bundle bundle = new Bundle();
                bundle.putSerializable("signEntity", signEntity);
                // Type 2 tells SignPeopleListActivity which list to show for this record.
                bundle.putInt("type", 2);
                readyGo(SignPeopleListActivity.class, bundle);
                break;
            case R.id.iv_Reposition:
                // Reposition acts only after the first fix has been centered. It re-arms
                // isFirstLoc and locks both buttons until the listener centers the camera again on
                // the next fix.
                if (!isFirstLoc) {
                    ToastUtil.showShort(SignCourseActivity.this, getResources().getString(R.string.sign_reposition));
                    isFirstLoc = true;
                    ivReposition.setClickable(false);
                    tvCourseSignSign.setClickable(false);
                }
                break;
            case R.id.tv_course_sign_sign://签到
                sign();
                break;
        }
    }

    /**
     * 签到
     */
    private void sign() {
        // Checks run in this order: location available, window not yet over, window started,
        // within radius. Only the last two, plus server failures, upload error info; an expired
        // window just shows a tip.
        if (ll == null) {
            ToastUtil.showShort(SignCourseActivity.this, getString(R.string.now_location));
            return;
        }
        long nowTime = BaseTools.getNowTime();
        if (nowTime > end_time) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_has_passed));
            return;
        }
        if (nowTime < start_time) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_not_to));
            BaseTools.uploadSignErrorInfo(SignCourseActivity.this,
                    BaseTools.getSignErrorInfo(this, String.valueOf(ll.longitude), String.valueOf(ll.latitude),
                            getString(R.string.sign_in_time_not_to)), signEntity.getSign_in_type(), signEntity.getId());
            return;
        }
        LatLng sing = new LatLng(signEntity.getLatitude(), signEntity.getLongitude());
        // DistanceUtil returns meters. For example, a check radius of 100 and a computed distance
        // of 150 fails with the wrong-address tip and an error upload, while a distance of exactly
        // 100 passes.
        double distance = DistanceUtil.getDistance(ll, sing);
        if (distance > signEntity.getCheck_radius()) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_address_is_error));
            BaseTools.uploadSignErrorInfo(SignCourseActivity.this,
                    BaseTools.getSignErrorInfo(this, String.valueOf(ll.longitude), String.valueOf(ll.latitude),
                            getString(R.string.sign_address_is_error)), signEntity.getSign_in_type(), signEntity.getId());
            return;
        }
        HttpPost.getDataDialog(SignCourseActivity.this, SignApiPresent.addSignInData(signEntity), new SuccessListenter() {
            @Override
            public void success(String signSuccessJson) {
                SignSuccessReturn signSuccessReturn = FastJsonTo.StringToObject(SignCourseActivity.this, signSuccessJson,
                        SignSuccessReturn.class);
                // A null parse means the response was not a usable success body, so the else
                // branch re-parses it as EntityPojo just to report its message.
                if (signSuccessReturn != null) {
                    if (signSuccessDialog == null) {
                        signSuccessDialog = new SignSuccessDialog(SignCourseActivity.this);
                    }
                    // The dialog is shown only while the activity is still alive, since the
                    // request may finish after the user has left.
                    if (!SignCourseActivity.this.isDestroyed()&&!SignCourseActivity.this.isFinishing()) {
                        signSuccessDialog.showDialog(signSuccessReturn, signEntity);
                    }
                    // Setting a sign-in date marks the entity as signed. It is sent back with its
                    // list position so the caller can refresh that row without refetching.
                    signEntity.setSign_in_date(BaseTools.GetSStoHM(signSuccessReturn.getSign_in_date()));
                    Bundle bd = new Bundle();
                    bd.putSerializable("signEntity", signEntity);
                    bd.putInt("position", position);
                    readyGoBackResult(SignListOneActivity.RESULTCODE,bd);
                } else {
                    // If the body cannot even be parsed as EntityPojo, the error is not uploaded
                    // and a parse-error toast is shown instead.
                    try {
                        EntityPojo entityPojo = JSON.parseObject(signSuccessJson, EntityPojo.class);
                        BaseTools.uploadSignErrorInfo(SignCourseActivity.this,
                                BaseTools.getSignErrorInfo(SignCourseActivity.this, String.valueOf(ll.longitude),
                                        String.valueOf(ll.latitude), entityPojo.getMsg()), signEntity.getSign_in_type(), signEntity.getId());
                    } catch (Exception e) {
                        e.printStackTrace();
                        ToastUtil.showShort(SignCourseActivity.this, getString(R.string.error_parse_data_error));
                    }
                }
            }

            @Override
            public void fail(String msg) {
                ToastUtil.showShort(SignCourseActivity.this, msg);
                // Network or server failures are both shown to the user and uploaded with the
                // coordinates of the attempt.
                BaseTools.uploadSignErrorInfo(SignCourseActivity.this,
                        BaseTools.getSignErrorInfo(SignCourseActivity.this, String.valueOf(ll.longitude),
                                String.valueOf(ll.latitude), msg), signEntity.getSign_in_type(), signEntity.getId());
            }
        });
    }

    //签到成功弹框--->点击完毕,finish
    @Override
    public void onClickFinish() {
        // Closing the success dialog ends the screen, since nothing is left to do once the user
        // has signed.
        finish();
    }

    //GPS未开启弹框--->点击开启
    @Override
    public void onClickEnsure() {
        openGPS();
    }

    //GPS未开启弹框--->点击取消,finish
    @Override
    public void onClickCancle() {
        // Declining to turn on GPS closes the screen, because signing depends on a position fix.
        finish();
    }

    @Override
    protected void onPause() {
        // The MapView needs the activity's lifecycle calls forwarded to pause and resume its
        // rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // Runs on every resume, including the return from the settings screen, so the GPS dialog
        // keeps appearing until GPS is on or the user cancels.
        if (!BaseTools.isOPen(this)) {//GPS未开启则提示
            dialog.showDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            // mLocClient exists only if initLocation ran, which happens only when the sign button
            // was active.
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Clearing the field makes later location callbacks return early through the null check in
        // the listener.
        mMapView = null;
        super.onDestroy();
    }

    /**
     * 开启GPS
     */
    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        // The result comes back to onActivityResult under OPENGPS_REQUETCODE.
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }

    @Override
    protected boolean setOtherStatusBar() {
        // Returning true selects the base class's alternative status bar handling for this screen.
        return true;
    }

    @Override
    protected void loadData() {

    }
}
