/*
 * Shows a small map with one marker at coordinates passed as fragment arguments, and opens
 * MapTwoPointActivity with the same coordinates when the map is touched. getFragment packs the
 * coordinates, initViewsAndEvents unpacks them into fields, and onViewCreated reads those fields
 * to place the marker, so they have to be filled by then. The fragment's resume, pause and
 * destroy-view callbacks are forwarded to the TextureMapView.
 */
package com.example.microcampus.ui.activity.map;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.TextureMapView;
import com.baidu.mapapi.model.LatLng;
import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseFragment;

/**
 * 详情页里的小地图：在传入的经纬度处标记，点击进入 MapTwoPointActivity 查看距离
 */
public class MapTwoFragment extends BaseFragment {
    private TextureMapView mapView;
    private double latitude;
    private double longitude;

    /**
     * Use this factory rather than the constructor so the coordinates travel in the arguments
     * Bundle.
     */
    public static Fragment getFragment(double lat, double lng) {
        Bundle bundle = new Bundle();
        bundle.putDouble("latitude", lat);
        bundle.putDouble("longitude", lng);
        MapTwoFragment fragment = new MapTwoFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.fragment_map_two;
    }

    @Override
    protected void initViewsAndEvents() {
        // Without arguments both fields stay 0.0 and the marker is placed at latitude 0, longitude
        // 0.
        if (getArguments() != null) {
            latitude = getArguments().getDouble("latitude");
            longitude = getArguments().getDouble("longitude");
        }
    }

    /** The map is set up once the page's view exists (getView() is still null in initViewsAndEvents). */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mapView = (TextureMapView) view.findViewById(R.id.map_two_fragment);
        mapView.showZoomControls(false);
        BaiduMap baiduMap = mapView.getMap();
        LatLng latLng = new LatLng(latitude, longitude);
        // Clearing first keeps a single marker on the map.
        baiduMap.clear();
        baiduMap.addOverlay(new MarkerOptions().position(latLng)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_location_send)));
        baiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(latLng));
        baiduMap.setOnMapTouchListener(new BaiduMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent event) {
                // Only the release opens the screen, so one touch sequence starts one activity; a
                // drag that ends on the map opens it too.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    Intent intent = new Intent(getActivity(), MapTwoPointActivity.class);
                    intent.putExtra("latitude", latitude);
                    intent.putExtra("longitude", longitude);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    protected void loadData() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // mapView is null until onViewCreated has run, so a callback before that skips forwarding.
        if (mapView != null) {
            mapView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mapView != null) {
            mapView.onPause();
        }
    }

    @Override
    public void onDestroyView() {
        if (mapView != null) {
            mapView.onDestroy();
        }
        super.onDestroyView();
    }
}
