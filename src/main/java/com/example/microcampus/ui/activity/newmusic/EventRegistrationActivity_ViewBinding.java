/*
 * Binds the twelve views of EventRegistrationActivity by resource id and nulls them all on unbind.
 * They are the banner, six text inputs, the submit button, and the two sex option rows with their
 * check icons. Each id is looked up under the source view, and binding fails at once if a view is
 * missing or not of the declared type.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class EventRegistrationActivity_ViewBinding implements Unbinder {
  private EventRegistrationActivity target;

  @UiThread
  public EventRegistrationActivity_ViewBinding(EventRegistrationActivity target) {
    // The one-argument form searches the window's decor view, so it only works once the activity's
    // content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EventRegistrationActivity_ViewBinding(EventRegistrationActivity target, View source) {
    this.target = target;

    // Each description string names its field, so a failed lookup says which binding broke.
    target.ivEventRegistrationPic = Utils.findRequiredViewAsType(source, R.id.iv_event_registration_pic, "field 'ivEventRegistrationPic'", ImageView.class);
    target.etEventRegistrationName = Utils.findRequiredViewAsType(source, R.id.et_event_registration_name, "field 'etEventRegistrationName'", EditText.class);
    target.etEventRegistrationIdCard = Utils.findRequiredViewAsType(source, R.id.et_event_registration_id_card, "field 'etEventRegistrationIdCard'", EditText.class);
    target.etEventRegistrationContactNumber = Utils.findRequiredViewAsType(source, R.id.et_event_registration_contact_number, "field 'etEventRegistrationContactNumber'", EditText.class);
    target.etEventRegistrationEmail = Utils.findRequiredViewAsType(source, R.id.et_event_registration_email, "field 'etEventRegistrationEmail'", EditText.class);
    target.etEventRegistrationSchool = Utils.findRequiredViewAsType(source, R.id.et_event_registration_school, "field 'etEventRegistrationSchool'", EditText.class);
    target.etEventRegistrationDepartment = Utils.findRequiredViewAsType(source, R.id.et_event_registration_department, "field 'etEventRegistrationDepartment'", EditText.class);
    target.tvEventRegistrationSubmit = Utils.findRequiredViewAsType(source, R.id.tv_event_registration_submit, "field 'tvEventRegistrationSubmit'", TextView.class);
    target.ivEventRegistrationMale = Utils.findRequiredViewAsType(source, R.id.iv_event_registration_male, "field 'ivEventRegistrationMale'", ImageView.class);
    target.llEventRegistrationMale = Utils.findRequiredViewAsType(source, R.id.ll_event_registration_male, "field 'llEventRegistrationMale'", LinearLayout.class);
    target.ivEventRegistrationFemale = Utils.findRequiredViewAsType(source, R.id.iv_event_registration_female, "field 'ivEventRegistrationFemale'", ImageView.class);
    target.llEventRegistrationFemale = Utils.findRequiredViewAsType(source, R.id.ll_event_registration_female, "field 'llEventRegistrationFemale'", LinearLayout.class);
  }

  /**
   * CallSuper requires any override of unbind to call this version, so the fields still get
   * cleared.
   */
  @Override
  @CallSuper
  public void unbind() {
    EventRegistrationActivity target = this.target;
    // Calling unbind twice throws; the target is dropped first, so any later call trips this
    // check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field stops the activity from holding its views after unbind; using any of
    // them afterwards throws a NullPointerException.
    target.ivEventRegistrationPic = null;
    target.etEventRegistrationName = null;
    target.etEventRegistrationIdCard = null;
    target.etEventRegistrationContactNumber = null;
    target.etEventRegistrationEmail = null;
    target.etEventRegistrationSchool = null;
    target.etEventRegistrationDepartment = null;
    target.tvEventRegistrationSubmit = null;
    target.ivEventRegistrationMale = null;
    target.llEventRegistrationMale = null;
    target.ivEventRegistrationFemale = null;
    target.llEventRegistrationFemale = null;
  }
}
