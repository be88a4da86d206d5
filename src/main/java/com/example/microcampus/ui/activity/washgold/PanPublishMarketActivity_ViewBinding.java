/*
 * Connects the views of the market-publishing screen to fields of PanPublishMarketActivity, and
 * later disconnects them. The constructor looks up each view by resource id under a source view
 * and stores it straight into the activity's field, so those fields must be reachable from this
 * package. unbind clears the same twelve fields, drops the activity reference, and may run only
 * once.
 */
package com.example.microcampus.ui.activity.washgold;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;
import com.example.microcampus.widget.NoScrollGridView;

public class PanPublishMarketActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, and that is how a second
   * unbind call is detected.
   */
  private PanPublishMarketActivity target;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set or the
   * lookups below fail.
   */
  public PanPublishMarketActivity_ViewBinding(PanPublishMarketActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required. If an id is missing under source, or the view is not of the stated
   * class, the call throws, and the quoted field text names the failing field in that error.
   */
  public PanPublishMarketActivity_ViewBinding(PanPublishMarketActivity target, View source) {
    this.target = target;

    target.tvPublishMarketType = Utils.findRequiredViewAsType(source, R.id.tv_publish_market_type, "field 'tvPublishMarketType'", TextView.class);
    target.rlPublishMarketTypeParent = Utils.findRequiredViewAsType(source, R.id.rl_publish_market_type_parent, "field 'rlPublishMarketTypeParent'", RelativeLayout.class);
    target.etPublishMarketPhone = Utils.findRequiredViewAsType(source, R.id.et_publish_market_phone, "field 'etPublishMarketPhone'", EditText.class);
    target.etPublishMarketMoney = Utils.findRequiredViewAsType(source, R.id.et_publish_market_money, "field 'etPublishMarketMoney'", EditText.class);
    target.etPublishMarketTitle = Utils.findRequiredViewAsType(source, R.id.et_publish_market_title, "field 'etPublishMarketTitle'", EditText.class);
    target.tvPublishMarketTitleCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_market_title_count, "field 'tvPublishMarketTitleCount'", TextView.class);
    target.etPublishMarketDes = Utils.findRequiredViewAsType(source, R.id.et_publish_market_des, "field 'etPublishMarketDes'", EditText.class);
    target.tvPublishMarketDesCount = Utils.findRequiredViewAsType(source, R.id.tv_publish_market_des_count, "field 'tvPublishMarketDesCount'", TextView.class);
    target.sgvPublishMarketPic = Utils.findRequiredViewAsType(source, R.id.sgv_publish_market_pic, "field 'sgvPublishMarketPic'", NoScrollGridView.class);
    target.tvPublishMarketSubmit = Utils.findRequiredViewAsType(source, R.id.tv_publish_market_submit, "field 'tvPublishMarketSubmit'", TextView.class);
    target.rlPublishMarketAddress = Utils.findRequiredViewAsType(source, R.id.rl_pan_publish_market_address, "field 'rlPublishMarketAddress'", RelativeLayout.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_pan_publish_market, "field 'mMapView'", TextureMapView.class);
  }

  @Override
  public void unbind() {
    PanPublishMarketActivity target = this.target;
    // Guards against unbinding twice: the second call finds target already null and throws instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to the views, so they are not kept alive
    // by the activity object after unbinding.
    target.tvPublishMarketType = null;
    target.rlPublishMarketTypeParent = null;
    target.etPublishMarketPhone = null;
    target.etPublishMarketMoney = null;
    target.etPublishMarketTitle = null;
    target.tvPublishMarketTitleCount = null;
    target.etPublishMarketDes = null;
    target.tvPublishMarketDesCount = null;
    target.sgvPublishMarketPic = null;
    target.tvPublishMarketSubmit = null;
    target.rlPublishMarketAddress = null;
    target.mMapView = null;
  }
}
