/*
 * Fills the sign-history activity's seven annotated view fields by id, then sets them back to null
 * in unbind so the activity no longer holds those views.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TeacherSignHistoryActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled; unbind sets it to null, which marks the binding as
     * cleared.
     */
    private TeacherSignHistoryActivity target;

    @UiThread
    public TeacherSignHistoryActivity_ViewBinding(TeacherSignHistoryActivity target) {
        // Looks the views up under the activity window's decor view, so the content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TeacherSignHistoryActivity_ViewBinding(TeacherSignHistoryActivity target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is absent from source or
        // the view has another type, so the layout and the fields must match.
        target.ivCheckInBgPic = Utils.findRequiredViewAsType(source, R.id.iv_check_in_bgPic, "field 'ivCheckInBgPic'", ImageView.class);
        target.tvSignHistoryBack = Utils.findRequiredViewAsType(source, R.id.tv_sign_history_back, "field 'tvSignHistoryBack'", TextView.class);
        target.rvSignHistoryList = Utils.findRequiredViewAsType(source, R.id.rv_sign_history_list, "field 'rvSignHistoryList'", XRecyclerView.class);
        target.rlCheckInTop = Utils.findRequiredViewAsType(source, R.id.rl_check_in_top, "field 'rlCheckInTop'", RelativeLayout.class);
        target.ivMsg = Utils.findRequiredViewAsType(source, R.id.iv_msg, "field 'ivMsg'", ImageView.class);
        target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
        target.llLinearLayout = Utils.findRequiredViewAsType(source, R.id.ll_linearLayout, "field 'llLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        TeacherSignHistoryActivity target = this.target;
        // A second unbind throws here instead of clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivCheckInBgPic = null;
        target.tvSignHistoryBack = null;
        target.rvSignHistoryList = null;
        target.rlCheckInTop = null;
        target.ivMsg = null;
        target.tvMsg = null;
        target.llLinearLayout = null;
    }
}
