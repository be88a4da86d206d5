/*
 * Stand-in for PictureSelector 1.x: a compression job and the listener told of its result.
 */
package com.luck.picture.lib.compress;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public interface CompressInterface {

    void compress();

    interface CompressListener {
        void onCompressSuccess(List<LocalMedia> images);

        void onCompressError(List<LocalMedia> images, String error);
    }
}
