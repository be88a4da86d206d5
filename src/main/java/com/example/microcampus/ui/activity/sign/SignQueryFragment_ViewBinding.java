/*
 * Connects the views of a SignQueryFragment layout to the fragment's fields and sends clicks on
 * three of them to its onClick, and unbind undoes both. The constructor finds each view under the
 * source root by id and fails if one is missing or has the wrong type. The three clicked views are
 * also kept in private fields so that unbind can detach their listeners. unbind may run once after
 * the constructor; a second call throws.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

/**
 * Holds one fragment instance until unbind clears the reference.
 */
public class SignQueryFragment_ViewBinding implements Unbinder {
  private SignQueryFragment target;

  /**
   * Kept only so unbind can remove the listener; the search view (23) has no field on the
   * fragment, so this is the only reference to it.
   */
  private View tvSignCourseQueryStarView;
  private View tvSignCourseQueryEndView;
  private View tvSignCourseQuerySearchView;

  @UiThread
  public SignQueryFragment_ViewBinding(final SignQueryFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent under source; the description string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_sign_course_query_star, "field 'tvSignCourseQueryStar' and method 'onClick'");
    target.tvSignCourseQueryStar = Utils.castView(view, R.id.tv_sign_course_query_star, "field 'tvSignCourseQueryStar'", TextView.class);
    tvSignCourseQueryStarView = view;
    // The debouncing listener ignores further clicks until its re-enable runnable runs on the main
    // thread, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign_course_query_end, "field 'tvSignCourseQueryEnd' and method 'onClick'");
    target.tvSignCourseQueryEnd = Utils.castView(view, R.id.tv_sign_course_query_end, "field 'tvSignCourseQueryEnd'", TextView.class);
    tvSignCourseQueryEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Lookup and cast in one step; these four views get no listener, so no private field is kept
    // for them.
    target.tvSignCourseQueryCourse = Utils.findRequiredViewAsType(source, R.id.tv_sign_course_query_course, "field 'tvSignCourseQueryCourse'", EditText.class);
    target.recyclerViewSignCourseQueryAddPeople = Utils.findRequiredViewAsType(source, R.id.recyclerView_sign_course_query_add_people, "field 'recyclerViewSignCourseQueryAddPeople'", RecyclerView.class);
    target.llSignCourseQueryAddPeople2 = Utils.findRequiredViewAsType(source, R.id.ll_sign_course_query_add_people2, "field 'llSignCourseQueryAddPeople2'", LinearLayout.class);
    target.activitySignCourseQuery = Utils.findRequiredViewAsType(source, R.id.activity_sign_course_query, "field 'activitySignCourseQuery'", LinearLayout.class);
    // The search view is bound only for its click; the fragment has no field for it.
    view = Utils.findRequiredView(source, R.id.tv_sign_course_query_search, "method 'onClick'");
    tvSignCourseQuerySearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SignQueryFragment target = this.target;
    // A second unbind fails here instead of calling setOnClickListener on the views already set to
    // null below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSignCourseQueryStar = null;
    target.tvSignCourseQueryEnd = null;
    target.tvSignCourseQueryCourse = null;
    target.recyclerViewSignCourseQueryAddPeople = null;
    target.llSignCourseQueryAddPeople2 = null;
    target.activitySignCourseQuery = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    tvSignCourseQueryStarView.setOnClickListener(null);
    tvSignCourseQueryStarView = null;
    tvSignCourseQueryEndView.setOnClickListener(null);
    tvSignCourseQueryEndView = null;
    tvSignCourseQuerySearchView.setOnClickListener(null);
    tvSignCourseQuerySearchView = null;
  }
}
