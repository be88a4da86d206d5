/*
 * Shows one course item as either a video or an audio clip, with its details and a rich-text
 * description, all fetched from the server by `id`. `getBundleExtras` fills `id` and `isVideo`.
 * `loadData` posts the request, and on success passes the first file URL to `setVideo` or
 * `setVoice`, fills the labels, and stores the description as JSON in `mags`. It then loads a
 * bundled HTML page that can read `mags` through `JsInteration.callAndroid`. The `isVideo` flag
 * also chooses the behaviour of back handling, `onStop` and `onDestroy`. The audio player is built
 * in `setVoice`, started on the first play or speed tap, paused and resumed through `isPause`, and
 * stopped in `onDestroy`.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import cn.droidlover.basic.utils.StatusBarUtil;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.api.TwoClassApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.NoticeEntity;
import com.example.microcampus.entity.TwoClassVoiceAndVideoEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.http.TwoClassHttpPost;
import com.example.microcampus.ui.activity.video.CusPlayerStateListener;
import com.example.microcampus.ui.activity.video.CustomController;
import com.example.microcampus.ui.activity.video.CustomManager;
import com.example.microcampus.ui.activity.video.CustomPlayer;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.SpectrumView;
import com.smp.soundtouchandroid.SoundStreamAudioPlayer;
import com.smp.soundtouchandroid.SoundStreamFileWriter;
import com.xiao.nicevideoplayer.NiceUtil;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * A single `onClick` serves every tappable view; it compares the view by identity against the
 * bound fields to choose an action.
 */
public class TwoClassVoiceAndVideoActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_two_class_course_type)
    TextView tvTwoClassCourseType;
    @BindView(R.id.tv_two_class_time)
    TextView tvTwoClassTime;
    @BindView(R.id.rl_two_class_head)
    RelativeLayout rlVideoAndVoice;
    @BindView(R.id.iv_two_class_audio_bg)
    ImageView ivBg;
    @BindView(R.id.custom_player_two_class_video)
    CustomPlayer customPlayerTwoClassVideo;
    @BindView(R.id.seek_bar_two_class_video)
    SeekBar seekBarTwoClassVideo;
    @BindView(R.id.tv_two_class_time1)
    TextView tvTwoClassVideoTime;
    @BindView(R.id.iv_two_class_video_switch)
    ImageView ivTwoClassVideoSwitch;
    @BindView(R.id.iv_two_class_full_screen)
    ImageView ivTwoClassVideoFullScreen;
    /**
     * Created only in `setVideo`, so it stays null in audio mode; `onClick` checks for null before
     * using it.
     */
    private CustomController customController;
    @BindView(R.id.ll_two_class_video_head)
    LinearLayout llTwoClassVideoHead;
    @BindView(R.id.rl_two_class_voice_head)
    RelativeLayout rlTwoClassVoiceHead;
    @BindView(R.id.tv_two_class_voice_time)
    TextView tvTwoClassVoiceTime;
    @BindView(R.id.iv_two_class_voice_switch)
    ImageView ivTwoClassVoiceSwitch;
    @BindView(R.id.tv_two_class_voice_set_speed)
    TextView tvTwoClassVoiceSetSpeed;
    @BindView(R.id.ll_two_class_voice_speed)
    LinearLayout llTwoClassVoiceSpeed;
    @BindView(R.id.tv_two_class_voice_speed1)
    TextView tvTwoClassVoiceSpeed1;
    @BindView(R.id.tv_two_class_voice_speed2)
    TextView tvTwoClassVoiceSpeed2;
    @BindView(R.id.tv_two_class_voice_speed3)
    TextView tvTwoClassVoiceSpeed3;
    @BindView(R.id.tv_two_class_voice_speed)
    TextView tvTwoClassVoiceSpeed;
    @BindView(R.id.spectrum_view)
    SpectrumView spectrumView;


    @BindView(R.id.tv_two_class_label)
    TextView tvTwoClassLabel;

    @BindView(R.id.tv_two_class_title)
    TextView tvTwoClassTitle;
    @BindView(R.id.wb_two_class)
    KYWebView wbTwoClass;
    @BindView(R.id.tv_two_class_browse)
    TextView tvTwoClassBrowse;

    /**
     * Built in `setVoice`; it stays null if construction throws, and is set back to null by
     * `stopPlayer`, so every player helper checks for null first.
     */
    private SoundStreamAudioPlayer player;
    /**
     * `isFirstInVideo` and `isFirstInVoice` make the first play tap start playback, and later taps
     * toggle it. `isPause` tracks whether audio is paused. `isAnimating` blocks toggle taps while
     * the speed panel animates. `isVideo` selects the mode.
     */
    private boolean isFirstInVideo = true, isFirstInVoice = true, isPause = false, isAnimating = false, isVideo = false;
    /**
     * `viewWidth` is the measured width of the speed panel, used as the open and close animation
     * bound. `progressCounter` counts audio progress callbacks between time-text refreshes.
     */
    private int viewWidth = 0, progressCounter = 0;
    /**
     * Sent to `GetBottomCourse`; it is replaced by whatever the "id" extra holds, which is null if
     * that key is absent.
     */
    private String id = "";

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_two_class_voice_and_video;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void initViewsAndEvents() {
        StatusBarUtil.setTransparentForImageView(this, rlVideoAndVoice);
        ivBack.setOnClickListener(this);
    }

    /**
     * JSON of a `NoticeEntity` carrying the course content; it stays empty unless the response has
     * content.
     */
    private String mags = "";


    private void setVideo(String url) {

        // Picks a background per `SCHOOL_ID`; any other value leaves `ivBg` with the image it
        // already had.
        if (Constants.SCHOOL_ID.equals("43000")) {
            ivBg.setImageResource(R.mipmap.ic_two_video_bg);
        } else if(Constants.SCHOOL_ID.equals("31000")){
            ivBg.setImageResource(R.mipmap.ic_tjtdxy_video_bg);
        }else if(Constants.SCHOOL_ID.equals("6000")){
            ivBg.setImageResource(R.mipmap.ic_tjcjdx_video_bg);
        }

        // Video mode shows the video header and hides the audio header; `setVoice` does the
        // reverse.
        llTwoClassVideoHead.setVisibility(View.VISIBLE);
        rlTwoClassVoiceHead.setVisibility(View.GONE);

        ivTwoClassVideoSwitch.setOnClickListener(this);
        ivTwoClassVideoFullScreen.setOnClickListener(this);

        customPlayerTwoClassVideo.setPlayerType(111);
        customController = new CustomController(this);
        customPlayerTwoClassVideo.setController(customController);

        // Playback is not started here; `onClick` starts it on the first tap of the video switch.
        customPlayerTwoClassVideo.setUp(url, null);

        // Keeps the switch icon in step with playback: a pause icon while playing, and a start
        // icon after completion or an error.
        customPlayerTwoClassVideo.setStateListener(new CusPlayerStateListener() {
            @Override
            public void onVideoReady() {

            }

            @Override
            public void onVideoStart() {
                ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
            }

            @Override
            public void onVideoComplete() {
                // Pins the bar at 100, the top of the percent scale that `onStopTrackingTouch`
                // divides by.
                seekBarTwoClassVideo.setProgress(100);
                ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_start);
            }

            @Override
            public void onVideoError() {
                ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_start);
            }
        });


        seekBarTwoClassVideo.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // A paused, buffering-paused or finished player is restarted first, so dropping
                // the thumb resumes playback at the new position.
                if (customPlayerTwoClassVideo.isBufferingPaused() || customPlayerTwoClassVideo.isPaused() || customPlayerTwoClassVideo.isCompleted()) {
                    customPlayerTwoClassVideo.restart();
                }
                // Maps percent to a position, e.g. a duration of 300000 with progress 25 gives
                // 300000*25/100f = 75000. The cast truncates any fraction.
                long position = (long) (customPlayerTwoClassVideo.getDuration() * seekBar.getProgress() / 100f);
                customPlayerTwoClassVideo.seekTo(position);
                ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
            }
        });

        // Controller callbacks mirror the player's progress onto the seek bar and time text, and
        // keep the switch icon matching the pause state.
        customController.setOnSeekListener(new CustomController.onSeekListener() {
            @Override
            public void onReset() {
                seekBarTwoClassVideo.setProgress(0);
            }

            @Override
            public void onUupdateProgress(int position, int progress, long totalPosition) {
                seekBarTwoClassVideo.setProgress(progress);
                tvTwoClassVideoTime.setText(NiceUtil.formatTime(totalPosition));
            }

            @Override
            public void showChangePosition(int duration) {
                seekBarTwoClassVideo.setProgress(duration);
            }

            @Override
            public void onPause(boolean pause) {
                if (pause) {
                    ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_start);
                } else {
                    ivTwoClassVideoSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
                }
            }
        });

    }


    /**
     * Switches the header to audio, wires the speed controls, sizes the spectrum, and builds the
     * player; nothing plays until the first play or speed tap.
     */
    private void setVoice(String url) {
        ivBg.setImageResource(R.mipmap.ic_two_audio_bg);
        llTwoClassVideoHead.setVisibility(View.GONE);
        rlTwoClassVoiceHead.setVisibility(View.VISIBLE);

        ivTwoClassVoiceSwitch.setOnClickListener(this);
        tvTwoClassVoiceSetSpeed.setOnClickListener(this);
        tvTwoClassVoiceSpeed1.setOnClickListener(this);
        tvTwoClassVoiceSpeed2.setOnClickListener(this);
        tvTwoClassVoiceSpeed3.setOnClickListener(this);
        tvTwoClassVoiceSpeed.setOnClickListener(this);

        spectrumView.setSpacing(ScreenUtil.dp2px(5));
        spectrumView.setMaxLevel(ScreenUtil.dp2px(20));
        spectrumView.setMinLevel(ScreenUtil.dp2px(1));
        spectrumView.setItemWidth(ScreenUtil.dp2px(1));
        spectrumView.setItemUnitHeight(ScreenUtil.dp2px(1));
        // Each bar takes 1dp of width plus 5dp of spacing, so 6dp per bar. If `dp2px` scales by 3
        // on a 1080px screen, the result is (1080-60)/18 = 56 bars.
        spectrumView.setItemCount((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20)) / ScreenUtil.dp2px(6));

        // Measured up front, even while the panel may be GONE, so `viewWidth` is known before the
        // first open animation runs.
        measureView(llTwoClassVoiceSpeed);
        viewWidth = llTwoClassVoiceSpeed.getMeasuredWidth();
        try {

            // If this throws `IOException`, `player` stays null, and later play, pause and speed
            // taps do nothing.
            player = new SoundStreamAudioPlayer(0, url, 1f, 1f);

            // Starts the time label at the full duration, divided by 1000 with the same scaling
            // the progress callback uses.
            tvTwoClassVoiceTime.setText(NiceUtil.formatTime(player.getDuration() / 1000));

            player.setOnProgressChangedListener(new SoundStreamFileWriter.FileWritingListener() {
                @Override
                public void onProgressChanged(int i, double v, long l) {
                    // refresh the remaining time only every 38th progress callback
                    progressCounter++;
                    if (progressCounter == 38) {
                        progressCounter = 0;
                        // Shows time remaining: duration 180000 with `l` at 60000 gives
                        // 120000/1000 = 120 passed to `formatTime`.
                        tvTwoClassVoiceTime.setText(NiceUtil.formatTime((player.getDuration() - l) / 1000));
                    }
                }

                @Override
                public void onGetData(Short aShort) {
                    // Integer division makes the bar height coarse: 5000/2000 = 2 gives
                    // `dp2px(2)`, while any value from -1999 to 1999 gives 0.
                    spectrumView.updateBackward(ScreenUtil.dp2px(aShort / 2000));
                }

                @Override
                public void onFinishedWriting(boolean b) {

                }

                @Override
                public void onTrackEnd(int i) {

                }

                @Override
                public void onExceptionThrown(String s) {

                }
            });

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    /**
     * In video mode, the player held by `CustomManager` is released whenever the activity stops.
     * Audio is untouched here and keeps running until `onDestroy`.
     */
    @Override
    protected void onStop() {
        super.onStop();
        if (isVideo) {
            CustomManager.instance().releaseNiceVideoPlayer();
        }
    }

    @Override
    public void onBackPressed() {
        if (isVideo) {
            // When `CustomManager` reports that it handled the press, the activity stays open.
            if (CustomManager.instance().onBackPressd()) return;
            this.finish();
        } else {
            // In audio mode, back first walks the description page's WebView history, and only
            // finishes the activity when there is none.
            if(wbTwoClass.canGoBack()){
                wbTwoClass.goBack();
            }else {
                this.finish();
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isVideo) {
            // Only audio mode owns a `SoundStreamAudioPlayer`; video cleanup is done in `onStop`.
            stopPlayer();
        }
    }

    @Override
    protected void loadData() {
        // `before` shows the loading state; `success` fills the screen or shows the empty state;
        // `fail` shows content with a toast carrying the message.
        TwoClassHttpPost.getStringData(this, TwoClassApiPresent.GetBottomCourse(id),
                new SuccessLoadingListenter() {
                    @Override
                    public void success(String data) {
                        TwoClassVoiceAndVideoEntity twoClassVoiceAndVideo = FastJsonTo.StringToObject(TwoClassVoiceAndVideoActivity.this, data, TwoClassVoiceAndVideoEntity.class);
                        // A response that cannot be parsed into the entity yields null here, and
                        // the empty state is shown.
                        if (twoClassVoiceAndVideo != null) {
                            // Only the first file is used. A null or empty list skips player setup
                            // entirely, so neither header is configured.
                            if (twoClassVoiceAndVideo.getFile() != null && twoClassVoiceAndVideo.getFile().size() > 0) {
                                if (isVideo) {
                                    setVideo(twoClassVoiceAndVideo.getFile().get(0).getUrl());
                                } else {
                                    setVoice(twoClassVoiceAndVideo.getFile().get(0).getUrl());
                                }
                            }


                            // Hours appear only for a non-empty value other than "0"; for example,
                            // "2" becomes "2" followed by the fixed suffix.
                            if(!TextUtils.isEmpty(twoClassVoiceAndVideo.getPoint()) && !"0".equals(twoClassVoiceAndVideo.getPoint())){
                                TwoClassUtil.setPointIsShow(tvTwoClassTime);
                                TwoClassUtil.setDetailLabelStyle(TwoClassVoiceAndVideoActivity.this, tvTwoClassTime);
                                tvTwoClassTime.setText(twoClassVoiceAndVideo.getPoint()+"学时");
                            }else {
                                tvTwoClassTime.setVisibility(View.GONE);
                            }
                            if(!TextUtils.isEmpty(twoClassVoiceAndVideo.getIs_major())){
                                TwoClassUtil.setCourseInfoIsShow(tvTwoClassCourseType);
                                TwoClassUtil.setDetailLabelStyle(TwoClassVoiceAndVideoActivity.this, tvTwoClassCourseType);
                                // "0" maps to one course-type label, and any other non-empty value
                                // maps to the other.
                                if("0".equals(twoClassVoiceAndVideo.getIs_major())){
                                    tvTwoClassCourseType.setText("选修");
                                }else {
                                    tvTwoClassCourseType.setText("必修");
                                }
                            }else {
                                tvTwoClassCourseType.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(twoClassVoiceAndVideo.getLabel())){
                                TwoClassUtil.setDetailLabelStyle(TwoClassVoiceAndVideoActivity.this, tvTwoClassLabel);
                                tvTwoClassLabel.setText(twoClassVoiceAndVideo.getLabel());
                            }else {
                                tvTwoClassLabel.setVisibility(View.GONE);
                            }

                            if(!TextUtils.isEmpty(twoClassVoiceAndVideo.getTitle())){
                                tvTwoClassTitle.setText(twoClassVoiceAndVideo.getTitle());
                            }else {
                                // Cleared explicitly so an empty title shows nothing rather than
                                // the layout's default text.
                                tvTwoClassTitle.setText("");
                            }

                            tvTwoClassBrowse.setText(TextUtil.getNumToK(twoClassVoiceAndVideo.getScan_num()));

                            // The content is wrapped in a `NoticeEntity` and serialized into
                            // `mags` before the page loads, so `callAndroid` already has it when
                            // JavaScript asks.
                            if(!TextUtils.isEmpty(twoClassVoiceAndVideo.getContent())){
                                NoticeEntity noticeEntity = new NoticeEntity();
                                noticeEntity.setContent(twoClassVoiceAndVideo.getContent());
                                mags = JSON.toJSONString(noticeEntity);
                                initWebViewSettings();
                            }else {
                                // With no content, the WebView is hidden and never configured or
                                // loaded.
                                wbTwoClass.setVisibility(View.GONE);
                            }

                            showSuccess();
                        } else {
                            showEmpty("",0);
                        }
                    }

                    @Override
                    public void fail(String data) {
                        // Failure still leaves the loading state, so the screen is not stuck on
                        // the spinner.
                        showSuccess();
                        ToastUtil.showShort(TwoClassVoiceAndVideoActivity.this, data);
                    }

                    @Override
                    public void before() {
                        showLoading();
                    }
                });
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        // A "type" of "1" means audio, and anything else, including a missing type, means video.
        // Null extras keep the defaults: audio mode and an empty `id`.
        if (extras != null) {
            id = extras.getString("id");
            if ("1".equals(extras.getString("type"))) {
                isVideo = false;
            } else {
                isVideo = true;
            }
        }
    }

    @Override
    public void onClick(View v) {
        // The header back icon mirrors the audio branch of `onBackPressed`, even in video mode,
        // where it does not consult `CustomManager`.
        if (v == ivBack) {
            if(wbTwoClass.canGoBack()){
                wbTwoClass.goBack();
            }else {
                finish();
            }
        } else if (v == ivTwoClassVideoSwitch) {
            // The first tap makes the player visible and starts it; later taps let the controller
            // toggle between pause and resume.
            if (isFirstInVideo) {
                customPlayerTwoClassVideo.setVisibility(View.VISIBLE);
                if (!customPlayerTwoClassVideo.isPlaying()) {
                    customPlayerTwoClassVideo.start();
                }
                isFirstInVideo = false;
            } else {
                if (customController != null) {
                    customController.restartPause();
                }
            }
        } else if (v == ivTwoClassVideoFullScreen) {
            if (customController != null) {
                customController.fullScreen();
            }
        } else if (v == ivTwoClassVoiceSwitch) {

            // The first tap starts the player thread and playback; later taps alternate pause and
            // resume, keeping `isPause` and the icon in step.
            if (isFirstInVoice) {
                startPlayer();
                ivTwoClassVoiceSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
                isFirstInVoice = false;
            } else {
                if (!isPause) {
                    pausePlayer();
                    isPause = true;
                    ivTwoClassVoiceSwitch.setImageResource(R.mipmap.ic_two_audio_start);
                } else {
                    restartPlayer();
                    isPause = false;
                    ivTwoClassVoiceSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
                }
            }
        } else if (v == tvTwoClassVoiceSetSpeed) {
            // Ignores taps while an animation runs; `isAnimating` is set here and cleared in each
            // animator's `onAnimationEnd`.
            if (isAnimating) {
                return;
            }
            isAnimating = true;
            // Panel visibility decides the direction: GONE opens it, and anything else closes it,
            // because `animateClose` sets GONE only when it finishes.
            if (llTwoClassVoiceSpeed.getVisibility() == View.GONE) {
                animateOpen(llTwoClassVoiceSpeed);
            } else {
                animateClose(llTwoClassVoiceSpeed);
            }
        } else if (v == tvTwoClassVoiceSpeed1) {
            // Each speed option sets its tempo, copies its own label onto the speed button, and
            // collapses the panel.
            setSpeedPlayer(1.25f);
            tvTwoClassVoiceSetSpeed.setText(tvTwoClassVoiceSpeed1.getText().toString());
            animateClose(llTwoClassVoiceSpeed);
        } else if (v == tvTwoClassVoiceSpeed2) {
            setSpeedPlayer(1.5f);
            tvTwoClassVoiceSetSpeed.setText(tvTwoClassVoiceSpeed2.getText().toString());
            animateClose(llTwoClassVoiceSpeed);
        } else if (v == tvTwoClassVoiceSpeed3) {
            setSpeedPlayer(2.0f);
            tvTwoClassVoiceSetSpeed.setText(tvTwoClassVoiceSpeed3.getText().toString());
            animateClose(llTwoClassVoiceSpeed);
        } else if (v == tvTwoClassVoiceSpeed) {
            setSpeedPlayer(1f);
            tvTwoClassVoiceSetSpeed.setText(tvTwoClassVoiceSpeed.getText().toString());
            animateClose(llTwoClassVoiceSpeed);
        }
    }

    /**
     * Applies the tempo, then either starts the player for the first time or resumes it, so
     * picking a speed always leaves audio playing; the icon and `isPause` are set to match.
     */
    private void setSpeedPlayer(float num) {
        ivTwoClassVoiceSwitch.setImageResource(R.mipmap.ic_two_audio_pause);
        if (player != null) {
            player.setTempo(num);
        }
        if (isFirstInVoice) {
            startPlayer();
            isFirstInVoice = false;
        } else {
            restartPlayer();
        }
        isPause = false;
    }


    /**
     * Runs the player on a new thread before calling `start`. Callers reach this only while
     * `isFirstInVoice` is true, so only one thread is created; later resumes go through
     * `restartPlayer`.
     */
    private void startPlayer() {
        if (player == null) {
            return;
        }
        new Thread(player).start();
        player.start();
    }

    private void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    private void restartPlayer() {
        if (player != null) {
            player.start();
        }
    }

    /**
     * Nulling the field after `stop` turns any later pause, resume or speed call into a no-op.
     */
    private void stopPlayer() {
        if (player != null) {
            player.stop();
            player = null;
        }
    }

    /**
     * Measures a view before layout so its natural size is available. A positive layout height,
     * e.g. 40, is measured EXACTLY; `WRAP_CONTENT` or `MATCH_PARENT` heights (negative constants)
     * are measured UNSPECIFIED. Width comes from `getChildMeasureSpec` against an unspecified,
     * zero-sized parent.
     */
    private void measureView(View view) {
        ViewGroup.LayoutParams p = view.getLayoutParams();
        if (p == null) {
            p = new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, p.width);
        int lpHeight = p.height;
        int childHeightSpec;
        if (lpHeight > 0) {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(lpHeight, View.MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        }
        view.measure(childWidthSpec, childHeightSpec);


    }


    private void animateOpen(LinearLayout view) {
        // Made visible before the width starts growing from 0, so the growth is seen.
        view.setVisibility(View.VISIBLE);
        // Grows the width from 0 to the measured `viewWidth` over 500 ms.
        ValueAnimator animator = createDropAnimator(view, 0, viewWidth);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                isAnimating = false;
            }
        });
        animator.start();
    }

    private void animateClose(LinearLayout view) {
        // Shrinks from `viewWidth` to 0, then hides the panel at the end so the next toggle tap
        // opens it again.
        ValueAnimator animator = createDropAnimator(view, viewWidth, 0);
        animator.setDuration(500);
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                view.setVisibility(View.GONE);
                isAnimating = false;
            }
        });
        animator.start();
    }

    /**
     * 属性动画改变控件宽高
     */
    private ValueAnimator createDropAnimator(final View view, int start, int end) {
        // On every frame, the animated int becomes the layout width, and the height is pinned to
        // the measured height so only the width changes.
        ValueAnimator animator = ValueAnimator.ofInt(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                int value = (int) valueAnimator.getAnimatedValue();
                ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
                layoutParams.width = value;
                layoutParams.height = view.getMeasuredHeight();
                view.setLayoutParams(layoutParams);
            }
        });
        return animator;
    }


    private void initWebViewSettings() {
        wbTwoClass.enablecrossdomain41();
        wbTwoClass.getSettings().setAllowFileAccess(true);
        wbTwoClass.getSettings().setJavaScriptEnabled(true);
        wbTwoClass.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        try {
            // On API 16 and later, two file-URL access setters are looked up by reflection and
            // called with false. Any reflective failure is only printed, leaving those settings at
            // their defaults.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                Method m = wbTwoClass.getSettings().getClass().getMethod("setAllowUniversalAccessFromFileURLs", boolean.class);
                if (m != null) {
                    m.invoke(wbTwoClass.getSettings(), false);
                }
                Method f = wbTwoClass.getSettings().getClass().getMethod("setAllowFileAccessFromFileURLs", boolean.class);
                if (f != null) {
                    f.invoke(wbTwoClass.getSettings(), false);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }


        // Content is always fetched fresh, with no cache, while DOM storage and databases stay
        // available to the page's scripts.
        wbTwoClass.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        wbTwoClass.getSettings().setAppCacheEnabled(true);
        wbTwoClass.getSettings().setDomStorageEnabled(true);
        wbTwoClass.getSettings().setDatabaseEnabled(true);
        wbTwoClass.getSettings().setBuiltInZoomControls(true);

        wbTwoClass.setWebViewClient(new HelloWebViewClient());
        // Exposes `JsInteration` to page scripts under the name "android", which is how the page
        // reads `mags`.
        wbTwoClass.addJavascriptInterface(new JsInteration(), "android");
        // The page comes from the app's assets; the content itself arrives through `callAndroid`,
        // not in the URL.
        wbTwoClass.loadUrl("file:///android_asset/meditor/index.html");
    }

    public class JsInteration {
        @JavascriptInterface
        public String callAndroid() {
            return mags;
        }
    }

    /**
     * Returning true for every URL stops the WebView from navigating itself. Web links go to an
     * outside viewer, and any other scheme is dropped without action.
     */
    private class HelloWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 内容里的网页链接交给浏览器打开，不在带 android 接口的本页里加载
            String scheme = Uri.parse(url).getScheme();
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            }
            return true;
        }

        @Override
        public void onLoadResource(WebView view, String url) {
            // Only calls the base implementation; resource loads get no extra handling.
            super.onLoadResource(view, url);
        }
    }

}
