/*
 * Finds the add-activity screen's views inside a root view and stores each one in a field of the
 * target activity, so the activity can use them directly. The root is either a view passed in or
 * the activity window's decor view. unbind() later nulls the same thirteen fields and refuses to
 * run twice.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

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

public class TjcjdxActivityAddActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; it is set to null by unbind(), which is how a second
   * unbind() call is detected.
   */
  private TjcjdxActivityAddActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup below fails.
   */
  public TjcjdxActivityAddActivity_ViewBinding(TjcjdxActivityAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TjcjdxActivityAddActivity_ViewBinding(TjcjdxActivityAddActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from the root or the view is not of the given class;
    // the quoted field description appears in that error so a broken layout can be traced to the
    // field.
    target.etTeacherActivityAddName = Utils.findRequiredViewAsType(source, R.id.et_tjcjdx_activity_add_name, "field 'etTeacherActivityAddName'", EditText.class);
    target.tvTeacherActivityAddLabel = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_activity_add_label, "field 'tvTeacherActivityAddLabel'", TextView.class);
    // The image view in the layout must be a RoundedImageView, not a plain ImageView, or this
    // lookup fails.
    target.ivTeacherActivityAddImg = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_activity_add_img, "field 'ivTeacherActivityAddImg'", RoundedImageView.class);
    target.ivTeacherActivityAddImgDelete = Utils.findRequiredViewAsType(source, R.id.iv_tjcjdx_activity_add_img_delete, "field 'ivTeacherActivityAddImgDelete'", ImageView.class);
    target.rlTeacherActivityAddImgSize = Utils.findRequiredViewAsType(source, R.id.rl_tjcjdx_activity_add_img_size, "field 'rlTeacherActivityAddImgSize'", RelativeLayout.class);
    target.tvTeacherActivityAddNextStep = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_activity_add_next_step, "field 'tvTeacherActivityAddNextStep'", TextView.class);
    target.rvTeacherActivityAddPersonnel = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_activity_add_personnel, "field 'rvTeacherActivityAddPersonnel'", RecyclerView.class);
    target.llTeacherActivityAddPersonnel = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_activity_add_personnel, "field 'llTeacherActivityAddPersonnel'", LinearLayout.class);
    // The content area must be a KYWebView in the layout for this cast-checked lookup to succeed.
    target.wbTeacherActivityAddContent = Utils.findRequiredViewAsType(source, R.id.wb_tjcjdx_activity_add_content, "field 'wbTeacherActivityAddContent'", KYWebView.class);
    target.llTeacherActivityAddSupplementary = Utils.findRequiredViewAsType(source, R.id.ll_tjcjdx_activity_add_supplementary, "field 'llTeacherActivityAddSupplementary'", LinearLayout.class);
    target.rvTeacherActivityAddSupplementary = Utils.findRequiredViewAsType(source, R.id.rv_tjcjdx_activity_add_supplementary, "field 'rvTeacherActivityAddSupplementary'", RecyclerView.class);
    target.tvTjcjdxActivityAddType = Utils.findRequiredViewAsType(source, R.id.tv_tjcjdx_activity_add_type, "field 'tvTjcjdxActivityAddType'", TextView.class);
    target.etTjcjdxActivityAddAddress = Utils.findRequiredViewAsType(source, R.id.et_tjcjdx_activity_add_address, "field 'etTjcjdxActivityAddAddress'", EditText.class);
  }

  @Override
  public void unbind() {
    // Copying to a local and clearing this.target before touching the fields means a repeated call
    // hits the exception rather than nulling the fields again.
    TjcjdxActivityAddActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every field lets the activity drop its view references once bindings are released;
    // any use of these fields after this point sees null.
    target.etTeacherActivityAddName = null;
    target.tvTeacherActivityAddLabel = null;
    target.ivTeacherActivityAddImg = null;
    target.ivTeacherActivityAddImgDelete = null;
    target.rlTeacherActivityAddImgSize = null;
    target.tvTeacherActivityAddNextStep = null;
    target.rvTeacherActivityAddPersonnel = null;
    target.llTeacherActivityAddPersonnel = null;
    target.wbTeacherActivityAddContent = null;
    target.llTeacherActivityAddSupplementary = null;
    target.rvTeacherActivityAddSupplementary = null;
    target.tvTjcjdxActivityAddType = null;
    target.etTjcjdxActivityAddAddress = null;
  }
}
