/*
 * Connects ModifyResumeInformationActivity's view fields to its layout and sends taps on four
 * views to its onViewClicked method. The constructor looks up the views by id under a root view.
 * The avatar, phone and save views become fields and get debouncing click listeners, the three
 * read-only text views only become fields, and the right-hand avatar view gets a listener without
 * a field. unbind clears the fields, removes the four listeners and throws if it is called twice.
 */
package com.example.microcampus.ui.activity.mywashgold;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.CircleImageView;

public class ModifyResumeInformationActivity_ViewBinding implements Unbinder {
  private ModifyResumeInformationActivity target;

  private View ivResumeAvatarView;

  private View tvResumePhoneView;

  private View tvResumeModifySaveView;

  /**
   * The right-hand avatar view has no field in the activity; this reference exists only so unbind
   * can remove its listener.
   */
  private View ivResumeAvatarRightView;

  public ModifyResumeInformationActivity_ViewBinding(ModifyResumeInformationActivity target) {
    // Searches the window's decor view, so the ids are looked up across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public ModifyResumeInformationActivity_ViewBinding(final ModifyResumeInformationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent. The description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_resume_avatar, "field 'ivResumeAvatar' and method 'onViewClicked'");
    target.ivResumeAvatar = Utils.castView(view, R.id.iv_resume_avatar, "field 'ivResumeAvatar'", CircleImageView.class);
    ivResumeAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvResumeName = Utils.findRequiredViewAsType(source, R.id.tv_resume_name, "field 'tvResumeName'", TextView.class);
    target.tvResumeSex = Utils.findRequiredViewAsType(source, R.id.tv_resume_sex, "field 'tvResumeSex'", TextView.class);
    target.tvResumeBirthday = Utils.findRequiredViewAsType(source, R.id.tv_resume_birthday, "field 'tvResumeBirthday'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_resume_phone, "field 'tvResumePhone' and method 'onViewClicked'");
    target.tvResumePhone = Utils.castView(view, R.id.tv_resume_phone, "field 'tvResumePhone'", TextView.class);
    tvResumePhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_resume_modify_save, "field 'tvResumeModifySave' and method 'onViewClicked'");
    target.tvResumeModifySave = Utils.castView(view, R.id.tv_resume_modify_save, "field 'tvResumeModifySave'", TextView.class);
    tvResumeModifySaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Taps here reach the same onViewClicked as the main avatar, which handles both ids the same
    // way.
    view = Utils.findRequiredView(source, R.id.iv_resume_avatar_right, "method 'onViewClicked'");
    ivResumeAvatarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyResumeInformationActivity target = this.target;
    // A null target means unbind already ran. Clearing it first makes a second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivResumeAvatar = null;
    target.tvResumeName = null;
    target.tvResumeSex = null;
    target.tvResumeBirthday = null;
    target.tvResumePhone = null;
    target.tvResumeModifySave = null;

    // The listeners capture the activity, so they are detached before the view references are
    // dropped.
    ivResumeAvatarView.setOnClickListener(null);
    ivResumeAvatarView = null;
    tvResumePhoneView.setOnClickListener(null);
    tvResumePhoneView = null;
    tvResumeModifySaveView.setOnClickListener(null);
    tvResumeModifySaveView = null;
    ivResumeAvatarRightView.setOnClickListener(null);
    ivResumeAvatarRightView = null;
  }
}
