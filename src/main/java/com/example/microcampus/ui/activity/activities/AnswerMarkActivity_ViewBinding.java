/*
 * Connects AnswerMarkActivity's view fields to the views in its layout by resource id, and
 * disconnects them again. The one-argument constructor searches the activity window's decor view,
 * while the two-argument one searches any given root. unbind clears the stored target first and
 * then nulls every view field. After that the activity holds no view references, and a second call
 * fails.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class AnswerMarkActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. It becomes null once unbind has run, which is how a
   * repeated unbind is detected.
   */
  private AnswerMarkActivity target;

  @UiThread
  public AnswerMarkActivity_ViewBinding(AnswerMarkActivity target) {
    // The decor view as root lets the lookups reach any view in the activity's window. The content
    // view must already be set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AnswerMarkActivity_ViewBinding(AnswerMarkActivity target, View source) {
    this.target = target;

    // Each lookup throws with the field's name when the id is absent or the view has another type,
    // so layout ids and field types must stay in step.
    target.tvVotingTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_title, "field 'tvVotingTopTitle'", TextView.class);
    target.tvVotingTopSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_school_name, "field 'tvVotingTopSchoolName'", TextView.class);
    target.tvVotingTopAddDate = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_add_date, "field 'tvVotingTopAddDate'", TextView.class);
    target.tvVotingTopScanNum = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_scan_num, "field 'tvVotingTopScanNum'", TextView.class);
    target.ivVotingTopPic = Utils.findRequiredViewAsType(source, R.id.iv_voting_top_pic, "field 'ivVotingTopPic'", ImageView.class);
    target.tvAnswerMarkFraction = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_fraction, "field 'tvAnswerMarkFraction'", TextView.class);
    target.tvAnswerMarkBranch = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_branch, "field 'tvAnswerMarkBranch'", TextView.class);
    target.tvAnswerMarkSecond = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_second, "field 'tvAnswerMarkSecond'", TextView.class);
    target.llAnswerMarkContent = Utils.findRequiredViewAsType(source, R.id.ll_answer_mark_content, "field 'llAnswerMarkContent'", LinearLayout.class);
    target.tvAnswerMarkNoMarks = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_no_marks, "field 'tvAnswerMarkNoMarks'", TextView.class);
    target.tvAnswerMarkSeeRanking = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_see_ranking, "field 'tvAnswerMarkSeeRanking'", TextView.class);
    target.tvAnswerMarkSeePaper = Utils.findRequiredViewAsType(source, R.id.tv_answer_mark_see_paper, "field 'tvAnswerMarkSeePaper'", TextView.class);
    target.llAnswerMarkBottom = Utils.findRequiredViewAsType(source, R.id.ll_answer_mark_bottom, "field 'llAnswerMarkBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AnswerMarkActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's hold on the view tree, and code that reads these
    // fields afterwards gets null.
    target.tvVotingTopTitle = null;
    target.tvVotingTopSchoolName = null;
    target.tvVotingTopAddDate = null;
    target.tvVotingTopScanNum = null;
    target.ivVotingTopPic = null;
    target.tvAnswerMarkFraction = null;
    target.tvAnswerMarkBranch = null;
    target.tvAnswerMarkSecond = null;
    target.llAnswerMarkContent = null;
    target.tvAnswerMarkNoMarks = null;
    target.tvAnswerMarkSeeRanking = null;
    target.tvAnswerMarkSeePaper = null;
    target.llAnswerMarkBottom = null;
  }
}
