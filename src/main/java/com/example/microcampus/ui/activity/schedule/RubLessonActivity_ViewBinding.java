/*
 * Connects RubLessonActivity's search box, cancel view, two lists, root layout and tip text to
 * their layout ids, and routes clicks on the cancel view to the activity's onClick. unbind clears
 * every field and detaches that listener, so the activity's views are only valid between
 * construction and unbind.
 */
package com.example.microcampus.ui.activity.schedule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.ClearEditText;

public class RubLessonActivity_ViewBinding implements Unbinder {
  private RubLessonActivity target;

  /**
   * Kept only so unbind can remove the click listener from the cancel view.
   */
  private View viewRubLessonCancel;

  @UiThread
  public RubLessonActivity_ViewBinding(RubLessonActivity target) {
    // Looks inside the window's decor view, so setContentView has to have run before this
    // constructor.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RubLessonActivity_ViewBinding(final RubLessonActivity target, View source) {
    this.target = target;

    target.edtSearchRubLesson = Utils.findRequiredViewAsType(source, R.id.edt_search_rub_lesson, "field 'edtSearchRubLesson'", ClearEditText.class);
    // A missing id throws here, with a message naming both the field and the method bound to it.
    View view = Utils.findRequiredView(source, R.id.tv_rub_lesson_cancel, "field 'tvRubLessonCancel' and method 'onClick'");
    target.tvRubLessonCancel = Utils.castView(view, R.id.tv_rub_lesson_cancel, "field 'tvRubLessonCancel'", TextView.class);
    // Saved because the listener is set on the view itself, separately from the field cast.
    viewRubLessonCancel = view;
    // DebouncingOnClickListener ignores rapid repeat clicks before forwarding one to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.recyclerViewRubLesson = Utils.findRequiredViewAsType(source, R.id.recyclerView_rub_lesson, "field 'recyclerViewRubLesson'", RecyclerView.class);
    target.activityRubLesson = Utils.findRequiredViewAsType(source, R.id.activity_rub_lesson, "field 'activityRubLesson'", LinearLayout.class);
    target.recyclerViewRubLessonSearch = Utils.findRequiredViewAsType(source, R.id.recyclerView_rub_lesson_search, "field 'recyclerViewRubLessonSearch'", RecyclerView.class);
    target.tvRubLessonTip = Utils.findRequiredViewAsType(source, R.id.tv_rub_lesson_tip, "field 'tvRubLessonTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RubLessonActivity target = this.target;
    // Guards against a second unbind; after the first call the target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearchRubLesson = null;
    target.tvRubLessonCancel = null;
    target.recyclerViewRubLesson = null;
    target.activityRubLesson = null;
    target.recyclerViewRubLessonSearch = null;
    target.tvRubLessonTip = null;

    // Detaches the listener whose anonymous class captures the activity.
    viewRubLessonCancel.setOnClickListener(null);
    viewRubLessonCancel = null;
  }
}
