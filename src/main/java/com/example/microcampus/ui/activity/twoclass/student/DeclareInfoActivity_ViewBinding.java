/*
 * Connects DeclareInfoActivity's view fields to its layout for ButterKnife. The constructor finds
 * each id inside a source view, checks its type and stores it in the matching activity field, and
 * unbind clears those fields again. The one-argument constructor searches the window's decor view,
 * so the activity's content must already be set. Because unbind nulls its target first, a second
 * call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.mzbanner.MZBannerView;

public class DeclareInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and used as the "already cleared" guard.
   */
  private DeclareInfoActivity target;

  @UiThread
  public DeclareInfoActivity_ViewBinding(DeclareInfoActivity target) {
    // Using the decor view as the root means every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DeclareInfoActivity_ViewBinding(DeclareInfoActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field if the id is missing or the view has the
    // wrong class, so the layout must contain all thirteen views.
    target.bannerDeclareInfoPic = Utils.findRequiredViewAsType(source, R.id.banner_declare_info_pic, "field 'bannerDeclareInfoPic'", MZBannerView.class);
    target.tvDeclareInfoLabel = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_label, "field 'tvDeclareInfoLabel'", TextView.class);
    target.tvDeclareInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_title, "field 'tvDeclareInfoTitle'", TextView.class);
    target.wbDeclareInfoContent = Utils.findRequiredViewAsType(source, R.id.wb_declare_info_content, "field 'wbDeclareInfoContent'", MyWebView.class);
    target.tvDeclareInfoFile = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_file, "field 'tvDeclareInfoFile'", TextView.class);
    target.recyclerViewDeclareInfoFile = Utils.findRequiredViewAsType(source, R.id.rv_declare_info_detailFile, "field 'recyclerViewDeclareInfoFile'", RecyclerView.class);
    target.tvDeclareInfoDelete = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_delete, "field 'tvDeclareInfoDelete'", TextView.class);
    target.tvDeclareInfoEdit = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_edit, "field 'tvDeclareInfoEdit'", TextView.class);
    target.llDeclareInfoBottom = Utils.findRequiredViewAsType(source, R.id.ll_declare_info_bottom, "field 'llDeclareInfoBottom'", LinearLayout.class);
    target.rlDeclareInfoReason = Utils.findRequiredViewAsType(source, R.id.rl_declare_info_reason, "field 'rlDeclareInfoReason'", RelativeLayout.class);
    target.tvDeclareInfoReason = Utils.findRequiredViewAsType(source, R.id.tv_declare_info_reason, "field 'tvDeclareInfoReason'", TextView.class);
    target.ivDeclareInfoDeleteReason = Utils.findRequiredViewAsType(source, R.id.iv_declare_info_delete_reason, "field 'ivDeclareInfoDeleteReason'", ImageView.class);
    target.llDeclareInfoDeleteAndEdit = Utils.findRequiredViewAsType(source, R.id.ll_declare_info_delete_and_edit, "field 'llDeclareInfoDeleteAndEdit'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeclareInfoActivity target = this.target;
    // Nulling the target before clearing the fields makes a repeated unbind fail here rather than
    // run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that touches any bound field sees null.
    target.bannerDeclareInfoPic = null;
    target.tvDeclareInfoLabel = null;
    target.tvDeclareInfoTitle = null;
    target.wbDeclareInfoContent = null;
    target.tvDeclareInfoFile = null;
    target.recyclerViewDeclareInfoFile = null;
    target.tvDeclareInfoDelete = null;
    target.tvDeclareInfoEdit = null;
    target.llDeclareInfoBottom = null;
    target.rlDeclareInfoReason = null;
    target.tvDeclareInfoReason = null;
    target.ivDeclareInfoDeleteReason = null;
    target.llDeclareInfoDeleteAndEdit = null;
  }
}
