/*
 * Assigns ReleaseCardWallActivity's five view fields by looking up their ids in its layout, and
 * sets all five back to null on unbind.
 */
package com.example.microcampus.ui.activity.callwall;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class ReleaseCardWallActivity_ViewBinding implements Unbinder {
  private ReleaseCardWallActivity target;

  public ReleaseCardWallActivity_ViewBinding(ReleaseCardWallActivity target) {
    // Searches the window's decor view, which covers the whole activity layout.
    this(target, target.getWindow().getDecorView());
  }

  public ReleaseCardWallActivity_ViewBinding(ReleaseCardWallActivity target, View source) {
    this.target = target;

    // Each lookup casts the view to the field's declared type; the quoted text names the field in
    // the error raised when the id is missing or the type differs.
    target.ll_is_anonymous = Utils.findRequiredViewAsType(source, R.id.ll_release_card_wall_is_anonymous, "field 'll_is_anonymous'", LinearLayout.class);
    target.iv_is_anonymous = Utils.findRequiredViewAsType(source, R.id.iv_release_card_wall_is_anonymous, "field 'iv_is_anonymous'", ImageView.class);
    target.et_editText = Utils.findRequiredViewAsType(source, R.id.et_release_card_wall_editText, "field 'et_editText'", EditText.class);
    target.tv_right = Utils.findRequiredViewAsType(source, R.id.tv_release_card_wall_right, "field 'tv_right'", TextView.class);
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_release_card_wall_back, "field 'iv_back'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReleaseCardWallActivity target = this.target;
    // Unbinding is allowed once; target is nulled right after this check, so a repeat call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the activity no longer holds references to its views after unbind.
    target.ll_is_anonymous = null;
    target.iv_is_anonymous = null;
    target.et_editText = null;
    target.tv_right = null;
    target.iv_back = null;
  }
}
