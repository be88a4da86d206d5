/*
 * Attaches the publishing screen's views to the fields of SchoolPassPublishActivity and detaches
 * them again. The one-argument constructor searches the activity's decor view, so it can only run
 * after the content view is set; the two-argument one searches any root it is given. Each field is
 * looked up by id once and cleared again by unbind. After that the binding is spent, and another
 * unbind throws.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.widget.HorizontalListView;

public class SchoolPassPublishActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; unbind sets it to null.
   */
  private SchoolPassPublishActivity target;

  public SchoolPassPublishActivity_ViewBinding(SchoolPassPublishActivity target) {
    // The decor view holds the screen's layout only once setContentView has run. Binding earlier
    // fails on the first required lookup.
    this(target, target.getWindow().getDecorView());
  }

  public SchoolPassPublishActivity_ViewBinding(SchoolPassPublishActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing from the layout or its
    // view is not of the stated class. A layout change that drops or retypes any of these views
    // breaks the whole screen when it binds.
    target.iv_back = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'iv_back'", ImageView.class);
    target.ll_Receipt_State = Utils.findRequiredViewAsType(source, R.id.ll_Receipt_State, "field 'll_Receipt_State'", LinearLayout.class);
    target.iv_state = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'iv_state'", ImageView.class);
    target.ll_Receipt_Text = Utils.findRequiredViewAsType(source, R.id.ll_Receipt_Text, "field 'll_Receipt_Text'", LinearLayout.class);
    target.iv_text = Utils.findRequiredViewAsType(source, R.id.iv_text, "field 'iv_text'", ImageView.class);
    target.ll_Receipt_No = Utils.findRequiredViewAsType(source, R.id.ll_Receipt_No, "field 'll_Receipt_No'", LinearLayout.class);
    target.iv_no = Utils.findRequiredViewAsType(source, R.id.iv_no, "field 'iv_no'", ImageView.class);
    target.et_publish_title = Utils.findRequiredViewAsType(source, R.id.et_publish_title, "field 'et_publish_title'", EditText.class);
    // The quoted string names the field, not the view. Here publishBtn is bound to tv_publishBtn,
    // and xRecyclerViewFile below is bound to xRecyclerView_publish_file, so renaming either side
    // needs the other side checked.
    target.publishBtn = Utils.findRequiredViewAsType(source, R.id.tv_publishBtn, "field 'publishBtn'", TextView.class);
    target.ll_addImg = Utils.findRequiredViewAsType(source, R.id.ll_addImg, "field 'll_addImg'", LinearLayout.class);
    // The view in the layout must be the app's HorizontalListView or a subclass of it, or the
    // lookup throws.
    target.photoHListview = Utils.findRequiredViewAsType(source, R.id.photoHListview, "field 'photoHListview'", HorizontalListView.class);
    target.ll_file = Utils.findRequiredViewAsType(source, R.id.ll_file, "field 'll_file'", LinearLayout.class);
    target.rl_fileLayout = Utils.findRequiredViewAsType(source, R.id.rl_fileLayout, "field 'rl_fileLayout'", RelativeLayout.class);
    target.xRecyclerViewFile = Utils.findRequiredViewAsType(source, R.id.xRecyclerView_publish_file, "field 'xRecyclerViewFile'", RecyclerView.class);
    target.tvLabelName = Utils.findRequiredViewAsType(source, R.id.tv_labelName, "field 'tvLabelName'", TextView.class);
    target.et_publish_content = Utils.findRequiredViewAsType(source, R.id.et_publish_content, "field 'et_publish_content'", EditText.class);
    target.recyclerViewAddPeople = Utils.findRequiredViewAsType(source, R.id.recyclerView_schoolpass_publish_add_people, "field 'recyclerViewAddPeople'", RecyclerView.class);
    // The ScrollView is bound like the other views, so the layout must contain one with this id.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollView, "field 'scrollView'", ScrollView.class);
  }

  @Override
  public void unbind() {
    // The reference is cleared before the fields, so a second call throws up front.
    SchoolPassPublishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields makes the activity drop its references to its views.
    target.iv_back = null;
    target.ll_Receipt_State = null;
    target.iv_state = null;
    target.ll_Receipt_Text = null;
    target.iv_text = null;
    target.ll_Receipt_No = null;
    target.iv_no = null;
    target.et_publish_title = null;
    target.publishBtn = null;
    target.ll_addImg = null;
    target.photoHListview = null;
    target.ll_file = null;
    target.rl_fileLayout = null;
    target.xRecyclerViewFile = null;
    target.tvLabelName = null;
    target.et_publish_content = null;
    target.recyclerViewAddPeople = null;
    target.scrollView = null;
  }
}
