/*
 * Connects a TwoClassHomeAdapter.GridViewHolder to the views of one grid item. The constructor
 * looks up eight child views of the inflated item root by resource ID and stores each one in a
 * holder field. unbind nulls those same fields and drops the holder reference, and it may run at
 * most once per instance.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassHomeAdapter$GridViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the holder; it becomes null after unbinding, which is how
     * a second unbind call is detected.
     */
    private TwoClassHomeAdapter.GridViewHolder target;

    public TwoClassHomeAdapter$GridViewHolder_ViewBinding(TwoClassHomeAdapter.GridViewHolder target, View source) {
        this.target = target;

        // Each lookup throws IllegalStateException, naming the quoted field, if the ID is absent
        // from source or the view found is not of the requested class, so the grid layout must
        // contain all eight IDs.
        target.rlTwoClassHomeImg = Utils.findRequiredViewAsType(source, R.id.rl_two_class_home_list_img, "field 'rlTwoClassHomeImg'", RelativeLayout.class);
        target.ivTwoClassHomeGrid = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_list_grid, "field 'ivTwoClassHomeGrid'", ImageView.class);
        target.tvTwoClassHomeItemTitleGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_title_grid, "field 'tvTwoClassHomeItemTitleGrid'", TextView.class);
        target.tvTwoClassHomeItemTimeGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_time_grid, "field 'tvTwoClassHomeItemTimeGrid'", TextView.class);
        target.tvTwoClassHomeItemLabelGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_label_grid, "field 'tvTwoClassHomeItemLabelGrid'", TextView.class);
        target.ivTwoClassHomeItemStateGrid = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_list_grid_state, "field 'ivTwoClassHomeItemStateGrid'", ImageView.class);
        target.tvTwoClassHomeItemCourseTypeGrid = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_course_type_grid, "field 'tvTwoClassHomeItemCourseTypeGrid'", TextView.class);
        target.f_two_class_home_frameLayout = Utils.findRequiredViewAsType(source, R.id.f_two_class_home_frameLayout, "field 'f_two_class_home_frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TwoClassHomeAdapter.GridViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a repeated call hits the guard above.
        this.target = null;

        target.rlTwoClassHomeImg = null;
        target.ivTwoClassHomeGrid = null;
        target.tvTwoClassHomeItemTitleGrid = null;
        target.tvTwoClassHomeItemTimeGrid = null;
        target.tvTwoClassHomeItemLabelGrid = null;
        target.ivTwoClassHomeItemStateGrid = null;
        target.tvTwoClassHomeItemCourseTypeGrid = null;
        target.f_two_class_home_frameLayout = null;
    }
}
