/*
 * Connects eight StyleDetailActivity view fields to their layout ids and nulls all of them in
 * unbind. The one-argument constructor searches the activity's decor view.
 */
package com.example.microcampus.ui.activity.style;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class StyleDetailActivity_ViewBinding implements Unbinder {
  private StyleDetailActivity target;

  @UiThread
  public StyleDetailActivity_ViewBinding(StyleDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public StyleDetailActivity_ViewBinding(StyleDetailActivity target, View source) {
    this.target = target;

    // Each lookup stops binding with an exception that quotes the given field description when the
    // id is not found in source.
    target.xRecyclerView_style_detail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_style_detail, "field 'xRecyclerView_style_detail'", XRecyclerView.class);
    target.llIsCanComment = Utils.findRequiredViewAsType(source, R.id.ll_isCanComment, "field 'llIsCanComment'", LinearLayout.class);
    target.tv_style_detail_comment = Utils.findRequiredViewAsType(source, R.id.tv_style_detail_comment, "field 'tv_style_detail_comment'", TextView.class);
    target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
    target.ivCollection = Utils.findRequiredViewAsType(source, R.id.iv_collection, "field 'ivCollection'", ImageView.class);
    target.ivForward = Utils.findRequiredViewAsType(source, R.id.iv_forward, "field 'ivForward'", ImageView.class);
    target.rlStyleDetailTop = Utils.findRequiredViewAsType(source, R.id.rl_style_detail_top, "field 'rlStyleDetailTop'", RelativeLayout.class);
    // The field name ivBack differs from its id iv_style_detail_back, so a search by id must use
    // the id name.
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_style_detail_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    StyleDetailActivity target = this.target;
    // Nulling target first makes a second unbind throw rather than clear the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this every bound field is null, so the activity must not touch these views afterwards.
    target.xRecyclerView_style_detail = null;
    target.llIsCanComment = null;
    target.tv_style_detail_comment = null;
    target.ivPraise = null;
    target.ivCollection = null;
    target.ivForward = null;
    target.rlStyleDetailTop = null;
    target.ivBack = null;
  }
}
