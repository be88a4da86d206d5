/*
 * Fills the activity's three view fields by id from a root view; by default that root is the
 * window's decor view. A missing view or one of the wrong type fails, naming the quoted field.
 * unbind clears the fields and drops the target reference.
 */
package com.example.microcampus.ui.activity.other;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.KYWebView;

public class WebH5ViewActivity_ViewBinding implements Unbinder {
  private WebH5ViewActivity target;

  public WebH5ViewActivity_ViewBinding(WebH5ViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebH5ViewActivity_ViewBinding(WebH5ViewActivity target, View source) {
    this.target = target;

    target.kyWebView = Utils.findRequiredViewAsType(source, R.id.kyWebView, "field 'kyWebView'", KYWebView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.myProgressBar, "field 'progressBar'", ProgressBar.class);
    target.tvWebClose = Utils.findRequiredViewAsType(source, R.id.tv_web_close, "field 'tvWebClose'", TextView.class);
  }

  @Override
  public void unbind() {
    WebH5ViewActivity target = this.target;
    // Because target is nulled first, a second unbind call always throws instead of silently
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.kyWebView = null;
    target.progressBar = null;
    target.tvWebClose = null;
  }
}
