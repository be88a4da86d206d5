/*
 * Stand-in for NiceVideoPlayer: formats a duration in milliseconds as "mm:ss", or "HH:mm:ss" from
 * one hour up ("00:00" for zero or less).
 */
package com.xiao.nicevideoplayer;

import java.util.Locale;

public class NiceUtil {

    public static String formatTime(long milliseconds) {
        if (milliseconds <= 0) {
            return "00:00";
        }
        long seconds = milliseconds / 1000;
        long hours = seconds / 3600;
        if (hours > 0) {
            return String.format(Locale.US, "%02d:%02d:%02d", hours, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
