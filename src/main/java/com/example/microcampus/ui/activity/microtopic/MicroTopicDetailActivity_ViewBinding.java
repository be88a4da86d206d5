/*
 * Looks up the views of MicroTopicDetailActivity's layout by id and assigns them to its fields.
 * These are the detail recycler list, a header row with forward, comment and praise counters and
 * their underline views, the forward, comment and praise action bars, the praise icon and a
 * circular avatar. Each lookup is required, so a missing id fails at bind time and never leaves a
 * null field. unbind clears the same fields in the same order and may run only once.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class MicroTopicDetailActivity_ViewBinding implements Unbinder {
    private MicroTopicDetailActivity target;

    @UiThread
    public MicroTopicDetailActivity_ViewBinding(MicroTopicDetailActivity target) {
        // Binding against the decor view means the activity's content view must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MicroTopicDetailActivity_ViewBinding(MicroTopicDetailActivity target, View source) {
        this.target = target;

        target.xRecyclerViewMicrotopicDetail = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_MicrotopicDetail, "field 'xRecyclerViewMicrotopicDetail'", XRecyclerView.class);
        target.rl_microtopic_detail_head = Utils.findRequiredViewAsType(source, R.id.rl_microtopic_detail_head, "field 'rl_microtopic_detail_head'", RelativeLayout.class);
        target.tvHeadForward = Utils.findRequiredViewAsType(source, R.id.tv_head_forward, "field 'tvHeadForward'", TextView.class);
        // The two underline views are bound without a type, as plain View.
        target.lineHeadForward = Utils.findRequiredView(source, R.id.line_head_forward, "field 'lineHeadForward'");
        target.tvHeadComment = Utils.findRequiredViewAsType(source, R.id.tv_head_comment, "field 'tvHeadComment'", TextView.class);
        target.lineHeadComment = Utils.findRequiredView(source, R.id.line_head_comment, "field 'lineHeadComment'");
        target.tvHeadPraise = Utils.findRequiredViewAsType(source, R.id.tv_head_praiseNum, "field 'tvHeadPraise'", TextView.class);
        target.llForward = Utils.findRequiredViewAsType(source, R.id.ll_forward, "field 'llForward'", LinearLayout.class);
        target.llComment = Utils.findRequiredViewAsType(source, R.id.ll_comment, "field 'llComment'", LinearLayout.class);
        target.llPraise = Utils.findRequiredViewAsType(source, R.id.ll_praise, "field 'llPraise'", LinearLayout.class);
        target.ivPraise = Utils.findRequiredViewAsType(source, R.id.iv_praise, "field 'ivPraise'", ImageView.class);
        // ivHead is typed as the app's own CircleImageView, so the layout must declare that class
        // for the cast to succeed.
        target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", CircleImageView.class);
    }

    @Override
    public void unbind() {
        MicroTopicDetailActivity target = this.target;
        // Clearing target up front makes a second unbind throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.xRecyclerViewMicrotopicDetail = null;
        target.rl_microtopic_detail_head = null;
        target.tvHeadForward = null;
        target.lineHeadForward = null;
        target.tvHeadComment = null;
        target.lineHeadComment = null;
        target.tvHeadPraise = null;
        target.llForward = null;
        target.llComment = null;
        target.llPraise = null;
        target.ivPraise = null;
        target.ivHead = null;
    }
}
