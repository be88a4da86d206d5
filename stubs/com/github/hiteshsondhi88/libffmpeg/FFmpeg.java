package com.github.hiteshsondhi88.libffmpeg;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegCommandAlreadyRunningException;
import com.github.hiteshsondhi88.libffmpeg.exceptions.FFmpegNotSupportedException;

/**
 * Stand-in for FFmpeg-Android 0.2.x: there is no ffmpeg binary to load or run, so loading and
 * every command report failure (onStart, onFailure, onFinish) on the main thread.
 */
public class FFmpeg {

    private static final String NO_BINARY = "ffmpeg binary not available";
    private static FFmpeg instance;

    private final Handler handler = new Handler(Looper.getMainLooper());

    public static synchronized FFmpeg getInstance(Context context) {
        if (instance == null) {
            instance = new FFmpeg();
        }
        return instance;
    }

    /**
     * Never throws, unlike the library on a CPU that cannot run its binary.
     */
    public void loadBinary(final LoadBinaryResponseHandler handler) throws FFmpegNotSupportedException {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
                handler.onFailure();
                handler.onFinish();
            }
        });
    }

    /**
     * Never throws FFmpegCommandAlreadyRunningException, unlike the library, which throws it while
     * another command is still running.
     */
    public void execute(String command, final ExecuteBinaryResponseHandler handler)
            throws FFmpegCommandAlreadyRunningException {
        this.handler.post(new Runnable() {
            @Override
            public void run() {
                handler.onStart();
                handler.onFailure(NO_BINARY);
                handler.onFinish();
            }
        });
    }
}
