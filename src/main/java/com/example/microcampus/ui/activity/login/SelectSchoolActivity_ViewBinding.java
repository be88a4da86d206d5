/*
 * Connects SelectSchoolActivity's view fields to their layout ids and routes taps on the
 * search-cancel view to the activity's onClick. Construction fills the fields and attaches the
 * listener. unbind reverses both, and a second unbind throws because the target has already been
 * cleared.
 */
package com.example.microcampus.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  private SelectSchoolActivity target;

  private View tvSearchCancleView;

  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    // Uses the window's decor view as the root, so the lookups search the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent or the view is not of the requested type, so
    // layout mismatches fail at bind time.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.listviewSchools = Utils.findRequiredViewAsType(source, R.id.listview_schools, "field 'listviewSchools'", ListView.class);
    target.tvShowEmty = Utils.findRequiredViewAsType(source, R.id.tv_show_emty, "field 'tvShowEmty'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_cancle, "field 'tvSearchCancle' and method 'onClick'");
    target.tvSearchCancle = Utils.castView(view, R.id.tv_search_cancle, "field 'tvSearchCancle'", TextView.class);
    // Kept only so that unbind can detach the click listener later.
    tvSearchCancleView = view;
    // The debouncing listener suppresses a rapid second tap, so a quick double tap clears the
    // search once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    SelectSchoolActivity target = this.target;
    // A null target means unbind already ran, so a repeated call is rejected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.listviewSchools = null;
    target.tvShowEmty = null;
    target.tvSearchCancle = null;

    tvSearchCancleView.setOnClickListener(null);
    tvSearchCancleView = null;
  }
}
