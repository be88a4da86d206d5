/*
 * Fills and clears the three views of a topic-selection row for
 * MicroTopicPublishSpecialAdapter.ViewHolder: the clickable row container, its CheckBox and the
 * title text. The constructor looks each id up in the given row view and throws if one is missing
 * or of another type. unbind nulls the three fields and throws if it is called a second time.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MicroTopicPublishSpecialAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MicroTopicPublishSpecialAdapter.ViewHolder target;

  @UiThread
  public MicroTopicPublishSpecialAdapter$ViewHolder_ViewBinding(
      MicroTopicPublishSpecialAdapter.ViewHolder target, View source) {
    this.target = target;

    // These ids must match the @BindView annotations on the holder's fields.
    target.llCheckbox = Utils.findRequiredViewAsType(source, R.id.ll_checkbox, "field 'llCheckbox'", LinearLayout.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkBox'", CheckBox.class);
    target.tvSpecialTitle = Utils.findRequiredViewAsType(source, R.id.tv_special_title, "field 'tvSpecialTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroTopicPublishSpecialAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llCheckbox = null;
    target.checkBox = null;
    target.tvSpecialTitle = null;
  }
}
