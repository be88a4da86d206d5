/*
 * Drives the ffmpeg binary of the FFmpeg library for one Activity and reports results through two
 * listener interfaces. loadBinary asks the library to load its binary and forwards the result to
 * an InitListener. execCommand reads the input file's duration from its metadata, starts the given
 * command and forwards success and failure to a CompressListener. While the command runs,
 * execCommand turns ffmpeg's progress lines into a percentage of that duration. formatSs and
 * getTime are helpers for this percentage and work in the same unit, milliseconds.
 */
package com.example.microcampus.ui.activity.newmusic.videocompress;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import com.github.hiteshsondhi88.libffmpeg.ExecuteBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.FFmpeg;
import com.github.hiteshsondhi88.libffmpeg.LoadBinaryResponseHandler;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

public class Compressor {

    public Activity activity;
    /**
     * Taken from FFmpeg.getInstance for the activity in the constructor, so each Compressor method
     * goes through this instance.
     */
    public FFmpeg ffmpeg;

    public Compressor(Activity activity) {
        this.activity = activity;
        ffmpeg = FFmpeg.getInstance(activity);
    }

    /**
     * A failure reported by the library arrives as onLoadFail with a fixed message. A
     * FFmpegNotSupportedException is only printed, and in that case the listener gets no callback.
     */
    public void loadBinary(final InitListener mListener) {
        try {
            ffmpeg.loadBinary(new LoadBinaryResponseHandler() {

                @Override
                public void onFailure() {
                    mListener.onLoadFail("incompatible with this device");
                }

                @Override
                public void onSuccess() {
                    mListener.onLoadSuccess();
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {

                }

            });
        } catch (FFmpegNotSupportedException e) {
            e.printStackTrace();
        }
    }

    public void execCommand(final String filePath, String command, final CompressListener mListener) {
        try {
            // getTime gives the duration in milliseconds as text, or "0" when it cannot be read.
            // The value is computed once, before the command starts, and is reused by every
            // progress callback.
            final double duration = Double.parseDouble(getTime(filePath));

            ffmpeg.execute(command, new ExecuteBinaryResponseHandler() {

                @Override
                public void onSuccess(String message) {
                    // The argument passed on is the output text that ffmpeg returns on success.
                    mListener.onExecSuccess(message);
                }

                @Override
                public void onProgress(String cmd) {
                    // Only ffmpeg statistics lines, which contain both "frame" and "fps", are
                    // parsed. Other output lines are ignored.
                    if (cmd.contains("frame") && cmd.contains("fps")) {
                        String[] str = cmd.split(" ");
                        for (int i = 0; i < str.length; i++) {
                            // The length check keeps substring(5, 13) inside the token. Any token
                            // that contains "time" and is long enough is parsed, not only the
                            // first one.
                            if (str[i].contains("time") && str[i].length() >= 13) {
                                // "time=HH:MM:SS.xx" -> "HH:MM:SS"
                                String time1 = str[i].substring(5, 13);
                                // The fractional seconds after the dot are dropped, so progress
                                // moves in whole seconds.
                                double result1 = formatSs(time1);
                                // Both values are in milliseconds, so the result is a fraction.
                                // For example, "time=00:01:30.50" gives 90000 ms, and 90000 /
                                // 180000 = 0.5, which is reported as 50.
                                double result = result1 / duration;
                                long ratio = Math.round(result * 100);
                                mListener.onExecProgress((int) ratio);
                            }
                        }
                    }
                }

                @Override
                public void onFailure(String message) {
                    mListener.onExecFail(message);
                }

                @Override
                public void onStart() {
                }

                @Override
                public void onFinish() {
                }
            });

        } catch (FFmpegCommandAlreadyRunningException e) {
            // Thrown when a command is started while another one is still running. It is only
            // printed, and the listener receives no callback.
            e.printStackTrace();
        }
    }

    /**
     * 将00:00:00格式的时间转毫秒数long型
     *
     * @param s 输入的时间
     * @return formatSs 返回的long型时间
     */
    private long formatSs(String s) {
        // The input must have three colon-separated integer parts, or the parse or array access
        // throws. For example, "00:01:30" gives 0 + 60000 + 30000 = 90000.
        String[] split = s.split(":");
        long formatHour = Long.parseLong(split[0]) * 60 * 60 * 1000;
        long formatMinute = Long.parseLong(split[1]) * 60 * 1000;
        long formatSecond = Long.parseLong(split[2]) * 1000;
        long formatSs = formatHour + formatMinute + formatSecond;
        return formatSs;
    }

    /**
     * Returns the METADATA_KEY_DURATION value, which is in milliseconds. It falls back to "0" when
     * no duration is present or when the path is rejected with IllegalArgumentException.
     */
    private String getTime(String path) {
        MediaMetadataRetriever mmr = new MediaMetadataRetriever();
        try {
            mmr.setDataSource(path);
            String duration = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration != null ? duration : "0";
        } catch (IllegalArgumentException e) {
            return "0";
        }
    }
}
