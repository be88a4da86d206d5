/*
 * Holds two independent sets of string fields, one in camel case and one with underscores. Setters
 * fill each field separately, and nothing copies values between the sets.
 */
package com.example.microcampus.entity;

/**
 * An attachment, either a local file to upload (filePath, fileSize) or one already on the server
 * (file_url, file_size, file_name).
 */
public class FileEntity {
    private String filePath;
    private String file_url;
    /**
     * fileSize and file_size are both strings, so a size is stored as text and is never converted
     * to a number here.
     */
    private String fileSize;
    private String file_name;
    private String file_size;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }

    public String getFileSize() {
        return fileSize;
    }

    public void setFileSize(String fileSize) {
        this.fileSize = fileSize;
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
