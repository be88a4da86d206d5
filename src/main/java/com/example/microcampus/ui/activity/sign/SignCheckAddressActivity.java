/*
 * Lets the user pick an address on a Baidu map and hands its coordinates and text back to the
 * calling screen. The location client's first fix centers the map and starts a reverse geocode,
 * and each geocode result refills the list with a made-up first entry followed by nearby places.
 * Three things also reload the list by reverse-geocoding a new point: a user drag (touch sets
 * is_move, then the map-status listener fires), a place chosen in MapSearchActivity, and the
 * locate button. The confirm button returns the entry at checkPosition. The callbacks coordinate
 * through the shared fields checkPosition, is_move, isFirstLoc and ll.
 */
package com.example.microcampus.ui.activity.sign;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.microcampus.R;
import com.example.microcampus.permission.HelpActivity;
import com.example.microcampus.permission.PermissionsChecker;
import com.example.microcampus.permission.PermissonsConstant;
import com.example.microcampus.ui.activity.map.AddressCheckAdapter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.OnClick;

public class SignCheckAddressActivity extends BaseActivity implements OnGetGeoCoderResultListener {
    @BindView(R.id.search_linear)
    RelativeLayout searchLinear;
    @BindView(R.id.map_sign_address)
    MapView mMapView;
    @BindView(R.id.recyclerView_sign_address)
    RecyclerView recyclerViewSignAddress;


    /**
     * REQUEST_CODE starts MapSearchActivity. RESULT_CODE is both the code expected back from it
     * and the code this screen returns to its own caller.
     */
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;

