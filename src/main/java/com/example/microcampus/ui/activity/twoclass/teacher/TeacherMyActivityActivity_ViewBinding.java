/*
 * Binds the tab strip, the page pager and the header image of TeacherMyActivityActivity by
 * resource id. The one-argument constructor searches the window's decor view, and the two-argument
 * constructor searches any given root view. Both fill the activity's three fields, and unbind
 * nulls them and may be called only once.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.indicator.PagerSlidingTabStripNew;

public class TeacherMyActivityActivity_ViewBinding implements Unbinder {
  private TeacherMyActivityActivity target;

  public TeacherMyActivityActivity_ViewBinding(TeacherMyActivityActivity target) {
    // The decor view is the whole window, so the content view must already be set for the ids to
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherMyActivityActivity_ViewBinding(TeacherMyActivityActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has another type, so a layout missing one
    // of these views fails here at bind time.
    target.tdMyCourseTitle = Utils.findRequiredViewAsType(source, R.id.td_my_course_title, "field 'tdMyCourseTitle'", PagerSlidingTabStripNew.class);
    target.vpMyCourseViewPager = Utils.findRequiredViewAsType(source, R.id.vp_my_course_viewPager, "field 'vpMyCourseViewPager'", ViewPager.class);
    target.ivMyCourseShadow = Utils.findRequiredViewAsType(source, R.id.iv_my_course_shadow, "field 'ivMyCourseShadow'", ImageView.class);
  }

  @Override
  public void unbind() {
    TeacherMyActivityActivity target = this.target;
    // A repeated unbind throws because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tdMyCourseTitle = null;
    target.vpMyCourseViewPager = null;
    target.ivMyCourseShadow = null;
  }
}
