package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu Map SDK cloud detail search result: only its status is read.
 */
public class DetailSearchResult extends BaseSearchResult {
}
