/*
 * Lets a screen that draws its own seek bar and play button follow a CustomPlayer. Each overridden
 * hook first runs the CusController handling and then, if an onSeekListener is set, forwards a
 * simpler event to it. Play states become a paused/playing flag, progress becomes a percent as
 * well as milliseconds, and resets and slide targets pass straight through. restartPause and
 * fullScreen are the entry points for the screen's own buttons. There is one listener at a time,
 * and setting a new one replaces the old.
 */
package com.example.microcampus.ui.activity.video;

import android.content.Context;

/**
 * Controller for a CustomPlayer whose screen draws its own seek bar and play button: the built-in
 * bottom bar is hidden, and progress, slides, pauses and resets are reported to the
 * onSeekListener instead.
 */
public class CustomController extends CusController {
    private onSeekListener listener;

    public CustomController(Context context) {
        super(context);
        // Hidden as soon as the parent constructor has built it, before the controller is attached
        // to any player.
        bottomBar.setVisibility(GONE);
    }

    public void setOnSeekListener(onSeekListener listener) {
        this.listener = listener;
    }

    /**
     * Pauses while playing, resumes otherwise.
     */
    public void restartPause() {
        togglePlay();
    }

    /**
     * Enters full screen, or leaves it when already there.
     */
    public void fullScreen() {
        // Until a player is attached there is nothing to switch, so the call does nothing.
        if (player == null) {
            return;
        }
        if (player.isFullScreen()) {
            player.exitFullScreen();
        } else {
            player.enterFullScreen();
        }
    }

    @Override
    protected void onPlayStateChanged(int state) {
        super.onPlayStateChanged(state);
        if (listener == null) {
            return;
        }
        // Any other state sends nothing, so the listener keeps the last flag it was given.
        if (state == CusPlayer.STATE_PAUSED || state == CusPlayer.STATE_BUFFERING_PAUSED) {
            listener.onPause(true);
        } else if (state == CusPlayer.STATE_PLAYING || state == CusPlayer.STATE_BUFFERING_PLAYING) {
            listener.onPause(false);
        }
    }

    @Override
    protected void reset() {
        super.reset();
        if (listener != null) {
            listener.onReset();
        }
    }

    @Override
    protected void updateProgress(long position, long duration) {
        super.updateProgress(position, duration);
        if (listener != null) {
            // The multiply runs in long before the cast, and a duration of zero or below gives 0
            // instead of dividing by zero; e.g. position 30000 and duration 120000 give
            // 100*30000/120000 = 25.
            int progress = duration > 0 ? (int) (100 * position / duration) : 0;
            listener.onUupdateProgress((int) position, progress, duration);
        }
    }

    @Override
    protected void showChangePosition(int progress) {
        super.showChangePosition(progress);
        if (listener != null) {
            listener.showChangePosition(progress);
        }
    }

    public interface onSeekListener {
        void onReset();

        /**
         * @param position      position in milliseconds
         * @param progress      position in percent of the length
         * @param totalPosition length in milliseconds
         */
        void onUupdateProgress(int position, int progress, long totalPosition);

        /**
         * @param duration where a slide will seek to, in percent of the length
         */
        void showChangePosition(int duration);

        void onPause(boolean pause);
    }
}
