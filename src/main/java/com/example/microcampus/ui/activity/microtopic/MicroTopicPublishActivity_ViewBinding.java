/*
 * Connects the sixteen view fields of MicroTopicPublishActivity to views in its layout and
 * releases them later. The one-argument constructor searches the activity window's decor view, so
 * it must run after the activity's content view is set; the two-argument form searches any root it
 * is given. Each field is filled through Utils.findRequiredViewAsType, which stops binding with an
 * exception naming the field when an id is missing or holds a different view type. unbind nulls
 * every field so the activity stops holding its views, and it may run only once per binding.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class MicroTopicPublishActivity_ViewBinding implements Unbinder {
  private MicroTopicPublishActivity target;

  @UiThread
  public MicroTopicPublishActivity_ViewBinding(MicroTopicPublishActivity target) {
    // Using the decor view as the root makes the lookups cover the whole window, content view
    // included.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MicroTopicPublishActivity_ViewBinding(MicroTopicPublishActivity target, View source) {
    // The target is kept so that unbind clears the fields of this same activity.
    this.target = target;

    // The quoted field description appears only in the failure message; the class argument sets
    // the type each view is cast to.
    target.ivPicture = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_picture, "field 'ivPicture'", ImageView.class);
    target.ivSpecial = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_special, "field 'ivSpecial'", ImageView.class);
    target.ivAit = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_ait, "field 'ivAit'", ImageView.class);
    target.ivEmojicon = Utils.findRequiredViewAsType(source, R.id.iv_microtopic_publish_emojicon, "field 'ivEmojicon'", ImageView.class);
    target.xRecyclerViewPicture = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_Microtopic_publish_picture, "field 'xRecyclerViewPicture'", RecyclerView.class);
    target.edtContent = Utils.findRequiredViewAsType(source, R.id.edt_publish_content, "field 'edtContent'", EditText.class);
    target.rlForwardLayout = Utils.findRequiredViewAsType(source, R.id.rl_forward_layout, "field 'rlForwardLayout'", RelativeLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
    target.mEmojiVp = Utils.findRequiredViewAsType(source, R.id.vp_emoji, "field 'mEmojiVp'", ViewPager.class);
    target.mEmojiFl = Utils.findRequiredViewAsType(source, R.id.fl_emoji, "field 'mEmojiFl'", FrameLayout.class);
    target.mVpPointLl = Utils.findRequiredViewAsType(source, R.id.ll_point, "field 'mVpPointLl'", LinearLayout.class);
    target.ivForwardImg = Utils.findRequiredViewAsType(source, R.id.iv_forward_img, "field 'ivForwardImg'", ImageView.class);
    target.tvSelfName = Utils.findRequiredViewAsType(source, R.id.tv_self_name, "field 'tvSelfName'", TextView.class);
    target.tvSelfContent = Utils.findRequiredViewAsType(source, R.id.tv_self_content, "field 'tvSelfContent'", TextView.class);
    target.recyclerViewSpecial = Utils.findRequiredViewAsType(source, R.id.recyclerView_special, "field 'recyclerViewSpecial'", RecyclerView.class);
    target.tvHotSpecial = Utils.findRequiredViewAsType(source, R.id.tv_hotSpecial, "field 'tvHotSpecial'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MicroTopicPublishActivity target = this.target;
    // A second unbind finds target already null and throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing this.target first marks the binding as spent, while the local copy still reaches
    // the fields below.
    this.target = null;

    // These are the same sixteen fields the constructor filled, in the same order. A field added
    // to the constructor needs a matching line here, or the activity keeps holding that view.
    target.ivPicture = null;
    target.ivSpecial = null;
    target.ivAit = null;
    target.ivEmojicon = null;
    target.xRecyclerViewPicture = null;
    target.edtContent = null;
    target.rlForwardLayout = null;
    target.scrollView = null;
    target.mEmojiVp = null;
    target.mEmojiFl = null;
    target.mVpPointLl = null;
    target.ivForwardImg = null;
    target.tvSelfName = null;
    target.tvSelfContent = null;
    target.recyclerViewSpecial = null;
    target.tvHotSpecial = null;
  }
}
