/*
 * Binds the view fields of a PunchRecordLeveDataAdapter.ViewHolder to the views with matching ids
 * in one row, and clears them again on unbind. The constructor looks up each required view and
 * casts it to the field's type. ButterKnife fails the bind if a view is missing or has another
 * type. unbind nulls every field and can run only once.
 */
package com.example.microcampus.ui.activity.sign;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PunchRecordLeveDataAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PunchRecordLeveDataAdapter.ViewHolder target;

  public PunchRecordLeveDataAdapter$ViewHolder_ViewBinding(PunchRecordLeveDataAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.ivHeader = Utils.findRequiredViewAsType(source, R.id.iv_header, "field 'ivHeader'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.rlHeaderMore = Utils.findRequiredViewAsType(source, R.id.rl_header_more, "field 'rlHeaderMore'", LinearLayout.class);
    target.tvMoreHeader = Utils.findRequiredViewAsType(source, R.id.tv_more_header, "field 'tvMoreHeader'", ImageView.class);
    target.ivAddPeople = Utils.findRequiredViewAsType(source, R.id.iv_add_people, "field 'ivAddPeople'", ImageView.class);
    target.rlHeader = Utils.findRequiredViewAsType(source, R.id.rl_header, "field 'rlHeader'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PunchRecordLeveDataAdapter.ViewHolder target = this.target;
    // this.target is nulled just below, so a second unbind call lands here and throws instead of
    // silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHeader = null;
    target.tvName = null;
    target.rlHeaderMore = null;
    target.tvMoreHeader = null;
    target.ivAddPeople = null;
    target.rlHeader = null;
  }
}
