/*
 * Binds CardWallActivity's recycler view field to the view with id xRecyclerView_card_wall, and
 * sets the field back to null on unbind.
 */
package com.example.microcampus.ui.activity.callwall;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class CardWallActivity_ViewBinding implements Unbinder {
  private CardWallActivity target;

  public CardWallActivity_ViewBinding(CardWallActivity target) {
    // Searches the window's decor view, which holds the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public CardWallActivity_ViewBinding(CardWallActivity target, View source) {
    this.target = target;

    target.xRecyclerView = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_card_wall, "field 'xRecyclerView'", XRecyclerView.class);
  }

  @Override
  public void unbind() {
    CardWallActivity target = this.target;
    // Unbinding is allowed once; target is nulled right after this check, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.xRecyclerView = null;
  }
}
