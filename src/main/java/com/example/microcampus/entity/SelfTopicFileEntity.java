/*
 * Wraps a single file URL string. It is Serializable and has only a String field, so it serializes
 * fully.
 */
package com.example.microcampus.entity;

import java.io.Serializable;

/**
 * An image of a topic.
 */
public class SelfTopicFileEntity implements Serializable {
    private String file_url;

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
