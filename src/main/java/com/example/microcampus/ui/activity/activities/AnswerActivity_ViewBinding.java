/*
 * Connects the answer screen's sixteen view fields to views found by id in a given view tree, and
 * later releases them. The constructor looks up every view and assigns it to the activity's
 * package-visible fields. unbind clears the same fields and may run only once: a second call fails
 * rather than silently doing nothing. Both steps are annotated to run on the main thread.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;

public class AnswerActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind and is null afterwards, which is how a repeated unbind
     * is detected.
     */
    private AnswerActivity target;

    @UiThread
    public AnswerActivity_ViewBinding(AnswerActivity target) {
        // Uses the window's decor view as the search root, so every id must be reachable anywhere
        // in the activity's window, not only inside its content layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AnswerActivity_ViewBinding(AnswerActivity target, View source) {
        this.target = target;

        // Each lookup requires the view to exist and to be of the given class; the quoted text
        // names the field in the exception raised otherwise. A layout edit that drops or retypes
        // one of these ids therefore fails at binding time instead of later as a null. Two of the
        // fields take the project's MyWebView type.
        target.tvVotingTopTitle = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_title, "field 'tvVotingTopTitle'", TextView.class);
        target.tvVotingTopSchoolName = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_school_name, "field 'tvVotingTopSchoolName'", TextView.class);
        target.tvVotingTopAddDate = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_add_date, "field 'tvVotingTopAddDate'", TextView.class);
        target.tvVotingTopScanNum = Utils.findRequiredViewAsType(source, R.id.tv_voting_top_scan_num, "field 'tvVotingTopScanNum'", TextView.class);
        target.ivVotingTopPic = Utils.findRequiredViewAsType(source, R.id.iv_voting_top_pic, "field 'ivVotingTopPic'", ImageView.class);
        target.wbAnswerAnswer = Utils.findRequiredViewAsType(source, R.id.wb_answer_answer, "field 'wbAnswerAnswer'", MyWebView.class);
        target.rlActivitiesAnswer = Utils.findRequiredViewAsType(source, R.id.rl_activities_answer, "field 'rlActivitiesAnswer'", RelativeLayout.class);
        target.wbAnswerAnswerShowAll = Utils.findRequiredViewAsType(source, R.id.wb_answer_answer_showAll, "field 'wbAnswerAnswerShowAll'", MyWebView.class);
        target.tvAnswerShowMoreContent = Utils.findRequiredViewAsType(source, R.id.tv_answer_showMore_content, "field 'tvAnswerShowMoreContent'", TextView.class);
        target.ivAnswerShowMoreContent = Utils.findRequiredViewAsType(source, R.id.iv_answer_showMore_content, "field 'ivAnswerShowMoreContent'", ImageView.class);
        target.llAnswerShowMoreContent = Utils.findRequiredViewAsType(source, R.id.ll_answer_showMore_content, "field 'llAnswerShowMoreContent'", LinearLayout.class);
        target.tvAnswerQuestionsNum = Utils.findRequiredViewAsType(source, R.id.tv_answer_questions_num, "field 'tvAnswerQuestionsNum'", TextView.class);
        target.tvAnswerQuestionsTime = Utils.findRequiredViewAsType(source, R.id.tv_answer_questions_time, "field 'tvAnswerQuestionsTime'", TextView.class);
        target.tvAnswerQuestionsStandard = Utils.findRequiredViewAsType(source, R.id.tv_answer_questions_standard, "field 'tvAnswerQuestionsStandard'", TextView.class);
        target.tvAnswerSeeRanking = Utils.findRequiredViewAsType(source, R.id.tv_answer_see_ranking, "field 'tvAnswerSeeRanking'", TextView.class);
        target.tvAnswerConfirmAnswer = Utils.findRequiredViewAsType(source, R.id.tv_answer_confirm_answer, "field 'tvAnswerConfirmAnswer'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the target to a local so the field can be cleared before the views are released.
        AnswerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the field here makes any later unbind call reach the exception above.
        this.target = null;

        // Nulling each field drops the activity's references to its views; code that reads these
        // fields after unbind sees null.
        target.tvVotingTopTitle = null;
        target.tvVotingTopSchoolName = null;
        target.tvVotingTopAddDate = null;
        target.tvVotingTopScanNum = null;
        target.ivVotingTopPic = null;
        target.wbAnswerAnswer = null;
        target.rlActivitiesAnswer = null;
        target.wbAnswerAnswerShowAll = null;
        target.tvAnswerShowMoreContent = null;
        target.ivAnswerShowMoreContent = null;
        target.llAnswerShowMoreContent = null;
        target.tvAnswerQuestionsNum = null;
        target.tvAnswerQuestionsTime = null;
        target.tvAnswerQuestionsStandard = null;
        target.tvAnswerSeeRanking = null;
        target.tvAnswerConfirmAnswer = null;
    }
}
