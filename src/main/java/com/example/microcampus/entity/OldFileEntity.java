/*
 * Mutable bean of three strings describing one stored file; nothing here checks that the url, name
 * and size belong together.
 */
package com.example.microcampus.entity;

/**
 * A file already on the server, sent back when a form is submitted again.
 */
public class OldFileEntity {
    private String file_url;
    private String file_name;
    /**
     * file_size is text, not a number, so it is passed on as given and must be parsed before any
     * size arithmetic.
     */
    private String file_size;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFile_name() {
        return file_name;
    }

    public void setFile_name(String file_name) {
        this.file_name = file_name;
    }

    public String getFile_size() {
        return file_size;
    }

    public void setFile_size(String file_size) {
        this.file_size = file_size;
    }
}
