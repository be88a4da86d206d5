/*
 * Every JCVideoPlayer returns the same static CusManager from manager(). That shared instance is
 * why backPress and releaseAllVideos can be static and still reach whichever player is active. The
 * constructor installs a plain CusController, whose controls stay visible, and looping() returns
 * the public loop field as it stands.
 */
package com.example.microcampus.ui.activity.videojc;

import android.content.Context;
import android.util.AttributeSet;

import com.example.microcampus.ui.activity.video.CusController;
import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;

/**
 * Player with its own built-in controls (tap to play or pause, seek bar), tracked apart from the
 * CusPlayers; the static methods act on the one that is playing. When loop is set, the video
 * starts over at its end.
 */
public class JCVideoPlayer extends CusPlayer {
    /**
     * The empty braces create an anonymous subclass. It is made once, when the class loads, and
     * shared by every instance.
     */
    private static final CusManager MANAGER = new CusManager() {
    };

    public boolean loop;

    public JCVideoPlayer(Context context) {
        this(context, null);
    }

    public JCVideoPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        setController(new CusController(context));
    }

    @Override
    protected CusManager manager() {
        return MANAGER;
    }

    @Override
    protected boolean looping() {
        return loop;
    }

    /**
     * @return true when the back press was used to leave full screen
     */
    public static boolean backPress() {
        return MANAGER.onBackPressd();
    }

    public static void releaseAllVideos() {
        MANAGER.releaseNiceVideoPlayer();
    }

    /**
     * Playback positions are never saved here (a released video starts over), so there is no
     * saved progress to clear, for one URL or (url null) for all.
     */
    public static void clearSavedProgress(Context context, String url) {
    }
}
