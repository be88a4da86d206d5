package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK client options. None of them changes what the stand-in
 * client reports, so the setters keep nothing.
 */
public class LocationClientOption {

    public void setLocationMode(LocationMode mode) {
    }

    public void setCoorType(String coorType) {
    }

    public void setScanSpan(int scanSpan) {
    }

    public void setIsNeedAddress(boolean need) {
    }

    public void setOpenGps(boolean open) {
    }

    public void setLocationNotify(boolean notify) {
    }

    public void setIsNeedLocationDescribe(boolean need) {
    }

    public void setIsNeedLocationPoiList(boolean need) {
    }

    public void setIgnoreKillProcess(boolean ignore) {
    }

    public void SetIgnoreCacheException(boolean ignore) {
    }

    public void setEnableSimulateGps(boolean enable) {
    }

    public void setNeedDeviceDirect(boolean need) {
    }

    public void setAddrType(String addrType) {
    }

    public enum LocationMode {
        Hight_Accuracy
    }
}
