/*
 * Connects a TwoClassHomeAdapter.LinerViewHolder to the views of one list card. The constructor
 * looks up nine child views of the inflated item root by resource ID, including a RoundedImageView
 * for the picture, and stores each one in a holder field. unbind nulls the same nine fields and
 * drops the holder reference, and it may run at most once per instance.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TwoClassHomeAdapter$LinerViewHolder_ViewBinding implements Unbinder {
    /**
     * Held only so that unbind can reach the holder; it is null after unbinding, which is what
     * makes a second unbind throw.
     */
    private TwoClassHomeAdapter.LinerViewHolder target;

    public TwoClassHomeAdapter$LinerViewHolder_ViewBinding(TwoClassHomeAdapter.LinerViewHolder target, View source) {
        this.target = target;

        // The picture must be a RoundedImageView in the card layout; a plain ImageView at this ID
        // would fail the type check and throw IllegalStateException.
        target.ivTwoClassHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_item_pic, "field 'ivTwoClassHomeItemPic'", RoundedImageView.class);
        target.tvTwoClassHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_title, "field 'tvTwoClassHomeItemTitle'", TextView.class);
        target.tvTwoClassHomeItemContent = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_content, "field 'tvTwoClassHomeItemContent'", TextView.class);
        target.llTwoClassHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_two_class_home_item, "field 'llTwoClassHomeItem'", LinearLayout.class);
        target.tvTwoClassHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_time, "field 'tvTwoClassHomeItemTime'", TextView.class);
        target.tvTwoClassHomeItemLabel = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_label, "field 'tvTwoClassHomeItemLabel'", TextView.class);
        target.ivTwoClassHomeItemState = Utils.findRequiredViewAsType(source, R.id.iv_two_class_home_item_state, "field 'ivTwoClassHomeItemState'", ImageView.class);
        target.tvTwoClassHomeItemCourseType = Utils.findRequiredViewAsType(source, R.id.tv_two_class_home_item_course_type, "field 'tvTwoClassHomeItemCourseType'", TextView.class);
        // The grid binding looks up the same f_two_class_home_frameLayout ID, so both item layouts
        // must declare it; the adapter changes its foreground on every bind.
        target.f_two_class_home_frameLayout = Utils.findRequiredViewAsType(source, R.id.f_two_class_home_frameLayout, "field 'f_two_class_home_frameLayout'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        TwoClassHomeAdapter.LinerViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared first so that a repeated call fails at the guard instead of nulling fields a
        // second time.
        this.target = null;

        target.ivTwoClassHomeItemPic = null;
        target.tvTwoClassHomeItemTitle = null;
        target.tvTwoClassHomeItemContent = null;
        target.llTwoClassHomeItem = null;
        target.tvTwoClassHomeItemTime = null;
        target.tvTwoClassHomeItemLabel = null;
        target.ivTwoClassHomeItemState = null;
        target.tvTwoClassHomeItemCourseType = null;
        target.f_two_class_home_frameLayout = null;
    }
}
