package com.smp.soundtouchandroid;

/**
 * Stand-in for the SoundTouch-Android file writer (a local fork): only its listener is used, and
 * no stand-in ever calls it.
 */
public class SoundStreamFileWriter {

    public interface FileWritingListener {
        void onProgressChanged(int track, double currentPercentage, long position);

        void onGetData(Short data);

        void onFinishedWriting(boolean success);

        void onTrackEnd(int track);

        void onExceptionThrown(String message);
    }
}
