/*
 * Connects the thirteen views of ReleaseServiceJobActivity's layout to the activity's fields and
 * disconnects them on unbind. No click listeners are set here; the activity attaches its own in
 * initViewsAndEvents. Binding fails with an exception if any id is missing or has the wrong type,
 * and unbind can run only once.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.example.microcampus.widget.lightnumtextview.LightNumTextView;

/**
 * The target reference is the only state this binding keeps; it is cleared on unbind.
 */
public class ReleaseServiceJobActivity_ViewBinding implements Unbinder {
  private ReleaseServiceJobActivity target;

  /**
   * The decor view is used as the search root, so ids are looked up across the whole window
   * content.
   */
  public ReleaseServiceJobActivity_ViewBinding(ReleaseServiceJobActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and type-checked; the quoted string names the field in the error
   * raised when the view is missing or has another type.
   */
  public ReleaseServiceJobActivity_ViewBinding(ReleaseServiceJobActivity target, View source) {
    this.target = target;

    target.ivReleaseServiceJobHead = Utils.findRequiredViewAsType(source, R.id.iv_release_service_job_head, "field 'ivReleaseServiceJobHead'", RoundedImageView.class);
    target.tvReleaseServiceJobName = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_name, "field 'tvReleaseServiceJobName'", TextView.class);
    target.tvReleaseServiceJobTrustValue = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_trust_value, "field 'tvReleaseServiceJobTrustValue'", TextView.class);
    target.tvReleaseServiceJobPrice = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_price, "field 'tvReleaseServiceJobPrice'", TextView.class);
    target.tvReleaseServiceJobUnit = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_unit, "field 'tvReleaseServiceJobUnit'", TextView.class);
    target.tvReleaseServiceJobType = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_type, "field 'tvReleaseServiceJobType'", TextView.class);
    target.tvReleaseServiceJobTel = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_tel, "field 'tvReleaseServiceJobTel'", TextView.class);
    // This view is cast to the custom LightNumTextView, which the activity's setData needs for
    // setRegularExp and show.
    target.tvReleaseServiceJobAddress = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_address, "field 'tvReleaseServiceJobAddress'", LightNumTextView.class);
    target.tvReleaseServiceJobTime = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_time, "field 'tvReleaseServiceJobTime'", TextView.class);
    target.tvReleaseServiceJobExplain = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_explain, "field 'tvReleaseServiceJobExplain'", TextView.class);
    target.rvReleaseServiceJobPicList = Utils.findRequiredViewAsType(source, R.id.rv_release_service_job_picList, "field 'rvReleaseServiceJobPicList'", RecyclerView.class);
    target.tvReleaseServiceJobIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_introduce, "field 'tvReleaseServiceJobIntroduce'", TextView.class);
    target.tvReleaseServiceJobUndercarriage = Utils.findRequiredViewAsType(source, R.id.tv_release_service_job_undercarriage, "field 'tvReleaseServiceJobUndercarriage'", TextView.class);
  }

  /**
   * The view fields are nulled after the target reference is cleared, and they are not touched
   * again by this binding.
   */
  @Override
  public void unbind() {
    ReleaseServiceJobActivity target = this.target;
    // Calling unbind a second time throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling these fields releases the view tree; after this, any use of them by the activity
    // would be a null dereference.
    target.ivReleaseServiceJobHead = null;
    target.tvReleaseServiceJobName = null;
    target.tvReleaseServiceJobTrustValue = null;
    target.tvReleaseServiceJobPrice = null;
    target.tvReleaseServiceJobUnit = null;
    target.tvReleaseServiceJobType = null;
    target.tvReleaseServiceJobTel = null;
    target.tvReleaseServiceJobAddress = null;
    target.tvReleaseServiceJobTime = null;
    target.tvReleaseServiceJobExplain = null;
    target.rvReleaseServiceJobPicList = null;
    target.tvReleaseServiceJobIntroduce = null;
    target.tvReleaseServiceJobUndercarriage = null;
  }
}
