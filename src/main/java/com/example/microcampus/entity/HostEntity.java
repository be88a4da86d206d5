/*
 * Serializable record of two host strings, hostStr and hostStrSend, plus a check flag. The
 * no-argument constructor leaves the strings null and the flag false.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

public class HostEntity implements Serializable {

    private String hostStr;
    private String hostStrSend;
    private boolean isCheck;

    public HostEntity() {
    }

    public HostEntity(String hostStr,String hostStrSend, boolean isCheck) {
        this.hostStr = hostStr;
        this.hostStrSend = hostStrSend;
        this.isCheck = isCheck;
    }

    public String getHostStr() {
        return hostStr;
    }

    public void setHostStr(String hostStr) {
        this.hostStr = hostStr;
    }

    public String getHostStrSend() {
        return hostStrSend;
    }

    public void setHostStrSend(String hostStrSend) {
        this.hostStrSend = hostStrSend;
    }

    public boolean isCheck() {
        return isCheck;
    }

    /**
     * Paired with isCheck() above, so the flag reads and writes as the property "check".
     */
    public void setCheck(boolean check) {
        isCheck = check;
    }
}
