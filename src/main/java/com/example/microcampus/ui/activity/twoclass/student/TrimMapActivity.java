/*
 * Lets the user pick a sign-in point on a map and returns the chosen place's coordinates and
 * address to the caller. It tracks the device location, reverse-geocodes a centre point and lists
 * the nearby places in AddressCheckAdapter. A centre can come from three sources: the first
 * location fix (or the next one after the locate button), a result from TrimMapSearchActivity, or
 * the map centre after the user drags. Each centre goes to the GeoCoder, and
 * onGetReverseGeoCodeResult fills the list with the described point at index 0 followed by the
 * nearby places. The location, touch and map-status listeners share the flags isFirstLoc and
 * is_move, which decide which map movements start a new lookup: only a finished drag does, because
 * moves made by the code clear is_move first.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.utils.StatusBarUtil;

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

public class TrimMapActivity extends BaseActivity implements OnGetGeoCoderResultListener, View.OnClickListener {
    /**
     * Request code for launching TrimMapSearchActivity; RESULT_CODE is the result code
     * onActivityResult expects back from it.
     */
    public static final int REQUEST_CODE = 101;
    public static final int RESULT_CODE = 102;

    @BindView(R.id.iv_trim_map_bgPic)
    ImageView ivTrimMapBgPic;
    @BindView(R.id.tv_trim_map_back)
    TextView tvTrimMapBack;
    @BindView(R.id.ll_trim_map_search)
    LinearLayout llTrimMapSearch;
    @BindView(R.id.map_trim_map_address)
    MapView mMapView;
    @BindView(R.id.rv_trim_map_address)
    RecyclerView rvTrimMapAddress;
    @BindView(R.id.rl_trim_map_top)
    RelativeLayout rlTrimMapTop;
    @BindView(R.id.tv_trim_map_complete)
    TextView tvTrimMapComplete;
    @BindView(R.id.iv_trim_map_address_location)
    ImageView ivTrimMapAddressLocation;

    AddressCheckAdapter addressCheckAdapter;
    BaiduMap mBaiduMap;
    /**
     * Search radius taken from the "size" extra (0 when absent); it is only forwarded to
     * TrimMapSearchActivity.
     */
    private int radius = 0;
    //定位
    LocationClient mLocClient;
    public TrimMapActivity.MyLocationListenner myListener = new MyLocationListenner();
    /**
     * True until a location fix has recentred the map. The locate button sets it again so the next
     * fix recentres and re-searches, and while it is true drags do not count as moves.
     */
    boolean isFirstLoc = true;

    //搜索周围地址
    GeoCoder mSearch = null;
    LatLng ll = null;
    /**
     * Latest location fix; it stays null until the first one arrives, and the search entry refuses
     * to open until then.
     */
    BDLocation bdLocation = null; // 当前定位信息
    /**
     * Index of the selected row in the adapter; row 0 is the described centre point that
     * onGetReverseGeoCodeResult puts first.
     */
    private int checkPosition = 0;
    /**
     * Set only by a real drag on the map; when true, the next finished map-status change
     * reverse-geocodes the new map centre.
     */
    private boolean is_move = false;


    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            radius = extras.getInt("size");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlTrimMapTop);
        // 取消背景变暗
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        tvTrimMapBack.setOnClickListener(this);
        llTrimMapSearch.setOnClickListener(this);
        tvTrimMapComplete.setOnClickListener(this);
        ivTrimMapAddressLocation.setOnClickListener(this);


        // With a valid selection this returns latitude, longitude and address+name under
        // SignFixedPointFragment.RESULT_CODE and closes. The size check covers an empty list, for
        // example before the first lookup returns, where checkPosition 0 is out of range and the
        // R.string.now_location toast is shown instead.
        tvTrimMapComplete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (addressCheckAdapter.getDataSource().size() > checkPosition) {
                    if (addressCheckAdapter.getDataSource().get(checkPosition).location == null) {
                        ToastUtil.showShort(TrimMapActivity.this, "定位失败...");
                        return;
                    }

                    Bundle bundle = new Bundle();
                    bundle.putDouble("latitude", addressCheckAdapter.getDataSource().get(checkPosition).location.latitude);
                    bundle.putDouble("longitude", addressCheckAdapter.getDataSource().get(checkPosition).location.longitude);
                    bundle.putString("address", addressCheckAdapter.getDataSource().get(checkPosition).address
                            + addressCheckAdapter.getDataSource().get(checkPosition).name);
                    readyGoBackResult(SignFixedPointFragment.RESULT_CODE, bundle);
                    finish();
                } else {
                    ToastUtil.showShort(TrimMapActivity.this, getString(R.string.now_location));
                }
            }
        });

        rvTrimMapAddress.setLayoutManager(new LinearLayoutManager(this, LinearLayout.VERTICAL, false));
        addressCheckAdapter = new AddressCheckAdapter(this, checkPosition);
        rvTrimMapAddress.setAdapter(addressCheckAdapter);
        //点击打卡地址条目 回调
        addressCheckAdapter.setOnItemClickListener(new AddressCheckAdapter.onItemClickListener() {
            @Override
            public void onItemClick(int position) {
                checkPosition = position;
                // Cleared so the map animation below is not taken for a drag that would start a
                // lookup, replace the list and reset the selection.
                is_move = false;
                // An entry without a location stays selected but does not move the map; confirm
                // then reports it.
                if (addressCheckAdapter.getDataSource().get(position).location != null) {
                    MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(addressCheckAdapter.getDataSource().get(position).location);
                    mBaiduMap.animateMapStatus(u);
                }
            }
        });

        setMapView();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_trim_map_back:
                finish();
                break;
            case R.id.ll_trim_map_search://搜索
                // Searching is centred on the current fix, so it is blocked until one exists.
                if (bdLocation == null) {
                    ToastUtil.showShort(this, getString(R.string.now_location));
                    break;
                }
                Bundle bundle = new Bundle();
                bundle.putDouble("latitude", bdLocation.getLatitude());
                bundle.putDouble("longitude", bdLocation.getLongitude());
                bundle.putInt("size", radius);
                readyGoForResult(TrimMapSearchActivity.class, REQUEST_CODE, bundle);
                break;
            case R.id.iv_trim_map_address_location:
                // This does not move the map itself; the next periodic fix sees the flag,
                // recentres and re-searches.
                isFirstLoc = true;
                break;

        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // 取消背景变暗
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * The map, location client, geocoder and listeners are all set up before initLocation starts
     * locating, so the first fix and its lookup find their handlers in place.
     */
    private void setMapView() {
        mBaiduMap = mMapView.getMap();
        mBaiduMap.clear();
        //启用所有手势
        mBaiduMap.getUiSettings().setAllGesturesEnabled(true);
        //隐藏地图上的缩放按钮
        mMapView.showZoomControls(false);
        //开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        //设置地图的缩放级别
        MapStatus mMapStatus = new MapStatus.Builder().zoom(17).build();
        //设置地图缩放到指定级别
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(mMapStatus));

        // 定位初始化
        mLocClient = new LocationClient(getApplicationContext());
        //注册定位监听
        mLocClient.registerLocationListener(myListener);
        //搜索周围地点
        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        mBaiduMap.setOnMapStatusChangeListener(listener);
        mBaiduMap.setOnMapTouchListener(mapTouchListener);

        initLocation();
    }

    /**
     * Requests a fix every 1000 ms in high-accuracy mode with bd09ll coordinates, so
     * onReceiveLocation runs repeatedly. Without the map permission the client is not started
     * here; onActivityResult starts it once HelpActivity reports the permissions granted.
     */
    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        //高精度定位模式：这种定位模式下，会同时使用网络定位和GPS定位，优先返回最高精度的定位结果；
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);
        //可选，设置定位模式，默认高精度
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
        option.setOpenGps(true);
        //可选，设置是否使用gps，默认false
        //使用高精度和仅用设备两种定位模式的，参数必须设置为true
        option.setNeedDeviceDirect(true);
        //可选，设置是否需要设备方向结果
        option.setAddrType("all");
        option.setLocationNotify(false);
        //可选，设置是否当GPS有效时按照1S/1次频率输出GPS结果，默认false
        option.setIsNeedLocationDescribe(true);
        option.setIsNeedLocationPoiList(false);
        //可选，定位SDK内部是一个service，并放到了独立进程。
        //设置是否在stop的时候杀死这个进程，默认（建议）不杀死，即setIgnoreKillProcess(true)
        option.setIgnoreKillProcess(false);
        option.SetIgnoreCacheException(false);
        option.setEnableSimulateGps(false);
        mLocClient.setLocOption(option);
        if (PermissionsChecker.checkPermissions(this, PermissonsConstant.BAIDU_MAP_PERMISSION)) {
            mLocClient.start();
        } else {
            HelpActivity.startActivityForResult(this, PermissonsConstant.P_REQUEST_CODE, PermissonsConstant.BAIDU_MAP_PERMISSION);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //获取权限
        if (requestCode == PermissonsConstant.P_REQUEST_CODE) {
            if (resultCode == HelpActivity.PERMISSIONS_GRANTED) {
                mLocClient.start();
            }
        }

        //打卡地址搜索 回调
        if (requestCode == REQUEST_CODE && resultCode == RESULT_CODE) {
            // Missing extras default to 0, 0. The selection goes back to row 0 and is_move is
            // cleared so the resulting map movement does not start a second lookup.
            double latitude = data.getDoubleExtra("latitude", 0);
            double longitude = data.getDoubleExtra("longitude", 0);
            is_move = false;
            checkPosition = 0;
            addressCheckAdapter.setCheckPosition(0);
            //搜索周围地址
            ll = new LatLng(latitude, longitude);
            mSearch.reverseGeoCode((new ReverseGeoCodeOption()).location(ll));
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {

        @Override
        public void onReceiveLocation(BDLocation location) {
            // mMapView is set to null in onDestroy, so this check also drops fixes that arrive
            // after the activity is destroyed.
            if (location == null || mMapView == null) {
                return;
            }

            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);

            // Every fix updates bdLocation and the location marker, but only the fix after
            // isFirstLoc is set recentres the map at zoom 17 and starts a lookup.
            bdLocation = location;

            if (isFirstLoc) {
                isFirstLoc = false;
                is_move = false;
                //搜索周围地址
                ll = new LatLng(location.getLatitude(), location.getLongitude());
                MapStatus.Builder builder = new MapStatus.Builder();
                builder.target(ll).zoom(17);
                mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                //第一次定位 回调搜索周围地址
                mSearch.reverseGeoCode((new ReverseGeoCodeOption()).location(ll));
            }
        }

        @Override
        public void onConnectHotSpotMessage(String s, int i) {

        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {

    }

    /**
     * 反地理编码查询结果回调函数
     */
    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {
        // A failed result (no address found, network error) leaves the current list unchanged;
        // its description and location are not a place to choose.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            //没有检索到结果
            return;
        }
        // Cleared so the recentring below is not taken for a drag.
        is_move = false;
        // A result without a location leaves the map where it is.
        if (result.getLocation() != null) {
            MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(result.getLocation());
            mBaiduMap.animateMapStatus(u);
        }
        // The described centre point goes first with an empty address, so confirming it yields
        // just the description. For example, a result with 3 nearby places gives the adapter 4
        // rows, with the centre at index 0.
        PoiInfo poiInfo = new PoiInfo();
        poiInfo.address = "";
        poiInfo.name = result.getSematicDescription();
        poiInfo.location = result.getLocation();
        // A missing place list is replaced with an empty one so the centre entry can still be
        // listed on its own.
        if (result.getPoiList() == null) {
            result.setPoiList(new ArrayList<PoiInfo>());
        }
        result.getPoiList().add(0, poiInfo);
        addressCheckAdapter.setData(result.getPoiList());
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN; both are -1 before any touch.
     */
    private float mLastY = -1;
    private float mLastX = -1;
    BaiduMap.OnMapTouchListener mapTouchListener = new BaiduMap.OnMapTouchListener() {
        @Override
        public void onTouch(MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    mLastY = event.getRawY();
                    mLastX = event.getRawX();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Any non-zero movement since the press counts as a drag, except while
                    // isFirstLoc is true, so touches before the map is recentred on the device
                    // location start no lookup.
                    float y = event.getRawY() - mLastY;
                    float x = event.getRawX() - mLastX;
                    //拖动
                    is_move = !(x == 0 && y == 0) && !isFirstLoc;

                    break;

            }
        }
    };

    //地图更新监听
    BaiduMap.OnMapStatusChangeListener listener = new BaiduMap.OnMapStatusChangeListener() {
        @Override
        public void onMapStatusChangeStart(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChange(MapStatus mapStatus) {

        }

        @Override
        public void onMapStatusChangeFinish(MapStatus mapStatus) {
            // This runs after every map movement, including ones made by the code; is_move filters
            // those out so only a user drag re-geocodes the new centre, with the selection reset
            // to row 0.
            if (is_move) {
                checkPosition = 0;
                addressCheckAdapter.setCheckPosition(checkPosition);
                //搜索周围地址
                ll = mapStatus.target;
                mSearch.reverseGeoCode((new ReverseGeoCodeOption()).location(ll));
            }
        }

    };

    @Override
    protected void onPause() {
        // The MapView follows the activity's pause, resume and destroy through these forwarding
        // calls.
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
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulled after destroy so late location callbacks stop at the mMapView check in
        // onReceiveLocation.
        mMapView = null;
        mSearch.destroy();
        super.onDestroy();
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_trim_map;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

}
