package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Baidu Location SDK client: reads no GPS or network. The device's position is
 * what a test or setting sets with setDeviceLocation; start() hands it once to the registered
 * listeners on the main thread. Without a position set, nothing is reported.
 */
public class LocationClient {

    private static BDLocation deviceLocation;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
    }

    public static synchronized void setDeviceLocation(BDLocation location) {
        deviceLocation = location;
    }

    private static synchronized BDLocation getDeviceLocation() {
        return deviceLocation;
    }

    /**
     * The option is ignored here, so a scan span brings no repeated fixes, unlike the Baidu SDK,
     * which locates again at that interval.
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void registerLocationListener(BDLocationListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    /**
     * A client already started reports nothing new, as with the SDK.
     */
    public void start() {
        if (started) {
            return;
        }
        started = true;
        handler.post(new Runnable() {
            @Override
            public void run() {
                BDLocation location = getDeviceLocation();
                if (!started || location == null) {
                    return;
                }
                for (BDLocationListener listener : new ArrayList<>(listeners)) {
                    listener.onReceiveLocation(location);
                }
            }
        });
    }

    public void stop() {
        started = false;
    }

    public boolean isStarted() {
        return started;
    }
}
