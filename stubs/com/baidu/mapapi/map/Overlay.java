package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK overlay: something BaiduMap keeps on the map.
 */
public abstract class Overlay {
}
