/*
 * Calls PictureSelectorConfig.getConfig with the same arguments and only turns compression on, so
 * any change to that base config applies to both selectors.
 */
package com.example.microcampus.config;

import android.app.Activity;

import com.luck.picture.lib.model.FunctionConfig;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 微话题、活动发布选择图片的参数：与 PictureSelectorConfig 相同，但由选择器压缩图片，
 * 调用者直接上传 getCompressPath()。
 */
public class MicroTopicPictureSelectorConfig {

    public static FunctionConfig getConfig(Activity activity, boolean preview, List<LocalMedia> selectMedia, int maxNum) {
        return PictureSelectorConfig.getConfig(activity, preview, selectMedia, maxNum).setCompress(true);
    }
}
