/*
 * Stand-in for PictureSelector 1.x: holds the options set by init and opens the picture picker
 * (PicturePickActivity), which hands the chosen pictures back through OnSelectResultCallback; also
 * opens a full-screen preview of given pictures.
 */
package com.luck.picture.lib.model;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class PictureConfig {

    public interface OnSelectResultCallback {
        void onSelectSuccess(List<LocalMedia> resultList);
    }

    private static final PictureConfig instance = new PictureConfig();

    FunctionConfig config = new FunctionConfig();
    OnSelectResultCallback callback;

    public static void init(FunctionConfig config) {
        instance.config = config == null ? new FunctionConfig() : config;
    }

    public static PictureConfig getPictureConfig() {
        return instance;
    }

    public void openPhoto(Context context, OnSelectResultCallback callback) {
        this.callback = callback;
        start(context, new Intent(context, PicturePickActivity.class));
    }

    public void externalPicturePreview(Context context, int position, List<LocalMedia> medias) {
        ArrayList<String> paths = new ArrayList<String>();
        for (LocalMedia media : medias) {
            paths.add(media.getPath());
        }
        Intent intent = new Intent(context, PicturePickActivity.class);
        intent.putStringArrayListExtra(PicturePickActivity.EXTRA_PREVIEW, paths);
        intent.putExtra(PicturePickActivity.EXTRA_POSITION, position);
        start(context, intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
