/*
 * Stores three string identifiers of a beacon, each null until set. Nothing here parses or
 * converts them, so any hex form is kept exactly as given.
 */
package com.example.microcampus.entity;

/**
 * One iBeacon seen by a scan; id2 and id3 hold the major and minor as hex strings.
 */
public class BeaconEntity {
    private String id2;
    private String id3;
    private String id1;

    public String getId2() {
        return id2;
    }

    public void setId2(String id2) {
        this.id2 = id2;
    }

    public String getId3() {
        return id3;
    }

    public void setId3(String id3) {
        this.id3 = id3;
    }

    public void setId1(String id1) {
        this.id1 = id1;
    }
}
