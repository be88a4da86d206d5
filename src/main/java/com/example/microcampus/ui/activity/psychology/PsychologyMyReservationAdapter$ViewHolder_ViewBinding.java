/*
 * Fills the view fields of a reservation row's ViewHolder from its item view and later clears
 * them. The constructor looks up each of ten views by resource id and assigns it to the matching
 * holder field. unbind drops the holder reference and nulls every field. Construction comes first,
 * and unbind may run only once per instance.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyMyReservationAdapter$ViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder being filled; unbind sets it to null, which is how a second unbind is detected.
     */
    private PsychologyMyReservationAdapter.ViewHolder target;

    @UiThread
    public PsychologyMyReservationAdapter$ViewHolder_ViewBinding(PsychologyMyReservationAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the given
        // class, so the row layout must contain all ten views; the quoted field name goes into
        // that error message.
        target.ll_my_reservation_top = Utils.findRequiredViewAsType(source, R.id.ll_my_reservation_top, "field 'll_my_reservation_top'", LinearLayout.class);
        target.ivMyReservationHead = Utils.findRequiredViewAsType(source, R.id.iv_my_reservation_head, "field 'ivMyReservationHead'", RoundedImageView.class);
        target.tvMyReservationName = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_name, "field 'tvMyReservationName'", TextView.class);
        target.tvMyReservationTeacher = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_teacher, "field 'tvMyReservationTeacher'", TextView.class);
        target.tvMyReservationTime = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_time, "field 'tvMyReservationTime'", TextView.class);
        target.tvMyReservationState = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_state, "field 'tvMyReservationState'", TextView.class);
        target.ivPsychologyMyNews = Utils.findRequiredViewAsType(source, R.id.iv_psychology_my_news, "field 'ivPsychologyMyNews'", ImageView.class);
        target.tvPsychologyMyNum = Utils.findRequiredViewAsType(source, R.id.tv_psychology_my_num, "field 'tvPsychologyMyNum'", TextView.class);
        target.llPsychologyMyNews = Utils.findRequiredViewAsType(source, R.id.ll_psychology_my_news, "field 'llPsychologyMyNews'", LinearLayout.class);
        target.tvMyReservationRight = Utils.findRequiredViewAsType(source, R.id.tv_my_reservation_right, "field 'tvMyReservationRight'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PsychologyMyReservationAdapter.ViewHolder target = this.target;
        // A repeated unbind fails here instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the holder's references to the row's views.
        target.ll_my_reservation_top = null;
        target.ivMyReservationHead = null;
        target.tvMyReservationName = null;
        target.tvMyReservationTeacher = null;
        target.tvMyReservationTime = null;
        target.tvMyReservationState = null;
        target.ivPsychologyMyNews = null;
        target.tvPsychologyMyNum = null;
        target.llPsychologyMyNews = null;
        target.tvMyReservationRight = null;
    }
}
