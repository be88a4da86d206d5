/*
 * Connects CommentAllFragment's view fields to the views in its inflated layout and routes clicks
 * on the four tab containers to onViewClicked. The constructor looks up each field's view by id in
 * source, failing if a required view is missing or has another type, and keeps the four clickable
 * containers in fields. unbind reverses this: it nulls every fragment field, removes the container
 * listeners and may run only once, throwing IllegalStateException if called again.
 */
package com.example.microcampus.ui.activity.goods;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CommentAllFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; set to null by unbind, and that null marks the bindings as cleared.
   */
  private CommentAllFragment target;

  /**
   * These four fields keep the clickable tab containers so unbind can remove their listeners
   * later.
   */
  private View view2131297712;

  private View view2131297715;

  private View view2131297713;

  private View view2131297714;

  @UiThread
  public CommentAllFragment_ViewBinding(final CommentAllFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view by id and casts it to the given class; the quoted text
    // names the field in its error if the view is absent.
    target.rvCommentList = Utils.findRequiredViewAsType(source, R.id.rv_comment_list, "field 'rvCommentList'", XRecyclerView.class);
    target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvGoodsInfoCommentAll = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_all, "field 'tvGoodsInfoCommentAll'", TextView.class);
    target.tvGoodsInfoCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_num, "field 'tvGoodsInfoCommentNum'", TextView.class);
    // Each tab container is looked up once, cast into its field and stored, and then gets a click
    // listener.
    view = Utils.findRequiredView(source, R.id.ll_goods_info_comment_all, "field 'llGoodsInfoCommentAll' and method 'onViewClicked'");
    target.llGoodsInfoCommentAll = Utils.castView(view, R.id.ll_goods_info_comment_all, "field 'llGoodsInfoCommentAll'", LinearLayout.class);
    view2131297712 = view;
    // DebouncingOnClickListener filters rapid repeat clicks, so one tap does not start two
    // reloads. Every container forwards the clicked view, whose id onViewClicked switches on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGoodsInfoCommentPraise = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_praise, "field 'tvGoodsInfoCommentPraise'", TextView.class);
    target.tvGoodsInfoCommentPraiseNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_praise_num, "field 'tvGoodsInfoCommentPraiseNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_info_comment_praise, "field 'llGoodsInfoCommentPraise' and method 'onViewClicked'");
    target.llGoodsInfoCommentPraise = Utils.castView(view, R.id.ll_goods_info_comment_praise, "field 'llGoodsInfoCommentPraise'", LinearLayout.class);
    view2131297715 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGoodsInfoCommentCentre = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_centre, "field 'tvGoodsInfoCommentCentre'", TextView.class);
    target.tvGoodsInfoCommentCentreNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_centre_num, "field 'tvGoodsInfoCommentCentreNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_info_comment_centre, "field 'llGoodsInfoCommentCentre' and method 'onViewClicked'");
    target.llGoodsInfoCommentCentre = Utils.castView(view, R.id.ll_goods_info_comment_centre, "field 'llGoodsInfoCommentCentre'", LinearLayout.class);
    view2131297713 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvGoodsInfoCommentPoor = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_poor, "field 'tvGoodsInfoCommentPoor'", TextView.class);
    target.tvGoodsInfoCommentPoorNum = Utils.findRequiredViewAsType(source, R.id.tv_goods_info_comment_poor_num, "field 'tvGoodsInfoCommentPoorNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_goods_info_comment_poor, "field 'llGoodsInfoCommentPoor' and method 'onViewClicked'");
    target.llGoodsInfoCommentPoor = Utils.castView(view, R.id.ll_goods_info_comment_poor, "field 'llGoodsInfoCommentPoor'", LinearLayout.class);
    view2131297714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Bound as a plain View with no cast, because the fragment only changes its visibility.
    target.rv_comment_list_emptyView = Utils.findRequiredView(source, R.id.rv_comment_list_emptyView, "field 'rv_comment_list_emptyView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies target to a local and clears the field before anything else, so a second unbind call
    // reaches the throw instead of running again.
    CommentAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's view fields are null; fragment code that runs later and touches
    // them would throw.
    target.rvCommentList = null;
    target.ivMsg = null;
    target.tvMsg = null;
    target.tvGoodsInfoCommentAll = null;
    target.tvGoodsInfoCommentNum = null;
    target.llGoodsInfoCommentAll = null;
    target.tvGoodsInfoCommentPraise = null;
    target.tvGoodsInfoCommentPraiseNum = null;
    target.llGoodsInfoCommentPraise = null;
    target.tvGoodsInfoCommentCentre = null;
    target.tvGoodsInfoCommentCentreNum = null;
    target.llGoodsInfoCommentCentre = null;
    target.tvGoodsInfoCommentPoor = null;
    target.tvGoodsInfoCommentPoorNum = null;
    target.llGoodsInfoCommentPoor = null;
    target.rv_comment_list_emptyView = null;

    // The removed listeners hold the fragment through the captured target, so clearing them drops
    // that reference from the views.
    view2131297712.setOnClickListener(null);
    view2131297712 = null;
    view2131297715.setOnClickListener(null);
    view2131297715 = null;
    view2131297713.setOnClickListener(null);
    view2131297713 = null;
    view2131297714.setOnClickListener(null);
    view2131297714 = null;
  }
}
