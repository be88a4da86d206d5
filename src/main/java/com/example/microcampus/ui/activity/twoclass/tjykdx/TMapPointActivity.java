/*
 * Lets the user pick a map point, a radius and a start and end time, then hands them back to the
 * calling screen as a result bundle. Extras from getBundleExtras seed the point and the fields,
 * and loadData then fills the fields and sets up the map, the geocoder and the location client, in
 * that order. Each location fix centres the map on either the device position (first fix, when no
 * point was passed in) or the held point ll, then reverse-geocodes that point to fill the address
 * line. Tapping the address opens a search screen whose result replaces ll, and the done button
 * checks the inputs and returns everything. If GPS is off when the screen resumes, a dialog leads
 * either to the system location settings or closes the screen.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.utils.StatusBarUtil;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.map.UiSettings;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.microcampus.R;
import com.example.microcampus.dialog.DateSelectWindow;
import com.example.microcampus.dialog.GPSDialog;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;

public class TMapPointActivity extends BaseActivity implements View.OnClickListener, OnGetGeoCoderResultListener, GPSDialog.OnClickListener {
    TextView tvTMapPointAddress;
    EditText etTMapPointRadius;
    TextureMapView mMapView;
    TextView tvTMapPointStarTime;
    TextView tvTMapPointEndTime;
    private String star_Time = "";
    private String end_Time = "";
    private String radius = "";
    DateSelectWindow dateSelectWindow;

    /**
     * Tells the single shared date window which label the picked date goes to: true for start,
     * false for end.
     */
    private boolean is_star = true;
    /**
     * Request code for TMapSearchActivity; a result is taken as a picked place only when it also
     * carries this class's RESULT_CODE.
     */
    public static final int REQUEST_CODE = 111;//请求码
    public static final int RESULT_CODE = 112;//返回码
    private BaiduMap mBaiduMap;
    public LocationClient mLocationClient = null;
    private MyLocationListener myListener = new MyLocationListener();
    /**
     * Latest fix from the location client, kept so the address search can use its city.
     */
    BDLocation bdLocation = null;
    /**
     * True when no point was passed in, so the first location fix chooses the point; false keeps
     * the passed-in point.
     */
    boolean isFirstLoc = true;
    /**
     * The selected point, set from extras, from the first fix or from a search result, and read by
     * the done button, the address click and every reverse geocode.
     */
    LatLng ll = null;
    public static final int OPENGPS_REQUETCODE = 11;//GPS设置请求码
    GeoCoder mSearch = null;
    ImageView ivTMapPointIsChoose;
    private GPSDialog dialog;

    @Override
    protected boolean setOtherStatusBar() {
        StatusBarUtil.setColor(this, getResources().getColor(R.color.two_class_title), 0);
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Missing coordinates read as 0, so only a point with both values above 0 counts as given:
        // latitude 39.1 with longitude 117.2 keeps it, while latitude 0 lets the first fix replace
        // it.
        double latitude = extras.getDouble("latitude", 0);
        double longitude = extras.getDouble("longitude", 0);
        ll = new LatLng(latitude, longitude);
        // These may be null when the caller sent no such extras; loadData only writes them into
        // the views when a point was passed in.
        star_Time = extras.getString("sign_star");
        end_Time = extras.getString("sign_end");
        radius = extras.getString("radius");
        if (latitude > 0 && longitude > 0) {
            isFirstLoc = false;
        } else {
            isFirstLoc = true;
        }
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_tmap_point;
    }

    @Override
    protected void initViewsAndEvents() {
        // The dim flag is cleared here and again in onStart, so the window is not dimmed whenever
        // the screen starts.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setTwoClassWhiteTitleShow("");
        ivTwoClassBack.setVisibility(View.GONE);
        tvTwoClassTitle.setVisibility(View.GONE);
        tvTwoClassRight.setVisibility(View.VISIBLE);
        tvTwoClassRight.setText("完成");
        tvTwoClassRight.setBackgroundResource(R.drawable.bg_train_white_border);
        tvTwoClassRight.setOnClickListener(this);
        tvTMapPointAddress.setOnClickListener(this);
        tvTMapPointEndTime.setOnClickListener(this);
        tvTMapPointStarTime.setOnClickListener(this);
        dialog=new GPSDialog(this);
        dialog.setOnClickListener(this);

        dateSelectWindow = new DateSelectWindow(TMapPointActivity.this);
        dateSelectWindow.setOnItemClickListener(new DateSelectWindow.OnItemClickListener() {
            @Override
            public void onClickOKPop(String date) {
                if (is_star) {
                    if (!TextUtils.isEmpty(tvTMapPointEndTime.getText().toString())) {
                        if (BaseTools.TimeCompare(date, tvTMapPointEndTime.getText().toString())) {
                            tvTMapPointStarTime.setText(date);
                        } else {
                            ToastUtil.showShort(TMapPointActivity.this, "开始时间不能大于结束时间");
                        }
                    } else {
                        tvTMapPointStarTime.setText(date);
                    }

                } else {
                    if (!TextUtils.isEmpty(tvTMapPointStarTime.getText().toString())) {
                        if (BaseTools.TimeCompare(tvTMapPointStarTime.getText().toString(), date)) {
                            tvTMapPointEndTime.setText(date);
                        } else {
                            ToastUtil.showShort(TMapPointActivity.this, "结束时间不能小于开始时间");
                        }
                    } else {
                        tvTMapPointEndTime.setText(date);
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Radius, start time and end time are checked in that order; the first empty one shows a
        // toast and nothing is returned.
        if (v == tvTwoClassRight) {
            star_Time = tvTMapPointStarTime.getText().toString();
            end_Time = tvTMapPointEndTime.getText().toString();
            radius = etTMapPointRadius.getText().toString();

            if (TextUtils.isEmpty(radius)) {
                ToastUtil.showShort(this, "请填写半径");
            } else if (TextUtils.isEmpty(star_Time)) {
                ToastUtil.showShort(this, "请选择开始时间");

            } else if (TextUtils.isEmpty(end_Time)) {
                ToastUtil.showShort(this, "请选择结束时间");

            } else {
                Bundle bundle = new Bundle();
                bundle.putString("radius", radius);
                bundle.putString("sign_star", star_Time);
                bundle.putString("sign_end", end_Time);
                bundle.putString("address", tvTMapPointAddress.getText().toString());
                // ll holds whichever point came last: the passed-in one, the first fix, or a
                // search result.
                bundle.putDouble("latitude", ll.latitude);
                bundle.putDouble("longitude", ll.longitude);
                // The result goes back under TActivityAddTwoActivity.RESULT_CODE_Map, and the
                // screen closes right after.
                readyGoBackResult(TActivityAddTwoActivity.RESULT_CODE_Map, bundle);
                finish();
            }
        } else if (v == tvTMapPointStarTime) {
            // Both time labels share one popup, so is_star must be set before it is shown to route
            // the date to the right label.
            is_star = true;
            if (dateSelectWindow == null) {
                dateSelectWindow = new DateSelectWindow(this);
            }
            dateSelectWindow.showAsDropDown(v);
        } else if (v == tvTMapPointEndTime) {
            is_star = false;
            if (dateSelectWindow == null) {
                dateSelectWindow = new DateSelectWindow(this);
            }
            dateSelectWindow.showAsDropDown(v);
        } else if (v == tvTMapPointAddress) {
            if (ll == null) {
                ToastUtil.showShort(TMapPointActivity.this, getString(R.string.now_location));
            } else {
                // The city defaults to a string resource and is replaced by the fix's city once a
                // fix with a non-empty city has arrived.
                String city = getString(R.string.tianjin);
                if (bdLocation != null && !TextUtils.isEmpty(bdLocation.getCity())) {
                    city = bdLocation.getCity();
                }
                Bundle bundle = new Bundle();
                bundle.putString("city", city);
                if (ll != null) {
                    bundle.putDouble("latitude", ll.latitude);
                    bundle.putDouble("longitude", ll.longitude);
                }
                readyGoForResult(TMapSearchActivity.class, REQUEST_CODE, bundle);
            }

        }
    }

    @Override
    protected void loadData() {
        // The time and radius fields are restored only when a point was passed in.
        if (!isFirstLoc) {
            tvTMapPointStarTime.setText(star_Time);
            tvTMapPointEndTime.setText(end_Time);
            etTMapPointRadius.setText(radius);
        }
        showMap();
    }

    @Override
    protected void onStart() {
        super.onStart();
        this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    private void showMap() {
        // The map is cleared and both zoom and pan gestures are turned off, so the point only
        // moves through location fixes or a search result.
        mBaiduMap = mMapView.getMap();
        mBaiduMap.clear();
        UiSettings uiSettings = mBaiduMap.getUiSettings();
        uiSettings.setZoomGesturesEnabled(false);//不使用手势控制放大缩小
        uiSettings.setScrollGesturesEnabled(false);//不使用手势来控制地图平移
        mMapView.showZoomControls(false);//地图缩放按钮不显示
        mBaiduMap.setMyLocationEnabled(true);//开启定位图层
        // The geocoder is created before initLocation because every location fix calls
        // reverseGeoCode on it.
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);
        initLocation();

    }

    private void initLocation() {
        mLocationClient = new LocationClient(getApplicationContext());// 声明LocationClient类
        mLocationClient.registerLocationListener(myListener); // 注册监听函数
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);// 设置定位模式
        option.setCoorType("bd09ll"); // 设置坐标类型
        // Asks for a fix about every 1000 ms, so the listener runs over and over and each run
        // re-centres the map and starts another reverse geocode.
        option.setScanSpan(1000);
        option.setIsNeedAddress(true);//设置返回的地址信息。
        option.setOpenGps(true); // 打开gps

        mLocationClient.setLocOption(option);
        // Without the permissions, HelpActivity asks for them and the client is started later in
        // onActivityResult once they are granted.
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocationClient.start();
        } else {
            HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PermissonsConstant.P_REQUEST_CODE) {
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                mLocationClient.start();
            }
        }

        // A picked place moves the map to it at zoom 17 and shows its name; the next location fix
        // then reverse-geocodes this new ll and replaces that text with the semantic description.
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            double latitude = data.getDoubleExtra("latitude", 0);
            double lontitude = data.getDoubleExtra("longitude", 0);
            String address = data.getStringExtra("name");
            ll = new LatLng(latitude, lontitude);
            MapStatus.Builder builder1 = new MapStatus.Builder();
            builder1.target(ll).zoom(17.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder1.build()));
            tvTMapPointAddress.setText(address);

        }
        // On return from the location settings, the GPS dialog appears again if GPS is still off.
        if (requestCode == OPENGPS_REQUETCODE && resultCode == RESULT_OK) {
            if (!BaseTools.isOPen(this)) {
                dialog.showDialog();
            }
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null) {
            return;
        }
        // A failed lookup carries no location: the map stays where it is.
        if (reverseGeoCodeResult.getLocation() != null) {
            MapStatusUpdate u5 = MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation());
            mBaiduMap.animateMapStatus(u5);
        }
        // Only the name of this PoiInfo is used, as the address line's text.
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.address = "";
        poiInfo.name = reverseGeoCodeResult.getSematicDescription();
        poiInfo.location = reverseGeoCodeResult.getLocation();
        tvTMapPointAddress.setText(poiInfo.name);
    }

    /**
     * Receives every fix from the location client, shows it as the location layer, and decides
     * which point the map centres on.
     */
    public class MyLocationListener implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation bdLocation) {
            // map view 销毁后不在处理新接收的位置
            if (bdLocation == null || mMapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(bdLocation.getRadius())
                            // 方向固定为100
                    .direction(100)
                    .latitude(bdLocation.getLatitude())
                    .longitude(bdLocation.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // The inner parameter shadows the outer field, so the outer field must be named
            // through TMapPointActivity.this.
            TMapPointActivity.this.bdLocation = bdLocation;
            // Only the first fix, and only when no point was passed in, takes the device position
            // as ll; later fixes keep ll and just re-centre on it.
            if (isFirstLoc) {
                isFirstLoc = false;
                ll = new LatLng(bdLocation.getLatitude(),
                        bdLocation.getLongitude());//定位获取经纬度
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));//把地图改为定位点
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));//反编址搜索
            } else {
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory
                        .newMapStatus(builder.build()));//把地图移到已选点
                mSearch.reverseGeoCode(new ReverseGeoCodeOption().location(ll));//反编址搜索
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    protected void onPause() {
        // The map view follows the activity lifecycle through onPause, onResume and onDestroy.
        mMapView.onPause();
        super.onPause();

    }

    @Override
    protected void onResume() {
        mMapView.onResume();
        super.onResume();
        // GPS is checked on every resume, so returning from anywhere with GPS off brings the
        // dialog back.
        if (!BaseTools.isOPen(this)) {
            dialog.showDialog();
        }
    }

    @Override
    public void onClickEnsure() {
        openGPS();
    }

    @Override
    public void onClickCancle() {
        // Declining to enable GPS closes the screen without a result.
        finish();
    }

    private void openGPS() {
        Intent intent = new Intent(
                Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        startActivityForResult(intent, OPENGPS_REQUETCODE);
    }

    @Override
    protected void onDestroy() {
        // The client is stopped before the map view is released and nulled, so no fix is handled
        // against a destroyed view.
        mLocationClient.stop();
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        mSearch.destroy();
        super.onDestroy();
    }
}
