/*
 * Holds, in one lazily created shared instance, the player that is currently allowed to play.
 * setCurrentPlayer releases the previous player before taking the new one. releaseNiceVideoPlayer
 * and onBackPressd act on whichever player is current.
 */
package com.example.microcampus.ui.activity.video;

/**
 * Keeps the one player that is playing: starting another player releases it. Screens release it
 * when they stop and ask it first on back (to leave full screen).
 */
public class CusManager {
    private static CusManager sInstance;
    private CusPlayer mPlayer;

    protected CusManager() {
    }

    public static synchronized CusManager instance() {
        if (sInstance == null) {
            sInstance = new CusManager();
        }
        return sInstance;
    }

    void setCurrentPlayer(CusPlayer player) {
        // Registering the same player again releases nothing.
        if (mPlayer != player) {
            releaseNiceVideoPlayer();
            mPlayer = player;
        }
    }

    public void releaseNiceVideoPlayer() {
        if (mPlayer != null) {
            mPlayer.release();
            mPlayer = null;
        }
    }

    /**
     * @return true when the back press was used to leave full screen
     */
    public boolean onBackPressd() {
        return mPlayer != null && mPlayer.exitFullScreen();
    }
}
