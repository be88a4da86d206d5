/*
 * Binds the six view fields of TMapPointActivity to their layout views by id and sets them back to
 * null on unbind.
 */
package com.example.microcampus.ui.activity.twoclass.tjykdx;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.TextureMapView;
import com.example.microcampus.R;

public class TMapPointActivity_ViewBinding implements Unbinder {
  private TMapPointActivity target;

  /**
   * Uses the window's decor view as the root for the id lookups.
   */
  public TMapPointActivity_ViewBinding(TMapPointActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TMapPointActivity_ViewBinding(TMapPointActivity target, View source) {
    this.target = target;

    // Each lookup needs the view to exist with the given type, or it throws; the quoted field name
    // appears in that error.
    target.ivTMapPointIsChoose = Utils.findRequiredViewAsType(source, R.id.iv_t_map_point_is_choose, "field 'ivTMapPointIsChoose'", ImageView.class);
    target.tvTMapPointAddress = Utils.findRequiredViewAsType(source, R.id.tv_t_map_point_address, "field 'tvTMapPointAddress'", TextView.class);
    target.etTMapPointRadius = Utils.findRequiredViewAsType(source, R.id.et_t_map_point_radius, "field 'etTMapPointRadius'", EditText.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mv_t_map_point_map, "field 'mMapView'", TextureMapView.class);
    target.tvTMapPointStarTime = Utils.findRequiredViewAsType(source, R.id.tv_t_map_point_star_time, "field 'tvTMapPointStarTime'", TextView.class);
    target.tvTMapPointEndTime = Utils.findRequiredViewAsType(source, R.id.tv_t_map_point_end_time, "field 'tvTMapPointEndTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TMapPointActivity target = this.target;
    // Unbinding works only once: it clears the target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivTMapPointIsChoose = null;
    target.tvTMapPointAddress = null;
    target.etTMapPointRadius = null;
    target.mMapView = null;
    target.tvTMapPointStarTime = null;
    target.tvTMapPointEndTime = null;
  }
}
