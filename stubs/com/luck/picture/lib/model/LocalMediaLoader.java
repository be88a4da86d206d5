/*
 * Stand-in for PictureSelector 1.x: lists the device's pictures (videos for type 2) from MediaStore,
 * newest first, off the main thread, and hands them back on it as one folder holding them all (no
 * folder when there are none).
 */
package com.luck.picture.lib.model;

import android.app.Activity;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.yalantis.ucrop.entity.LocalMedia;
import com.yalantis.ucrop.entity.LocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaLoader {

    public interface LocalMediaLoadListener {
        void loadComplete(List<LocalMediaFolder> folders);
    }

    private final Activity activity;
    private final int type;

    public LocalMediaLoader(Activity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    public void loadAllImage(final LocalMediaLoadListener listener) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<LocalMediaFolder> folders = new ArrayList<LocalMediaFolder>();
                LocalMediaFolder all = new LocalMediaFolder();
                Uri uri = type == FunctionConfig.TYPE_VIDEO ? MediaStore.Video.Media.EXTERNAL_CONTENT_URI
                        : MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                Cursor cursor = null;
                try {
                    cursor = activity.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA},
                            null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC");
                    while (cursor != null && cursor.moveToNext()) {
                        String path = cursor.getString(0);
                        if (path != null) {
                            all.getImages().add(new LocalMedia(path, type));
                        }
                    }
                } catch (RuntimeException e) {
                    e.printStackTrace();
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
                if (all.getImages().size() > 0) {
                    folders.add(all);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.loadComplete(folders);
                    }
                });
            }
        }).start();
    }
}
