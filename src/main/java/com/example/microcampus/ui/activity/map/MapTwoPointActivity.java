/*
 * Shows a map with a fixed marker at a coordinate passed in the launch extras, follows the
 * device's own position, and keeps the straight-line distance between the two on screen.
 * initViewsAndEvents builds the map and the marker first, then configures the location client. The
 * client starts at once if the Baidu map permissions are held, or later when the permission helper
 * activity reports they were granted. Each fix arrives in MyLocationListenner, which moves the
 * my-location layer, centers and zooms the map on the first fix only, and posts the formatted
 * distance to the main thread. The map view follows the activity lifecycle and is nulled on
 * destroy.
 */
package com.example.microcampus.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ZoomControls;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.MapUtil;

import java.text.DecimalFormat;

public class MapTwoPointActivity extends BaseActivity {
    @BindView(R.id.tv_map_two_point_distance)
    TextView tvMapTwoPointDistance;

    @BindView(R.id.map_two_point)
    MapView mMapView;

    BaiduMap mBaiduMap;
    /**
     * Last computed distance between the marker and the device; it holds metres or kilometres
     * depending on which branch of the 1000 check last ran.
     */
    private double distance = 0.0;
    /**
     * Destination coordinate read from the launch extras; it is the marker position and one end of
     * every distance measurement.
     */
    private LatLng latLng;
    /**
     * Most recent device position, null until the first location fix arrives; the locate button
     * recenters on it.
     */
    private LatLng ll;

    /**
     * One-decimal formatter shared by both distance labels, created in initViewsAndEvents.
     */
    DecimalFormat df;
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    boolean isFirstLoc = true;// 是否首次定位,用来判断第一次加载地图,自动定位地图到用户当前中心位置


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_map_two_point;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // Bundle.getDouble yields 0.0 for a missing key, so absent extras put the marker at
        // latitude 0, longitude 0 instead of failing.
        double latitude = extras.getDouble("latitude");
        double longitude = extras.getDouble("longitude");
        latLng = new LatLng(latitude, longitude);
    }


    @Override
    protected void initViewsAndEvents() {
        setPanTitleShow();
        df = new DecimalFormat("#0.0");
        toolbarTitle.setText(R.string.map);
        // The order matters: intinMap creates mLocClient, which initLocation then configures and
        // may start.
        intinMap();
        initLocation();
    }

    @Override
    protected void loadData() {

    }

    private void intinMap() {
        //获取百度地图管理控制器
        mBaiduMap = mMapView.getMap();
        // 隐藏地图的第二个子控件（图片或缩放控件）
        View child = mMapView.getChildAt(1);
        // Only an ImageView or ZoomControls child is hidden, so a different view at index 1 stays
        // visible.
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mBaiduMap.clear();//清除所有覆盖物
        //显示地图缩放控件
        mMapView.showZoomControls(true);

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // The client is only created here with the application context; it is not started until
        // initLocation or onActivityResult.
        mLocClient = new LocationClient(getApplicationContext());
        // 注册监听函数
        mLocClient.registerLocationListener(myListener);
        BitmapDescriptor mCurrentMarker = BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_me);
        // NORMAL mode draws the device position without moving the map, the true flag enables
        // direction display, and the custom icon replaces the default location marker.
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, mCurrentMarker);
        mBaiduMap.setMyLocationConfigeration(config);
        //构建MarkerOption，用于在地图上添加Marker 设置图层
        MarkerOptions option = new MarkerOptions()
                // 设置位置坐标
                .position(latLng)
                // 设置坐标图标
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_send))
                .perspective(false);
        // The grow animation is set on the options before addOverlay, so it plays when the marker
        // first appears.
        option.animateType(MarkerOptions.MarkerAnimateType.grow);
        // 在地图上添加Marker，并显示
        mBaiduMap.addOverlay(option);
    }

    /**
     * 初始化定位
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
//可选，设置定位模式
//LocationMode.Hight_Accuracy：高精度；
//LocationMode. Battery_Saving：低功耗；
//LocationMode. Device_Sensors：仅使用设备；

        option.setCoorType("bd09ll");
//可选，设置返回经纬度坐标类型，默认gcj02
//gcj02：国测局坐标；
//bd09ll：百度经纬度坐标；
//bd09：百度墨卡托坐标；
//海外地区定位，无需设置坐标类型，统一返回wgs84类型坐标

        option.setScanSpan(1000);
//可选，设置发起定位请求的间隔，int类型，单位ms
//如果设置为0，则代表单次定位，即仅定位一次，默认为0
//如果设置非0，需设置1000ms以上才有效

        option.setIsNeedAddress(false);
//可选，是否需要地址信息

        option.setOpenGps(true);
//可选，设置是否使用gps

        option.setNeedDeviceDirect(true);
//可选，设置是否需要设备方向

        option.setAddrType("all");
//可选，设置地址信息类型

//设置locationClientOption
        mLocClient.setLocOption(option);
        // Without every Baidu map permission the client is not started here; starting waits for
        // the helper's result in onActivityResult.
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            // 部分权限未获取，重新请求权限
            HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code or a non-granted result leaves the client stopped, so the
        // distance label is never filled.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE && resultCode == HelpActivity.PERMISSIONS_GRANTED) {
            mLocClient.start();
        }
    }


    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null) {
                return;
            }
            // Accuracy comes from the fix's radius, while direction is passed as a constant 0.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(0).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            // ll is replaced on every fix; both the distance calculation and the locate button
            // read it.
            ll = new LatLng(location.getLatitude(), location.getLongitude());
            // Only the first fix moves the camera, so later fixes update the dot without pulling
            // the map back from where the user has panned.
            if (isFirstLoc) {
                isFirstLoc = false;
                MapStatus.Builder builder = new MapStatus.Builder();
                // MapUtil.setZoom derives the zoom level from the device and marker coordinates.
                float zoom = MapUtil.setZoom(ll,latLng);
                builder.target(ll).zoom(zoom);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            }
            // DistanceUtil.getDistance returns the distance between the two LatLng points in
            // metres.
            distance = DistanceUtil.getDistance(latLng, ll);
            // Example: 2500.0 m becomes 2.5 and shows as "2.5" plus the km string; 850.37 m stays
            // in metres and shows as "850.4" plus the m string. Exactly 1000 m stays in metres.
            if (distance > 1000) {
                distance = distance / 1000;
                // The label is changed through runOnUiThread, so the text update runs on the main
                // thread whichever thread delivered the fix.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvMapTwoPointDistance.setText(df.format(distance) + getString(R.string.km));
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        tvMapTwoPointDistance.setText(df.format(distance) + getString(R.string.m));
                    }
                });
            }

        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {
        }

    }

    /**
     * The map view is paused before the activity's own onPause runs.
     */
    @Override
    protected void onPause() {
        //在activity执行onPause时执行mMapView. onPause (),实现地图生命周期管理
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        //在activity执行onResume时执行mMapView. onResume (),实现地图生命周期管理
        mMapView.onResume();
        super.onResume();
    }

    /**
     * The client is stopped and the location layer disabled before the map view is destroyed;
     * nulling mMapView afterwards is what makes onReceiveLocation ignore any fix that still
     * arrives.
     */
    @Override
    protected void onDestroy() {
        //在activity执行onDestroy时执行mMapView.onDestroy(),实现地图生命周期管理
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
    }

    /**
     * Recenters on the last received device position and keeps the current zoom, since only the
     * target is set.
     */
    @OnClick(R.id.iv_map_two_point_location)
    public void onViewClicked() {
        MapStatus.Builder builder = new MapStatus.Builder();
        builder.target(ll);
        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
    }
}
