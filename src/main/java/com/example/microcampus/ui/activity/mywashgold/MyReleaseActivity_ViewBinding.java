/*
 * Attaches a MyReleaseActivity to its layout. The constructor finds each required view by id and
 * stores it in the activity's fields. Taps on the two title tabs go to the activity's
 * onViewClicked. unbind clears those fields and detaches both listeners, and it may be called only
 * once.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MyReleaseActivity_ViewBinding implements Unbinder {
    private MyReleaseActivity target;

    /**
     * Kept apart from the activity's fields so the listeners can still be removed after those
     * fields are nulled.
     */
    private View viewTvMyReleaseService;
    private View viewTvMyOrderService;

    /**
     * Searches the whole window from the decor view, so the activity's content view must be set
     * before this runs.
     */
    public MyReleaseActivity_ViewBinding(MyReleaseActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyReleaseActivity_ViewBinding(final MyReleaseActivity target, View source) {
        this.target = target;

        // The tab is found untyped and then cast to TextView for the field, and the same reference
        // gets the listener; a missing id throws with this description in the message.
        View tv_my_release_service = Utils.findRequiredView(source, R.id.tv_my_release_service, "field 'tvMyReleaseService' and method 'onViewClicked'");
        target.tvMyReleaseService = Utils.castView(tv_my_release_service, R.id.tv_my_release_service, "field 'tvMyReleaseService'", TextView.class);
        viewTvMyReleaseService = tv_my_release_service;
        // Debounced, so a quick double tap causes one page switch.
        tv_my_release_service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View tv_my_order_service = Utils.findRequiredView(source, R.id.tv_my_order_service, "field 'tvMyOrderService' and method 'onViewClicked'");
        target.tvMyOrderService = Utils.castView(tv_my_order_service, R.id.tv_my_order_service, "field 'tvMyOrderService'", TextView.class);
        viewTvMyOrderService = tv_my_order_service;
        tv_my_order_service.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The underline views are stored as plain View, so no cast step is needed.
        target.lineMyReleaseService = Utils.findRequiredView(source, R.id.line_my_release_service, "field 'lineMyReleaseService'");
        target.lineMyOrderService = Utils.findRequiredView(source, R.id.line_my_order_service, "field 'lineMyOrderService'");
        target.viewpagerRelease = Utils.findRequiredViewAsType(source, R.id.viewpager_release, "field 'viewpagerRelease'", ViewPager.class);
        target.activityMyRelease = Utils.findRequiredViewAsType(source, R.id.activity_my_release, "field 'activityMyRelease'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        MyReleaseActivity target = this.target;
        // A second unbind call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMyReleaseService = null;
        target.tvMyOrderService = null;
        target.lineMyReleaseService = null;
        target.lineMyOrderService = null;
        target.viewpagerRelease = null;
        target.activityMyRelease = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        viewTvMyReleaseService.setOnClickListener(null);
        viewTvMyReleaseService = null;
        viewTvMyOrderService.setOnClickListener(null);
        viewTvMyOrderService = null;
    }
}
