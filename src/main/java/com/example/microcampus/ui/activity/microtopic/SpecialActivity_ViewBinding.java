/*
 * Fills SpecialActivity's annotated view fields from its layout and clears them again. Each lookup
 * finds the view with the given id in the source view and casts it to the field's type, and it
 * fails if the id is missing or the type does not match. unbind sets every field back to null and
 * works only once.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SpecialActivity_ViewBinding implements Unbinder {
  private SpecialActivity target;

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target) {
    // Searching from the window's decor view reaches every view in the activity's content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SpecialActivity_ViewBinding(SpecialActivity target, View source) {
    this.target = target;

    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tvCancle'", TextView.class);
    target.ivCleanContent = Utils.findRequiredViewAsType(source, R.id.iv_cleanContent, "field 'ivCleanContent'", ImageView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_special_search, "field 'edtSearch'", EditText.class);
    target.xRecyclerViewSpecial = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_special, "field 'xRecyclerViewSpecial'", XRecyclerView.class);
    // These two fields are typed as plain View, so no cast is checked for them.
    target.notSearchData = Utils.findRequiredView(source, R.id.not_search_data, "field 'notSearchData'");
    target.notData = Utils.findRequiredView(source, R.id.not_data, "field 'notData'");
  }

  @Override
  public void unbind() {
    SpecialActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields means a second unbind call fails the check above with
    // IllegalStateException.
    this.target = null;

    target.rlTitle = null;
    target.llSearch = null;
    target.ivBack = null;
    target.tvCancle = null;
    target.ivCleanContent = null;
    target.edtSearch = null;
    target.xRecyclerViewSpecial = null;
    target.notSearchData = null;
    target.notData = null;
  }
}
