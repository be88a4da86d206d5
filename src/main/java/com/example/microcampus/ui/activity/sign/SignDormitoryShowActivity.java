/*
 * Shows one dormitory sign-in record passed in as a SignEntity: its address, publisher, time
 * window, a signed or unsigned state icon, and a map marker at the record's coordinates. The base
 * activity's hooks drive it: getBundleExtras stores the entity, then initViewsAndEvents fills the
 * views, sets up the feedback button and builds the map. A Baidu LocationClient keeps writing the
 * device's latest fix into latitude and longitude, and the feedback button later forwards those
 * values. The map view and the client follow the activity lifecycle, and a trip through the
 * permission screen can start the client late.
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
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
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

public class SignDormitoryShowActivity extends BaseActivity {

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
     * Created in initLocation and null until then, which is why onActivityResult and onDestroy
     * check it before use.
     */
    LocationClient mLocClient;
    /**
     * Registered on the location client; as an inner class it reads mMapView and writes latitude
     * and longitude of this activity.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    BaiduMap mBaiduMap;
    SignEntity signEntity;
    /**
     * Latest device fix from the listener; both stay 0.0 until the first location arrives, so a
     * feedback click before then forwards 0.0, 0.0.
     */
    private double latitude, longitude;

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A missing "signEntity" key leaves the field null, which the address, publisher and time
        // steps below handle by showing blank text.
        signEntity = (SignEntity) extras.getSerializable("signEntity");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_dormitory;
    }

    /**
     * Nothing to fetch here: every value shown comes from the passed entity or from the location
     * client.
     */
    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }


    @Override
    protected void initViewsAndEvents() {
        toolbarTitle.setText(R.string.dormitory_sign);
        setGrayTitleShow();
        // The reposition button and the sign action are hidden, so this screen only displays a
        // record and never signs.
        ivReposition.setVisibility(View.GONE);
        tvDormitorySignSign.setVisibility(View.GONE);
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getAddress())) {
            tvDormitorySignAddress.setText(signEntity.getAddress());
        } else {
            tvDormitorySignAddress.setText("");
        }
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getPublisher())) {
            llDormitorySignPublisher.setVisibility(View.VISIBLE);
            tvDormitorySignPublisher.setText(signEntity.getPublisher());
        } else {
            llDormitorySignPublisher.setVisibility(View.GONE);
            tvDormitorySignPublisher.setText("");
        }
        // The time line is built only when both bounds are present; each bound is converted by
        // BaseTools.GetSStoHM and the two results are joined with a hyphen, otherwise the line is
        // left blank.
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getSign_in_start()) && !TextUtils.isEmpty(signEntity.getSign_in_end())) {
            tvDormitorySignTime.setText(BaseTools.GetSStoHM(signEntity.getSign_in_start()) + "-" + BaseTools.GetSStoHM(signEntity.getSign_in_end()));
        } else {
            tvDormitorySignTime.setText("");
        }
        // An empty sign-in date means the user has not signed yet and gets the no-sign icon; any
        // non-empty date counts as signed.
        if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
            ivDormitorySignState.setImageResource(R.mipmap.ic_no_sign);
        } else {
            ivDormitorySignState.setImageResource(R.mipmap.ic_had_sign);
        }

        // The map step that follows starts the location client, which fills the coordinates that
        // the feedback click reads.
        checkFeedbackShow();
        setMapView();
    }

    /**
     * Shows the toolbar calendar button only when all three hold: the record's user id equals
     * Constants.USER_ID, its user type equals Constants.IDENTITY as text, and the record has no
     * sign-in date. In every other case the toolbar's right-hand views are left as they were.
     */
    private void checkFeedbackShow() {
        if (signEntity != null && !TextUtils.isEmpty(signEntity.getUser_id()) && Constants.USER_ID.equals(signEntity.getUser_id())) {
            if (!TextUtils.isEmpty(signEntity.getUser_type()) && String.valueOf(Constants.IDENTITY).equals(signEntity.getUser_type())) {
                if (TextUtils.isEmpty(signEntity.getSign_in_date())) {
                    ivToolbarRight.setVisibility(View.VISIBLE);
                    tvToolbarRight.setVisibility(View.GONE);
                    ivToolbarRight.setImageResource(R.mipmap.ic_calendar);
                    ivToolbarRight.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Asks the server whether feedback already exists for this record,
                            // sending its id, its sign-in type and its day formatted by
                            // BaseTools.dataToStringDay.
                            HttpPost.getDataDialog(SignDormitoryShowActivity.this, ApiPresent.getSignFeedback(
                                    signEntity.getId(), signEntity.getSign_in_type(), BaseTools.dataToStringDay(signEntity.getDay())), new SuccessListenter() {
                                @Override
                                public void success(String json) {
                                    SignFeedbackData signFeedbackData = FastJsonTo.StringToObject(SignDormitoryShowActivity.this, json, SignFeedbackData.class);
                                    // A null parse result ends the click without any message or
                                    // navigation.
                                    if (signFeedbackData != null) {
                                        // hasData 0 means no feedback yet, so the feedback form
                                        // opens with the record and the current latitude and
                                        // longitude; any other value opens the viewing screen with
                                        // the returned info.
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
                                    // A failed request only shows its message; nothing navigates.
                                    ToastUtil.showShort(SignDormitoryShowActivity.this, msg);
                                }
                            });
                        }
                    });
                }
            }
        }
    }

    private void setMapView() {
        RelativeLayout.LayoutParams lp;
        lp = (RelativeLayout.LayoutParams) mMapView.getLayoutParams();
        // Setting the height to the screen width makes the map square.
        lp.height = ScreenUtil.getScreenWidth();
        mMapView.setLayoutParams(lp);
        // 隐藏缩放控件
        mMapView.showZoomControls(false);
        // 地图初始化
        mBaiduMap = mMapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // Zoom is fixed at 17 first; setLocation then moves the map to the record's coordinates.
        MapStatus mapStatus = new MapStatus.Builder().zoom(17).build();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mapStatus));
        // The marker shows the record's stored location, not the device; the device fix only feeds
        // the latitude and longitude fields.
        setLocation(signEntity.getLatitude(), signEntity.getLongitude());
        initLocation();
    }


    private void initLocation() {
        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();

        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        // bd09ll asks for Baidu latitude/longitude coordinates, the same system the map's LatLng
        // values use.
        option.setCoorType("bd09ll");
        option.setScanSpan(1000);//更新的时间间隔
        option.setOpenGps(true);
        mLocClient.setLocOption(option);
        // Without the map permissions the client is configured but not started; the permission
        // screen returns to onActivityResult, which starts it then.
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    /**
     * Each call adds one more marker and clears none.
     */
    private void setLocation(double lat, double lng) {
        LatLng ll = new LatLng(lat, lng);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newLatLng(ll));
        //添加标记
        OverlayOptions ooMarker = new MarkerOptions()
                .position(ll)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.icon_gcoding));
        mBaiduMap.addOverlay(ooMarker);
    }


    /**
     * 定位sdk监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Only the coordinates are stored; the map is not moved or re-marked on each fix.
            latitude = location.getLatitude();
            longitude = location.getLongitude();
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

    }


    @Override
    protected void onPause() {
        // The MapView gets pause and resume forwarded so its rendering follows the activity.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Back from the permission screen: start the client once the map permissions are held.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && mLocClient != null && !mLocClient.isStarted()
                && PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            // The isStarted check keeps a client that is already running from being started a
            // second time.
            mLocClient.start();
        }
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        if (mLocClient != null) {
            // Stopping the client first ends further fixes before the map view is torn down.
            mLocClient.stop();
        }
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // With the field null, any late listener call returns early at its null check.
        mMapView = null;
        super.onDestroy();
    }
}
