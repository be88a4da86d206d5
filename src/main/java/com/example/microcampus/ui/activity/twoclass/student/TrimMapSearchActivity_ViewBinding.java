/*
 * Connects each view field of `TrimMapSearchActivity` to the view with the matching id, then
 * clears those fields again when unbound. `Utils.findRequiredViewAsType` looks up each id in the
 * given root view and fails if the view is missing or has the wrong type. The one-argument
 * constructor uses the activity window's decor view as that root, so the layout must already be
 * set when it runs.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class TrimMapSearchActivity_ViewBinding implements Unbinder {
  private TrimMapSearchActivity target;

  @UiThread
  public TrimMapSearchActivity_ViewBinding(TrimMapSearchActivity target) {
    // The decor view holds the whole window, so any id from the content layout can be found under
    // it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TrimMapSearchActivity_ViewBinding(TrimMapSearchActivity target, View source) {
    this.target = target;

    target.ivTrimMapSearchBgPic = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_search_bgPic, "field 'ivTrimMapSearchBgPic'", ImageView.class);
    target.tvTrimMapSearchBack = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_search_back, "field 'tvTrimMapSearchBack'", TextView.class);
    target.etTrimMapSearchSearch = Utils.findRequiredViewAsType(source, R.id.et_trim_map_search_search, "field 'etTrimMapSearchSearch'", EditText.class);
    target.tvTrimMapSearchCancel = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_search_cancel, "field 'tvTrimMapSearchCancel'", TextView.class);
    target.rvTrimMapSearchAddress = Utils.findRequiredViewAsType(source, R.id.rv_trim_map_search_address, "field 'rvTrimMapSearchAddress'", XRecyclerView.class);
    target.rlTrimMapSearchTop = Utils.findRequiredViewAsType(source, R.id.rl_trim_map_search_top, "field 'rlTrimMapSearchTop'", RelativeLayout.class);
  }

  /**
   * Subclasses that override this must call it so these fields are also cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    TrimMapSearchActivity target = this.target;
    // A second call throws because the first call set `target` to null just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTrimMapSearchBgPic = null;
    target.tvTrimMapSearchBack = null;
    target.etTrimMapSearchSearch = null;
    target.tvTrimMapSearchCancel = null;
    target.rvTrimMapSearchAddress = null;
    target.rlTrimMapSearchTop = null;
  }
}
