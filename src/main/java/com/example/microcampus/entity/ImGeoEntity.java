/*
 * Holds a latitude, longitude and address. Only the three-argument constructor can set them, since
 * the class has no setters.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A location picked on the map for a chat message.
 */
public class ImGeoEntity implements Serializable {
    private double lat;
    private double lon;
    private String addr;

    /**
     * Leaves lat and lon at 0.0 and addr null.
     */
    public ImGeoEntity() {
    }

    public ImGeoEntity(double lat, double lon, String addr) {
        this.lat = lat;
        this.lon = lon;
        this.addr = addr;
    }

    public double getLat() {
        return lat;
    }

    public double getLon() {
        return lon;
    }

    public String getAddr() {
        return addr;
    }
}
