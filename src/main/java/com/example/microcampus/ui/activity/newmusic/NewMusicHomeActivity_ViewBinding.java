/*
 * Fills NewMusicHomeActivity's banner and list fields from a view tree, and clears them again on
 * unbind.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;
import com.youth.banner.Banner;

public class NewMusicHomeActivity_ViewBinding implements Unbinder {
  private NewMusicHomeActivity target;

  public NewMusicHomeActivity_ViewBinding(NewMusicHomeActivity target) {
    // Looks up both views inside the activity window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public NewMusicHomeActivity_ViewBinding(NewMusicHomeActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has the wrong type, and the message
    // names the field.
    target.bannerHead = Utils.findRequiredViewAsType(source, R.id.banner_newmusic_home, "field 'bannerHead'", Banner.class);
    target.xRecyclerViewNewMusicHome = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_newmusic_home, "field 'xRecyclerViewNewMusicHome'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    NewMusicHomeActivity target = this.target;
    // A second unbind throws, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHead = null;
    target.xRecyclerViewNewMusicHome = null;
  }
}
