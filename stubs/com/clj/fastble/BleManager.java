package com.clj.fastble;

import com.clj.fastble.data.BleDevice;

import java.util.HashSet;
import java.util.Set;

/**
 * Stand-in for the FastBle manager: talks to no Bluetooth radio. A device counts as connected when
 * a test or setting has said so with setConnected.
 */
public class BleManager {

    private static final BleManager INSTANCE = new BleManager();

    private final Set<String> connected = new HashSet<>();

    public static BleManager getInstance() {
        return INSTANCE;
    }

    public synchronized void setConnected(BleDevice device, boolean isConnected) {
        if (isConnected) {
            connected.add(device.getKey());
        } else {
            connected.remove(device.getKey());
        }
    }

    public synchronized boolean isConnected(BleDevice device) {
        return device != null && connected.contains(device.getKey());
    }
}
