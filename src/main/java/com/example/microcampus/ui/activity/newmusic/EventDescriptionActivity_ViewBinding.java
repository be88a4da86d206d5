/*
 * Binds the banner ImageView and the WebView of EventDescriptionActivity by resource id and clears
 * them again on unbind. A view that is missing from the layout, or of the wrong type, fails at
 * bind time, and the error message names the field.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class EventDescriptionActivity_ViewBinding implements Unbinder {
  private EventDescriptionActivity target;

  @UiThread
  public EventDescriptionActivity_ViewBinding(EventDescriptionActivity target) {
    // Without an explicit root view, the activity's decor view is searched, so binding only works
    // once the content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventDescriptionActivity_ViewBinding(EventDescriptionActivity target, View source) {
    this.target = target;

    target.ivEventDescriptionTop = Utils.findRequiredViewAsType(source, R.id.iv_event_description_top, "field 'ivEventDescriptionTop'", ImageView.class);
    target.wbEventDescriptionWebView = Utils.findRequiredViewAsType(source, R.id.wb_event_description_webView, "field 'wbEventDescriptionWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EventDescriptionActivity target = this.target;
    // A second unbind throws rather than doing nothing; target is cleared before the fields, so
    // any later call trips this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEventDescriptionTop = null;
    target.wbEventDescriptionWebView = null;
  }
}
