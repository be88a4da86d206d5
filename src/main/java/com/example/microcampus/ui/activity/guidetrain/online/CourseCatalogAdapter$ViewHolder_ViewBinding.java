/*
 * Binds the nine views of one catalog row into a CourseCatalogAdapter.ViewHolder, and releases
 * them in unbind. ButterKnife.bind in the holder's constructor creates this binding, with the
 * row's item view as the source. Eight lookups are typed, and the overlay is fetched as a plain
 * View. unbind clears the target first, so a second call throws instead of running twice.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CourseCatalogAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CourseCatalogAdapter.ViewHolder target;

  /**
   * source is the inflated row root, and every id below must exist inside it.
   */
  public CourseCatalogAdapter$ViewHolder_ViewBinding(CourseCatalogAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivCourseCatalogItemPic = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_item_pic, "field 'ivCourseCatalogItemPic'", RoundedImageView.class);
    target.tvCourseCatalogItemSort = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_sort, "field 'tvCourseCatalogItemSort'", TextView.class);
    target.tvCourseCatalogItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_title, "field 'tvCourseCatalogItemTitle'", TextView.class);
    target.tvCourseCatalogItemContent = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_content, "field 'tvCourseCatalogItemContent'", TextView.class);
    target.tvCourseCatalogItemHouse = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_house, "field 'tvCourseCatalogItemHouse'", TextView.class);
    target.tvCourseCatalogItemView = Utils.findRequiredViewAsType(source, R.id.tv_course_catalog_item_view, "field 'tvCourseCatalogItemView'", TextView.class);
    target.ivCourseCatalogItemComplete = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_item_complete, "field 'ivCourseCatalogItemComplete'", ImageView.class);
    target.ivCourseCatalogItemLock = Utils.findRequiredViewAsType(source, R.id.iv_course_catalog_item_lock, "field 'ivCourseCatalogItemLock'", ImageView.class);
    // The overlay field is declared as View, so the untyped findRequiredView is enough and no cast
    // is checked.
    target.vCourseCatalogItemLayer = Utils.findRequiredView(source, R.id.v_course_catalog_item_layer, "field 'vCourseCatalogItemLayer'");
  }

  @Override
  public void unbind() {
    // Taking a local copy and nulling the field first lets the null check catch a repeated unbind.
    CourseCatalogAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields lets the holder drop its references to the row's views once the binding
    // is released.
    target.ivCourseCatalogItemPic = null;
    target.tvCourseCatalogItemSort = null;
    target.tvCourseCatalogItemTitle = null;
    target.tvCourseCatalogItemContent = null;
    target.tvCourseCatalogItemHouse = null;
    target.tvCourseCatalogItemView = null;
    target.ivCourseCatalogItemComplete = null;
    target.ivCourseCatalogItemLock = null;
    target.vCourseCatalogItemLayer = null;
  }
}
