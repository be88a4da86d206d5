/*
 * Binds nine views of the course catalog screen into fields of CourseCatalogActivity by resource
 * id, and clears them again on unbind. The one-argument constructor passes the window's decor view
 * to the two-argument one, which searches that root for each view. Each lookup goes through Butter
 * Knife's findRequiredViewAsType, which throws if the id is missing or the view has another type.
 * unbind works once: it drops the target reference, then nulls every bound field, and a later call
 * throws.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.FlikerProgressBar;
import com.example.microcampus.widget.MyWebView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CourseCatalogActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity from construction until unbind; null afterwards marks the bindings as
   * cleared.
   */
  private CourseCatalogActivity target;

  public CourseCatalogActivity_ViewBinding(CourseCatalogActivity target) {
    // The decor view is the root of the whole window, so the activity's content view must already
    // be set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public CourseCatalogActivity_ViewBinding(CourseCatalogActivity target, View source) {
    this.target = target;

    // The quoted string names the field in the error thrown when the view cannot be found or cast.
    target.tvCourseCatalogTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_title, "field 'tvCourseCatalogTitle'", TextView.class);
    target.tvCourseCatalogHouse = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_house, "field 'tvCourseCatalogHouse'", TextView.class);
    target.tvCourseCatalogPartakeNum = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_partake_num, "field 'tvCourseCatalogPartakeNum'", TextView.class);
    target.pbCourseCatalogProgress = Utils.findRequiredViewAsType(source, R.id.pb_course_catalog_progress, "field 'pbCourseCatalogProgress'", FlikerProgressBar.class);
    target.ivCourseCatalogPic = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_pic, "field 'ivCourseCatalogPic'", RoundedImageView.class);
    target.wbCourseCatalogWeb = Utils.findRequiredViewAsType(source, R.id.wb_course_catalog_web, "field 'wbCourseCatalogWeb'", MyWebView.class);
    target.tvCourseCatalogCompleteNum = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_complete_num, "field 'tvCourseCatalogCompleteNum'", TextView.class);
    target.tvCourseCatalogCompleteSum = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_complete_sum, "field 'tvCourseCatalogCompleteSum'", TextView.class);
    target.rvCourseCatalogList = Utils.findRequiredViewAsType(source, R.id.rv_course_catalog_list, "field 'rvCourseCatalogList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any view is released, so a
    // second unbind hits the null check and throws.
    CourseCatalogActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseCatalogTitle = null;
    target.tvCourseCatalogHouse = null;
    target.tvCourseCatalogPartakeNum = null;
    target.pbCourseCatalogProgress = null;
    target.ivCourseCatalogPic = null;
    target.wbCourseCatalogWeb = null;
    target.tvCourseCatalogCompleteNum = null;
    target.tvCourseCatalogCompleteSum = null;
    target.rvCourseCatalogList = null;
  }
}
