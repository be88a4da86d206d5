package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu Map SDK cloud reverse geocode result: only its status is read.
 */
public class CloudRgcResult extends BaseSearchResult {
}
