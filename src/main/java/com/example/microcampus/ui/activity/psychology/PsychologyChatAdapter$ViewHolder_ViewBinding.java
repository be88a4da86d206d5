/*
 * Connects the seven views of one chat row to the fields of PsychologyChatAdapter.ViewHolder, and
 * later releases them. The constructor fills each field once, and unbind() clears them. After
 * unbind() the holder's fields are null, so the holder must not be bound again through this
 * object.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyChatAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PsychologyChatAdapter.ViewHolder target;

  @UiThread
  public PsychologyChatAdapter$ViewHolder_ViewBinding(PsychologyChatAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup finds the view by id under source and casts it to the field's type. If the view
    // is missing or has another type, ButterKnife throws, so the row layout must contain all seven
    // ids.
    target.ivChatHeadLeft = Utils.findRequiredViewAsType(source, R.id.iv_chat_head_left, "field 'ivChatHeadLeft'", RoundedImageView.class);
    target.tvChatTextLeft = Utils.findRequiredViewAsType(source, R.id.tv_chat_text_left, "field 'tvChatTextLeft'", TextView.class);
    target.rlChatLeft = Utils.findRequiredViewAsType(source, R.id.rl_chat_left, "field 'rlChatLeft'", RelativeLayout.class);
    target.ivChatHeadRight = Utils.findRequiredViewAsType(source, R.id.iv_chat_head_right, "field 'ivChatHeadRight'", RoundedImageView.class);
    target.tvChatTextRight = Utils.findRequiredViewAsType(source, R.id.tv_chat_text_right, "field 'tvChatTextRight'", TextView.class);
    target.rlChatRight = Utils.findRequiredViewAsType(source, R.id.rl_chat_right, "field 'rlChatRight'", RelativeLayout.class);
    target.tvChatTime = Utils.findRequiredViewAsType(source, R.id.tv_chat_time, "field 'tvChatTime'", TextView.class);
  }

  @Override
  public void unbind() {
    PsychologyChatAdapter.ViewHolder target = this.target;
    // The target is cleared before the fields, so a second call to unbind() fails here. The holder
    // is not left half cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivChatHeadLeft = null;
    target.tvChatTextLeft = null;
    target.rlChatLeft = null;
    target.ivChatHeadRight = null;
    target.tvChatTextRight = null;
    target.rlChatRight = null;
    target.tvChatTime = null;
  }
}
