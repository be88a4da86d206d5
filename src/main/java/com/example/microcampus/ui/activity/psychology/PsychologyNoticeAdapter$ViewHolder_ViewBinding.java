/*
 * Binds the two text views of a notice row to its ViewHolder and releases them again. The
 * constructor looks up the content and time views by id and fails if either is missing or not a
 * TextView. unbind clears both fields and throws if called a second time.
 */
package com.example.microcampus.ui.activity.psychology;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PsychologyNoticeAdapter$ViewHolder_ViewBinding implements Unbinder {
    private PsychologyNoticeAdapter.ViewHolder target;

    @UiThread
    public PsychologyNoticeAdapter$ViewHolder_ViewBinding(PsychologyNoticeAdapter.ViewHolder target, View source) {
        this.target = target;

        // The quoted field name appears in the error raised when a lookup fails.
        target.tvItemPsychologyNoticeContent = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_notice_content, "field 'tvItemPsychologyNoticeContent'", TextView.class);
        target.tvItemPsychologyNoticeTime = Utils.findRequiredViewAsType(source, R.id.tv_item_psychology_notice_time, "field 'tvItemPsychologyNoticeTime'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PsychologyNoticeAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvItemPsychologyNoticeContent = null;
        target.tvItemPsychologyNoticeTime = null;
    }
}
