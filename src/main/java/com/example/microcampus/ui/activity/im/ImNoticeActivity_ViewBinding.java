/*
 * Looks up ImNoticeActivity's four views by id and stores them in its fields; unbind clears them
 * again. findRequiredViewAsType throws if an id is missing or has the wrong view type. unbind
 * works once; a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.im;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ImNoticeActivity_ViewBinding implements Unbinder {
  private ImNoticeActivity target;

  public ImNoticeActivity_ViewBinding(ImNoticeActivity target) {
    // Searches the whole window decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup names its field in the message used if the view is missing or mistyped.
   */
  public ImNoticeActivity_ViewBinding(ImNoticeActivity target, View source) {
    this.target = target;

    target.swVoice = Utils.findRequiredViewAsType(source, R.id.sw_setting_im_notice_voice, "field 'swVoice'", Switch.class);
    target.swVibrator = Utils.findRequiredViewAsType(source, R.id.sw_setting_im_notice_vibrator, "field 'swVibrator'", Switch.class);
    target.llParent = Utils.findRequiredViewAsType(source, R.id.ll_im_notice_parent, "field 'llParent'", LinearLayout.class);
    target.swQuiet = Utils.findRequiredViewAsType(source, R.id.sw_setting_im_notice_quiet, "field 'swQuiet'", Switch.class);
  }

  @Override
  public void unbind() {
    ImNoticeActivity target = this.target;
    // A second unbind throws because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.swVoice = null;
    target.swVibrator = null;
    target.llParent = null;
    target.swQuiet = null;
  }
}
