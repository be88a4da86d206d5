package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;

/**
 * Stand-in for the Baidu Map SDK texture-backed map view: the same blank map as MapView.
 */
public class TextureMapView extends MapView {

    public TextureMapView(Context context) {
        super(context);
    }

    public TextureMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
