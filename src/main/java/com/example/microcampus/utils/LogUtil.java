/*
 * Passes error logs to android.util.Log only when Constants.DEBUG is true; otherwise both
 * overloads drop the message.
 */
package com.example.microcampus.utils;

import android.util.Log;

import com.example.microcampus.config.Constants;

public class LogUtil {
    public static void  e(String title,String content){
        if (Constants.DEBUG){
            Log.e(title,content);
        }
    }
    public static void  e(String title,String content,Exception e){
        if (Constants.DEBUG){
            Log.e(title,content,e);
        }
    }
}
