/*
 * Stand-in for the uCrop module bundled with PictureSelector 1.x: a folder of device pictures as
 * LocalMediaLoader lists it.
 */
package com.yalantis.ucrop.entity;

import java.util.ArrayList;
import java.util.List;

public class LocalMediaFolder {

    private final List<LocalMedia> images = new ArrayList<LocalMedia>();

    public List<LocalMedia> getImages() {
        return images;
    }
}
