/*
 * Shows one dormitory sign-in task on a map and lets the user check in when a live location fix
 * lies within the task's radius during its time window. initViewsAndEvents reads the SignEntity
 * from the extras and picks a button and state-icon layout from the sign window, getToday() and
 * any existing sign-in date, then runs checkFeedbackShow and setMapView. Location tracking starts
 * only if that layout left the sign button visible and enabled. MyLocationListenner stores each
 * fix in ll, latitude and longitude, which sign() and the feedback button read later. sign()
 * checks time, then distance, then posts the sign-in and hands the updated entity and its list
 * position back to the caller.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.base.BaseAppManager;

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

/**
 * Acts as the listener for its own success dialog, GPS dialog and clicks, so the dialog callbacks
 * below finish the activity or open location settings.
 */
public class SignDormitoryActivity extends BaseActivity implements SignSuccessDialog.OnDissmisClickListener, GPSDialog.OnClickListener, View.OnClickListener {

    @BindView(R.id.tv_dormitory_sign_address)
    TextView tvDormitorySignAddress;
    @BindView(R.id.tv_dormitory_sign_time)
    TextView tvDormitorySignTime;
    @BindView(R.id.iv_dormitory_sign_state)
    ImageView ivDormitorySignState;
    @BindView(R.id.framelayout_dormitory_sign_map)
    MapView mMapView;
    @BindView(R.id.tv_dormitory_sign_sign)
    TextView tvDormitorySignSign;
    @BindView(R.id.tv_dormitory_sign_publisher)
    TextView tvDormitorySignPublisher;
    @BindView(R.id.ll_dormitory_sign_publisher)
    LinearLayout llDormitorySignPublisher;
    @BindView(R.id.iv_Reposition)
    ImageView ivReposition;

    /**
     * Read from the "signEntity" extra; after a successful sign its sign-in date is set and it is
     * sent back to the caller.
     */
    SignEntity signEntity;
    /**
     * Index of the task in the caller's list, echoed back in the result bundle; 0 when the extra
     * is absent.
     */
    private int position = 0;

    SignSuccessDialog signSuccessDialog;


    BaiduMap mBaiduMap;
    LocationClient mLocClient;
    /**
     * Receives fixes only after mLocClient.start() runs, either directly in initLocation or after
     * permission is granted in onActivityResult.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Shown whenever BaseTools.isOPen reports location as off; its ensure button opens location
     * settings, and its finish and cancel buttons close this screen.
     */
    private GPSDialog dialog;

    /**
     * Request code for the location settings screen, matched in onActivityResult to re-check
     * location.
     */
    public static final int OPENGPS_REQUETCODE = 11;

    /**
     * Sign window bounds parsed from the entity; sign() compares them with the current time in
     * seconds, and they stay 0 when the entity lacks either bound.
     */
    long start_time = 0;
    long end_time = 0;

    /**
     * Latest fix; null until the first location arrives, and sign() refuses to proceed while it is
     * null.
     */
    LatLng ll;
    private double latitude;
    private double longitude;

