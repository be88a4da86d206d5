/*
 * Connects the nickname screen's cancel and save text views and its input field to the activity's
 * fields, and clears them on unbind. The one-argument constructor searches the activity window's
 * decor view, while the two-argument one searches any given view.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NicknameActivity_ViewBinding implements Unbinder {
  private NicknameActivity target;

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NicknameActivity_ViewBinding(NicknameActivity target, View source) {
    this.target = target;

    // Each lookup throws if an id is missing or the view has the wrong type, and names the field
    // in the message.
    target.tv_cancel = Utils.findRequiredViewAsType(source, R.id.tv_nickname_cancel, "field 'tv_cancel'", TextView.class);
    target.tv_keep = Utils.findRequiredViewAsType(source, R.id.tv_nickname_keep, "field 'tv_keep'", TextView.class);
    target.et_input_nickname = Utils.findRequiredViewAsType(source, R.id.et_nickname_input_nickname, "field 'et_input_nickname'", EditText.class);
  }

  @Override
  public void unbind() {
    NicknameActivity target = this.target;
    // A second unbind call throws, since the target was already dropped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_cancel = null;
    target.tv_keep = null;
    target.et_input_nickname = null;
  }
}
