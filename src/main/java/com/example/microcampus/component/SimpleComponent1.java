/*
 * Returns a fresh tip view from Guide.createTipView on each call, showing the guide_tip_location
 * string resource.
 */
package com.example.microcampus.component;

import android.view.LayoutInflater;
import android.view.View;

import com.example.microcampus.R;

/**
 * 新手引导第 1 步：高亮当前所在层级的说明
 */
public class SimpleComponent1 implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return Guide.createTipView(inflater.getContext(), R.string.guide_tip_location);
    }
}
