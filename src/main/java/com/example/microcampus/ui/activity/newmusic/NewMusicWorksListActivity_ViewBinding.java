/*
 * Fills the activity's nine annotated view fields by looking up each resource id in a view
 * hierarchy, and nulls them again on unbind. The one-argument constructor uses the window's decor
 * view as that hierarchy, and the two-argument one does the lookups. findRequiredViewAsType fails
 * if an id is missing or has the wrong view type. unbind works once: it clears the stored target
 * first, so a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class NewMusicWorksListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; it acts as the guard that makes unbind a one-time
   * call.
   */
  private NewMusicWorksListActivity target;

  @UiThread
  public NewMusicWorksListActivity_ViewBinding(NewMusicWorksListActivity target) {
    // Uses the decor view so every id in the activity's content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewMusicWorksListActivity_ViewBinding(NewMusicWorksListActivity target, View source) {
    this.target = target;

    // The quoted field description is only used to name the field in the error raised when a
    // lookup fails.
    target.ivWorksListPic = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_works_list_pic, "field 'ivWorksListPic'", ImageView.class);
    target.recyclerViewNewMusicWorksList = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_newmusic_works_list, "field 'recyclerViewNewMusicWorksList'", XRecyclerView.class);
    target.ivUploadWorks = Utils.findRequiredViewAsType(source, R.id.iv_upload_works, "field 'ivUploadWorks'", ImageView.class);
    target.llRanking = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_works_list_ranking, "field 'llRanking'", LinearLayout.class);
    target.tvActivityName = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_works_list_activityname, "field 'tvActivityName'", TextView.class);
    target.tvWorksListName = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_works_list_name, "field 'tvWorksListName'", TextView.class);
    target.tvWorksListBallot = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_works_list_ballot, "field 'tvWorksListBallot'", TextView.class);
    target.tvWorksListRanking = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_works_list_ranking, "field 'tvWorksListRanking'", TextView.class);
    target.notData = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_works_list_notData, "field 'notData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewMusicWorksListActivity target = this.target;
    // A second unbind ends here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the guard holds even if anything below fails.
    this.target = null;

    target.ivWorksListPic = null;
    target.recyclerViewNewMusicWorksList = null;
    target.ivUploadWorks = null;
    target.llRanking = null;
    target.tvActivityName = null;
    target.tvWorksListName = null;
    target.tvWorksListBallot = null;
    target.tvWorksListRanking = null;
    target.notData = null;
  }
}
