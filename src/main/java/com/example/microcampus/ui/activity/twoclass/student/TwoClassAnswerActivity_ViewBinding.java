/*
 * Connects TwoClassAnswerActivity's @BindView fields to views in its layout by id, and clears them
 * again on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TwoClassAnswerActivity_ViewBinding implements Unbinder {
    private TwoClassAnswerActivity target;

    @UiThread
    public TwoClassAnswerActivity_ViewBinding(TwoClassAnswerActivity target) {
        // With no source view given, it searches the activity's whole window decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TwoClassAnswerActivity_ViewBinding(TwoClassAnswerActivity target, View source) {
        this.target = target;

        // Each lookup finds the view by id and casts it to the field's type. The quoted field name
        // identifies which view is missing or of the wrong type.
        target.seekBarTwoClassAnswer = Utils.findRequiredViewAsType(source, R.id.seekbar_two_class_answer, "field 'seekBarTwoClassAnswer'", SeekBar.class);
        target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
        target.viewPagerTwoClassAnswer = Utils.findRequiredViewAsType(source, R.id.viewpager_two_class_answer, "field 'viewPagerTwoClassAnswer'", ViewPager.class);
        target.tvTwoClassAnswerSurplus = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_surplus, "field 'tvTwoClassAnswerSurplus'", TextView.class);
        target.tvTwoClassAnswerPause = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_pause, "field 'tvTwoClassAnswerPause'", TextView.class);
        target.tvTwoClassAnswerSubmit = Utils.findRequiredViewAsType(source, R.id.tv_two_class_answer_submit, "field 'tvTwoClassAnswerSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        TwoClassAnswerActivity target = this.target;
        // Unbinding works once; a second call throws because target was already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the activity no longer holds references to its views.
        target.seekBarTwoClassAnswer = null;
        target.ivBack = null;
        target.viewPagerTwoClassAnswer = null;
        target.tvTwoClassAnswerSurplus = null;
        target.tvTwoClassAnswerPause = null;
        target.tvTwoClassAnswerSubmit = null;
    }
}
