/*
 * Stand-in for the uCrop module bundled with PictureSelector 1.x: makes the file a camera shot is
 * written to (a time-stamped .jpg, or .mp4 for type 2, in the app's external pictures folder, or its
 * cache when there is no external storage).
 */
package com.yalantis.ucrop.util;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class FileUtils {

    public static File createCameraFile(Context context, int type) {
        File dir = context.getExternalFilesDir(type == 2 ? Environment.DIRECTORY_MOVIES : Environment.DIRECTORY_PICTURES);
        if (dir == null) {
            dir = context.getCacheDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        String stamp = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.US).format(new Date());
        return new File(dir, stamp + (type == 2 ? ".mp4" : ".jpg"));
    }
}
