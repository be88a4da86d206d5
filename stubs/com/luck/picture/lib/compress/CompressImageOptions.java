/*
 * Stand-in for PictureSelector 1.x: compresses local pictures off the main thread. Each picture is
 * decoded scaled down to at most MAX_SIDE pixels a side (pixel compression) and written as a JPEG
 * (quality QUALITY with quality compression) to the cache; when the copy is smaller it becomes the
 * compressPath and the media is marked compressed. The listener is called on the main thread, with
 * onCompressError when some picture could not be read or written (those keep their own path).
 */
package com.luck.picture.lib.compress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;

import com.yalantis.ucrop.entity.LocalMedia;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.List;

public class CompressImageOptions implements CompressInterface {

    private static final int MAX_SIDE = 1280;
    private static final int QUALITY = 70;

    private final Context context;
    private final CompressConfig config;
    private final List<LocalMedia> images;
    private final CompressListener listener;

    private CompressImageOptions(Context context, CompressConfig config, List<LocalMedia> images,
                                 CompressListener listener) {
        this.context = context.getApplicationContext();
        this.config = config == null ? CompressConfig.ofDefaultConfig() : config;
        this.images = images;
        this.listener = listener;
    }

    public static CompressInterface compress(Context context, CompressConfig config, List<LocalMedia> images,
                                             CompressListener listener) {
        return new CompressImageOptions(context, config, images, listener);
    }

    @Override
    public void compress() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String error = null;
                File dir = new File(context.getCacheDir(), "compress");
                dir.mkdirs();
                if (images != null) {
                    for (int i = 0; i < images.size(); i++) {
                        try {
                            compressOne(images.get(i), new File(dir, System.currentTimeMillis() + "_" + i + ".jpg"));
                        } catch (IOException e) {
                            error = e.getMessage();
                        }
                    }
                }
                final String message = error;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (listener == null) {
                            return;
                        }
                        if (message == null) {
                            listener.onCompressSuccess(images);
                        } else {
                            listener.onCompressError(images, message);
                        }
                    }
                });
            }
        }).start();
    }

    private void compressOne(LocalMedia media, File out) throws IOException {
        String path = media.getPath();
        if (path == null || !new File(path).isFile()) {
            throw new IOException("not a local picture: " + path);
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inJustDecodeBounds = false;
        options.inSampleSize = 1;
        if (config.pixelCompress) {
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > MAX_SIDE) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IOException("cannot decode " + path);
        }
        OutputStream stream = new FileOutputStream(out);
        try {
            bitmap.compress(Bitmap.CompressFormat.JPEG, config.qualityCompress ? QUALITY : 95, stream);
        } finally {
            stream.close();
            bitmap.recycle();
        }
        if (out.length() > 0 && out.length() < new File(path).length()) {
            media.setCompressPath(out.getAbsolutePath());
            media.setCompressed(true);
        } else {
            out.delete();
        }
    }
}
