/*
 * Wraps a single boolean result, info, which reads false until setInfo is called.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class StyleSaveUserAppEntity implements Serializable {

    private boolean info;

    public boolean isInfo() {
        return info;
    }

    public void setInfo(boolean info) {
        this.info = info;
    }
}
