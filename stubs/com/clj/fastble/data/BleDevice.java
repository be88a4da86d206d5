package com.clj.fastble.data;

/**
 * Stand-in for the FastBle device record: a Bluetooth LE device as a scan would report it, handed
 * in by a test or setting.
 */
public class BleDevice {

    private final String name;
    private final String mac;
    private final int rssi;

    public BleDevice(String name, String mac, int rssi) {
        this.name = name;
        this.mac = mac;
        this.rssi = rssi;
    }

    /**
     * Name and MAC together, as FastBle keys its devices.
     */
    public String getKey() {
        return name + mac;
    }

    public String getName() {
        return name;
    }

    public String getMac() {
        return mac;
    }

    public int getRssi() {
        return rssi;
    }
}
