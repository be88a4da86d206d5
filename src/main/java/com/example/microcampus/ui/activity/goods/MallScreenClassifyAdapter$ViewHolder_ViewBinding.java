/*
 * Looks up the four child views of one MallScreenClassifyAdapter row by resource id and stores
 * them in that row's ViewHolder fields, then clears those fields again in unbind. The constructor
 * runs inside the holder's ButterKnife.bind call, so the fields are filled before the holder's
 * constructor goes on to use recyclerViewFilterTopTag.
 */
package com.example.microcampus.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MallScreenClassifyAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MallScreenClassifyAdapter.ViewHolder target;

  @UiThread
  public MallScreenClassifyAdapter$ViewHolder_ViewBinding(MallScreenClassifyAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType stops with an exception if the id is absent from source or the view
    // is not of the given class; the quoted text names the field in that error.
    target.tvFilterTopTagTitle = Utils.findRequiredViewAsType(source, R.id.tv_filter_top_tag_title, "field 'tvFilterTopTagTitle'", TextView.class);
    target.ivFilterTopTagAll = Utils.findRequiredViewAsType(source, R.id.iv_filter_top_tag_all, "field 'ivFilterTopTagAll'", ImageView.class);
    target.llFilterTopTagAll = Utils.findRequiredViewAsType(source, R.id.ll_filter_top_tag_all, "field 'llFilterTopTagAll'", LinearLayout.class);
    target.recyclerViewFilterTopTag = Utils.findRequiredViewAsType(source, R.id.recyclerView_filter_top_tag, "field 'recyclerViewFilterTopTag'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MallScreenClassifyAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws, so a repeated unbind is reported
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields marks this binding as used even if a later step fails.
    this.target = null;

    target.tvFilterTopTagTitle = null;
    target.ivFilterTopTagAll = null;
    target.llFilterTopTagAll = null;
    target.recyclerViewFilterTopTag = null;
  }
}
