package com.baidu.mapapi.map;

/**
 * Stand-in for the Baidu Map SDK status change: the new status, whose unset parts keep the
 * current ones.
 */
public class MapStatusUpdate {

    private final MapStatus status;

    MapStatusUpdate(MapStatus status) {
        this.status = status;
    }

    MapStatus apply(MapStatus current) {
        return new MapStatus(status.target != null ? status.target : current.target,
                Float.isNaN(status.zoom) ? current.zoom : status.zoom);
    }
}
