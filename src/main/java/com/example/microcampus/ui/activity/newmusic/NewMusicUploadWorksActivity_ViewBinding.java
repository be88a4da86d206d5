/*
 * Copies nine views of the upload-works screen into the activity's fields, and clears them again
 * on unbind. The constructor looks each view up by id under a source view and casts it to the
 * field's widget type, then stores it straight into the activity. unbind() drops the stored
 * activity first and then nulls every field, so a binding can be cleared only once.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class NewMusicUploadWorksActivity_ViewBinding implements Unbinder {
  private NewMusicUploadWorksActivity target;

  /**
   * Uses the window's decor view as the search root, so every id must be somewhere in the
   * activity's inflated layout.
   */
  public NewMusicUploadWorksActivity_ViewBinding(NewMusicUploadWorksActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup fails with an exception that names the field in its message if the id is missing
   * or the view is not of the requested type, so a layout change surfaces here rather than as a
   * later null.
   */
  public NewMusicUploadWorksActivity_ViewBinding(NewMusicUploadWorksActivity target, View source) {
    this.target = target;

    target.rlAddImg = Utils.findRequiredViewAsType(source, R.id.rl_newmusic_upload_works_addimg, "field 'rlAddImg'", RelativeLayout.class);
    target.ivAddImg = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_upload_works_addimg, "field 'ivAddImg'", ImageView.class);
    target.ivDeleteImg = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_upload_works_deleteimg, "field 'ivDeleteImg'", ImageView.class);
    target.rlAddVideo = Utils.findRequiredViewAsType(source, R.id.rl_newmusic_upload_works_addvideo, "field 'rlAddVideo'", RelativeLayout.class);
    target.ivAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_upload_works_addvideo, "field 'ivAddVideo'", ImageView.class);
    target.ivDeleteVideo = Utils.findRequiredViewAsType(source, R.id.iv_newmusic_upload_works_deletevideo, "field 'ivDeleteVideo'", ImageView.class);
    target.ivVideoIcon = Utils.findRequiredViewAsType(source, R.id.iv_videoIcon, "field 'ivVideoIcon'", ImageView.class);
    target.tvAddImgTitle = Utils.findRequiredViewAsType(source, R.id.tv_newmusic_upload_works_addimg, "field 'tvAddImgTitle'", TextView.class);
    target.edtTitle = Utils.findRequiredViewAsType(source, R.id.edt_newmusic_upload_works_title, "field 'edtTitle'", EditText.class);
  }

  @Override
  public void unbind() {
    NewMusicUploadWorksActivity target = this.target;
    // A second unbind() on the same binding fails here, because the field below is already null
    // after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the widgets lets the activity drop its view references once the binding is released.
    target.rlAddImg = null;
    target.ivAddImg = null;
    target.ivDeleteImg = null;
    target.rlAddVideo = null;
    target.ivAddVideo = null;
    target.ivDeleteVideo = null;
    target.ivVideoIcon = null;
    target.tvAddImgTitle = null;
    target.edtTitle = null;
  }
}
