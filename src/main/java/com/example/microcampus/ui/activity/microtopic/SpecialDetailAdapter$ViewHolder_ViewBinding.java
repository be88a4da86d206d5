/*
 * Connects a SpecialDetailAdapter.ViewHolder to the child views of one inflated row. The
 * constructor looks up each view by resource id inside the given root and stores it in the
 * matching holder field, and unbind later nulls those same fields. The target reference is the
 * only state kept, and it also records whether unbind has already run, so each binding can be
 * unbound only once.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.utils.praiselist.ClickTextView;

public class SpecialDetailAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled in; unbind sets this to null, which makes any later unbind call
   * fail.
   */
  private SpecialDetailAdapter.ViewHolder target;

  /**
   * Every lookup here is a required one. The quoted string names the holder field in the error
   * raised when the id is missing from source or the view has another class, so a row layout
   * lacking any of these ids cannot be bound.
   */
  public SpecialDetailAdapter$ViewHolder_ViewBinding(SpecialDetailAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_avatar, "field 'iv_avatar'", ImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_name, "field 'tv_name'", TextView.class);
    target.tv_time = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_time, "field 'tv_time'", TextView.class);
    target.tv_school_name = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_school_name, "field 'tv_school_name'", TextView.class);
    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_content, "field 'tvContent'", TextView.class);
    target.xRecyclerViewImg = Utils.findRequiredViewAsType(source, R.id.RecyclerView_Microtopic_item, "field 'xRecyclerViewImg'", RecyclerView.class);
    target.tvFullText = Utils.findRequiredViewAsType(source, R.id.tv_fullText, "field 'tvFullText'", TextView.class);
    target.ll_forward = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_forward, "field 'll_forward'", LinearLayout.class);
    target.tv_forward_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_forward_num, "field 'tv_forward_num'", TextView.class);
    target.ll_comment = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_comment, "field 'll_comment'", LinearLayout.class);
    target.tv_comment_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_comment_num, "field 'tv_comment_num'", TextView.class);
    target.ll_praise = Utils.findRequiredViewAsType(source, R.id.ll_microtopic_praise, "field 'll_praise'", LinearLayout.class);
    target.tv_praise_num = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_praise_num, "field 'tv_praise_num'", TextView.class);
    target.ivHotIcon = Utils.findRequiredViewAsType(source, R.id.iv_hoticon, "field 'ivHotIcon'", ImageView.class);
    target.tvForwardContent = Utils.findRequiredViewAsType(source, R.id.tv_microtopic_forward_content, "field 'tvForwardContent'", TextView.class);
    target.ivPraiseIcon = Utils.findRequiredViewAsType(source, R.id.iv_praiseIcon, "field 'ivPraiseIcon'", ImageView.class);
    target.ll_intodetail = Utils.findRequiredViewAsType(source, R.id.ll_intodetail, "field 'll_intodetail'", LinearLayout.class);
    target.tvPraiseList=Utils.findRequiredViewAsType(source,R.id.tv_praiseList,"field 'tvPraiseList'", ClickTextView.class);
    target.llPraiseList=Utils.findRequiredViewAsType(source,R.id.ll_praiseList,"field 'llPraiseList'", LinearLayout.class);
    // viewLine is fetched without a type check because the holder declares it as a plain View.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
  }

  @Override
  public void unbind() {
    SpecialDetailAdapter.ViewHolder target = this.target;
    // Copying target into a local and then clearing the field means a second call finds null and
    // throws, instead of nulling fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field assigned in the constructor is cleared here, so a field added there needs a
    // matching line in this list.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_time = null;
    target.tv_school_name = null;
    target.tvContent = null;
    target.xRecyclerViewImg = null;
    target.tvFullText = null;
    target.ll_forward = null;
    target.tv_forward_num = null;
    target.ll_comment = null;
    target.tv_comment_num = null;
    target.ll_praise = null;
    target.tv_praise_num = null;
    target.ivHotIcon = null;
    target.tvForwardContent = null;
    target.ivPraiseIcon = null;
    target.ll_intodetail = null;
    target.tvPraiseList=null;
    target.llPraiseList=null;
    target.viewLine=null;
  }
}
