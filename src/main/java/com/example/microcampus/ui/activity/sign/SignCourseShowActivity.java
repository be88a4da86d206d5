/*
 * Shows one sign-in record passed in through the launching bundle: its title, publisher, address,
 * start date, sign-in window and a signed or not-signed badge, plus a Baidu map with a marker at
 * the record's stored coordinates. initViewsAndEvents fills the text views first, then runs
 * checkFeedbackShow and then setMapView, which sets up the map before initLocation starts the
 * device location client. MyLocationListenner keeps overwriting the latitude and longitude fields
 * with each fix, and the feedback icon's click handler later copies those fields into the bundle
 * for the feedback form. The client starts only once map permission is granted, either at once or
 * on return from the permission help screen in onActivityResult, and onDestroy stops it before
 * tearing down the map.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SignEntity;
import com.example.microcampus.entity.SignFeedbackData;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.ToastUtil;

public class SignCourseShowActivity extends BaseActivity {
    @BindView(R.id.tv_course_sign_course)
    TextView tvCourseSignCourse;
    @BindView(R.id.tv_course_sign_address)
    TextView tvCourseSignAddress;
    @BindView(R.id.tv_course_sign_time)
    TextView tvCourseSignTime;
    @BindView(R.id.iv_course_sign_state)
    ImageView ivCourseSignState;
    @BindView(R.id.framelayout_course_sign_map)
    MapView mMapView;
    @BindView(R.id.tv_course_sign_sign)
    TextView tvCourseSignSign;
    @BindView(R.id.tv_course_sign_course_tip)
    TextView tvCourseSignCourseTip;
    @BindView(R.id.tv_course_sign_seePeopele)
    TextView tvCourseSignSeePeopele;
    @BindView(R.id.activity_sign_course)
    LinearLayout activitySignCourse;
    @BindView(R.id.tv_course_activity_time)
    TextView tvCourseActivityTime;
    @BindView(R.id.tv_course_sign_publisher)
    TextView tvCourseSignPublisher;
    @BindView(R.id.ll_course_sign_publisher)
    LinearLayout llCourseSignPublisher;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;

    /**
     * Set from the launching bundle in getBundleExtras and read throughout to fill views, to
     * decide whether the feedback icon appears, and to place the map marker.
     */
    SignEntity signEntity;
    /**
     * Registered with mLocClient in initLocation, so every fix from the location client lands in
     * onReceiveLocation.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    LocationClient mLocClient;

    BaiduMap mBaiduMap;
    /**
     * The device's most recent fix, written by MyLocationListenner; both stay at Java's default
     * 0.0 until the first fix arrives, and that is what gets forwarded if the feedback form opens
     * earlier.
     */
    private double latitude;
    private double longitude;

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_course;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The key "signEntity" must match the one the launching screen uses; the same key is
        // reused when forwarding the record to SignFeedBackActivity.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        // The reposition, sign and see-people controls from the shared layout stay hidden on this
        // screen.
        ivReposition.setVisibility(View.GONE);
        tvCourseSignSign.setVisibility(View.GONE);
        tvCourseSignSeePeopele.setVisibility(View.GONE);
        // A sign_in_type of 0 is labelled as a course sign-in and 1 as an activity sign-in with a
        // theme tip; any other value leaves both texts as the layout sets them.
        if (signEntity != null && signEntity.getSign_in_type() == 0) {
            tvCourseSignCourseTip.setText(R.string.course);
            toolbarTitle.setText(R.string.course_sign);
        } else if (signEntity != null && signEntity.getSign_in_type() == 1) {
            tvCourseSignCourseTip.setText(R.string.theme);
            toolbarTitle.setText(R.string.acticity_sign);
        }
        // Each field below falls back to empty text when the record or the value is missing, so
        // the view never keeps placeholder text from the layout.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llCourseSignPublisher.setVisibility(View.VISIBLE);
            tvCourseSignPublisher.setText(signEntity.getPublisher());
        } else {
            llCourseSignPublisher.setVisibility(View.GONE);
            tvCourseSignPublisher.setText("");
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getName())) {
            tvCourseSignCourse.setText(signEntity.getName());
        } else {
            tvCourseSignCourse.setText("");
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
        // Both ends of the sign-in window are needed; they are shown as start and end joined by a
        // dash, otherwise the time is left blank.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
            tvCourseSignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
        } else {
            tvCourseSignTime.setText("");
        }
        // An empty sign_in_date is read as not signed yet; checkFeedbackShow uses the same test to
        // decide whether feedback can be given.
        if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivCourseSignState.setImageResource(R.mipmap.ic_no_sign);
        } else {
            ivCourseSignState.setImageResource(R.mipmap.ic_had_sign);
        }
        checkFeedbackShow();
        setMapView();
    }

    //根据所属人和身份显示反馈
    private void checkFeedbackShow() {
        // The icon is shown only if the record's user_id equals Constants.USER_ID, its user_type
        // string equals the current IDENTITY and it has no sign-in date; in any other case the
        // toolbar's right-hand controls are left as they are.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getUser_id()) && Constants.USER_ID.equals(signEntity.getUser_id())
                && !TextUtils.isEmpty(signEntity.getUser_type()) && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type())
                && TextUtils.isEmpty(signEntity.getSign_in_date())) {   //是自己的，并且身份相符，并且还没有签到时间
            ivToolbarRight.setVisibility(View.VISIBLE);
            tvToolbarRight.setVisibility(View.GONE);
            ivToolbarRight.setImageResource(R.mipmap.ic_calendar);
            ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The query sends the record id, its sign-in type and its day formatted by
                    // dataToStringDay, behind a dialog.
                    HttpPost.getDataDialog(SignCourseShowActivity.this,
                            ApiPresent.getSignFeedback(signEntity.getId(), signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay())),
                            new SuccessListenter() {
                                @Override
                                public void success(String result) {
                                    SignFeedbackData resultListInfo = FastJsonTo.StringToObject(SignCourseShowActivity.this, result, SignFeedbackData.class);
                                    if (resultListInfo != null) {
                                        // A hasData of 0 means no feedback exists yet, so the form
                                        // opens with the record and the last device fix; any other
                                        // value opens the read-only view with the returned info.
                                        // If parsing yields null, nothing happens.
                                        if (resultListInfo.getHasData() == 0) {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("signEntity", signEntity);
                                            bundle.putDouble("Latitude", latitude);
                                            bundle.putDouble("Longitude", longitude);
                                            readyGo(SignFeedBackActivity.class, bundle);
                                        } else {
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("feedbackentity", resultListInfo.getInfo());
                                            readyGo(SignFeedBackLookActivity.class, bundle);
                                        }
                                    }
                                }

                                @Override
                                public void fail(String msg) {
                                    // Failures only surface as a short toast with the server or
                                    // network message.
                                    ToastUtil.showShort(SignCourseShowActivity.this, msg);
                                }
                            });
                }
            });
        }
    }

    //设置地图的显示
    private void setMapView() {
        // The cast requires the map's parent to be a RelativeLayout; setting the height to the
        // screen width makes the map square.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        params.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(params);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        // 地图初始化
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom 17 is applied first, so the animated recentring in setLocation keeps this zoom
        // level.
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        // 更新地图上面的缩放比例
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // The marker uses the record's stored coordinates, not the device's position.
        setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        initLocation();
    }

    //初始化定位
    private void initLocation() {
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        // The listener is registered and the options are set before start, so the client reports
        // fixes to myListener from its first fix onward.
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        //设置定位模式
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //返回的定位结果是百度经纬度
        option.setCoorType("bd09ll");
        //自动定位时间间隔
        option.setScanSpan(1000);
        //使用GPS
        option.setOpenGps(true);
        // High-accuracy mode, bd09ll coordinates, a fix every 1000 ms and GPS are all applied
        // before start is called.
        mLocClient.setLocOption(option);
        //开始定位
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            // Without permission, the helper screen opens for a result, and onActivityResult
            // starts the client once permission is granted.
            HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    /**
     * The parameters shadow the fields: these are the record's coordinates, and the device-fix
     * fields are left untouched.
     */
    private void setLocation(double latitude, double longitude) {
        LatLng point = new LatLng(latitude, longitude);
        MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(point);
        // Animates the map centre to the point; a marker with the icon_gcoding image is then added
        // on top.
        mBaiduMap.animateMapStatus(status);

        // 构建Marker图标
        BitmapDescriptor bitmap = BitmapDescriptorFactory
                .fromResource(R.mipmap.icon_gcoding);
        // 构建MarkerOption，用于在地图上添加Marker
        OverlayOptions option = new MarkerOptions()
                .position(point)
                .icon(bitmap);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Only stores the coordinates; it neither moves the map nor feeds the location layer.
         * Fixes that arrive after onDestroy has nulled mMapView are dropped.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Permission is checked again because returning from the helper screen does not by itself
        // mean it was granted; mLocClient is non-null here once initLocation has run.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && mLocClient != null
                && PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        }
    }

    @Override
    protected void onPause() {
        // Lifecycle calls are forwarded to the MapView so the map pauses and resumes along with
        // the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The client is stopped first so no new fixes are requested while the map is being torn
        // down.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // A null mMapView is the signal the location listener checks to ignore any late fixes.
        mMapView = null;
        super.onDestroy();
    }
}
