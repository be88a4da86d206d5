package com.baidu.mapapi.search.geocode;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK forward geocode result; the app only receives it in a listener
 * it leaves empty, and the stand-in never sends one.
 */
public class GeoCodeResult extends SearchResult {
}
