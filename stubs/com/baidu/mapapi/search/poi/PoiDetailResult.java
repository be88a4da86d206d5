package com.baidu.mapapi.search.poi;

import com.baidu.mapapi.search.core.SearchResult;

/**
 * Stand-in for the Baidu Map SDK POI detail result; the stand-in never sends one.
 */
public class PoiDetailResult extends SearchResult {
}
