/*
 * Connects twenty view fields of PartTimeJobDetailsActivity to the views found under a root view,
 * and clears them on unbind. The constructor writes directly into the activity's fields, so those
 * fields can't be private. unbind nulls the same fields, so the activity keeps no references to
 * views after the binding ends. The one-argument constructor searches the whole window. The
 * two-argument one takes any root view, which must contain every id listed below.
 */
package com.example.microcampus.ui.activity.washgold;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

/**
 * Binds the view fields of PartTimeJobDetailsActivity by id;
 * unbind() clears them and may run only once.
 */
public class PartTimeJobDetailsActivity_ViewBinding implements Unbinder {
  /**
   * The only state in this class. It is non-null from construction until the first unbind, and
   * unbind's guard depends on that.
   */
  private PartTimeJobDetailsActivity target;

  @UiThread
  public PartTimeJobDetailsActivity_ViewBinding(PartTimeJobDetailsActivity target) {
    // The window's decor view is the root that all the lookups search, so the content layout
    // must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The lookups run in order, so if one fails, the fields assigned before it stay set on the
   * activity when the exception leaves the constructor.
   */
  @UiThread
  public PartTimeJobDetailsActivity_ViewBinding(PartTimeJobDetailsActivity target, View source) {
    // Saved before any lookup, so that a fully built binding always knows which activity unbind
    // must clear.
    this.target = target;

    // Each required lookup throws if the id is missing or the view has another type.
    target.ivPartTimeJobDetailsHead = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_details_head, "field 'ivPartTimeJobDetailsHead'", RoundedImageView.class);
    target.tvPartTimeJobDetailsName = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_name, "field 'tvPartTimeJobDetailsName'", TextView.class);
    target.tvPartTimeJobDetailsPeopleNum = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_people_num, "field 'tvPartTimeJobDetailsPeopleNum'", TextView.class);
    target.tvPartTimeJobDetailsTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_trust_value, "field 'tvPartTimeJobDetailsTrustValue'", TextView.class);
    target.tvPartTimeJobDetailsType = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_type, "field 'tvPartTimeJobDetailsType'", TextView.class);
    target.tvPartTimeJobDetailsTime = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_time, "field 'tvPartTimeJobDetailsTime'", TextView.class);
    // Unlike the other text fields, the address must be a LightNumTextView in the layout; a plain
    // TextView with this id fails the lookup.
    target.tvPartTimeJobDetailsAddress = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_address, "field 'tvPartTimeJobDetailsAddress'", LightNumTextView.class);
    target.tvPartTimeJobDetailsIncome = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_income, "field 'tvPartTimeJobDetailsIncome'", TextView.class);
    target.tvPartTimeJobDetailsIncomeUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_income_unit, "field 'tvPartTimeJobDetailsIncomeUnit'", TextView.class);
    target.tvPartTimeJobDetailsExplain = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_explain, "field 'tvPartTimeJobDetailsExplain'", TextView.class);
    target.tvPartTimeJobDetailsIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_introduce, "field 'tvPartTimeJobDetailsIntroduce'", TextView.class);
    // Only the view is bound here; no adapter or layout manager is set on it.
    target.rvPartTimeJobDetailsPicList = Utils.findRequiredViewAsType(source, R.id.rv_part_time_job_details_pic_list, "field 'rvPartTimeJobDetailsPicList'", RecyclerView.class);
    target.tvPartTimeJobDetailsPrice = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_price, "field 'tvPartTimeJobDetailsPrice'", TextView.class);
    target.tvPartTimeJobDetailsUnit = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_unit, "field 'tvPartTimeJobDetailsUnit'", TextView.class);
    // Bound as a FrameLayout container; nothing is put into it here.
    target.flPartTimeJobDetailsMap = Utils.findRequiredViewAsType(source, R.id.fl_part_time_job_details_map, "field 'flPartTimeJobDetailsMap'", FrameLayout.class);
    target.tvPartTimeJobDetailsWordsNum = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_words_num, "field 'tvPartTimeJobDetailsWordsNum'", TextView.class);
    // Like the picture list, this one receives only its view here.
    target.rvPartTimeJobDetailsWordsList = Utils.findRequiredViewAsType(source, R.id.rv_part_time_job_details_words_list, "field 'rvPartTimeJobDetailsWordsList'", RecyclerView.class);
    target.tvPartTimeJobDetailsEnroll = Utils.findRequiredViewAsType(source, R.id.tv_part_time_job_details_enroll, "field 'tvPartTimeJobDetailsEnroll'", TextView.class);
    target.llPartTimeJobDetailsBottom = Utils.findRequiredViewAsType(source, R.id.ll_part_time_job_details_bottom, "field 'llPartTimeJobDetailsBottom'", LinearLayout.class);
    // A field added to this list also needs a matching null assignment in unbind, or the activity
    // keeps that view afterwards.
    target.ivPartTimeJobDetailsChat = Utils.findRequiredViewAsType(source, R.id.iv_part_time_job_details_chat, "field 'ivPartTimeJobDetailsChat'", ImageView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the field can be cleared first while the lines below
    // still reach the activity.
    PartTimeJobDetailsActivity target = this.target;
    // A second unbind throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are cleared in the order they were bound, and every field set in the constructor is
    // cleared here.
    target.ivPartTimeJobDetailsHead = null;
    target.tvPartTimeJobDetailsName = null;
    target.tvPartTimeJobDetailsPeopleNum = null;
    target.tvPartTimeJobDetailsTrustValue = null;
    target.tvPartTimeJobDetailsType = null;
    target.tvPartTimeJobDetailsTime = null;
    target.tvPartTimeJobDetailsAddress = null;
    target.tvPartTimeJobDetailsIncome = null;
    target.tvPartTimeJobDetailsIncomeUnit = null;
    target.tvPartTimeJobDetailsExplain = null;
    target.tvPartTimeJobDetailsIntroduce = null;
    target.rvPartTimeJobDetailsPicList = null;
    target.tvPartTimeJobDetailsPrice = null;
    target.tvPartTimeJobDetailsUnit = null;
    target.flPartTimeJobDetailsMap = null;
    target.tvPartTimeJobDetailsWordsNum = null;
    target.rvPartTimeJobDetailsWordsList = null;
    target.tvPartTimeJobDetailsEnroll = null;
    target.llPartTimeJobDetailsBottom = null;
    target.ivPartTimeJobDetailsChat = null;
  }
}
