/*
 * Binds the daily management screen's six text views (the score display and five navigation
 * entries) to the activity's fields, and nulls them on unbind. The activity's click setup reads
 * five of these fields, so they must be bound before that setup runs.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class TjtdxyDailyManageActivity_ViewBinding implements Unbinder {
  private TjtdxyDailyManageActivity target;

  public TjtdxyDailyManageActivity_ViewBinding(TjtdxyDailyManageActivity target) {
    // Without a given root, lookups search the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TjtdxyDailyManageActivity_ViewBinding(TjtdxyDailyManageActivity target, View source) {
    this.target = target;

    // Each lookup throws, quoting the field string, if the id is absent or is not a TextView.
    target.tvDailyManageScore = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_score, "field 'tvDailyManageScore'", TextView.class);
    target.tvDailyManagePartake = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_partake, "field 'tvDailyManagePartake'", TextView.class);
    target.tvDailyManageTranscript = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_transcript, "field 'tvDailyManageTranscript'", TextView.class);
    target.tvDailyManageDaily = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_daily, "field 'tvDailyManageDaily'", TextView.class);
    target.tvDailyManageTrim = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_trim, "field 'tvDailyManageTrim'", TextView.class);
    target.tvDailyManageMyRanking = Utils.findRequiredViewAsType(source, R.id.tv_daily_manage_my_ranking, "field 'tvDailyManageMyRanking'", TextView.class);
  }

  @Override
  public void unbind() {
    TjtdxyDailyManageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind throws instead of clearing the fields twice.
    this.target = null;

    target.tvDailyManageScore = null;
    target.tvDailyManagePartake = null;
    target.tvDailyManageTranscript = null;
    target.tvDailyManageDaily = null;
    target.tvDailyManageTrim = null;
    target.tvDailyManageMyRanking = null;
  }
}
