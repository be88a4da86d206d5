/*
 * Links the six annotated view fields of NewMusicRankingActivity to the views under a root view,
 * by default the activity's decor view, and sets them to null on unbind.
 */
package com.example.microcampus.ui.activity.newmusic;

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

public class NewMusicRankingActivity_ViewBinding implements Unbinder {
  private NewMusicRankingActivity target;

  @UiThread
  public NewMusicRankingActivity_ViewBinding(NewMusicRankingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMusicRankingActivity_ViewBinding(NewMusicRankingActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent from the source view or belongs to another view
    // class, and the error message names the field.
    target.tv1 = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_ranking_1, "field 'tv1'", TextView.class);
    target.tv2 = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_ranking_2, "field 'tv2'", TextView.class);
    target.rlRanking = Utils.findRequiredViewAsType(source, R.id.rl_newmusic_ranking, "field 'rlRanking'", RelativeLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
    target.recyclerViewRanking = Utils.findRequiredViewAsType(source, R.id.recyclerView_newmusic_ranking, "field 'recyclerViewRanking'", XRecyclerView.class);
    target.llNotData = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_ranking_notData, "field 'llNotData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMusicRankingActivity target = this.target;
    // unbind may run only once. target is cleared right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so no activity code should touch them once
    // the binding is released.
    target.tv1 = null;
    target.tv2 = null;
    target.rlRanking = null;
    target.ivBack = null;
    target.recyclerViewRanking = null;
    target.llNotData = null;
  }
}
