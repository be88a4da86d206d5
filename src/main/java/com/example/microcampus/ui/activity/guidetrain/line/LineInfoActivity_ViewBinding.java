/*
 * Looks up the twelve views of LineInfoActivity by resource id and assigns them to its annotated
 * fields. unbind later sets all of them to null. Construction must come after the activity's
 * layout is inflated, because every lookup is required and fails if its id is absent.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.MyWebView;

public class LineInfoActivity_ViewBinding implements Unbinder {
  private LineInfoActivity target;

  @UiThread
  public LineInfoActivity_ViewBinding(LineInfoActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LineInfoActivity_ViewBinding(LineInfoActivity target, View source) {
    this.target = target;

    // Each findRequiredViewAsType throws IllegalStateException, naming the quoted field, if
    // activity_line_info lacks the id or the view is of another type.
    target.tvLineInfoHouse = Utils.findRequiredViewAsType(source, R.id.tv_line_info_house, "field 'tvLineInfoHouse'", TextView.class);
    target.tvLineInfoRegistrationTime = Utils.findRequiredViewAsType(source, R.id.tv_line_info_registration_time, "field 'tvLineInfoRegistrationTime'", TextView.class);
    target.tvLineInfoTrainingTime = Utils.findRequiredViewAsType(source, R.id.tv_line_info_training_time, "field 'tvLineInfoTrainingTime'", TextView.class);
    target.tvLineInfoLimitedNumPeople = Utils.findRequiredViewAsType(source, R.id.tv_line_info_limited_num_people, "field 'tvLineInfoLimitedNumPeople'", TextView.class);
    target.tvLineInfoTrainingPlace = Utils.findRequiredViewAsType(source, R.id.tv_line_info_training_place, "field 'tvLineInfoTrainingPlace'", TextView.class);
    target.tvLineInfoTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_info_title, "field 'tvLineInfoTitle'", TextView.class);
    target.tvLineInfoView = Utils.findRequiredViewAsType(source, R.id.tv_line_info_view, "field 'tvLineInfoView'", TextView.class);
    // The web view must be a MyWebView in the layout; a plain WebView fails the type check.
    target.wbLineInfoContent = Utils.findRequiredViewAsType(source, R.id.wb_line_info_content, "field 'wbLineInfoContent'", MyWebView.class);
    target.tvLineInfoReportedNum = Utils.findRequiredViewAsType(source, R.id.tv_line_info_reported_num, "field 'tvLineInfoReportedNum'", TextView.class);
    // The grid that LineInfoActivity gives a six-column GridLayoutManager and its adapter.
    target.rvLineInfoReportedList = Utils.findRequiredViewAsType(source, R.id.rv_line_info_reported_list, "field 'rvLineInfoReportedList'", RecyclerView.class);
    target.tvLineTrainInfoEnroll = Utils.findRequiredViewAsType(source, R.id.tv_line_train_info_enroll, "field 'tvLineTrainInfoEnroll'", TextView.class);
    target.tvLineTrainInfoGraduation = Utils.findRequiredViewAsType(source, R.id.tv_line_train_info_graduation, "field 'tvLineTrainInfoGraduation'", TextView.class);
  }

  @Override
  public void unbind() {
    LineInfoActivity target = this.target;
    // Unbind may run only once; a second call throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each of the twelve bound fields is set to null, so the activity stops referencing its views.
    // Any later network callback in LineInfoActivity that touches these fields would then throw
    // NullPointerException.
    target.tvLineInfoHouse = null;
    target.tvLineInfoRegistrationTime = null;
    target.tvLineInfoTrainingTime = null;
    target.tvLineInfoLimitedNumPeople = null;
    target.tvLineInfoTrainingPlace = null;
    target.tvLineInfoTitle = null;
    target.tvLineInfoView = null;
    target.wbLineInfoContent = null;
    target.tvLineInfoReportedNum = null;
    target.rvLineInfoReportedList = null;
    target.tvLineTrainInfoEnroll = null;
    target.tvLineTrainInfoGraduation = null;
  }
}
