/*
 * Carries only these four values; the SDK's result also has address detail and business circle.
 */
package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.List;

/**
 * Stand-in for the Baidu Map SDK reverse geocode result: the address of a point and the POIs
 * around it.
 */
public class ReverseGeoCodeResult extends SearchResult {

    private final LatLng location;
    private final String address;
    private final String sematicDescription;
    private List<PoiInfo> poiList;

    ReverseGeoCodeResult(LatLng location, String address, String sematicDescription, List<PoiInfo> poiList) {
        this.location = location;
        this.address = address;
        this.sematicDescription = sematicDescription;
        this.poiList = poiList;
    }

    public LatLng getLocation() {
        return location;
    }

    public String getAddress() {
        return address;
    }

    public String getSematicDescription() {
        return sematicDescription;
    }

    public List<PoiInfo> getPoiList() {
        return poiList;
    }

    public void setPoiList(List<PoiInfo> poiList) {
        this.poiList = poiList;
    }
}
