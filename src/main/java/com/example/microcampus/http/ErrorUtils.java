/*
 * Maps a failed request's exception to a localized message, and picks the image for an error page.
 */
package com.example.microcampus.http;

import android.content.Context;

import com.alibaba.fastjson.JSONException;
import com.example.microcampus.R;

import java.io.IOException;

/**
 * 网络请求异常转成界面上显示的文字和图片
 */
public class ErrorUtils {

    /**
     * 连接、超时等 IO 异常提示检查网络，解析异常提示数据错误，其余为未知错误。
     */
    public static String getMessage(Context context, Exception e) {
        if (e instanceof IOException) {
            return context.getString(R.string.error_please_check_network);
        } else if (e instanceof JSONException) {
            return context.getString(R.string.error_parse_data_error);
        }
        // Every other exception type, including runtime exceptions, gets the unknown-error text.
        return context.getString(R.string.error_unknow);
    }

    /**
     * 错误页的图片。目前各种错误共用一张空状态图。
     */
    public static int getErrorImag(Context context, String msg) {
        return R.mipmap.icon_empty;
    }
}
