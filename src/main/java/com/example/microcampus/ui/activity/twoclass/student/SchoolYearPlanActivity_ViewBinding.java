/*
 * Binds the plan activity's PhotoView field by id and clears it again on unbind. The one-argument
 * constructor searches the window's decor view. Unbind works once only: target is nulled first, so
 * a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.photoenlarge.PhotoView;

public class SchoolYearPlanActivity_ViewBinding implements Unbinder {
    private SchoolYearPlanActivity target;

    @UiThread
    public SchoolYearPlanActivity_ViewBinding(SchoolYearPlanActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SchoolYearPlanActivity_ViewBinding(SchoolYearPlanActivity target, View source) {
        this.target = target;

        // The lookup fails if the id is missing or the view has another type; the quoted field
        // name is used in that failure message.
        target.photoViewSchoolYearPlan = Utils.findRequiredViewAsType(source, R.id.photoView_school_year_plan, "field 'photoViewSchoolYearPlan'", PhotoView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SchoolYearPlanActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.photoViewSchoolYearPlan = null;
    }
}
