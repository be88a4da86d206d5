/*
 * Keeps a fix as six plain fields; the SDK's BDLocation also carries a location type, speed,
 * altitude and more.
 */
package com.baidu.location;

/**
 * Stand-in for the Baidu Location SDK position fix: what a test or setting sets on LocationClient.
 */
public class BDLocation {

    private double latitude;
    private double longitude;
    private float radius;
    private float direction;
    private String city;
    private String addrStr;

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public float getRadius() {
        return radius;
    }

    public void setRadius(float radius) {
        this.radius = radius;
    }

    public float getDirection() {
        return direction;
    }

    public void setDirection(float direction) {
        this.direction = direction;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddrStr() {
        return addrStr;
    }

    public void setAddrStr(String addrStr) {
        this.addrStr = addrStr;
    }
}
