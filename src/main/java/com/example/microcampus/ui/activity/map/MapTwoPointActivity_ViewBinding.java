/*
 * Connects MapTwoPointActivity to its layout: it finds the distance label and the map view by id,
 * assigns them to the activity's fields, and sends taps on the locate icon to onViewClicked
 * through a debouncing listener. unbind reverses all of this and may be called only once.
 */
package com.example.microcampus.ui.activity.map;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.example.microcampus.R;

public class MapTwoPointActivity_ViewBinding implements Unbinder {
    private MapTwoPointActivity target;

    private View locationView;

    @UiThread
    public MapTwoPointActivity_ViewBinding(MapTwoPointActivity target) {
        // Binds against the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MapTwoPointActivity_ViewBinding(final MapTwoPointActivity target, View source) {
        this.target = target;

        View view;
        target.tvMapTwoPointDistance = Utils.findRequiredViewAsType(source, R.id.tv_map_two_point_distance, "field 'tvMapTwoPointDistance'", TextView.class);
        target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_two_point, "field 'mMapView'", MapView.class);
        // The locate icon is kept in locationView only so that unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.iv_map_two_point_location, "method 'onViewClicked'");
        locationView = view;
        // DebouncingOnClickListener drops rapid repeat taps before calling onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        MapTwoPointActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMapTwoPointDistance = null;
        target.mMapView = null;

        locationView.setOnClickListener(null);
        locationView = null;
    }
}
