/*
 * Connects the three view fields of PreviewWebViewActivity to the views with matching ids and
 * clears them again in unbind. By default it searches the activity's decor view, or a root view
 * passed in. Each lookup throws if the id is missing or the view has another type.
 */
package com.example.microcampus.ui.activity.other;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PreviewWebViewActivity_ViewBinding implements Unbinder {
  private PreviewWebViewActivity target;

  @UiThread
  public PreviewWebViewActivity_ViewBinding(PreviewWebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewWebViewActivity_ViewBinding(PreviewWebViewActivity target, View source) {
    this.target = target;

    target.wvPreview = Utils.findRequiredViewAsType(source, R.id.wv_preview, "field 'wvPreview'", WebView.class);
    target.tvNotSupport = Utils.findRequiredViewAsType(source, R.id.tv_preview_not_support, "field 'tvNotSupport'", TextView.class);
    target.mBar = Utils.findRequiredViewAsType(source, R.id.pb_preview, "field 'mBar'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewWebViewActivity target = this.target;
    // A second unbind throws, because the target reference is dropped on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvPreview = null;
    target.tvNotSupport = null;
    target.mBar = null;
  }
}
