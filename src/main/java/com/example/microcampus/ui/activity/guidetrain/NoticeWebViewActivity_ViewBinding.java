/*
 * Looks up NoticeWebViewActivity's web view and progress bar by id under a root view and assigns
 * them to its fields; unbind clears those fields and the stored target.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;

public class NoticeWebViewActivity_ViewBinding implements Unbinder {
  private NoticeWebViewActivity target;

  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target) {
    // With no root given, the activity window's decor view is used, so the whole activity layout
    // is searched.
    this(target, target.getWindow().getDecorView());
  }

  public NoticeWebViewActivity_ViewBinding(NoticeWebViewActivity target, View source) {
    this.target = target;

    target.kyWebView = Utils.findRequiredViewAsType(source, R.id.kyWebView, "field 'kyWebView'", KYWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    NoticeWebViewActivity target = this.target;
    // A second unbind throws instead of silently clearing again, because the target is nulled on
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kyWebView = null;
    target.progressBar = null;
  }
}
