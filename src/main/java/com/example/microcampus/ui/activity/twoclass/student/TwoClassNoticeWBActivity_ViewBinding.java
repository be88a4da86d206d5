/*
 * Fills the notice activity's web view and progress bar fields by id, and nulls them on unbind.
 * The one-argument constructor searches the window's decor view, so it can only be used once the
 * content view is set. Each lookup fails if the id is absent or the view is not of the requested
 * type.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;

public class TwoClassNoticeWBActivity_ViewBinding implements Unbinder {
  private TwoClassNoticeWBActivity target;

  @UiThread
  public TwoClassNoticeWBActivity_ViewBinding(TwoClassNoticeWBActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TwoClassNoticeWBActivity_ViewBinding(TwoClassNoticeWBActivity target, View source) {
    this.target = target;

    target.kyWebView = Utils.findRequiredViewAsType(source, R.id.kyWebView, "field 'kyWebView'", KYWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TwoClassNoticeWBActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kyWebView = null;
    target.progressBar = null;
  }
}
