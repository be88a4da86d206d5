/*
 * Connects the personal information screen's views to the activity's fields: the round avatar
 * image, the text views for each profile value, and the row containers for the QR code, school,
 * college, system and administration entries. Construction must happen on the UI thread once the
 * layout exists, since it searches the given view tree by id. Unbind then sets every assigned
 * field back to null, and may run only once.
 */
package com.example.microcampus.ui.activity.my;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class PersonalInformationActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity whose fields get filled. It becomes null after unbind.
   */
  private PersonalInformationActivity target;

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target) {
    // With no view given, lookups start at the window's decor view, which contains the activity's
    // whole content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalInformationActivity_ViewBinding(PersonalInformationActivity target, View source) {
    this.target = target;

    // Every lookup here is required: a missing id or a view of another class throws
    // IllegalStateException with the quoted field name. So all 23 ids must exist in the layout
    // with these types, and the avatar must be a CircleImageView, not a plain ImageView.
    target.iv_avatar = Utils.findRequiredViewAsType(source, R.id.iv_personal_information_avatar, "field 'iv_avatar'", CircleImageView.class);
    target.tv_name = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_name, "field 'tv_name'", TextView.class);
    target.tv_age = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_age, "field 'tv_age'", TextView.class);
    target.tv_phone = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_phone, "field 'tv_phone'", TextView.class);
    target.tv_account = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_account, "field 'tv_account'", TextView.class);
    target.tv_nickname = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_nickname, "field 'tv_nickname'", TextView.class);
    target.tv_sex = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_sex, "field 'tv_sex'", TextView.class);
    target.tv_mailbox = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_mailbox, "field 'tv_mailbox'", TextView.class);
    target.tv_date_of_birth = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_date_of_birth, "field 'tv_date_of_birth'", TextView.class);
    target.tv_nation = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_nation, "field 'tv_nation'", TextView.class);
    target.tv_native_place = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_native_place, "field 'tv_native_place'", TextView.class);
    target.tv_ID = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_ID, "field 'tv_ID'", TextView.class);
    target.tv_constellation = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_constellation, "field 'tv_constellation'", TextView.class);
    target.tv_hobby = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_hobby, "field 'tv_hobby'", TextView.class);
    // From here the row containers are bound next to their text views. The school row is a
    // LinearLayout, while the QR code, college, system and administration rows are
    // RelativeLayouts.
    target.rlMineQrCode = Utils.findRequiredViewAsType(source, R.id.rl_personal_qrcode_mine, "field 'rlMineQrCode'", RelativeLayout.class);
    target.ll_school = Utils.findRequiredViewAsType(source, R.id.ll_personal_information_school, "field 'll_school'", LinearLayout.class);
    target.tv_school = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_school, "field 'tv_school'", TextView.class);
    target.rl_college = Utils.findRequiredViewAsType(source, R.id.rl_personal_information_college, "field 'rl_college'", RelativeLayout.class);
    target.tv_college = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_college, "field 'tv_college'", TextView.class);
    target.rl_system = Utils.findRequiredViewAsType(source, R.id.rl_personal_information_system, "field 'rl_system'", RelativeLayout.class);
    target.tv_system = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_system, "field 'tv_system'", TextView.class);
    target.rl_administration = Utils.findRequiredViewAsType(source, R.id.rl_personal_information_administration, "field 'rl_administration'", RelativeLayout.class);
    target.tv_administration = Utils.findRequiredViewAsType(source, R.id.tv_personal_information_administration, "field 'tv_administration'", TextView.class);
  }

  @Override
  public void unbind() {
    PersonalInformationActivity target = this.target;
    // Guards against a second unbind on an already cleared activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped before its fields are cleared, so the binding no longer
    // holds the activity.
    this.target = null;

    // Fields are cleared in the same order they were bound, and every field assigned in the
    // constructor is reset here.
    target.iv_avatar = null;
    target.tv_name = null;
    target.tv_age = null;
    target.tv_phone = null;
    target.tv_account = null;
    target.tv_nickname = null;
    target.tv_sex = null;
    target.tv_mailbox = null;
    target.tv_date_of_birth = null;
    target.tv_nation = null;
    target.tv_native_place = null;
    target.tv_ID = null;
    target.tv_constellation = null;
    target.tv_hobby = null;
    target.rlMineQrCode = null;
    target.ll_school = null;
    target.tv_school = null;
    target.rl_college = null;
    target.tv_college = null;
    target.rl_system = null;
    target.tv_system = null;
    target.rl_administration = null;
    target.tv_administration = null;
  }
}
