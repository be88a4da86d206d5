/*
 * Finds the swipe list by id in the given view and stores it in the activity's field; unbind later
 * clears it. The one-argument constructor searches the activity window's decor view.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.swipemenu.SwipeMenuListView;

public class ImGroupPersonalManageActivity_ViewBinding implements Unbinder {
  private ImGroupPersonalManageActivity target;

  public ImGroupPersonalManageActivity_ViewBinding(ImGroupPersonalManageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ImGroupPersonalManageActivity_ViewBinding(ImGroupPersonalManageActivity target, View source) {
    this.target = target;

    target.swipeMenuListView = Utils.findRequiredViewAsType(source, R.id.swipeMenuListView, "field 'swipeMenuListView'", SwipeMenuListView.class);
  }

  @Override
  public void unbind() {
    ImGroupPersonalManageActivity target = this.target;
    // unbind may succeed only once, because target is nulled right after this check; a second call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swipeMenuListView = null;
  }
}
