/*
 * Plays one video URL with the platform MediaPlayer into a TextureView, inside a black container
 * that also holds the controller. setUp stores the URL and headers. start then registers with the
 * manager, which releases any other player, adds the TextureView and prepares asynchronously.
 * MediaPlayer callbacks drive the state through setState, which passes every change to the
 * controller and some to the listener. The texture stays in fields across full-screen moves, which
 * re-parent the container. release undoes everything and returns to STATE_IDLE.
 */
package com.example.microcampus.ui.activity.video;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Surface;
import android.view.TextureView;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.io.IOException;
import java.util.Map;

/**
 * Video player: the platform MediaPlayer drawing into a TextureView, with a controller view on
 * top. setUp gives the URL; start() opens and plays it. Only one player plays at a time (see
 * manager()). Full screen moves the picture into the activity's content view in landscape.
 */
public class CusPlayer extends FrameLayout implements TextureView.SurfaceTextureListener {
    /**
     * State codes, with no 2. The controller compares against them, and hasMedia treats idle,
     * preparing and error as having no usable MediaPlayer.
     */
    public static final int STATE_ERROR = -1;
    public static final int STATE_IDLE = 0;
    public static final int STATE_PREPARING = 1;
    public static final int STATE_PLAYING = 3;
    public static final int STATE_PAUSED = 4;
    public static final int STATE_BUFFERING_PLAYING = 5;
    public static final int STATE_BUFFERING_PAUSED = 6;
    public static final int STATE_COMPLETED = 7;

    /**
     * Holds the TextureView at index 0, beneath, and the controller above it. Full screen moves
     * this container into the activity content, not the player itself.
     */
    private final FrameLayout container;
    private TextureView textureView;
    /**
     * Kept across full-screen moves so the video keeps drawing into one texture; only release()
     * frees it.
     */
    private SurfaceTexture surfaceTexture;
    private Surface surface;
    private MediaPlayer mediaPlayer;
    private CusController controller;
    private CusPlayerStateListener stateListener;
    private String url;
    private Map<String, String> headers;
    /**
     * Changed only through setState after this initial value.
     */
    private int state = STATE_IDLE;
    private boolean fullScreen;
    private boolean canSlide = true;

    public CusPlayer(Context context) {
        this(context, null);
    }

    public CusPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
        container = new FrameLayout(context);
        container.setBackgroundColor(Color.BLACK);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * Screens pass 111, the platform MediaPlayer, which is the only engine here.
     */
    public void setPlayerType(int playerType) {
    }

    public void setUp(String url, Map<String, String> headers) {
        this.url = url;
        this.headers = headers;
    }

