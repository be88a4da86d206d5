/*
 * Looks up AutographActivity's two button text views and its input field in the layout, and nulls
 * them again in unbind. The one-argument constructor searches the window's decor view, so the
 * content view must already be set.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AutographActivity_ViewBinding implements Unbinder {
  private AutographActivity target;

  public AutographActivity_ViewBinding(AutographActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AutographActivity_ViewBinding(AutographActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not of the given class; the quoted
    // field name goes into the error message.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_autograph_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_keep = Utils.findRequiredViewAsType(source, R.id.tv_autograph_keep, "field 'tv_keep'", TextView.class);
    target.et_input_autograph = Utils.findRequiredViewAsType(source, R.id.et_autograph_input_autograph, "field 'et_input_autograph'", EditText.class);
  }

  @Override
  public void unbind() {
    AutographActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_keep = null;
    target.et_input_autograph = null;
  }
}
