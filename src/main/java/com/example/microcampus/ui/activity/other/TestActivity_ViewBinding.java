/*
 * Connects TestActivity to its layout with ButterKnife. The constructor looks up the two required
 * buttons, stores them in the activity's fields and routes their clicks to TestActivity.onClick;
 * unbind undoes all of that.
 */
package com.example.microcampus.ui.activity.other;

import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TestActivity_ViewBinding implements Unbinder {
    private TestActivity target;

    /**
     * These references are kept so that unbind can remove the listeners set here.
     */
    private View buttonClickView;
    private View button5ClickView;

    public TestActivity_ViewBinding(TestActivity target) {
        // The window's decor view is used as the lookup root, so both ids must be present in the
        // activity's content.
        this(target, target.getWindow().getDecorView());
    }

    public TestActivity_ViewBinding(final TestActivity target, View source) {
        this.target = target;

        View view;
        // Throws an exception naming the field and the method if the id is missing; castView
        // throws likewise if the view is not a Button.
        view = Utils.findRequiredView(source, R.id.button, "field 'button' and method 'onClick'");
        target.button = Utils.castView(view, R.id.button, "field 'button'", Button.class);
        buttonClickView = view;
        // The debouncing listener drops rapid repeat clicks before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.button5, "field 'button5' and method 'onClick'");
        target.button5 = Utils.castView(view, R.id.button5, "field 'button5'", Button.class);
        button5ClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        TestActivity target = this.target;
        // A second call throws, because the first call sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.button = null;
        target.button5 = null;

        buttonClickView.setOnClickListener(null);
        buttonClickView = null;
        button5ClickView.setOnClickListener(null);
        button5ClickView = null;
    }
}