    AddressCheckAdapter addressCheckAdapter;
    private List<PoiInfo> poiInfoList = new ArrayList<>();
    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_sign_check_address;
    }
    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Clears any dimming behind this window each time the activity starts; initViewsAndEvents
        // does the same once at creation.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    @Override
    protected void loadData() { }

    //定位相关
    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    /**
     * Stays true until the next location fix is handled, and blocks drag detection meanwhile; the
     * locate button sets it back to true.
     */
    boolean isFirstLoc = true; // 是否首次定位
    //地图相关
    BaiduMap mBaiduMap;
    //反地理编译相关
    GeoCoder mSearch = null;
    /**
     * Last coordinate sent to reverse geocoding.
     */
    LatLng ll = null;
    /**
     * Latest fix, read when opening the search to pick a city.
     */
    BDLocation bdLocation = null;

    /**
     * Index into the adapter's list. Every new geocode request resets it to 0, so the made-up
     * first entry becomes the selection.
     */
    private int checkPosition = 0; // 选择地址列表中，哪个item被选中
    /**
     * Set only by the touch listener and read by onMapStatusChangeFinish. Code that moves the map
     * itself clears it first, so those moves do not trigger another reload.
     */
    private boolean is_move = false; //是否移动地图到指定地址

    @Override
    protected void initViewsAndEvents() {
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        setGrayTitleShow();
        toolbarTitle.setText(R.string.address);
        showRightTV(getString(R.string.ensure));
        tvToolbarRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确认
                if(addressCheckAdapter.getDataSource().size()>checkPosition){
                    if(addressCheckAdapter.getDataSource().get(checkPosition).location==null){
                        ToastUtil.showShort(SignCheckAddressActivity.this,"定位失败...");
                    }else {
                        Bundle bundle = new Bundle();
                        bundle.putDouble("latitude",addressCheckAdapter.getDataSource().get(checkPosition).location.latitude);
                        bundle.putDouble("longitude",addressCheckAdapter.getDataSource().get(checkPosition).location.longitude);
                        // The returned text is address followed by name. For the first entry the
                        // address is "", so the text is just the semantic description.
                        bundle.putString("address",addressCheckAdapter.getDataSource().get(checkPosition).address+addressCheckAdapter.getDataSource().get(checkPosition).name);
                        // Hands the bundle back with RESULT_CODE, then finish closes this page.
                        readyGoBackResult(RESULT_CODE,bundle);
                        finish();
                    }
                }else ToastUtil.showShort(SignCheckAddressActivity.this,getString(R.string.now_location));

            }
        });
        //地址列表
        recyclerViewSignAddress.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        // The adapter starts with selection 0 and no data until onGetReverseGeoCodeResult calls
        // setData.
        recyclerViewSignAddress.setAdapter(addressCheckAdapter = new AddressCheckAdapter(this,checkPosition));
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                checkPosition = position;
                is_move = false;
                // An entry without a location stays selected but does not move the map; confirm
                // then reports it. is_move is false, so this animation does not reload the list.
                if(addressCheckAdapter.getDataSource().get(position).location!=null){
                    MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(addressCheckAdapter.getDataSource().get(position).location);
                    mBaiduMap.animateMapStatus(status);
                }
            }
        });
        // Runs after the adapter exists, because the geocode callback it starts writes into that
        // adapter.
        setMapView();

    }

    private void setMapView() {
        //设置地图
        mBaiduMap = mMapView.getMap();
        // The listeners below are registered before initLocation starts the client, so the first
        // fix and the geocode result are not missed.
        mBaiduMap.clear();//清除所有图层
        mMapView.showZoomControls(false);
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        //设置默认缩放级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17.0f).build()));

        //定位
        mLocClient = new LocationClient(getApplicationContext());
        mLocClient.registerLocationListener(myListener);
        //构造反地理编译选项实例
        mSearch = GeoCoder.newInstance();
        // This activity receives both geocode callbacks, but only the reverse one does any work.
        mSearch.setOnGetGeoCodeResultListener(this);
        //地图状态监听
        mBaiduMap.setOnMapStatusChangeListener(listener);
        //获取手势事件
        mBaiduMap.setOnMapTouchListener(mapTouchListener);

        initLocation();
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//可选，默认高精度，设置定位模式，高精度，低功耗，仅设备
        option.setCoorType("bd09ll");//可选，默认gcj02，设置返回的定位结果坐标系
        // A fix arrives about every second; after the first one, fixes only move the location dot
        // unless isFirstLoc is true again.
        option.setScanSpan(1000);//可选，默认0，即仅定位一次，设置发起定位请求的间隔需要大于等于1000ms才是有效的

        option.setIsNeedAddress(false);//可选，设置是否需要地址信息，默认不需要

        option.setOpenGps(true);//可选，默认false,设置是否使用gps
        option.setNeedDeviceDirect(true);//可选，默认false，设置是否需要设备方向结果
        option.setAddrType("all");//返回的定位结果包含地址信息
        option.setLocationNotify(false);//可选，默认false，设置是否当GPS有效时按照1S1次频率输出GPS结果
        option.setIsNeedLocationDescribe(true);//可选，默认false，设置是否需要位置语义化结果，可以在BDLocation.getLocationDescrip里得到，结果类似于“在北京天安门附近”
        option.setIsNeedLocationPoiList(false);//可选，默认false，设置是否需要POI结果，可以在BDLocation.getPoiList里得到
        option.setIgnoreKillProcess(false);
        //可选，默认true，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.SetIgnoreCacheException(false);//可选，默认false，设置是否收集CRASH信息，默认收集

        option.setEnableSimulateGps(false);//可选，默认false，设置是否需要过滤GPS仿真结果，默认需要
        mLocClient.setLocOption(option);

        // Without permission, HelpActivity asks for it and the client is started only from
        // onActivityResult when it is granted; otherwise no fix arrives and the list stays empty.
        if(PermissionsChecker.checkPermissions(SignCheckAddressActivity.this,PermissonsConstant.BAIDU_MAP_PERMISSION)){
            mLocClient.start();
        }else {
            HelpActivity.startActivityForResult(SignCheckAddressActivity.this,PermissonsConstant.P_REQUEST_CODE,PermissonsConstant.BAIDU_MAP_PERMISSION);

        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result of the permission request launched from initLocation.
        if (requestCode == PermissonsConstant.P_REQUEST_CODE) {
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
               mLocClient.start();
            }
        }
        // A place chosen in MapSearchActivity; missing extras fall back to 0.0. The map moves
        // there only once its reverse-geocode result arrives.
        if(requestCode == REQUEST_CODE && resultCode == RESULT_CODE){
            double latitude = data.getDoubleExtra("latitude",0.0);
            double longitude = data.getDoubleExtra("longitude",0.0);
            is_move = false;

            checkPosition = 0;
            addressCheckAdapter.setCheckPosition(checkPosition);

            ll = new LatLng(latitude,longitude);
            //反地理编译
            mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                    .location(ll));

        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
    }

    //加载附近地址
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        // A null or failed result (no address found, network error) leaves the current list
        // unchanged; its description and location are not a place to choose.
        if(reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) return;
        // Cleared so the animation below does not make onMapStatusChangeFinish request a second
        // geocode.
        is_move = false;
        // A result without a location leaves the map where it is.
        if(reverseGeoCodeResult.getLocation()!=null){
            MapStatusUpdate status = MapStatusUpdateFactory.newLatLng(reverseGeoCodeResult.getLocation());
            mBaiduMap.animateMapStatus(status);
        }

        // Made-up first entry for the geocoded point itself. It sits at index 0, matching the
        // checkPosition of 0 set before each request.
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.address = "";
        poiInfo.name = reverseGeoCodeResult.getSematicDescription();
        poiInfo.location = reverseGeoCodeResult.getLocation();

        // With no nearby places, the list still holds the made-up entry, so confirm has something
        // to return.
        if(reverseGeoCodeResult.getPoiList() ==null){
            reverseGeoCodeResult.setPoiList(new ArrayList<PoiInfo>());
        }
        reverseGeoCodeResult.getPoiList().add(0,poiInfo);
        addressCheckAdapter.setData(reverseGeoCodeResult.getPoiList());
    }

    /**
     * Raw screen position of the last touch-down, or -1 before any touch.
     */
    private float mLastY = -1;
    private float mLastX = -1;

    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        /**
         * 手势操作地图，设置地图状态等操作导致地图状态开始改变。
         * @param status 地图状态改变开始时的地图状态
         */
        public void onMapStatusChangeStart(MapStatus status){

        }
        /**
         * 地图状态变化中
         * @param status 当前地图状态
         */
        public void onMapStatusChange(MapStatus status){


        }
        /**
         * 地图状态改变结束
         * @param status 地图状态改变结束后的地图状态
         */
        public void onMapStatusChangeFinish(MapStatus status){
            // Only drags reload the list. For example, after a drag ends with the center at the
            // new target, selection resets to 0 and that center is reverse-geocoded.
            if(is_move){
                checkPosition = 0;
                addressCheckAdapter.setCheckPosition(checkPosition);

                ll = status.target;
                //反地理编译
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(ll));
            }

        }
    };

    //判断地图是否能移动
    BaiduMap.OnMapTouchListener mapTouchListener = new BaiduMap.OnMapTouchListener() {

        @Override
        public void onTouch(MotionEvent motionEvent) {
            switch ( motionEvent.getAction() ){
                case MotionEvent.ACTION_DOWN:
                    //获取手指坐标点
                    mLastY = motionEvent.getRawY();
                    mLastX = motionEvent.getRawX();

                    break;
                case MotionEvent.ACTION_MOVE:
                    float dY = motionEvent.getRawY() - mLastY;
                    float dX = motionEvent.getRawX() - mLastX;

                    //手指坐标是否移动
                    is_move = (dX != 0 || dY != 0) && !isFirstLoc;

                    break;
            }
        }
    };

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // The location dot uses the fix's radius as accuracy and a constant direction of 100.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            bdLocation = location;

            // Only the first fix, or the first one after the locate button, centers the map at
            // zoom 17 and reloads the list; later fixes only update the dot.
            if (isFirstLoc) {
                isFirstLoc = false;
                is_move = false;
                ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17.0f);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                //反地理编译
                mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                        .location(SignCheckAddressActivity.this.ll));
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }

    }


    @Override
    protected void onPause() {
        // MapView的生命周期与Activity同步，当activity挂起时需调用MapView.onPause()
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume() {
        // MapView的生命周期与Activity同步，当activity恢复时需调用MapView.onResume()
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // 退出时销毁定位
        mLocClient.stop();

        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);

        mMapView.onDestroy();
        mMapView = null;
        mSearch.destroy();
        super.onDestroy();
    }

    @OnClick({R.id.search_linear, R.id.iv_sign_address_location})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_linear:
                //搜索
                String city = getString(R.string.tianjin);
                // Uses a default city string resource when there is no fix yet or the fix has no
                // city.
                if(bdLocation!=null && !TextUtils.isEmpty(bdLocation.getCity())){
                    city = bdLocation.getCity();
                }
                Bundle bundle = new Bundle();
                bundle.putString("city",city);
                readyGoForResult(MapSearchActivity.class,REQUEST_CODE,bundle);

                break;
            case R.id.iv_sign_address_location:
                //重新定位
                isFirstLoc = true;
                break;
        }
    }
}