    /**
     * True until a fix recentres the map; the reposition button sets it back to true so the next
     * fix recentres and re-zooms again.
     */
    boolean isFirstLoc = true;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // The extra is cast directly, so it must hold a SignEntity or be absent.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
        position = extras.getInt("position", 0);
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_dormitory;
    }

    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText(R.string.dormitory_sign);
        setGrayTitleShow();
        signSuccessDialog = new SignSuccessDialog(this);
        signSuccessDialog.setOnDissmisClickListener(this);
        // The publisher row is hidden unless the entity names a non-empty publisher.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llDormitorySignPublisher.setVisibility(View.VISIBLE);
            tvDormitorySignPublisher.setText(signEntity.getPublisher());
        } else {
            llDormitorySignPublisher.setVisibility(View.GONE);
            tvDormitorySignPublisher.setText("");
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getAddress())) {
            tvDormitorySignAddress.setText(signEntity.getAddress());
        } else {
            tvDormitorySignAddress.setText("");
        }
        dialog = new GPSDialog(this);
        dialog.setOnClickListener(this);
        tvDormitorySignSign.setOnClickListener(this);
        ivReposition.setOnClickListener(this);
        // With both bounds present the layout is: already signed shows the signed icon; a task for
        // today past end_time shows the not-signed icon; a task for today otherwise enables the
        // red sign button; a task for another day shows a disabled grey waiting button. Example:
        // end 2000, getToday() 1, now 2500 gives the not-signed icon.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
            tvDormitorySignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
            long curr_time = BaseTools.getNowTime();
            // Both bounds must be numeric strings, since Long.parseLong throws on anything else.
            start_time = Long.parseLong(signEntity.getSign_in_start());
            end_time = Long.parseLong(signEntity.getSign_in_end());

            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                if (signEntity.getToday() == 1) {
                    if (curr_time > end_time) {
                        tvDormitorySignSign.setVisibility(View.GONE);
                        ivReposition.setVisibility(View.GONE);
                        ivDormitorySignState.setVisibility(View.VISIBLE);
                        ivDormitorySignState.setImageResource(R.mipmap.ic_no_sign);
                        tvDormitorySignSign.setEnabled(false);
                    } else {
                        ivDormitorySignState.setVisibility(View.GONE);
                        tvDormitorySignSign.setVisibility(View.VISIBLE);
                        ivReposition.setVisibility(View.VISIBLE);
                        tvDormitorySignSign.setBackgroundResource(R.drawable.btn_select_corner_red);
                        tvDormitorySignSign.setText(R.string.ensuer_address_and_sign);
                        tvDormitorySignSign.setEnabled(true);
                    }

                } else {
                    ivDormitorySignState.setVisibility(View.GONE);
                    tvDormitorySignSign.setVisibility(View.VISIBLE);
                    ivReposition.setVisibility(View.VISIBLE);
                    tvDormitorySignSign.setBackgroundResource(R.drawable.color_corner_gray_ccc);
                    tvDormitorySignSign.setText(R.string.wait_sign);
                    tvDormitorySignSign.setEnabled(false);
                }
            } else {
                tvDormitorySignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
                ivDormitorySignState.setVisibility(View.VISIBLE);
                ivDormitorySignState.setImageResource(R.mipmap.ic_had_sign);
                tvDormitorySignSign.setEnabled(false);
            }

        } else {
            // Without both bounds no sign button or reposition button is shown, only the signed or
            // not-signed icon.
            tvDormitorySignTime.setText("");
            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                ivDormitorySignState.setVisibility(View.VISIBLE);
                ivDormitorySignState.setImageResource(R.mipmap.ic_no_sign);
                tvDormitorySignSign.setEnabled(false);
                tvDormitorySignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
            } else {
                tvDormitorySignSign.setVisibility(View.GONE);
                ivReposition.setVisibility(View.GONE);
                ivDormitorySignState.setVisibility(View.VISIBLE);
                ivDormitorySignState.setImageResource(R.mipmap.ic_had_sign);
                tvDormitorySignSign.setEnabled(false);
            }
        }
        // These run last because setMapView reads the sign button's final visibility and enabled
        // state to decide whether to track location.
        checkFeedbackShow();
        setMapView();
    }

    /**
     * 反馈按钮是否显示
     */
    private void checkFeedbackShow() {
        // The feedback icon appears only when the entity's user id and user type match the
        // logged-in user's Constants values and no sign-in date exists yet.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getUser_id()) && Constants.USER_ID.equals(signEntity.getUser_id())
                && !TextUtils.isEmpty(signEntity.getUser_type()) && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type())) {
            if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                // 签到时间为空, 无签到记录时, 可进入该页面
                ivToolbarRight.setVisibility(View.VISIBLE);
                tvToolbarRight.setVisibility(View.GONE);
                ivToolbarRight.setImageResource(R.mipmap.icon_feedback);
                ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Asks the server whether feedback already exists for this task and day
                        // before choosing which screen to open.
                        HttpPost.getDataDialog(SignDormitoryActivity.this, ApiPresent.getSignFeedback(signEntity.getId(), signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                            @Override
                            public void success(String data) {
                                // A null parse result leaves the user on this screen with no
                                // message.
                                SignFeedbackData signFeedbackData = FastJsonTo.StringToObject(SignDormitoryActivity.this, data, SignFeedbackData.class);
                                if (signFeedbackData != null) {
                                    // hasData 0 opens the feedback form with the last fix, where
                                    // latitude and longitude are still 0.0 if no fix has arrived;
                                    // otherwise the existing feedback is shown.
                                    if (signFeedbackData.getHasData() == 0) {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("signEntity", signEntity);
                                        bundle.putDouble("Latitude", latitude);
                                        bundle.putDouble("Longitude", longitude);
                                        readyGo(SignFeedBackActivity.class, bundle);
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putSerializable("feedbackentity", signFeedbackData.getInfo());
                                        readyGo(SignFeedBackLookActivity.class, bundle);
                                    }
                                }
                            }

                            @Override
                            public void fail(String msg) {
                                ToastUtil.showShort(SignDormitoryActivity.this, msg);
                            }
                        });

                    }
                });
            }
        }
    }


    @Override
    protected void loadData() {

    }

    /**
     * Makes the map square by setting its height to the screen width, hides zoom controls, and
     * starts at zoom 17 before moving to the task point.
     */
    private void setMapView() {
        RelativeLayout.LayoutParams mLP;
        mLP = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        mLP.height = ScreenUtil.getScreenWidth() ;
        mMapView.setLayoutParams(mLP);
        mMapView.showZoomControls(false);
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        MapStatus mMapStatus = new MapStatus.Builder()
                .zoom(17)
                .build();
        //构造MapStatusUpdate用于更新地图状态
        MapStatusUpdate mMapStatusUpdate = MapStatusUpdateFactory.newMapStatus(mMapStatus);
        //改变地图状态
        mBaiduMap.setMapStatus(mMapStatusUpdate);
        // The task marker is always placed; location tracking is added only when the sign button
        // is usable, so finished or waiting tasks show a static map.
        if (tvDormitorySignSign.getVisibility() == View.VISIBLE && tvDormitorySignSign.isEnabled()) {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
            initLocation();
        } else {
            setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        }
    }


    /**
     * 将签到地点呈现在地图上
     */
    private void setLocation(double lat, double lon) {
        // 创建点坐标
        LatLng latLng = new LatLng(lat, lon);
        MapStatusUpdate mapStatusUpdate = MapStatusUpdateFactory.newLatLng(latLng);// 动画移动
        // 更新为当前坐标
        mBaiduMap.animateMapStatus(mapStatusUpdate);
        mBaiduMap.addOverlay(new MarkerOptions().position(latLng).icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding)));
    }

    /**
     * Builds a client that requests high-accuracy fixes with GPS every 1000 ms in bd09ll
     * coordinates, delivered to myListener.
     */
    private void initLocation() {
        // 开启定位
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        // 可选，设置定位模式，默认高精度
        // LocationMode.Hight_Accuracy：高精度；
        // LocationMode. Battery_Saving：低功耗；
        // LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
        // 可选，设置返回经纬度坐标类型，默认gcj02
        // gcj02：国测局坐标；
        // bd09ll：百度经纬度坐标；
        // bd09：百度墨卡托坐标；
        // 海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(1000);
        // 可选，设置发起定位请求的间隔，int类型，单位ms
        // 如果设置为0，则代表单次定位，即仅定位一次，默认为0
        // 如果设置非0，需设置1000ms以上才有效

        // 可选，设置是否使用gps，默认false
        // 使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setOpenGps(true);
        mLocClient.setLocOption(option);


        // Without the map permissions the client is created but not started; HelpActivity asks for
        // them and onActivityResult starts the client on grant.
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            //手动打开授权页面
            HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // mLocClient is non-null here because the permission screen is only launched from
        // initLocation after the client is built.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            mLocClient.start();
        }
        // On return from location settings the GPS prompt is shown again while location is still
        // off; onResume performs the same check.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == RESULT_OK) {
            if (!BaseTools.isOPen(this)) {
                dialog.showDialog();
            }
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState) {

        }

        @Override
        public void onReceiveLocation(BDLocation location) {
            // A missing fix, or a map already released in onDestroy, re-enables the buttons so the
            // user can try repositioning again.
            if (location == null || mMapView == null) {
                ivReposition.setClickable(true);
                tvDormitorySignSign.setClickable(true);
                return;
            }
            // The direction is fixed at 100 rather than taken from the fix.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // 经纬度
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            latitude = location.getLatitude();
            longitude = location.getLongitude();
            // Only the first fix after start or after a reposition recentres the map, with a zoom
            // from MapUtil.setZoom that accounts for both the fix and the task point; it also
            // re-enables the buttons that reposition disabled.
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(MapUtil.setZoom(ll, new LatLng(signEntity.getLatitude(), signEntity.getLongitude())));
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
                ivReposition.setClickable(true);
                tvDormitorySignSign.setClickable(true);
            }
        }
    }

    @Override
    public void onClickFinish() {
        finish();
    }

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        finish();
    }

    @Override
    protected void onPause() {
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // Each resume re-checks location and shows the GPS prompt again while it stays off.
        mMapView.onResume();
        if (!BaseTools.isOPen(this)) {
            dialog.showDialog();
        }
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // The client exists only when initLocation ran, so it is stopped only in that case.
        if (mLocClient != null) {
            mLocClient.stop();
        }
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulling the view lets the location listener detect a destroyed screen and return early.
        mMapView = null;
        super.onDestroy();
    }

    private void openGPS() {
        Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS); // 此为设置完成后返回到获取界面
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }


    @Override
    public void onClick(View v) {
        if (v == tvDormitorySignSign) {
            sign();
        }

        if (v == ivReposition) {
            // Reposition works only after a fix has been handled; it disables both buttons until
            // the next fix re-enables them in the listener.
            if (isFirstLoc == false) {
                ToastUtil.showShort(this, getResources().getString(R.string.sign_reposition));
                isFirstLoc = true;
                ivReposition.setClickable(false);
                tvDormitorySignSign.setClickable(false);
            }
        }
    }

    /**
     * 宿舍签到
     **/
    private void sign() {
        // Checks run in a fixed order: a fix must exist, the time must be inside the window, then
        // the distance must be within the radius.
        if (ll == null) {
            ToastUtil.showShort(this, getString(R.string.now_location));
            return;
        }
        // Seconds since the epoch, the unit the window bounds are compared in.
        long curr_time = System.currentTimeMillis() / 1000;
        //判断签到时间是否已过
        if (curr_time > end_time) {
            // A passed window only shows a tip; unlike the other failures, no error report is
            // uploaded.
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_has_passed));
            return;
        }

        //判断签到时间还没到
        if (curr_time < start_time) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_in_time_not_to));
            //上传签到失败信息
            BaseTools.uploadSignErrorInfo(this, BaseTools.getSignErrorInfo(this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), getString(R.string.sign_in_time_not_to)), signEntity.getSign_in_type(), signEntity.getId());
            return;
        }

        LatLng latLngStart = new LatLng(signEntity.getLatitude(), signEntity.getLongitude());
        // The distance from the current fix to the task point is compared with getCheck_radius();
        // for example a radius of 200 and a distance of 250 gives the address error and an upload.
        double distence = DistanceUtil.getDistance(ll, latLngStart);//获取两点之间的距离
        if (distence > signEntity.getCheck_radius()) {
            new TipsDialog(this).showDialog("", getString(R.string.sign_address_is_error));
            //上传签到失败信息
            BaseTools.uploadSignErrorInfo(this, BaseTools.getSignErrorInfo(this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), getString(R.string.sign_address_is_error)), signEntity.getSign_in_type(), signEntity.getId());
            return;

        } else {
            HttpPost.getDataDialog(this, SignApiPresent.addSignInData(signEntity), new SuccessListenter() {
                @Override
                public void success(String data) {
                    SignSuccessReturn signSuccessReturn = FastJsonTo.StringToObject(SignDormitoryActivity.this, data, SignSuccessReturn.class);
                    // A null parse means the reply is not a sign-in result; the reply is then read
                    // as an EntityPojo to upload its message, and the parse-error toast appears
                    // only if that attempt throws.
                    if (signSuccessReturn != null) {
                        if (signSuccessDialog == null)
                            signSuccessDialog = new SignSuccessDialog(SignDormitoryActivity.this);
                        // The success dialog is shown only while this activity is still registered
                        // with the app manager.
                        if (BaseAppManager.getAppManager().haveActivity(SignDormitoryActivity.class))
                            signSuccessDialog.showDialog(signSuccessReturn, signEntity);
                        // The stored sign-in date is the formatted value from GetSStoHM, and the
                        // entity and position are returned so the caller can update that list row.
                        signEntity.setSign_in_date(BaseTools.GetSStoHM(signSuccessReturn.getSign_in_date()));
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("signEntity", signEntity);
                        bundle.putInt("position", position);
                        readyGoBackResult(SignListOneActivity.RESULTCODE, bundle);
                    } else {
                        try {
                            EntityPojo entityPojo = JSON.parseObject(data, EntityPojo.class);
                            //上传签到失败信息
                            BaseTools.uploadSignErrorInfo(SignDormitoryActivity.this, BaseTools.getSignErrorInfo(SignDormitoryActivity.this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), entityPojo.getMsg()), signEntity.getSign_in_type(), signEntity.getId());
                            return;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ToastUtil.showShort(SignDormitoryActivity.this, getString(R.string.error_parse_data_error));
                    }


                }

                @Override
                public void fail(String msg) {
                    ToastUtil.showShort(SignDormitoryActivity.this, msg);
                    //上传签到失败信息
                    BaseTools.uploadSignErrorInfo(SignDormitoryActivity.this, BaseTools.getSignErrorInfo(SignDormitoryActivity.this, String.valueOf(ll.longitude), String.valueOf(ll.latitude), msg), signEntity.getSign_in_type(), signEntity.getId());

                }
            });
        }
    }
}
