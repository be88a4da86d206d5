/*
 * Connects the activity's view fields to the views in its layout and clears them again.
 * Construction looks up each id in the source view and assigns the matching field. unbind() sets
 * every field back to null and may be called only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;

public class TeacherDeclareInfoActivity_ViewBinding implements Unbinder {
  private TeacherDeclareInfoActivity target;

  /**
   * Uses the activity window's decor view as the root, so every id is searched for in the whole
   * window.
   */
  @UiThread
  public TeacherDeclareInfoActivity_ViewBinding(TeacherDeclareInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherDeclareInfoActivity_ViewBinding(TeacherDeclareInfoActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails at once, naming the field in its message, if the id is missing
    // or the view is not of the given type. Binding therefore stops at the first layout mismatch.
    target.tvTeacherDeclareInfoLabel = Utils.findRequiredViewAsType(source, R.id.iv_teacher_declare_info_label, "field 'tvTeacherDeclareInfoLabel'", TextView.class);
    target.tvTeacherDeclareInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_teacher_declare_info_title, "field 'tvTeacherDeclareInfoTitle'", TextView.class);
    target.tvTeacherDeclareInfoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_declare_info_adopt, "field 'tvTeacherDeclareInfoAdopt'", TextView.class);
    target.tvTeacherDeclareInfoNoAdopt = Utils.findRequiredViewAsType(source, R.id.tv_teacher_declare_info_no_adopt, "field 'tvTeacherDeclareInfoNoAdopt'", TextView.class);
    target.llTeacherDeclareInfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_teacher_declare_info_bottom, "field 'llTeacherDeclareInfoBottom'", LinearLayout.class);
    target.wbTeacherDeclareInfoContent = Utils.findRequiredViewAsType(source, R.id.wb_teacher_declare_info_content, "field 'wbTeacherDeclareInfoContent'", MyWebView.class);
    target.rvDetailFile = Utils.findRequiredViewAsType(source, R.id.rv_teacher_declare_info_detailFile, "field 'rvDetailFile'", RecyclerView.class);
    target.bannerTeacherDeclareInfoPic = Utils.findRequiredViewAsType(source, R.id.banner_teacher_declare_info_pic, "field 'bannerTeacherDeclareInfoPic'", MZBannerView.class);
    target.tvTeacherDeclareInfoFile = Utils.findRequiredViewAsType(source, R.id.tv_teacher_declare_info_file, "field 'tvTeacherDeclareInfoFile'", TextView.class);
  }

  @Override
  public void unbind() {
    TeacherDeclareInfoActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping each reference means the activity no longer holds its views after unbinding.
    target.tvTeacherDeclareInfoLabel = null;
    target.tvTeacherDeclareInfoTitle = null;
    target.tvTeacherDeclareInfoAdopt = null;
    target.tvTeacherDeclareInfoNoAdopt = null;
    target.llTeacherDeclareInfoBottom = null;
    target.wbTeacherDeclareInfoContent = null;
    target.rvDetailFile = null;
    target.bannerTeacherDeclareInfoPic = null;
    target.tvTeacherDeclareInfoFile = null;
  }
}
