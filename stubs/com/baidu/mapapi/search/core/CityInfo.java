package com.baidu.mapapi.search.core;

/**
 * Stand-in for the Baidu Map SDK city suggestion of a POI search.
 */
public class CityInfo {

    public String city;
}
