/*
 * Connects the eight views of one part-time job list row to the fields of a
 * PartTimeJobAdapter.ViewHolder, and later disconnects them. The constructor finds each view by id
 * under the given source view and stores it on the holder. unbind sets the same fields to null and
 * can run only once per binding.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PartTimeJobAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * The holder being bound. The constructor sets it and unbind sets it to null, so a null value
     * means the bindings were already cleared.
     */
    private PartTimeJobAdapter.ViewHolder target;

    public PartTimeJobAdapter$ViewHolder_ViewBinding(PartTimeJobAdapter.ViewHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType fails if the id is not in the row layout or the view is not of
        // the given class. The quoted field name appears in that failure message, which helps
        // trace a broken layout.
        target.ivPartTimeJobItemPic = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_item_pic, "field 'ivPartTimeJobItemPic'", RoundedImageView.class);
        target.tvPartTimeJobItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_title, "field 'tvPartTimeJobItemTitle'", TextView.class);
        target.tvPartTimeJobItemType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_type, "field 'tvPartTimeJobItemType'", TextView.class);
        target.tvPartTimeJobItemRegistrationDeadline = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_registration_deadline, "field 'tvPartTimeJobItemRegistrationDeadline'", TextView.class);
        target.tvPartTimeJobItemPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_price, "field 'tvPartTimeJobItemPrice'", TextView.class);
        target.tvPartTimeJobItemUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_unit, "field 'tvPartTimeJobItemUnit'", TextView.class);
        target.tvPartTimeJobItemState = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_state, "field 'tvPartTimeJobItemState'", TextView.class);
        target.tvPartTimeJobItemOperation = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_item_operation, "field 'tvPartTimeJobItemOperation'", TextView.class);
    }

    @Override
    public void unbind() {
        PartTimeJobAdapter.ViewHolder target = this.target;
        // A second call to unbind throws here instead of setting the fields to null again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivPartTimeJobItemPic = null;
        target.tvPartTimeJobItemTitle = null;
        target.tvPartTimeJobItemType = null;
        target.tvPartTimeJobItemRegistrationDeadline = null;
        target.tvPartTimeJobItemPrice = null;
        target.tvPartTimeJobItemUnit = null;
        target.tvPartTimeJobItemState = null;
        target.tvPartTimeJobItemOperation = null;
    }
}
