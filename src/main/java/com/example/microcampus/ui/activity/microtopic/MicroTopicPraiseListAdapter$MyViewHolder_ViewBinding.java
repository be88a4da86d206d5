/*
 * Attaches the praise-list row views to a MicroTopicPraiseListAdapter.MyViewHolder. The
 * constructor looks up the avatar image and the name text inside the given row view and stores
 * them in the holder's fields. unbind clears those fields again. Each lookup goes through
 * Utils.findRequiredViewAsType, which throws when the id is missing or holds another view type.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class MicroTopicPraiseListAdapter$MyViewHolder_ViewBinding implements Unbinder {
  private MicroTopicPraiseListAdapter.MyViewHolder target;

  @UiThread
  public MicroTopicPraiseListAdapter$MyViewHolder_ViewBinding(MicroTopicPraiseListAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    target.ivPraiseListHead = Utils.findRequiredViewAsType(source, R.id.iv_praise_list_head, "field 'ivPraiseListHead'", RoundedImageView.class);
    target.tvPraiseListName = Utils.findRequiredViewAsType(source, R.id.tv_praise_list_name, "field 'tvPraiseListName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroTopicPraiseListAdapter.MyViewHolder target = this.target;
    // A second unbind finds target already null and throws instead of clearing the holder twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPraiseListHead = null;
    target.tvPraiseListName = null;
  }
}
