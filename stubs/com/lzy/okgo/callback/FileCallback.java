package com.lzy.okgo.callback;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.callback.FileCallback): writes the reply body to
 * destDir/fileName, reporting progress on the main looper (at most every 100 ms, and at the end).
 * A download that fails or is cancelled part way leaves no file.
 */
public abstract class FileCallback extends AbsCallback<File> {
    private final String destFileDir;
    private final String destFileName;

    public FileCallback(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File convertSuccess(Response response) throws Exception {
        File dir = new File(destFileDir);
        dir.mkdirs();
        // A null name throws here; OkGo instead takes the file name from the reply's headers or
        // url.
        File file = new File(dir, destFileName);
        final long total = response.body().contentLength();
        long current = 0;
        long start = SystemClock.elapsedRealtime();
        long lastReport = 0;
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                current += n;
                long now = SystemClock.elapsedRealtime();
                if (now - lastReport >= 100) {
                    lastReport = now;
                    report(current, total, now - start);
                }
            }
            out.close();
            report(current, total, SystemClock.elapsedRealtime() - start);
            return file;
        } catch (Exception e) {
            out.close();
            file.delete();
            throw e;
        } finally {
            in.close();
        }
    }

    private void report(final long current, long total, long elapsed) {
        final long size = total > 0 ? total : current;
        final long speed = elapsed > 0 ? current * 1000 / elapsed : current;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                downloadProgress(current, size, size > 0 ? (float) current / size : 1f, speed);
            }
        });
    }
}
