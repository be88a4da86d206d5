package com.baidu.mapapi.map;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu Map SDK map view: draws no map. It holds one blank child, the map
 * surface (the app reaches it through getChildAt(0)), keeps a BaiduMap with what the app hands it,
 * and passes touches on to the map's touch listener.
 */
public class MapView extends FrameLayout {

    private final BaiduMap map = new BaiduMap();

    public MapView(Context context) {
        this(context, null);
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addView(new View(context), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public BaiduMap getMap() {
        return map;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        map.onTouch(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * The stand-in has no zoom buttons to show or hide.
     */
    public void showZoomControls(boolean show) {
    }

    /**
     * Empty, as are onPause and onDestroy; the SDK's view pauses, resumes and releases its map
     * rendering in these calls.
     */
    public void onResume() {
    }

    public void onPause() {
    }

    public void onDestroy() {
    }
}
