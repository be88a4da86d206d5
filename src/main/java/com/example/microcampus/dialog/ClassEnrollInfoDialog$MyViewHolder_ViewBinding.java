/*
 * Fills the enroll-info row holder's EditText from its item view and clears it again on unbind.
 */
package com.example.microcampus.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ClassEnrollInfoDialog$MyViewHolder_ViewBinding implements Unbinder {
    private ClassEnrollInfoDialog.MyViewHolder target;

    @UiThread
    public ClassEnrollInfoDialog$MyViewHolder_ViewBinding(ClassEnrollInfoDialog.MyViewHolder target, View source) {
        this.target = target;

        // Throws if the view with this id is missing or is not an EditText; the quoted field name
        // is used in that error message.
        target.etDialogEnrollInfoName = Utils.findRequiredViewAsType(source, R.id.et_dialog_enroll_info_name, "field 'etDialogEnrollInfoName'", EditText.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassEnrollInfoDialog.MyViewHolder target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etDialogEnrollInfoName = null;
    }
}
