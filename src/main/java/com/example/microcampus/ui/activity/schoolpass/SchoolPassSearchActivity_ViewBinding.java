/*
 * Binds the search screen's layout views into the fields of a SchoolPassSearchActivity, and clears
 * them on unbind. The one-argument constructor searches the activity's decor view, and the
 * two-argument form searches a given root. A missing view makes construction fail with an error
 * naming the field. A second unbind throws.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class SchoolPassSearchActivity_ViewBinding implements Unbinder {
  private SchoolPassSearchActivity target;

  public SchoolPassSearchActivity_ViewBinding(SchoolPassSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SchoolPassSearchActivity_ViewBinding(SchoolPassSearchActivity target, View source) {
    this.target = target;

    target.tVCancle = Utils.findRequiredViewAsType(source, R.id.tv_cancle, "field 'tVCancle'", TextView.class);
    target.tVType = Utils.findRequiredViewAsType(source, R.id.tv_schoolpass_type, "field 'tVType'", TextView.class);
    target.xRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_schoolpass_search, "field 'xRecyclerViewSearch'", XRecyclerView.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_schoolpass_search, "field 'edtSearch'", EditText.class);
    // The empty-results view is bound as a plain View, so only its presence is checked, not its
    // class.
    target.notSearchData = Utils.findRequiredView(source, R.id.not_search_data, "field 'notSearchData'");
  }

  @Override
  public void unbind() {
    SchoolPassSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means any later unbind call hits the exception above.
    this.target = null;

    target.tVCancle = null;
    target.tVType = null;
    target.xRecyclerViewSearch = null;
    target.edtSearch = null;
    target.notSearchData = null;
  }
}
