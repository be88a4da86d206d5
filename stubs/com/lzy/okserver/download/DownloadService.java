package com.lzy.okserver.download;

/**
 * Stand-in for OkServer 1.x (com.lzy.okserver.download.DownloadService): gives the one download
 * manager of the app. No Android service is involved; downloads run on OkHttp's threads.
 */
public class DownloadService {
    private static DownloadManager manager;

    public static synchronized DownloadManager getDownloadManager() {
        if (manager == null) {
            manager = new DownloadManager();
        }
        return manager;
    }
}
