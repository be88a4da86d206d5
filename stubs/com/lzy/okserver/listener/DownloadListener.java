package com.lzy.okserver.listener;

import com.lzy.okserver.download.DownloadInfo;

/**
 * Stand-in for OkServer 1.x (com.lzy.okserver.listener.DownloadListener): told, on the main
 * looper, of a task's progress, end or failure; carries a tag of the caller's choosing.
 */
public abstract class DownloadListener {
    private Object userTag;

    public abstract void onProgress(DownloadInfo downloadInfo);

    public abstract void onFinish(DownloadInfo downloadInfo);

    public abstract void onError(DownloadInfo downloadInfo, String errorMsg, Exception e);

    public Object getUserTag() {
        return userTag;
    }

    public void setUserTag(Object userTag) {
        this.userTag = userTag;
    }
}
