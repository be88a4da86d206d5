package com.example.microcampus.component;

import android.view.LayoutInflater;
import android.view.View;

/**
 * 引导层上显示的说明，由 GuideBuilder.addComponent 加入
 */
public interface Component {

    /**
     * 说明的视图；有高亮目标时放在目标的上方或下方，没有时放在屏幕中间
     */
    View getView(LayoutInflater inflater);
}
