/*
 * Wires the two Switch fields of NoticeActivity to their views by resource id, searching the
 * window's decor view when no root is given. unbind clears both fields and the target reference. A
 * second unbind throws IllegalStateException, because the first one sets target to null.
 */
package com.example.microcampus.ui.activity.setting;

import android.view.View;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NoticeActivity_ViewBinding implements Unbinder {
  private NoticeActivity target;

  public NoticeActivity_ViewBinding(NoticeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NoticeActivity_ViewBinding(NoticeActivity target, View source) {
    this.target = target;

    target.swSign = Utils.findRequiredViewAsType(source, R.id.sw_setting_notice_sign, "field 'swSign'", Switch.class);
    target.swGold = Utils.findRequiredViewAsType(source, R.id.sw_setting_notice_gold, "field 'swGold'", Switch.class);
  }

  @Override
  public void unbind() {
    NoticeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swSign = null;
    target.swGold = null;
  }
}
