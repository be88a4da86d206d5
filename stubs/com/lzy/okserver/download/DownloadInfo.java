/*
 * Keeps no lengths or speed, which OkServer's DownloadInfo also reports.
 */
package com.lzy.okserver.download;

import com.lzy.okserver.listener.DownloadListener;

/**
 * Stand-in for OkServer 1.x (com.lzy.okserver.download.DownloadInfo): the state and progress of
 * one download task.
 */
public class DownloadInfo {
    String taskKey;
    String fileName;
    String targetPath;
    volatile int state = DownloadManager.NONE;
    volatile float progress;
    DownloadListener listener;

    public int getState() {
        return state;
    }

    /** From 0 to 1. */
    public float getProgress() {
        return progress;
    }

    public String getFileName() {
        return fileName;
    }

    public String getTargetPath() {
        return targetPath;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setListener(DownloadListener listener) {
        this.listener = listener;
    }
}
