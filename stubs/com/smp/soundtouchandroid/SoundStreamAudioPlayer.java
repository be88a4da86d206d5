package com.smp.soundtouchandroid;

import java.io.IOException;

/**
 * Stand-in for the SoundTouch-Android player: there is no native decoder or time-stretcher, so
 * the constructor always fails with IOException and no player ever exists.
 */
public class SoundStreamAudioPlayer implements Runnable {

    public SoundStreamAudioPlayer(int id, String fileName, float tempo, float pitchSemi) throws IOException {
        throw new IOException("SoundTouch player not available: " + fileName);
    }

    @Override
    public void run() {
    }

    public long getDuration() {
        return 0;
    }

    public void setTempo(float tempo) {
    }

    public void setOnProgressChangedListener(SoundStreamFileWriter.FileWritingListener listener) {
    }

    public void start() {
    }

    public void pause() {
    }

    public void stop() {
    }
}
