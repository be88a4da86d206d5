/*
 * Shows a Baidu map in one of two modes, chosen by whether mInfoEntity was filled from the extras
 * before initLocation runs. With an entity, the map centres on that point at zoom 18, draws a
 * fixed marker and hides the send button. Without one, a LocationClient reports a fix every
 * second. The first fix centres the map and drops a marker, and from then on the marker and
 * mLat/mLon follow the map centre as the user pans. Tapping the send button reverse-geocodes
 * mLat/mLon and returns an ImGeoEntity under "SQUARE_GEO_ENTITY" with RESULT_OK.
 */
package com.example.microcampus.ui.activity.im;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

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
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.example.microcampus.App;
import com.example.microcampus.R;
import com.example.microcampus.entity.ImGeoEntity;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;

public class ImMapActivity extends BaseActivity implements View.OnClickListener
{
    //在地图上显示 1.位置\2。大头针 3。信息 4.点击获取所有的信息
    private BaiduMap mBaiduMap;
    /**
     * Set to null in onDestroy; the location listener checks it so that fixes arriving after
     * destruction are ignored.
     */
    private MapView mMapView;
    /**
     * Created only in picker mode and stays null in view mode, which is why onDestroy checks it
     * before stopping.
     */
    private LocationClient client;

    /**
     * The point passed in by the caller; non-null selects the view-only mode in initLocation.
     */
    private ImGeoEntity mInfoEntity;

    // 是否是第一次定位
    private boolean isFirstLoc = true;
    /**
     * Added on the first fix and then moved to the map centre on every pan; it stays null in view
     * mode and until that first fix.
     */
    private Marker marker;

    @Override
    protected int getBaseContentViewLayout()
    {
        return R.layout.activity_im_map;
    }

