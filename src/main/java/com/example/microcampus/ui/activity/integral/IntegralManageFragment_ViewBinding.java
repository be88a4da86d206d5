/*
 * Connects IntegralManageFragment's view fields to the views in its inflated layout: the
 * constructor looks up each id in the source view and assigns it, cast to the field's type, and
 * unbind sets every one of those fields back to null. Lookups use ButterKnife's
 * findRequiredViewAsType, which fails with an error naming the field when a view is missing or of
 * the wrong type. The binding keeps the fragment as its target until unbind, and a second unbind
 * call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.integral;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.ScoreProgressView;

/**
 * @PackageName: com.example.microcampus.ui.activity.integral
 * @ClassName: IntegralManageFragment_ViewBinding
 */
public class IntegralManageFragment_ViewBinding implements Unbinder {
    /**
     * Fragment whose fields are written; set to null by unbind to mark the bindings as cleared.
     */
    private IntegralManageFragment target;

    /**
     * Must run before the fragment uses any of these fields, since its initViewsAndEvents and
     * loadData reference them directly.
     */
    public IntegralManageFragment_ViewBinding(IntegralManageFragment target, View source) {
        this.target = target;

        target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
        target.recyclerViewIntegralManage = Utils.findRequiredViewAsType(source, R.id.recyclerView_integral_manage, "field 'recyclerViewIntegralManage'", XRecyclerView.class);
        target.getTvIntegralManageName = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_name, "field 'getTvIntegralManageName'", TextView.class);
        target.tvIntegralManageLevel = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_level, "field 'tvIntegralManageLevel'", TextView.class);
        target.getTvIntegralManageScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_score, "field 'getTvIntegralManageScore'", TextView.class);
        target.tvIntegralManageMaxScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_maxScore, "field 'tvIntegralManageMaxScore'", TextView.class);
        target.tvIntegralManageTodayScore = Utils.findRequiredViewAsType(source, R.id.tv_integral_manage_todayScore, "field 'tvIntegralManageTodayScore'", TextView.class);
        target.spvScore = Utils.findRequiredViewAsType(source, R.id.spv_integral_score, "field 'spvScore'", ScoreProgressView.class);
        target.rlScoreParent = Utils.findRequiredViewAsType(source, R.id.rl_score_parent, "field 'rlScoreParent'", RelativeLayout.class);
        target.ivCloud1 = Utils.findRequiredViewAsType(source, R.id.iv_score_cloud_1, "field 'ivCloud1'", ImageView.class);
        target.ivCloud2 = Utils.findRequiredViewAsType(source, R.id.iv_score_cloud_2, "field 'ivCloud2'", ImageView.class);
        target.rlPlaneParent = Utils.findRequiredViewAsType(source, R.id.rl_score_plane_parent, "field 'rlPlaneParent'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        IntegralManageFragment target = this.target;
        // Guards against unbinding twice; the target is read into a local first so it can be
        // cleared before the fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls the fields so the fragment no longer refers to the released view hierarchy; code
        // that runs afterwards, such as an animation callback, will see null here.
        target.rlTitle = null;
        target.recyclerViewIntegralManage = null;
        target.getTvIntegralManageName = null;
        target.tvIntegralManageLevel = null;
        target.getTvIntegralManageScore = null;
        target.tvIntegralManageMaxScore = null;
        target.tvIntegralManageTodayScore = null;
        target.spvScore = null;
        target.rlScoreParent = null;
        target.ivCloud1 = null;
        target.ivCloud2 = null;
        target.rlPlaneParent = null;
    }
}
