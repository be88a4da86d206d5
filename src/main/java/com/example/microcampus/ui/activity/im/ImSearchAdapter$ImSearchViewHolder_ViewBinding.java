/*
 * Connects a search row's ImageView and two TextViews to the holder's fields, and later releases
 * them. The constructor looks up each view by id in the row. A lookup fails with the quoted field
 * name if the view is absent or of the wrong type. unbind clears the fields once, and a second
 * call throws.
 */
package com.example.microcampus.ui.activity.im;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImSearchAdapter$ImSearchViewHolder_ViewBinding implements Unbinder {
  private ImSearchAdapter.ImSearchViewHolder target;

  @UiThread
  public ImSearchAdapter$ImSearchViewHolder_ViewBinding(ImSearchAdapter.ImSearchViewHolder target,
      View source) {
    this.target = target;

    target.ivPic = Utils.findRequiredViewAsType(source, R.id.iv_im_search_people_pic, "field 'ivPic'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_im_search_people_name, "field 'tvName'", TextView.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_im_search_people_add, "field 'tvAdd'", TextView.class);
  }

  @Override
  public void unbind() {
    ImSearchAdapter.ImSearchViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.tvName = null;
    target.tvAdd = null;
  }
}