    @Override
    protected void initViewsAndEvents()
    {
        // The send button is shown by default, is hidden again in view mode, and gets its click
        // listener only after the first fix in picker mode.
        rlBaseTitle.setVisibility(View.VISIBLE);
        toolbarTitle.setText(R.string.square_home_group_map_title);
        tvToolbarRight.setVisibility(View.VISIBLE);
        tvToolbarRight.setText(R.string.square_home_search_people_apply_send);

        mMapView = (MapView) findViewById(R.id.mv_im_map);

        mBaiduMap = mMapView.getMap();

        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);
        // 定制定位图层
        MyLocationConfiguration config = new MyLocationConfiguration(MyLocationConfiguration.LocationMode.NORMAL, true, null);
        mBaiduMap.setMyLocationConfigeration(config);
        // Created in both modes and released in onDestroy.
        geoCoder = GeoCoder.newInstance();
        initLocation();

    }

    /**
     * 初始化位置图层
     */
    private void initLocation()
    {
        // View mode: the caller supplied the point, so no location client, pan listener or send
        // action is set up.
        if(mInfoEntity != null)
        {
            tvToolbarRight.setVisibility(View.GONE);

            // The same coordinates serve as both the camera target and the marker position, so the
            // marker lands at the screen centre.
            LatLng ll = new LatLng(mInfoEntity.getLat(), mInfoEntity.getLon());
            MapStatus.Builder builder = new MapStatus.Builder();
            builder.target(ll).zoom(18.0f);
            mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));
            BitmapDescriptor bitmap = BitmapDescriptorFactory
                    .fromResource(R.mipmap.icon_gcoding);
            //构建MarkerOption，用于在地图上添加Marker
            OverlayOptions option = new MarkerOptions()
                    .position(new LatLng(mInfoEntity.getLat(), mInfoEntity.getLon()))
                    .icon(bitmap);
            //在地图上添加Marker，并显示
            mBaiduMap.addOverlay(option);
        }
        else
        {
            // 定位初始化
            client = new LocationClient(App.getContext());

            // 设置定位条件
            LocationClientOption option = new LocationClientOption();
            option.setOpenGps(true); // 是否打开GPS
            option.setCoorType("bd09ll"); // 设置返回值的坐标类型。
            option.setScanSpan(1000); // 设置定位模式，小于1秒则一次定位;大于等于1秒则定时定位
            option.setIsNeedAddress(true); // 返回的定位结果包含地址信息

            // 设置locationClientOption
            client.setLocOption(option);

            // 注册LocationListener监听器
            BDLocationListener myLocationListener = new BDLocationListener()
            {
                @Override
                public void onConnectHotSpotMessage(String arg0, int arg1)
                {

                }

                @Override
                public void onReceiveLocation(BDLocation location)
                {

                    // After onDestroy mMapView is null, so any fix still delivered is dropped
                    // before it touches the map.
                    if(location == null || mMapView == null)
                    {
                        return;
                    }
                    // Every fix updates the my-location dot with its accuracy radius and heading.
                    // Only the first fix also moves the camera and adds the marker.
                    MyLocationData locData = new MyLocationData.Builder().accuracy(location.getRadius())
                            .direction(location.getDirection()).latitude(location.getLatitude())
                            .longitude(location.getLongitude()).build();
                    // 设置定位数据
                    mBaiduMap.setMyLocationData(locData);
                    //当第一次定位成功，就将当前位置作为地图中心
                    if(isFirstLoc)
                    {
                        //第一次定位时，将地图位置移动到当前位置
                        isFirstLoc = false;

                        // The first fix seeds mLat/mLon so that sending without panning uses the
                        // device position. Clearing isFirstLoc above it makes the later one-second
                        // fixes skip this block.
                        mLat = location.getLatitude();
                        mLon = location.getLongitude();
                        LatLng ll = new LatLng(location.getLatitude(),
                                location.getLongitude());
                        MapStatus.Builder builder = new MapStatus.Builder();
                        builder.target(ll).zoom(18.0f);
                        mBaiduMap.animateMapStatus(MapStatusUpdateFactory.newMapStatus(builder.build()));

                        BitmapDescriptor bitmap = BitmapDescriptorFactory
                                .fromResource(R.mipmap.icon_gcoding);
                        //构建MarkerOption，用于在地图上添加Marker
                        OverlayOptions option = new MarkerOptions()
                                .position(new LatLng(location.getLatitude(),
                                        location.getLongitude()))
                                .icon(bitmap);
                        //在地图上添加Marker，并显示
                        marker = (Marker) mBaiduMap.addOverlay(option);
                        // Sending becomes possible only after this first fix. Taps before it have
                        // no listener and do nothing.
                        tvToolbarRight.setOnClickListener(ImMapActivity.this);
                    }
                }
            };

            // 注册lisenter
            client.registerLocationListener(myLocationListener);

            // Updates keep arriving every second until client.stop() runs in onDestroy.
            client.start(); //启动
            // This keeps the picker pin under the screen centre: each camera change copies the new
            // target into mLat/mLon and moves the marker there.
            mBaiduMap.setOnMapStatusChangeListener(new BaiduMap.OnMapStatusChangeListener()
            {
                @Override
                public void onMapStatusChangeStart(MapStatus mapStatus)
                {

                }

                @Override
                public void onMapStatusChange(MapStatus mapStatus)
                {
                    // Example: panning until the centre is at 30.5, 114.3 sets mLat=30.5 and
                    // mLon=114.3 and moves the marker there, and a later send geocodes that point.
                    mLat = mapStatus.target.latitude;
                    mLon = mapStatus.target.longitude;
                    if(marker != null)
                    {
                        marker.setPosition(mapStatus.target);
                    }
                }

                @Override
                public void onMapStatusChangeFinish(MapStatus mapStatus)
                {
                }
            });

        }
    }

    @Override
    protected void loadData()
    {
    }

    @Override
    protected void getBundleExtras(Bundle extras)
    {
        // A missing key yields null here, which leaves the activity in picker mode.
        mInfoEntity = (ImGeoEntity) extras.getSerializable("SQUARE_GEO_ENTITY");
    }

    @Override
    protected void onPause()
    {
        // The Baidu MapView needs the activity's pause and resume forwarded to it.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    protected void onResume()
    {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // 关闭定位
        if(client != null)
        {
            // Stops the one-second updates started in initLocation.
            client.stop();
        }
        // Runs unconditionally because geoCoder is created in initViewsAndEvents for both modes.
        geoCoder.destroy();

        // 关闭定位图层
        if(mBaiduMap != null)
        {
            mBaiduMap.setMyLocationEnabled(false);
        }

        if(mMapView != null)
        {
            // Nulling the view is what makes the location listener's null check drop any late
            // fixes.
            mMapView.onDestroy();
            mMapView = null;
        }
        super.onDestroy();
    }

    // 地址反编译
    private GeoCoder geoCoder;
    /**
     * The point to send. Both stay 0 until the first fix or the first pan.
     */
    private double mLat;
    private double mLon;

    @Override
    protected boolean setOtherStatusBar()
    {
        return false;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.tv_toolbar_right:
                // Only positive latitude and longitude pass, so the initial 0,0 is rejected;
                // coordinates south of the equator or west of Greenwich are rejected the same way.
                if(mLat > 0 && mLon > 0)
                {
                    // Each tap sends a new reverse-geocode request and installs a new result
                    // listener on the shared geoCoder.
                    geoCoder.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(new LatLng(mLat, mLon)));
                    // The listener below is the only code that returns a result and finishes the
                    // activity.
                    geoCoder.setOnGetGeoCodeResultListener(new OnGetGeoCoderResultListener()
                    {
                        @Override
                        public void onGetGeoCodeResult(GeoCodeResult geoCodeResult)
                        {

                        }

                        @Override
                        public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult)
                        {
                            // On a null or failed result nothing is returned and the screen stays
                            // open, so the user can tap again.
                            if(reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR)
                            {
                                return;
                            }
                            LogUtil.e(TAG, reverseGeoCodeResult.getAddress());
                            // The entity is built from mLat/mLon as they are when the reply
                            // arrives. If the user panned after tapping, its coordinates can
                            // differ from the point that was geocoded.
                            ImGeoEntity infoEntity = new ImGeoEntity(mLat, mLon, reverseGeoCodeResult.getAddress());
                            Bundle mBundle = new Bundle();
                            mBundle.putSerializable("SQUARE_GEO_ENTITY", infoEntity);
                            // The result uses the same key that getBundleExtras reads, so the
                            // caller can pass it straight back to open view mode.
                            readyGoBackResult(Activity.RESULT_OK, mBundle);
                            finish();
                        }
                    });
                }
                break;
            default:
                break;
        }

    }
}
