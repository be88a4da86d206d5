/*
 * Tasks start at once and live only in memory, with no pause or resume; OkServer runs them through
 * a limited thread pool, keeps them in its database and can pause and restart them.
 */
package com.lzy.okserver.download;

import android.os.Environment;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.FileCallback;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okserver.listener.DownloadListener;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

/**
 * Stand-in for OkServer 1.x (com.lzy.okserver.download.DownloadManager): download tasks by key.
 * Each task streams its request to targetFolder/fileName at once, and tells its listener on the
 * main looper. A removed task is cancelled and tells nothing more.
 */
public class DownloadManager {
    public static final int NONE = 0;
    public static final int WAITING = 1;
    public static final int DOWNLOADING = 2;
    public static final int PAUSE = 3;
    public static final int FINISH = 4;
    public static final int ERROR = 5;

    private final Map<String, DownloadInfo> tasks = new LinkedHashMap<>();
    private String targetFolder = new File(Environment.getExternalStorageDirectory(), "download").getPath();

    public void setTargetFolder(String folder) {
        targetFolder = folder;
    }

    public synchronized DownloadInfo getDownloadInfo(String taskKey) {
        return tasks.get(taskKey);
    }

    public void addTask(String fileName, String taskKey, BaseRequest request, DownloadListener listener) {
        final DownloadInfo info = new DownloadInfo();
        info.taskKey = taskKey;
        info.fileName = fileName;
        info.targetPath = new File(targetFolder, fileName).getPath();
        info.state = WAITING;
        info.listener = listener;
        synchronized (this) {
            tasks.put(taskKey, info);
        }
        request.tag(info).execute(new FileCallback(targetFolder, fileName) {
            @Override
            public void downloadProgress(long currentSize, long totalSize, float progress, long networkSpeed) {
                info.state = DOWNLOADING;
                info.progress = progress;
                if (isLive(info)) {
                    info.listener.onProgress(info);
                }
            }

            @Override
            public void onSuccess(File file, Call call, Response response) {
                info.state = FINISH;
                info.progress = 1f;
                if (isLive(info)) {
                    info.listener.onProgress(info);
                    info.listener.onFinish(info);
                }
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                info.state = ERROR;
                if (isLive(info)) {
                    info.listener.onProgress(info);
                    info.listener.onError(info, e.getMessage(), e);
                }
            }
        });
    }

    private synchronized boolean isLive(DownloadInfo info) {
        return info.listener != null && tasks.get(info.taskKey) == info;
    }

    public void removeTask(String taskKey, boolean isDeleteFile) {
        DownloadInfo info;
        synchronized (this) {
            info = tasks.remove(taskKey);
        }
        if (info != null) {
            OkGo.getInstance().cancelTag(info);
            if (isDeleteFile) {
                new File(info.targetPath).delete();
            }
        }
    }

    /** Removes and cancels every task; files already written stay. */
    public void removeAllTask() {
        ArrayList<String> keys;
        synchronized (this) {
            keys = new ArrayList<>(tasks.keySet());
        }
        for (String key : keys) {
            removeTask(key, false);
        }
    }
}
