/*
 * Fills the view fields of TjtdxyVideoActivity from its inflated layout and clears them again
 * later, using Butter Knife's binder pattern. Construction does all the lookups at once, casting
 * each view to the field's declared type and failing on the first id that is missing or has the
 * wrong type. unbind() nulls every field that was set, then refuses further calls. Compared with
 * the teacher binding above, the first fifteen bindings match. The rest cover enrollment, answer,
 * sign, declare, re-edit, evaluation, manager and reason views instead of adopt and no-adopt
 * buttons and a bottom bar.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.PileLayout;

public class TjtdxyVideoActivity_ViewBinding implements Unbinder {
  /**
   * This reference is non-null only between construction and unbind(), and it is the state that
   * the unbind() guard checks.
   */
  private TjtdxyVideoActivity target;

  /**
   * Searches from getWindow().getDecorView(), which only finds the screen's views once the content
   * layout is set.
   */
  public TjtdxyVideoActivity_ViewBinding(TjtdxyVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The two-argument form accepts any root view; lookups search within that root, so the ids must
   * exist inside it.
   */
  public TjtdxyVideoActivity_ViewBinding(TjtdxyVideoActivity target, View source) {
    this.target = target;

    // Each call finds the view by id, casts it to the given class and stores it; a missing or
    // mistyped view aborts construction with an IllegalStateException whose message includes the
    // quoted field description.
    target.ivTjtdxyBg = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_and_voice_bg, "field 'ivTjtdxyBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTjtdxyVideoTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_top_title, "field 'tvTjtdxyVideoTopTitle'", TextView.class);
    target.ivTjtdxyVideoTopMore = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_video_top_more, "field 'ivTjtdxyVideoTopMore'", ImageView.class);
    // The custom player and web view are looked up exactly like plain widgets; only the requested
    // class in the call differs.
    target.cusPlayerTjtdxyVideo = Utils.findRequiredViewAsType(source, R.id.cp_tjtdxy_video_cusPlayer, "field 'cusPlayerTjtdxyVideo'", CusPlayer.class);
    target.wbTwoClass = Utils.findRequiredViewAsType(source, R.id.wb_tjtdxy_video, "field 'wbTwoClass'", KYWebView.class);
    target.rlVideoAndVoice = Utils.findRequiredViewAsType(source, R.id.rl_two_class_video_and_voice, "field 'rlVideoAndVoice'", RelativeLayout.class);
    target.tvTjtdxyVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_time, "field 'tvTjtdxyVideoTime'", TextView.class);
    target.tvTjtdxyVideoCourseType = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_course_type, "field 'tvTjtdxyVideoCourseType'", TextView.class);
    target.tvTjtdxyVideoLabel = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_label, "field 'tvTjtdxyVideoLabel'", TextView.class);
    target.tvTjtdxyVideoTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_title, "field 'tvTjtdxyVideoTitle'", TextView.class);
    target.tvTjtdxyVideoBrowse = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_browse, "field 'tvTjtdxyVideoBrowse'", TextView.class);
    target.llTjtdxyVideoPeople = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_video_people, "field 'llTjtdxyVideoPeople'", LinearLayout.class);
    target.tvTjtdxyVideoPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_people_num, "field 'tvTjtdxyVideoPeopleNum'", TextView.class);
    target.plTjtdxyVideoHead = Utils.findRequiredViewAsType(source, R.id.pl_tjtdxy_video_head, "field 'plTjtdxyVideoHead'", PileLayout.class);
    // From here on the bindings differ from the teacher screen: enrollment, answer, sign, declare,
    // re-edit, evaluation and manager text views.
    target.tvTjtdxyVideoEnroll = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_enroll, "field 'tvTjtdxyVideoEnroll'", TextView.class);
    target.tvTjtdxyVideoAnswer = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_answer, "field 'tvTjtdxyVideoAnswer'", TextView.class);
    target.tvTjtdxyVideoSign = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_sign, "field 'tvTjtdxyVideoSign'", TextView.class);
    target.tvTjtdxyVideoEnrollSuccess = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_enrollSuccess, "field 'tvTjtdxyVideoEnrollSuccess'", TextView.class);
    target.tvTjtdxyVideoDeclare = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_declare, "field 'tvTjtdxyVideoDeclare'", TextView.class);
    target.tvTjtdxyVideoReEdit = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_reEdit, "field 'tvTjtdxyVideoReEdit'", TextView.class);
    target.tvTjtdxyVideoEvaluation = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_evaluation, "field 'tvTjtdxyVideoEvaluation'", TextView.class);
    target.tvTjtdxyVideoManager = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_manager, "field 'tvTjtdxyVideoManager'", TextView.class);
    // The reason panel is bound as three separate fields: its text, a delete icon and the
    // enclosing RelativeLayout. Code can then toggle the container or change the text
    // independently.
    target.tvTjtdxyVideoReason = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_reason, "field 'tvTjtdxyVideoReason'", TextView.class);
    target.ivTjtdxyVideoDeleteReason = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_video_delete_reason, "field 'ivTjtdxyVideoDeleteReason'", ImageView.class);
    target.rlTjtdxyVideoReason = Utils.findRequiredViewAsType(source, R.id.rl_tjtdxy_video_reason, "field 'rlTjtdxyVideoReason'", RelativeLayout.class);
  }

  /**
   * Safe to call once only; a second call finds target already null and throws
   * IllegalStateException with the message "Bindings already cleared."
   */
  @Override
  public void unbind() {
    TjtdxyVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the stored reference first marks this binding as spent even if nulling the fields
    // is interrupted.
    this.target = null;

    // Every one of the fields assigned in the constructor is reset here, so no view from this
    // layout stays reachable through the activity after unbinding.
    target.ivTjtdxyBg = null;
    target.ivBack = null;
    target.tvTjtdxyVideoTopTitle = null;
    target.ivTjtdxyVideoTopMore = null;
    target.cusPlayerTjtdxyVideo = null;
    target.wbTwoClass = null;
    target.rlVideoAndVoice = null;
    target.tvTjtdxyVideoTime = null;
    target.tvTjtdxyVideoCourseType = null;
    target.tvTjtdxyVideoLabel = null;
    target.tvTjtdxyVideoTitle = null;
    target.tvTjtdxyVideoBrowse = null;
    target.llTjtdxyVideoPeople = null;
    target.tvTjtdxyVideoPeopleNum = null;
    target.plTjtdxyVideoHead = null;
    target.tvTjtdxyVideoEnroll = null;
    target.tvTjtdxyVideoAnswer = null;
    target.tvTjtdxyVideoSign = null;
    target.tvTjtdxyVideoEnrollSuccess = null;
    target.tvTjtdxyVideoDeclare = null;
    target.tvTjtdxyVideoReEdit = null;
    target.tvTjtdxyVideoEvaluation = null;
    target.tvTjtdxyVideoManager = null;
    target.tvTjtdxyVideoReason = null;
    target.ivTjtdxyVideoDeleteReason = null;
    target.rlTjtdxyVideoReason = null;
  }
}
