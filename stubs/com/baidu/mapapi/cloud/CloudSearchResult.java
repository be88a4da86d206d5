package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu Map SDK cloud search result: only its status is read.
 */
public class CloudSearchResult extends BaseSearchResult {
}
