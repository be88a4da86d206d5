/*
 * Attaches the rank, title, circular rate indicator and content container of a home school row to
 * HomeSchoolAdapter.ViewHolder fields, finding each by id in the row view. unbind nulls them along
 * with the target. Calling unbind twice throws IllegalStateException.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.circularprogressbar.RateTextCircularProgressBar;

public class HomeSchoolAdapter$ViewHolder_ViewBinding implements Unbinder {
  private HomeSchoolAdapter.ViewHolder target;

  @UiThread
  public HomeSchoolAdapter$ViewHolder_ViewBinding(HomeSchoolAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.tvHomeSchoolItemRank = Utils.findRequiredViewAsType(source, R.id.tv_home_school_item_rank, "field 'tvHomeSchoolItemRank'", TextView.class);
    target.tvHomeSchoolItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_home_school_item_title, "field 'tvHomeSchoolItemTitle'", TextView.class);
    // The view must be a RateTextCircularProgressBar, or the lookup throws. The holder styles it
    // as soon as binding finishes.
    target.pbHomeSchoolItemView = Utils.findRequiredViewAsType(source, R.id.pb_home_school_item_view, "field 'pbHomeSchoolItemView'", RateTextCircularProgressBar.class);
    target.llHomeSchoolItemContent = Utils.findRequiredViewAsType(source, R.id.ll_home_school_item_content, "field 'llHomeSchoolItemContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeSchoolAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields releases the holder's references to the row's views.
    target.tvHomeSchoolItemRank = null;
    target.tvHomeSchoolItemTitle = null;
    target.pbHomeSchoolItemView = null;
    target.llHomeSchoolItemContent = null;
  }
}
