/*
 * Binds TrimMapActivity's eight view fields, including the MapView and the address RecyclerView,
 * to views found by resource id, and clears them again. The one-argument constructor searches the
 * activity window's decor view, and the other accepts any root view. Each lookup checks the widget
 * type and fails with the quoted field name if the view is missing or of another type. unbind()
 * clears its own reference before nulling the fields, so it works once and a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class TrimMapActivity_ViewBinding implements Unbinder {
    private TrimMapActivity target;

    /**
     * Searching the decor view needs the activity's layout to be inflated already, since every
     * lookup here is required.
     */
    public TrimMapActivity_ViewBinding(TrimMapActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TrimMapActivity_ViewBinding(TrimMapActivity target, View source) {
        this.target = target;

        target.ivTrimMapBgPic = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_bgPic, "field 'ivTrimMapBgPic'", ImageView.class);
        target.tvTrimMapBack = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_back, "field 'tvTrimMapBack'", TextView.class);
        target.llTrimMapSearch = Utils.findRequiredViewAsType(source, R.id.ll_trim_map_search, "field 'llTrimMapSearch'", LinearLayout.class);
        // The activity's map code depends on this field; after unbind it is null, the same state
        // onDestroy leaves it in.
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_trim_map_address, "field 'mMapView'", MapView.class);
        target.rvTrimMapAddress = Utils.findRequiredViewAsType(source, R.id.rv_trim_map_address, "field 'rvTrimMapAddress'", RecyclerView.class);
        target.rlTrimMapTop = Utils.findRequiredViewAsType(source, R.id.rl_trim_map_top, "field 'rlTrimMapTop'", RelativeLayout.class);
        target.tvTrimMapComplete = Utils.findRequiredViewAsType(source, R.id.tv_trim_map_complete, "field 'tvTrimMapComplete'", TextView.class);
        target.ivTrimMapAddressLocation = Utils.findRequiredViewAsType(source, R.id.iv_trim_map_address_location, "field 'ivTrimMapAddressLocation'", ImageView.class);
    }

    @Override
    public void unbind() {
        TrimMapActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivTrimMapBgPic = null;
        target.tvTrimMapBack = null;
        target.llTrimMapSearch = null;
        target.mMapView = null;
        target.rvTrimMapAddress = null;
        target.rlTrimMapTop = null;
        target.tvTrimMapComplete = null;
        target.ivTrimMapAddressLocation = null;
    }
}
