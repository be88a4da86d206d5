/*
 * Fills the option label and option text fields of a TwoClassAnswerAdapter row holder from its
 * item view, and clears them on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerAdapter$MyViewHolder_ViewBinding implements Unbinder {
    private TwoClassAnswerAdapter.MyViewHolder target;

    @UiThread
    public TwoClassAnswerAdapter$MyViewHolder_ViewBinding(TwoClassAnswerAdapter.MyViewHolder target, View source) {
        this.target = target;

        // Both views are required and are looked up by id inside this row's item view, then cast
        // to TextView.
        target.tvCourseAnswerOptions = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options, "field 'tvCourseAnswerOptions'", TextView.class);
        target.tvCourseAnswerOptionsName = Utils.findRequiredViewAsType(source, R.id.tv_course_answer_options_name, "field 'tvCourseAnswerOptionsName'", TextView.class);
    }

    @Override
    public void unbind() {
        TwoClassAnswerAdapter.MyViewHolder target = this.target;
        // A second unbind throws, since target is cleared the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvCourseAnswerOptions = null;
        target.tvCourseAnswerOptionsName = null;
    }
}
