/*
 * Draws playback controls over a CusPlayer and turns touches into player calls. The player reports
 * every state change through onPlayStateChanged. That method shows or hides the cover and play
 * icon, and starts or stops a main-thread task that refreshes the seek bar and time once a second
 * during playback. Taps go to togglePlay, which picks start, pause or restart by state. Dragging
 * the seek bar or sliding across the view seeks in proportion to the duration.
 * CusPlayer.setController calls setPlayer.
 */
package com.example.microcampus.ui.activity.video;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.example.microcampus.R;
import com.xiao.nicevideoplayer.NiceUtil;

/**
 * Controls laid over a CusPlayer: the cover picture (imageView()) until the video shows, a play
 * icon while not playing, and at the bottom a seek bar with the time. A tap starts, pauses or
 * resumes; a horizontal slide seeks, when the player allows it.
 */
public class CusController extends FrameLayout implements View.OnClickListener {
    /**
     * One second between progress refreshes during playback.
     */
    private static final long PROGRESS_INTERVAL_MS = 1000;

    protected CusPlayer player;
    private final ImageView cover;
    private final ImageView playIcon;
    protected final LinearLayout bottomBar;
    private final SeekBar seekBar;
    private final TextView timeText;
    /**
     * Bound to the main looper, so progressTask always touches the views on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * A finger that moves less than this many pixels still makes a tap, not a slide.
     */
    private final int touchSlop;
    private float downX;
    /**
     * Player position at ACTION_DOWN; a slide is measured from it.
     */
    private long downPosition;
    /**
     * Target of the current slide, sought to on ACTION_UP.
     */
    private long slidePosition;
    private boolean sliding;

    /**
     * Reposts itself every second until removed. onPlayStateChanged and onDetachedFromWindow
     * remove it, so it runs only while the player plays and the view is attached.
     */
    private final Runnable progressTask = new Runnable() {
        @Override
        public void run() {
            if (player != null) {
                updateProgress(player.getCurrentPosition(), player.getDuration());
            }
            handler.postDelayed(this, PROGRESS_INTERVAL_MS);
        }
    };

    public CusController(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        cover = new ImageView(context);
        cover.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(cover, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        playIcon = new ImageView(context);
        playIcon.setImageResource(R.mipmap.ic_two_audio_start);
        addView(playIcon, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        bottomBar = new LinearLayout(context);
        bottomBar.setGravity(Gravity.CENTER_VERTICAL);
        seekBar = new SeekBar(context);
        // Progress is a percentage from 0 to 100, here and in updateProgress.
        seekBar.setMax(100);
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar bar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar bar) {
                if (player != null) {
                    // Turns percent back into milliseconds: progress 25 on a 200000 ms video seeks
                    // to 50000 ms. Multiplying before dividing keeps the precision.
                    player.seekTo(player.getDuration() * bar.getProgress() / 100);
                }
            }
        });
        // Width 0 with weight 1 lets the seek bar take all the width the time text leaves.
        bottomBar.addView(seekBar, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        timeText = new TextView(context);
        timeText.setTextColor(0xFFFFFFFF);
        timeText.setTextSize(12);
        bottomBar.addView(timeText);
        addView(bottomBar, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // The whole overlay is clickable, so a tap anywhere toggles playback.
        setOnClickListener(this);
    }

    /**
     * The cover picture shown before playback.
     */
    public ImageView imageView() {
        return cover;
    }

    void setPlayer(CusPlayer player) {
        this.player = player;
    }

    @Override
    public void onClick(View v) {
        togglePlay();
    }

    /**
     * Idle opens the video, and playing (buffering included) pauses. Preparing ignores the tap.
     * Any other state (paused, buffering paused, completed, error) goes to restart, which resumes,
     * replays or reopens.
     */
    protected void togglePlay() {
        if (player == null) {
            return;
        }
        int state = player.getState();
        if (state == CusPlayer.STATE_IDLE) {
            player.start();
        } else if (state == CusPlayer.STATE_PLAYING || state == CusPlayer.STATE_BUFFERING_PLAYING) {
            player.pause();
        } else if (state != CusPlayer.STATE_PREPARING) {
            player.restart();
        }
    }

    protected void onPlayStateChanged(int state) {
        boolean playing = state == CusPlayer.STATE_PLAYING || state == CusPlayer.STATE_BUFFERING_PLAYING;
        // The play icon hides while playing and while preparing, and shows in every other state.
        playIcon.setVisibility(playing || state == CusPlayer.STATE_PREPARING ? GONE : VISIBLE);
        // Always removed before any repost, so at most one progressTask is queued.
        handler.removeCallbacks(progressTask);
        if (playing) {
            cover.setVisibility(GONE);
            handler.post(progressTask);
        } else if (state == CusPlayer.STATE_IDLE) {
            // Idle follows release(), so the controller returns to the cover with zero progress.
            reset();
        } else if (state == CusPlayer.STATE_COMPLETED) {
            // At the end the bar is drawn full, because position and duration are both the length,
            // which gives 100.
            updateProgress(player.getDuration(), player.getDuration());
        }
    }

    /**
     * Back to the state before playback.
     */
    protected void reset() {
        cover.setVisibility(VISIBLE);
        playIcon.setVisibility(VISIBLE);
        updateProgress(0, 0);
    }

    protected void updateProgress(long position, long duration) {
        // Percent of the length, or 0 while the length is unknown: 30000 of 120000 ms gives 25.
        seekBar.setProgress(duration > 0 ? (int) (100 * position / duration) : 0);
        timeText.setText(NiceUtil.formatTime(position) + "/" + NiceUtil.formatTime(duration));
    }

    /**
     * Shows where a slide will seek to, in percent of the length.
     */
    protected void showChangePosition(int progress) {
        seekBar.setProgress(progress);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A slide needs a known length and a player that allows it; otherwise the touch is an
        // ordinary click. A null player gives duration 0, so the second test never reads it.
        long duration = player == null ? 0 : player.getDuration();
        if (duration <= 0 || !player.canSlide()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = event.getX();
                downPosition = player.getCurrentPosition();
                sliding = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // dx is measured from the down point, not from the last move, so the target
                // follows the finger's total travel.
                float dx = event.getX() - downX;
                // Once the finger passes the slop, the gesture stays a slide until it lifts.
                if (!sliding && Math.abs(dx) > touchSlop) {
                    sliding = true;
                    // The slide is not a tap: the press is cancelled.
                    MotionEvent cancel = MotionEvent.obtain(event);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (sliding) {
                    // A slide of the full view width moves by the whole length, clamped to
                    // 0..duration. On a 1000 px view, dx 250 on a 200000 ms video adds 50000 ms to
                    // the down position.
                    slidePosition = Math.max(0, Math.min(duration, downPosition + (long) (dx / getWidth() * duration)));
                    showChangePosition((int) (100 * slidePosition / duration));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
                if (sliding) {
                    sliding = false;
                    // The seek happens only on lift; during the move only the bar shows the
                    // target. Returning true keeps the lift from becoming a click.
                    player.seekTo(slidePosition);
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Restarts the refresh when the view is attached again during playback, for example after
        // its container moved into or out of full screen, because detaching removed the task.
        if (player != null) {
            int state = player.getState();
            if (state == CusPlayer.STATE_PLAYING || state == CusPlayer.STATE_BUFFERING_PLAYING) {
                handler.removeCallbacks(progressTask);
                handler.post(progressTask);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        handler.removeCallbacks(progressTask);
    }
}
