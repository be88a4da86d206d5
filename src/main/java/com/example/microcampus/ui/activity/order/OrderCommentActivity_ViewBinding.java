/*
 * Finds the view with id rv_order_comment_list and assigns it to the activity's rvComment field,
 * then sets that field back to null on unbind. The lookup uses either the activity's decor view or
 * a root that is passed in. Once the target is cleared, a second unbind call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.order;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class OrderCommentActivity_ViewBinding implements Unbinder {
  private OrderCommentActivity target;

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target) {
    // Searches the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderCommentActivity_ViewBinding(OrderCommentActivity target, View source) {
    this.target = target;

    target.rvComment = Utils.findRequiredViewAsType(source, R.id.rv_order_comment_list, "field 'rvComment'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderCommentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind reach the exception above.
    this.target = null;

    target.rvComment = null;
  }
}
