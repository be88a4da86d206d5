package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK overlay description: makes the overlay that BaiduMap keeps.
 */
public abstract class OverlayOptions {

    abstract Overlay createOverlay();
}
