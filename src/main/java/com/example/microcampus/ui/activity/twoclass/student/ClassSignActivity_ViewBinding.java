/*
 * Binds ClassSignActivity's fourteen view fields to layout views by id through ButterKnife, and
 * clears them again in unbind. The one-argument constructor searches the window's decor view; the
 * two-argument one searches any root it is given. Each lookup checks both that the view exists and
 * that it has the expected type, so a missing id or a view of another class fails at bind time
 * rather than when the field is first used.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ClassSignActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity and is set to null by unbind, which is how a second unbind is
     * detected.
     */
    private ClassSignActivity target;

    public ClassSignActivity_ViewBinding(ClassSignActivity target) {
        // The decor view is used as the root so that any view in the activity's window can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public ClassSignActivity_ViewBinding(ClassSignActivity target, View source) {
        this.target = target;

        // The quoted field description appears in the error raised when the id is missing or the
        // view has another type.
        target.ivClassSignBgPic = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_bgPic, "field 'ivClassSignBgPic'", ImageView.class);
        target.tvClassSignBack = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_back, "field 'tvClassSignBack'", TextView.class);
        target.tvClassSignScan = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_scan, "field 'tvClassSignScan'", TextView.class);
        target.llClassSignScan = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_scan, "field 'llClassSignScan'", LinearLayout.class);
        target.ivClassSignScan = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_scan, "field 'ivClassSignScan'", ImageView.class);
        target.tvClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_fixed_point, "field 'tvClassSignFixedPoint'", TextView.class);
        target.llClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_fixed_point, "field 'llClassSignFixedPoint'", LinearLayout.class);
        target.ivClassSignFixedPoint = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_fixed_point, "field 'ivClassSignFixedPoint'", ImageView.class);
        // tvClassSign, llClassSign and ivClassSign map to the ids ending in "_sign".
        target.tvClassSign = Utils.findRequiredViewAsType(source, R.id.tv_class_sign_sign, "field 'tvClassSign'", TextView.class);
        target.llClassSign = Utils.findRequiredViewAsType(source, R.id.ll_class_sign_sign, "field 'llClassSign'", LinearLayout.class);
        target.ivClassSign = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_sign, "field 'ivClassSign'", ImageView.class);
        target.vpClassSignViewPager = Utils.findRequiredViewAsType(source, R.id.vp_class_sign_viewPager, "field 'vpClassSignViewPager'", ViewPager.class);
        target.rlClassSignContent = Utils.findRequiredViewAsType(source, R.id.rl_class_sign_content, "field 'rlClassSignContent'", RelativeLayout.class);
        target.ivClassSignRight = Utils.findRequiredViewAsType(source, R.id.iv_class_sign_right, "field 'ivClassSignRight'", ImageView.class);
    }

    @Override
    public void unbind() {
        ClassSignActivity target = this.target;
        // A second unbind call throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting each field to null drops the activity's references to its views.
        target.ivClassSignBgPic = null;
        target.tvClassSignBack = null;
        target.tvClassSignScan = null;
        target.llClassSignScan = null;
        target.ivClassSignScan = null;
        target.tvClassSignFixedPoint = null;
        target.llClassSignFixedPoint = null;
        target.ivClassSignFixedPoint = null;
        target.tvClassSign = null;
        target.llClassSign = null;
        target.ivClassSign = null;
        target.vpClassSignViewPager = null;
        target.rlClassSignContent = null;
        target.ivClassSignRight = null;
    }
}
