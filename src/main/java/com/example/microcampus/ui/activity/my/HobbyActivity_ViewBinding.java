/*
 * Binds the cancel button, the save button and the hobby input of the hobby screen into
 * HobbyActivity's fields, and nulls them on unbind.
 */
package com.example.microcampus.ui.activity.my;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class HobbyActivity_ViewBinding implements Unbinder {
  private HobbyActivity target;

  /**
   * Searches from the decor view, so the activity's content view must already be set.
   */
  public HobbyActivity_ViewBinding(HobbyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HobbyActivity_ViewBinding(HobbyActivity target, View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_hobby_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_keep = Utils.findRequiredViewAsType(source, R.id.tv_hobby_keep, "field 'tv_keep'", TextView.class);
    target.et_input_hobby = Utils.findRequiredViewAsType(source, R.id.et_hobby_input_hobby, "field 'et_input_hobby'", EditText.class);
  }

  @Override
  public void unbind() {
    HobbyActivity target = this.target;
    // Throws when the bindings were already released by an earlier unbind().
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_keep = null;
    target.et_input_hobby = null;
  }
}
