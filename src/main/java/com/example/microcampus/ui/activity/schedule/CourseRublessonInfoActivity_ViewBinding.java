/*
 * Connects CourseRublessonInfoActivity's six text views to their layout ids and routes clicks on
 * the rub-lesson view to the activity's onClick. unbind undoes both steps, so the activity's
 * fields and the listener can only be used between construction and unbind.
 */
package com.example.microcampus.ui.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class CourseRublessonInfoActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private CourseRublessonInfoActivity target;

  /**
   * Kept only so unbind can detach the click listener from the same view it was set on.
   */
  private View viewRubLesson;

  @UiThread
  public CourseRublessonInfoActivity_ViewBinding(CourseRublessonInfoActivity target) {
    // Searches the window's decor view, so the activity's content view has to be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseRublessonInfoActivity_ViewBinding(final CourseRublessonInfoActivity target,
      View source) {
    this.target = target;

    target.tvCourseInfoName = Utils.findRequiredViewAsType(source, R.id.tv_course_info_name, "field 'tvCourseInfoName'", TextView.class);
    target.tvCourseInfoTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_info_teacher, "field 'tvCourseInfoTeacher'", TextView.class);
    target.tvCourseInfoClassroom = Utils.findRequiredViewAsType(source, R.id.tv_course_info_classroom, "field 'tvCourseInfoClassroom'", TextView.class);
    target.tvCourseInfoNumber = Utils.findRequiredViewAsType(source, R.id.tv_course_info_number, "field 'tvCourseInfoNumber'", TextView.class);
    target.tvCourseInfoWeek = Utils.findRequiredViewAsType(source, R.id.tv_course_info_week, "field 'tvCourseInfoWeek'", TextView.class);
    // The view is looked up once and then reused both for the field cast and for the listener,
    // because it serves the field and the click method alike.
    View view = Utils.findRequiredView(source, R.id.tv_course_info_rub_lesson, "field 'tvCourseInfoRubLesson' and method 'onClick'");
    target.tvCourseInfoRubLesson = Utils.castView(view, R.id.tv_course_info_rub_lesson, "field 'tvCourseInfoRubLesson'", TextView.class);
    viewRubLesson = view;
    // DebouncingOnClickListener drops rapid repeat clicks, which works alongside the activity
    // disabling the view during its request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRublessonInfoActivity target = this.target;
    // A second unbind throws rather than silently clearing fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCourseInfoName = null;
    target.tvCourseInfoTeacher = null;
    target.tvCourseInfoClassroom = null;
    target.tvCourseInfoNumber = null;
    target.tvCourseInfoWeek = null;
    target.tvCourseInfoRubLesson = null;

    // Removing the listener drops its reference to the activity held through the captured target.
    viewRubLesson.setOnClickListener(null);
    viewRubLesson = null;
  }
}
