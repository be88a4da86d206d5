/*
 * Stand-in for PictureSelector 1.x: the picker's options, set builder-style by the app's selector
 * configs and handed to PictureConfig.init. The picker honours type, max count, selection mode,
 * the preselected pictures and compress; crop and preview are kept but not done.
 */
package com.luck.picture.lib.model;

import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class FunctionConfig {

    public static final int TYPE_IMAGE = 1;
    public static final int TYPE_VIDEO = 2;
    public static final int MODE_MULTIPLE = 1;
    public static final int MODE_SINGLE = 2;

    private int type = TYPE_IMAGE;
    private int maxSelectNum = 9;
    private int selectMode = MODE_MULTIPLE;
    private List<LocalMedia> selectMedia = new ArrayList<LocalMedia>();
    private boolean compress;
    private boolean enableCrop;
    private boolean enablePreview = true;

    public FunctionConfig setType(int type) {
        this.type = type;
        return this;
    }

    public int getType() {
        return type;
    }

    public FunctionConfig setMaxSelectNum(int maxSelectNum) {
        this.maxSelectNum = maxSelectNum;
        return this;
    }

    public int getMaxSelectNum() {
        return maxSelectNum;
    }

    public FunctionConfig setSelectMode(int selectMode) {
        this.selectMode = selectMode;
        return this;
    }

    public int getSelectMode() {
        return selectMode;
    }

    public FunctionConfig setSelectMedia(List<LocalMedia> selectMedia) {
        this.selectMedia = selectMedia == null ? new ArrayList<LocalMedia>() : selectMedia;
        return this;
    }

    public List<LocalMedia> getSelectMedia() {
        return selectMedia;
    }

    public FunctionConfig setCompress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public boolean isCompress() {
        return compress;
    }

    public FunctionConfig setEnableCrop(boolean enableCrop) {
        this.enableCrop = enableCrop;
        return this;
    }

    public boolean isEnableCrop() {
        return enableCrop;
    }

    public FunctionConfig setEnablePreview(boolean enablePreview) {
        this.enablePreview = enablePreview;
        return this;
    }

    public boolean isEnablePreview() {
        return enablePreview;
    }
}
