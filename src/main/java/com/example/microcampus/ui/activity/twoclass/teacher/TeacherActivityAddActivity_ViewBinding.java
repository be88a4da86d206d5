/*
 * Looks up each view of TeacherActivityAddActivity by resource id under a root view and stores it
 * in the activity's field, and unbind nulls them again. The one-argument constructor searches the
 * window's decor view, the two-argument one any given root. The image, name, date, label,
 * personnel, supplementary, department and point views are all required, so a layout lacking any
 * of them fails at construction. unbind must follow construction and may run only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * Binds the view fields of TeacherActivityAddActivity by id;
 * unbind() clears them and may run only once.
 */
public class TeacherActivityAddActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; it is set to null by the first unbind.
   */
  private TeacherActivityAddActivity target;

  @UiThread
  public TeacherActivityAddActivity_ViewBinding(TeacherActivityAddActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeacherActivityAddActivity_ViewBinding(TeacherActivityAddActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.rlTeacherActivityAddImgSize = Utils.findRequiredViewAsType(source, R.id.iv_teacher_activity_add_img_size, "field 'rlTeacherActivityAddImgSize'", RelativeLayout.class);
    // The lookup checks the class, so this id must hold a RoundedImageView or a subclass of it.
    target.ivTeacherActivityAddImg = Utils.findRequiredViewAsType(source, R.id.iv_teacher_activity_add_img, "field 'ivTeacherActivityAddImg'", RoundedImageView.class);
    target.ivTeacherActivityAddImgDelete = Utils.findRequiredViewAsType(source, R.id.iv_teacher_activity_add_img_delete, "field 'ivTeacherActivityAddImgDelete'", ImageView.class);
    // Name and point are the only EditText inputs bound here; the other fields are text, image,
    // list and container views.
    target.etTeacherActivityAddName = Utils.findRequiredViewAsType(source, R.id.et_teacher_activity_add_name, "field 'etTeacherActivityAddName'", EditText.class);
    target.tvTeacherActivityAddStar = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_star, "field 'tvTeacherActivityAddStar'", TextView.class);
    target.tvTeacherActivityAddEnd = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_end, "field 'tvTeacherActivityAddEnd'", TextView.class);
    target.tvTeacherActivityAddLabel = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_label, "field 'tvTeacherActivityAddLabel'", TextView.class);
    // The three RecyclerViews are bound as plain views with no layout manager or adapter, so the
    // activity has to supply both before any rows appear.
    target.rvTeacherActivityAddPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_teacher_activity_add_personnel, "field 'rvTeacherActivityAddPersonnel'", RecyclerView.class);
    target.rvTeacherActivityAddSupplementary = Utils.findRequiredViewAsType(source, R.id.rv_teacher_activity_add_supplementary, "field 'rvTeacherActivityAddSupplementary'", RecyclerView.class);
    target.tvTeacherActivityAddNextStep = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_next_step, "field 'tvTeacherActivityAddNextStep'", TextView.class);
    target.wbTeacherActivityAddContent = Utils.findRequiredViewAsType(source, R.id.wb_teacher_activity_add_content, "field 'wbTeacherActivityAddContent'", KYWebView.class);
    target.llTeacherActivityAddPersonnel = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_personnel, "field 'llTeacherActivityAddPersonnel'", LinearLayout.class);
    target.llTeacherActivityAddSupplementary = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_supplementary, "field 'llTeacherActivityAddSupplementary'", LinearLayout.class);
    target.llTeacherActivityAddPoint = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_point, "field 'llTeacherActivityAddPoint'", LinearLayout.class);
    // Department and Department1 are separate container and text pairs with distinct ids, and both
    // pairs must exist in the layout.
    target.llTeacherActivityAddDepartment = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_department, "field 'llTeacherActivityAddDepartment'", LinearLayout.class);
    target.tvTeacherActivityAddDepartment = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_department, "field 'tvTeacherActivityAddDepartment'", TextView.class);
    target.llTeacherActivityAddDepartment1 = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_department1, "field 'llTeacherActivityAddDepartment1'", LinearLayout.class);
    target.tvTeacherActivityAddDepartment1 = Utils.findRequiredViewAsType(source, R.id.tv_teacher_activity_add_department1, "field 'tvTeacherActivityAddDepartment1'", TextView.class);
    target.llTeacherActivityAddAuditorScale = Utils.findRequiredViewAsType(source, R.id.ll_teacher_activity_add_auditor_scale, "field 'llTeacherActivityAddAuditorScale'", LinearLayout.class);
    target.rvTeacherActivityAddAuditorScale = Utils.findRequiredViewAsType(source, R.id.rv_teacher_activity_add_auditor_scale, "field 'rvTeacherActivityAddAuditorScale'", RecyclerView.class);
    // Bound last; because lookup stops at the first failure, a missing earlier view leaves this
    // field unset.
    target.etTeacherActivityAddPoint = Utils.findRequiredViewAsType(source, R.id.et_teacher_activity_add_point, "field 'etTeacherActivityAddPoint'", EditText.class);
  }

  @Override
  public void unbind() {
    TeacherActivityAddActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the reference first means the binding no longer holds the activity; the fields below
    // are cleared through the local copy.
    this.target = null;

    // The fields cleared here match the ones bound in the constructor. A field added in one place
    // must be added in the other, or it keeps its view after unbind.
    target.rlTeacherActivityAddImgSize = null;
    target.ivTeacherActivityAddImg = null;
    target.ivTeacherActivityAddImgDelete = null;
    target.etTeacherActivityAddName = null;
    target.tvTeacherActivityAddStar = null;
    target.tvTeacherActivityAddEnd = null;
    target.tvTeacherActivityAddLabel = null;
    target.rvTeacherActivityAddPersonnel = null;
    target.rvTeacherActivityAddSupplementary = null;
    target.tvTeacherActivityAddNextStep = null;
    target.wbTeacherActivityAddContent = null;
    target.llTeacherActivityAddPersonnel = null;
    target.llTeacherActivityAddSupplementary = null;
    target.llTeacherActivityAddPoint = null;
    target.llTeacherActivityAddDepartment = null;
    target.tvTeacherActivityAddDepartment = null;
    target.llTeacherActivityAddDepartment1 = null;
    target.tvTeacherActivityAddDepartment1 = null;
    target.llTeacherActivityAddAuditorScale = null;
    target.rvTeacherActivityAddAuditorScale = null;
    target.etTeacherActivityAddPoint = null;
  }
}
