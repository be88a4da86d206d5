/*
 * Connects the activity's @BindView fields to views found by id, and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor looks up
 * each id in source and requires every view to exist and to have the stated type. unbind sets the
 * fields and the stored target to null, and a second call throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class NewMusicVoteSearchActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings are already cleared.
   */
  private NewMusicVoteSearchActivity target;

  public NewMusicVoteSearchActivity_ViewBinding(NewMusicVoteSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewMusicVoteSearchActivity_ViewBinding(NewMusicVoteSearchActivity target, View source) {
    this.target = target;

    // Each lookup throws with the quoted field name in its message if the id is missing or the
    // view has another type.
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_newmusic_vote_search, "field 'edtSearch'", EditText.class);
    target.tvCancle = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_cancle, "field 'tvCancle'", TextView.class);
    target.llCleanHistory = Utils.findRequiredViewAsType(source, R.id.ll_newmusic_vote_clean_history, "field 'llCleanHistory'", LinearLayout.class);
    target.recyclerViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.rv_newmusic_vote_search_history, "field 'recyclerViewSearchHistory'", RecyclerView.class);
    target.scrollViewSearchHistory = Utils.findRequiredViewAsType(source, R.id.sl_newmusic_vote_search_history, "field 'scrollViewSearchHistory'", ScrollView.class);
    target.xRecyclerViewSearch = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_newmusic_vote_search, "field 'xRecyclerViewSearch'", XRecyclerView.class);
    target.tvSearchConfirm = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_vote_search_confirm, "field 'tvSearchConfirm'", TextView.class);
    // notSearchData is declared as a plain View, so no type check is made for it.
    target.notSearchData = Utils.findRequiredView(source, R.id.layout_not_search_data, "field 'notSearchData'");
  }

  @Override
  public void unbind() {
    NewMusicVoteSearchActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so any later unbind call fails at the guard above.
    this.target = null;

    target.edtSearch = null;
    target.tvCancle = null;
    target.llCleanHistory = null;
    target.recyclerViewSearchHistory = null;
    target.scrollViewSearchHistory = null;
    target.xRecyclerViewSearch = null;
    target.tvSearchConfirm = null;
    target.notSearchData = null;
  }
}
