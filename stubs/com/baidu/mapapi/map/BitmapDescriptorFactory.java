package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK marker image factory.
 */
public class BitmapDescriptorFactory {

    public static BitmapDescriptor fromResource(int resourceId) {
        return new BitmapDescriptor(resourceId);
    }
}
