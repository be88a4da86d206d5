/*
 * Returns a fresh tip view from Guide.createTipView on each call, showing the guide_tip_ensure
 * string resource.
 */
package com.example.microcampus.component;

import android.view.LayoutInflater;
import android.view.View;

import com.example.microcampus.R;

/**
 * 新手引导第 3 步：无高亮目标的说明
 */
public class SimpleComponent3 implements Component {

    @Override
    public View getView(LayoutInflater inflater) {
        return Guide.createTipView(inflater.getContext(), R.string.guide_tip_ensure);
    }
}
