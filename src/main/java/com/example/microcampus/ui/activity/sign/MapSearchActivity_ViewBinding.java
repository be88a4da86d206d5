/*
 * Connects MapSearchActivity to its layout with Butter Knife. It looks up the search box and the
 * result list into the activity's fields and routes taps on the cancel view to the activity's
 * onClick. unbind undoes this once, clearing both fields and the cancel listener.
 */
package com.example.microcampus.ui.activity.sign;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.droidlover.basic.recycler.XRecyclerView;

import com.example.microcampus.R;

public class MapSearchActivity_ViewBinding implements Unbinder {
  private MapSearchActivity target;

  private View tvSearchCancle;

  @UiThread
  public MapSearchActivity_ViewBinding(MapSearchActivity target) {
    // The window's decor view is the lookup root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MapSearchActivity_ViewBinding(final MapSearchActivity target, View source) {
    this.target = target;

    View view;
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerViewAddress = Utils.findRequiredViewAsType(source, R.id.recyclerView_address, "field 'recyclerViewAddress'", XRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_search_cancle, "method 'onClick'");
    tvSearchCancle = view;
    // The debouncing listener filters rapid repeated taps before forwarding to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MapSearchActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.edtSearch = null;
    target.recyclerViewAddress = null;

    tvSearchCancle.setOnClickListener(null);
    tvSearchCancle = null;
  }
}
