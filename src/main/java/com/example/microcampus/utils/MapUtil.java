/*
 * Picks a map zoom level for two points by computing their great-circle distance and finding the
 * first scale step longer than that distance.
 */
package com.example.microcampus.utils;

import com.baidu.mapapi.model.LatLng;

/**
 * 百度地图辅助
 */
public class MapUtil {
    // 各缩放级别下比例尺一格代表的米数，从 21 级到 4 级
    private static final int[] ZOOM_DISTANCE = {10, 20, 50, 100, 200, 500, 1000, 2000, 5000, 10000,
            20000, 25000, 50000, 100000, 200000, 500000, 1000000, 2000000};

    /**
     * 让两个点都能显示在屏幕内的缩放级别
     */
    public static float setZoom(LatLng start, LatLng end) {
        double distance = getDistance(start, end);
        for (int i = 0; i < ZOOM_DISTANCE.length; i++) {
            if (ZOOM_DISTANCE[i] > distance) {
                // Example: points 150 apart match 200 at index 4 first, giving 21 - 4 = 17.
                // Anything at or beyond the last entry falls through to 4.
                return 21 - i;
            }
        }
        return 4;
    }

    // 两点间的球面距离（米）
    private static double getDistance(LatLng start, LatLng end) {
        double lat1 = Math.toRadians(start.latitude);
        double lat2 = Math.toRadians(end.latitude);
        double dLat = lat2 - lat1;
        double dLng = Math.toRadians(end.longitude - start.longitude);
        // Haversine term: a is the square of half the chord length between the two points on a
        // unit sphere.
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * 6378137 * Math.asin(Math.sqrt(a));
    }
}
