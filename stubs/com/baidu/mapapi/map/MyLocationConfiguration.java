/*
 * Only NORMAL exists here; the SDK's LocationMode also has FOLLOWING and COMPASS.
 */
package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK "my location" layer settings.
 */
public class MyLocationConfiguration {

    public final LocationMode locationMode;
    public final boolean enableDirection;
    public final BitmapDescriptor customMarker;

    public MyLocationConfiguration(LocationMode mode, boolean enableDirection, BitmapDescriptor customMarker) {
        this.locationMode = mode;
        this.enableDirection = enableDirection;
        this.customMarker = customMarker;
    }

    public enum LocationMode {
        NORMAL
    }
}
