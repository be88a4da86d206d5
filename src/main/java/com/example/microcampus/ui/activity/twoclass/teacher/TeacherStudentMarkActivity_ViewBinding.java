/*
 * Fills the score screen's five annotated view fields by id and sets them back to null in unbind.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TeacherStudentMarkActivity_ViewBinding implements Unbinder {
    private TeacherStudentMarkActivity target;

    @UiThread
    public TeacherStudentMarkActivity_ViewBinding(TeacherStudentMarkActivity target) {
        // Uses the window's decor view as the lookup root, so the content view must already be
        // set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherStudentMarkActivity_ViewBinding(TeacherStudentMarkActivity target, View source) {
        this.target = target;

        // A missing id, or a view of a different type, throws an exception naming the field, so
        // the layout must contain all five views.
        target.rvStudentMarkList = Utils.findRequiredViewAsType(source, R.id.rv_student_mark_list, "field 'rvStudentMarkList'", RecyclerView.class);
        target.tvStudentMarkCredit = Utils.findRequiredViewAsType(source, R.id.tv_student_mark_credit, "field 'tvStudentMarkCredit'", TextView.class);
        target.llMarkData = Utils.findRequiredViewAsType(source, R.id.ll_mark_data, "field 'llMarkData'", LinearLayout.class);
        target.tvMarkNotData = Utils.findRequiredViewAsType(source, R.id.tv_mark_not_data, "field 'tvMarkNotData'", TextView.class);
        target.llStudentMarkTopBg = Utils.findRequiredViewAsType(source, R.id.ll_student_mark_top_bg, "field 'llStudentMarkTopBg'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TeacherStudentMarkActivity target = this.target;
        // unbind works only once, because the nulled target makes a second call throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvStudentMarkList = null;
        target.tvStudentMarkCredit = null;
        target.llMarkData = null;
        target.tvMarkNotData = null;
        target.llStudentMarkTopBg = null;
    }
}
