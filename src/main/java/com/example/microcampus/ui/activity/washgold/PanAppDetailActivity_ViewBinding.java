/*
 * Connects each view field of PanAppDetailActivity to its view in the layout by resource id, and
 * clears those fields again on unbind. The one-argument constructor searches the activity's whole
 * window, and unbind can run only once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class PanAppDetailActivity_ViewBinding implements Unbinder {
    private PanAppDetailActivity target;

    public PanAppDetailActivity_ViewBinding(PanAppDetailActivity target) {
        // The decor view is the root of the whole window, so every id in the activity's content
        // layout is found. The content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public PanAppDetailActivity_ViewBinding(PanAppDetailActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails when the id is absent or the view has another type; the
        // quoted field name identifies the field in that failure.
        target.ivAppDetailPic = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_pic, "field 'ivAppDetailPic'", ImageView.class);
        target.tvAppDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_title, "field 'tvAppDetailTitle'", TextView.class);
        target.tvAppDetailCount = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_count, "field 'tvAppDetailCount'", TextView.class);
        target.tvAppDetailMoney = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_money, "field 'tvAppDetailMoney'", TextView.class);
        target.tvAppDetailIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_introduce, "field 'tvAppDetailIntroduce'", TextView.class);
        target.ivAppDetailStep11 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_1, "field 'ivAppDetailStep11'", ImageView.class);
        target.ivAppDetailStep12 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_2, "field 'ivAppDetailStep12'", ImageView.class);
        target.ivAppDetailStep13 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_3, "field 'ivAppDetailStep13'", ImageView.class);
        target.ivAppDetailStep14 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_1_4, "field 'ivAppDetailStep14'", ImageView.class);
        target.ivAppDetailStep21 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_2_1, "field 'ivAppDetailStep21'", ImageView.class);
        target.ivAppDetailStep22 = Utils.findRequiredViewAsType(source, R.id.iv_app_detail_step_2_2, "field 'ivAppDetailStep22'", ImageView.class);
        target.tvAppDetailSubmit = Utils.findRequiredViewAsType(source, R.id.tv_app_detail_submit, "field 'tvAppDetailSubmit'", TextView.class);
    }

    @Override
    public void unbind() {
        PanAppDetailActivity target = this.target;
        // Clearing target before the fields makes a second unbind call throw instead of running
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the activity's references to its views, so none are used
        // after unbinding.
        target.ivAppDetailPic = null;
        target.tvAppDetailTitle = null;
        target.tvAppDetailCount = null;
        target.tvAppDetailMoney = null;
        target.tvAppDetailIntroduce = null;
        target.ivAppDetailStep11 = null;
        target.ivAppDetailStep12 = null;
        target.ivAppDetailStep13 = null;
        target.ivAppDetailStep14 = null;
        target.ivAppDetailStep21 = null;
        target.ivAppDetailStep22 = null;
        target.tvAppDetailSubmit = null;
    }
}
