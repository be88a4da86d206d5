package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK indoor POI result; the stand-in never sends one.
 */
public class PoiIndoorResult extends SearchResult {
}
