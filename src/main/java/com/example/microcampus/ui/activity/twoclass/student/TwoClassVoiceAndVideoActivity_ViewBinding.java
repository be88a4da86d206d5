/*
 * Binds the views of TwoClassVoiceAndVideoActivity's layout to the activity's fields, and clears
 * them again on request. The one-argument constructor looks the views up under the activity
 * window's decor view. The two-argument constructor accepts any root view and fills each field
 * through ButterKnife's Utils.findRequiredViewAsType, which fails at once when a required id is
 * missing or has another class. unbind() may run once after construction: it drops the stored
 * activity and then nulls every bound field so the views can be released.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CustomPlayer;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.SpectrumView;

public class TwoClassVoiceAndVideoActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields get filled. The constructor sets it and unbind resets it to null,
   * and unbind treats that null as the sign that the bindings were already cleared.
   */
  private TwoClassVoiceAndVideoActivity target;

  public TwoClassVoiceAndVideoActivity_ViewBinding(TwoClassVoiceAndVideoActivity target) {
    // Uses the decor view as the root, so every id below must exist somewhere in the window's
    // content by the time this runs. If the content view has not been set yet, the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public TwoClassVoiceAndVideoActivity_ViewBinding(TwoClassVoiceAndVideoActivity target,
                                                   View source) {
    // Stored before any lookup so that unbind can later reach the same activity whose fields were
    // assigned here.
    this.target = target;

    // Each lookup pairs a layout id with one field and the class expected for it. The quoted field
    // name only feeds the error message when the view is absent or has another class. A field
    // added to the activity needs a line here and a matching null-out in unbind.
    target.llTwoClassVideoHead = Utils.findRequiredViewAsType(source, R.id.ll_two_class_video_head, "field 'llTwoClassVideoHead'", LinearLayout.class);
    target.customPlayerTwoClassVideo = Utils.findRequiredViewAsType(source, R.id.customPlayer_two_class_video, "field 'customPlayerTwoClassVideo'", CustomPlayer.class);
    target.ivTwoClassVideoSwitch = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_switch, "field 'ivTwoClassVideoSwitch'", ImageView.class);
    target.ivTwoClassVideoFullScreen = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_fullScreen, "field 'ivTwoClassVideoFullScreen'", ImageView.class);
    target.seekBarTwoClassVideo = Utils.findRequiredViewAsType(source, R.id.seekbar_two_class_video, "field 'seekBarTwoClassVideo'", SeekBar.class);
    target.tvTwoClassVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_video_time, "field 'tvTwoClassVideoTime'", TextView.class);
    target.rlTwoClassVoiceHead = Utils.findRequiredViewAsType(source, R.id.rl_two_class_voice_head, "field 'rlTwoClassVoiceHead'", RelativeLayout.class);
    // spectrumView and customPlayerTwoClassVideo are cast to project view classes, so the layout
    // must declare those classes (or subclasses) at these ids for the lookups to pass.
    target.spectrumView = Utils.findRequiredViewAsType(source, R.id.spectrumView, "field 'spectrumView'", SpectrumView.class);
    target.ivTwoClassVoiceSwitch = Utils.findRequiredViewAsType(source, R.id.iv_two_class_voice_switch, "field 'ivTwoClassVoiceSwitch'", ImageView.class);
    target.tvTwoClassVoiceTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_time, "field 'tvTwoClassVoiceTime'", TextView.class);
    target.tvTwoClassVoiceSetSpeed = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_setSpeed, "field 'tvTwoClassVoiceSetSpeed'", TextView.class);
    target.llTwoClassVoiceSpeed = Utils.findRequiredViewAsType(source, R.id.ll_two_class_voice_speed, "field 'llTwoClassVoiceSpeed'", LinearLayout.class);
    target.tvTwoClassVoiceSpeed1 = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_speed1, "field 'tvTwoClassVoiceSpeed1'", TextView.class);
    target.tvTwoClassVoiceSpeed2 = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_speed2, "field 'tvTwoClassVoiceSpeed2'", TextView.class);
    target.tvTwoClassVoiceSpeed3 = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_speed3, "field 'tvTwoClassVoiceSpeed3'", TextView.class);
    target.tvTwoClassVoiceSpeed = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_speed, "field 'tvTwoClassVoiceSpeed'", TextView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTwoClassTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_and_video_time, "field 'tvTwoClassTime'", TextView.class);
    target.tvTwoClassCourseType = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_and_video_course_type, "field 'tvTwoClassCourseType'", TextView.class);
    target.tvTwoClassLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_and_video_label, "field 'tvTwoClassLabel'", TextView.class);
    target.tvTwoClassTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_title, "field 'tvTwoClassTitle'", TextView.class);
    target.tvTwoClassBrowse = Utils.findRequiredViewAsType(source, R.id.tv_two_class_voice_browse, "field 'tvTwoClassBrowse'", TextView.class);
    // wbTwoClass is typed as the project's KYWebView, not a plain WebView, so the element at this
    // id must be that class for the cast to succeed.
    target.wbTwoClass = Utils.findRequiredViewAsType(source, R.id.wb_two_class_voice, "field 'wbTwoClass'", KYWebView.class);
    target.ivBg = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_and_voice_bg, "field 'ivBg'", ImageView.class);
    target.rlVideoAndVoice = Utils.findRequiredViewAsType(source, R.id.rl_two_class_video_and_voice, "field 'rlVideoAndVoice'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TwoClassVoiceAndVideoActivity target = this.target;
    // A second unbind finds target already null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields are touched, so the binding no longer holds the
    // activity.
    this.target = null;

    // Nulling every field lets the views be collected even while the activity object is still
    // referenced. Any activity code that runs after unbind must expect these fields to be null.
    target.llTwoClassVideoHead = null;
    target.customPlayerTwoClassVideo = null;
    target.ivTwoClassVideoSwitch = null;
    target.ivTwoClassVideoFullScreen = null;
    target.seekBarTwoClassVideo = null;
    target.tvTwoClassVideoTime = null;
    target.rlTwoClassVoiceHead = null;
    target.spectrumView = null;
    target.ivTwoClassVoiceSwitch = null;
    target.tvTwoClassVoiceTime = null;
    target.tvTwoClassVoiceSetSpeed = null;
    target.llTwoClassVoiceSpeed = null;
    target.tvTwoClassVoiceSpeed1 = null;
    target.tvTwoClassVoiceSpeed2 = null;
    target.tvTwoClassVoiceSpeed3 = null;
    target.tvTwoClassVoiceSpeed = null;
    target.ivBack = null;
    target.tvTwoClassTime = null;
    target.tvTwoClassCourseType = null;
    target.tvTwoClassLabel = null;
    target.tvTwoClassTitle = null;
    target.tvTwoClassBrowse = null;
    target.wbTwoClass = null;
    target.ivBg = null;
    target.rlVideoAndVoice = null;
  }
}
