package com.example.microcampus.ui.activity.video;

/**
 * Playback events of a CusPlayer (or CustomPlayer).
 */
public interface CusPlayerStateListener {
    /** The video is prepared; playback starts right after. */
    void onVideoReady();

    /** Playback has started. */
    void onVideoStart();

    /** The video could not be opened or played. */
    void onVideoError();

    /** Playback reached the end. */
    void onVideoComplete();
}
