/*
 * Finds the tab indicator and the pager in the activity's layout and stores them in the activity's
 * fields. unbind sets both fields back to null. It throws IllegalStateException if it is called a
 * second time.
 */
package com.example.microcampus.ui.activity.help;

import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.TitleIndicator;

public class EmploymentHelpActivity_ViewBinding implements Unbinder {
    private EmploymentHelpActivity target;

    public EmploymentHelpActivity_ViewBinding(EmploymentHelpActivity target) {
        // The one-argument form searches the window's decor view, which contains the activity's
        // whole view tree.
        this(target, target.getWindow().getDecorView());
    }

    public EmploymentHelpActivity_ViewBinding(EmploymentHelpActivity target, View source) {
        this.target = target;

        // Each lookup fails if its id is missing or the view has a different type, so both views
        // must exist in the layout.
        target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout_study_abroad, "field 'tabLayout'", TitleIndicator.class);
        target.vp_viewPager = Utils.findRequiredViewAsType(source, R.id.vp_study_abroad_viewPager, "field 'vp_viewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        EmploymentHelpActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tabLayout = null;
        target.vp_viewPager = null;
    }
}
