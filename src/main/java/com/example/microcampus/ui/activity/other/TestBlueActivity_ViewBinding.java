/*
 * Binds the seven buttons of TestBlueActivity's layout to its fields with ButterKnife and clears
 * them again in unbind. It sets no click listeners, so the activity attaches its own in
 * initViewsAndEvents, which needs this binding to have run first.
 */
package com.example.microcampus.ui.activity.other;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TestBlueActivity_ViewBinding implements Unbinder {
    private TestBlueActivity target;

    public TestBlueActivity_ViewBinding(TestBlueActivity target) {
        // The decor view is the lookup root, so every id below must exist in the activity's
        // content.
        this(target, target.getWindow().getDecorView());
    }

    public TestBlueActivity_ViewBinding(TestBlueActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not a Button, and
        // names the field in its message.
        target.btnOpen = Utils.findRequiredViewAsType(source, R.id.btn_test_blue_open, "field 'btnOpen'", Button.class);
        target.btnAdvertise = Utils.findRequiredViewAsType(source, R.id.btn_test_blue_advertise, "field 'btnAdvertise'", Button.class);
        target.btnWord = Utils.findRequiredViewAsType(source, R.id.btn_preview_word, "field 'btnWord'", Button.class);
        target.btnExcel = Utils.findRequiredViewAsType(source, R.id.btn_preview_excel, "field 'btnExcel'", Button.class);
        target.btnPpt = Utils.findRequiredViewAsType(source, R.id.btn_preview_ppt, "field 'btnPpt'", Button.class);
        target.btnTxt = Utils.findRequiredViewAsType(source, R.id.btn_preview_txt, "field 'btnTxt'", Button.class);
        target.btnPdf = Utils.findRequiredViewAsType(source, R.id.btn_preview_pdf, "field 'btnPdf'", Button.class);
    }

    @Override
    public void unbind() {
        TestBlueActivity target = this.target;
        // Throws on a second call, since target is set to null on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnOpen = null;
        target.btnAdvertise = null;
        target.btnWord = null;
        target.btnExcel = null;
        target.btnPpt = null;
        target.btnTxt = null;
        target.btnPdf = null;
    }
}
