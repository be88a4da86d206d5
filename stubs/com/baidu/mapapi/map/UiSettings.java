package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK gesture settings: keeps the switches it is given.
 */
public class UiSettings {

    private boolean scrollGestures = true;
    private boolean zoomGestures = true;

    public void setScrollGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
    }

    public void setZoomGesturesEnabled(boolean enabled) {
        zoomGestures = enabled;
    }

    public void setAllGesturesEnabled(boolean enabled) {
        scrollGestures = enabled;
        zoomGestures = enabled;
    }

    public boolean isScrollGesturesEnabled() {
        return scrollGestures;
    }

    public boolean isZoomGesturesEnabled() {
        return zoomGestures;
    }
}
