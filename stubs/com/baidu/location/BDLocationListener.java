package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK listener (7.x, with the hotspot callback). The stand-in
 * never reports a hotspot.
 */
public interface BDLocationListener {

    void onReceiveLocation(BDLocation location);

    void onConnectHotSpotMessage(String connectWifiMac, int hotSpotState);
}
