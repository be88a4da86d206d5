/*
 * Connects the views of the teacher video screen to fields of TjtdxyTeacherVideoActivity using
 * Butter Knife's helpers, and releases them again. The constructor finds each required view by its
 * layout id, checks its class, and stores it in the activity field of the same name. unbind()
 * reverses this once by nulling those fields. The activity's layout must already be inflated
 * before the binding is created, and unbind() may be called only once per binding.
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

public class TjtdxyTeacherVideoActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value here means the bindings are already
   * cleared.
   */
  private TjtdxyTeacherVideoActivity target;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run, or
   * every required lookup fails.
   */
  public TjtdxyTeacherVideoActivity_ViewBinding(TjtdxyTeacherVideoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root view, so the same binding can search a view tree other than the
   * activity's window.
   */
  public TjtdxyTeacherVideoActivity_ViewBinding(TjtdxyTeacherVideoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is absent or the view is of
    // another class; the quoted field text names the field in that error.
    target.ivTjtdxyBg = Utils.findRequiredViewAsType(source, R.id.iv_two_class_video_and_voice_bg, "field 'ivTjtdxyBg'", ImageView.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvTjtdxyVideoTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_top_title, "field 'tvTjtdxyVideoTopTitle'", TextView.class);
    target.ivTjtdxyVideoTopMore = Utils.findRequiredViewAsType(source, R.id.iv_tjtdxy_video_top_more, "field 'ivTjtdxyVideoTopMore'", ImageView.class);
    // The class check also covers the project's own CusPlayer and KYWebView, so the layout must
    // declare exactly these widget types, or subclasses of them.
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
    target.tvTjtdxyVideoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_adopt, "field 'tvTjtdxyVideoAdopt'", TextView.class);
    target.tvTjtdxyVideoNoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_no_adopt, "field 'tvTjtdxyVideoNoAdopt'", TextView.class);
    target.tvTjtdxyVideoSign = Utils.findRequiredViewAsType(source, R.id.tv_tjtdxy_video_sign, "field 'tvTjtdxyVideoSign'", TextView.class);
    target.llTjtdxyVideoBottom = Utils.findRequiredViewAsType(source, R.id.ll_tjtdxy_video_bottom, "field 'llTjtdxyVideoBottom'", LinearLayout.class);
  }

  /**
   * Throws on a second call, so the owner should call it exactly once, usually when the activity
   * is torn down.
   */
  @Override
  public void unbind() {
    TjtdxyTeacherVideoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The field is cleared before the views are nulled, so any later call hits the guard above
    // instead of running again.
    this.target = null;

    // Nulling every field bound in the constructor means the activity no longer holds references
    // to the old view tree.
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
    target.tvTjtdxyVideoAdopt = null;
    target.tvTjtdxyVideoNoAdopt = null;
    target.tvTjtdxyVideoSign = null;
    target.llTjtdxyVideoBottom = null;
  }
}
