/*
 * Holds one entry with a local choose flag, id, name, file and time strings, an int status and a
 * reason string. is_choose is a plain boolean on each object, so selection is tracked per entry
 * and nothing here clears the flags of other entries.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * A term or report entry; status is 0, 1 or 9.
 */
public class TermLabelEntity implements Serializable {
    private boolean is_choose;
    private String id;
    private String name;
    private String file;
    private String time;
    private int status;
    /**
     * reason is stored as given and is not tied to status here, so it may be null whatever the
     * status.
     */
    private String reason;

    public boolean isIs_choose() {
        return is_choose;
    }

    public void setIs_choose(boolean is_choose) {
        this.is_choose = is_choose;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getFile() {
        return file;
    }

    public void setFile(String file) {
        this.file = file;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }
}
