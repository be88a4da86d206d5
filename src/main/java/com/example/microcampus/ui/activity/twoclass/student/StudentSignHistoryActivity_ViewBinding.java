/*
 * Binds StudentSignHistoryActivity's view fields to views in a layout and clears them again. The
 * one-argument constructor searches the activity window's decor view. The two-argument one
 * searches any root view and fills eight fields, each looked up by resource id and checked against
 * its widget type. A missing or mistyped view fails with the quoted field name in the message.
 * unbind() drops its own reference before nulling every bound field, so a second call finds no
 * target and throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StudentSignHistoryActivity_ViewBinding implements Unbinder {
    private StudentSignHistoryActivity target;

    /**
     * Searching the decor view covers the whole window content, so the activity's layout must
     * already be inflated when this runs.
     */
    public StudentSignHistoryActivity_ViewBinding(StudentSignHistoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public StudentSignHistoryActivity_ViewBinding(StudentSignHistoryActivity target, View source) {
        this.target = target;

        target.rlCheckInTop = Utils.findRequiredViewAsType(source, R.id.rl_check_in_top, "field 'rlCheckInTop'", RelativeLayout.class);
        target.tvStudentSignHistoryBack = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_back, "field 'tvStudentSignHistoryBack'", TextView.class);
        target.tvStudentSignHistoryTime = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_time, "field 'tvStudentSignHistoryTime'", TextView.class);
        target.ivCheckInBgPic = Utils.findRequiredViewAsType(source, R.id.iv_check_in_bgPic, "field 'ivCheckInBgPic'", ImageView.class);
        target.tvStudentSignSuccess = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_success, "field 'tvStudentSignSuccess'", TextView.class);
        target.llStudentSignHistory = Utils.findRequiredViewAsType(source, R.id.ll_student_sign_history, "field 'llStudentSignHistory'", LinearLayout.class);
        target.ivStudentSignTick = Utils.findRequiredViewAsType(source, R.id.iv_student_sign_tick, "field 'ivStudentSignTick'", ImageView.class);
        target.tvStudentSignHistoryTime2 = Utils.findRequiredViewAsType(source, R.id.tv_student_sign_history_time_2, "field 'tvStudentSignHistoryTime2'", TextView.class);
    }

    @Override
    public void unbind() {
        StudentSignHistoryActivity target = this.target;
        // Target is null only after an earlier unbind, so this stops the fields from being cleared
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlCheckInTop = null;
        target.tvStudentSignHistoryBack = null;
        target.tvStudentSignHistoryTime = null;
        target.ivCheckInBgPic = null;
        target.tvStudentSignSuccess = null;
        target.llStudentSignHistory = null;
        target.ivStudentSignTick = null;
        target.tvStudentSignHistoryTime2 = null;
    }
}
