/*
 * Builds an image-only FunctionConfig for the picture selector with compression off;
 * MicroTopicPictureSelectorConfig takes this same result and only switches compression on.
 */
package com.example.microcampus.config;

import android.app.Activity;

import com.luck.picture.lib.model.FunctionConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 选择图片的参数，交给 PictureConfig.init。图片由调用者自己压缩（CompressImageOptions）。
 */
public class PictureSelectorConfig {

    /**
     * @param activity    发起选择的页面
     * @param preview     是否可以预览
     * @param selectMedia 已选的图片，打开时预先选中
     * @param maxNum      最多可选张数，1 时为单选
     */
    public static FunctionConfig getConfig(Activity activity, boolean preview, List<LocalMedia> selectMedia, int maxNum) {
        // Only maxNum 1 selects single mode; any other value, e.g. 9, gives multiple mode capped
        // at that count.
        return new FunctionConfig()
                .setType(FunctionConfig.TYPE_IMAGE)
                .setMaxSelectNum(maxNum)
                .setSelectMode(maxNum == 1 ? FunctionConfig.MODE_SINGLE : FunctionConfig.MODE_MULTIPLE)
                .setSelectMedia(selectMedia)
                .setEnablePreview(preview)
                .setCompress(false);
    }
}