    public void setController(CusController controller) {
        // The previous controller is removed so only one sits over the video; the new one is
        // linked so its taps reach this player.
        if (this.controller != null) {
            container.removeView(this.controller);
        }
        this.controller = controller;
        controller.setPlayer(this);
        container.addView(controller, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void setStateListener(CusPlayerStateListener stateListener) {
        this.stateListener = stateListener;
    }

    /**
     * Whether a horizontal slide over the picture seeks.
     */
    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    boolean canSlide() {
        return canSlide;
    }

    /**
     * The manager this player registers with when it starts.
     */
    protected CusManager manager() {
        return CusManager.instance();
    }

    /**
     * Whether the video starts over by itself at its end.
     */
    protected boolean looping() {
        return false;
    }

    int getState() {
        return state;
    }

    public boolean isPlaying() {
        return state == STATE_PLAYING;
    }

    public boolean isPaused() {
        return state == STATE_PAUSED;
    }

    public boolean isBufferingPaused() {
        return state == STATE_BUFFERING_PAUSED;
    }

    public boolean isCompleted() {
        return state == STATE_COMPLETED;
    }

    public boolean isFullScreen() {
        return fullScreen;
    }

    /**
     * Opens and plays the video; does nothing unless the player is idle.
     */
    public void start() {
        // Only idle starts; paused, completed and error states go through restart instead.
        if (state != STATE_IDLE) {
            return;
        }
        // Registering first makes the manager release whichever other player it held.
        manager().setCurrentPlayer(this);
        // Created once per release cycle and inserted at index 0, so it stays beneath a controller
        // that was added earlier.
        if (textureView == null) {
            textureView = new TextureView(getContext());
            textureView.setSurfaceTextureListener(this);
            container.addView(textureView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        openMediaPlayer();
    }

    private void openMediaPlayer() {
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                // onVideoReady comes before playback begins, and onVideoStart comes after the
                // state is PLAYING.
                if (stateListener != null) {
                    stateListener.onVideoReady();
                }
                // looping() is read each time the video is prepared; a subclass returning true
                // makes the MediaPlayer repeat the video instead of completing.
                mp.setLooping(looping());
                mp.start();
                setState(STATE_PLAYING);
                if (stateListener != null) {
                    stateListener.onVideoStart();
                }
            }
        });
        mediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                setState(STATE_COMPLETED);
                if (stateListener != null) {
                    stateListener.onVideoComplete();
                }
            }
        });
        mediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                fail();
                // Returning true marks the error as handled, so the MediaPlayer does not also call
                // the completion listener.
                return true;
            }
        });
        mediaPlayer.setOnInfoListener(new MediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(MediaPlayer mp, int what, int extra) {
                // Buffering remembers whether playback was running: PLAYING becomes
                // BUFFERING_PLAYING and back, and PAUSED becomes BUFFERING_PAUSED and back. Other
                // states ignore it.
                if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
                    if (state == STATE_PLAYING) {
                        setState(STATE_BUFFERING_PLAYING);
                    } else if (state == STATE_PAUSED) {
                        setState(STATE_BUFFERING_PAUSED);
                    }
                } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
                    if (state == STATE_BUFFERING_PLAYING) {
                        setState(STATE_PLAYING);
                    } else if (state == STATE_BUFFERING_PAUSED) {
                        setState(STATE_PAUSED);
                    }
                }
                return true;
            }
        });
        try {
            mediaPlayer.setDataSource(getContext(), Uri.parse(url), headers);
            // The surface is null until the TextureView reports its texture;
            // onSurfaceTextureAvailable then attaches it to this MediaPlayer.
            if (surface != null) {
                mediaPlayer.setSurface(surface);
            }
            // prepareAsync returns at once and onPrepared starts playback later. If an exception
            // is thrown above, PREPARING is never set and the state becomes ERROR.
            mediaPlayer.prepareAsync();
            setState(STATE_PREPARING);
        } catch (IOException | RuntimeException e) {
            // A missing or unreadable URL.
            fail();
        }
    }

    private void fail() {
        setState(STATE_ERROR);
        if (stateListener != null) {
            stateListener.onVideoError();
        }
    }

    /**
     * Every change goes through here so that the controller's icon and progress task follow it.
     */
    private void setState(int state) {
        this.state = state;
        if (controller != null) {
            controller.onPlayStateChanged(state);
        }
    }

    public void pause() {
        // Other states ignore pause; buffering during playback becomes buffering while paused, so
        // BUFFERING_END lands on PAUSED.
        if (state == STATE_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_PAUSED);
        } else if (state == STATE_BUFFERING_PLAYING) {
            mediaPlayer.pause();
            setState(STATE_BUFFERING_PAUSED);
        }
    }

    /**
     * Resumes after a pause, plays again from the start after the end, or reopens the video
     * after an error.
     */
    public void restart() {
        // Starting a completed MediaPlayer plays the video again from the beginning.
        if (state == STATE_PAUSED || state == STATE_COMPLETED) {
            mediaPlayer.start();
            setState(STATE_PLAYING);
            if (stateListener != null) {
                stateListener.onVideoStart();
            }
        } else if (state == STATE_BUFFERING_PAUSED) {
            mediaPlayer.start();
            setState(STATE_BUFFERING_PLAYING);
        } else if (state == STATE_ERROR) {
            // After an error, a new MediaPlayer is built for the same URL and attached to the
            // existing surface, if there is one; the TextureView stays.
            releaseMediaPlayer();
            openMediaPlayer();
        }
    }

    private boolean hasMedia() {
        // True only in the states after preparation (playing, paused, both buffering states,
        // completed); seekTo, getDuration and getCurrentPosition do nothing or give 0 otherwise.
        return mediaPlayer != null && state != STATE_IDLE && state != STATE_PREPARING && state != STATE_ERROR;
    }

    /**
     * @param pos position in milliseconds
     */
    public void seekTo(long pos) {
        if (hasMedia()) {
            mediaPlayer.seekTo((int) pos);
        }
    }

    /**
     * @return length in milliseconds, 0 until the video is prepared
     */
    public long getDuration() {
        return hasMedia() ? mediaPlayer.getDuration() : 0;
    }

    public long getCurrentPosition() {
        return hasMedia() ? mediaPlayer.getCurrentPosition() : 0;
    }

    private void releaseMediaPlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Stops playback and frees the MediaPlayer and the picture; start() plays again from the
     * beginning.
     */
    public void release() {
        // Full screen is left first, so a release also restores portrait, the window flags and the
        // container's place.
        exitFullScreen();
        releaseMediaPlayer();
        // The TextureView is removed while surfaceTexture is still set, so
        // onSurfaceTextureDestroyed returns false and the texture is freed only by the lines
        // below.
        if (textureView != null) {
            container.removeView(textureView);
            textureView = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
        if (surfaceTexture != null) {
            surfaceTexture.release();
            surfaceTexture = null;
        }
        // IDLE resets the controller to the cover and lets start() run again.
        setState(STATE_IDLE);
    }

    public void enterFullScreen() {
        Activity activity = activity();
        // Without an Activity in the context chain, full screen is not possible and the call does
        // nothing; repeated calls do nothing as well.
        if (fullScreen || activity == null) {
            return;
        }
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // Moving the container carries both the picture and the controller; it also detaches the
        // TextureView, which is why the texture is kept in fields.
        removeView(container);
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        content.addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = true;
    }

    /**
     * @return true if the player was in full screen and has left it
     */
    public boolean exitFullScreen() {
        Activity activity = activity();
        if (!fullScreen || activity == null) {
            return false;
        }
        // Always returns to portrait, whatever orientation was requested before full screen.
        activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        ((ViewGroup) activity.findViewById(android.R.id.content)).removeView(container);
        addView(container, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        fullScreen = false;
        return true;
    }

    /**
     * Unwraps ContextWrapper layers until an Activity is found; returns null when there is none.
     */
    private Activity activity() {
        Context context = getContext();
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        // First time only: the texture is wrapped in a Surface and handed to a MediaPlayer that
        // may already be preparing.
        if (surfaceTexture == null) {
            surfaceTexture = texture;
            surface = new Surface(texture);
            if (mediaPlayer != null) {
                mediaPlayer.setSurface(surface);
            }
        } else {
            // Back from a move to or from full screen: keep drawing into the same texture.
            textureView.setSurfaceTexture(surfaceTexture);
        }
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        // Kept (false) so that moving the picture between layouts does not lose it; release()
        // frees it.
        return surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
