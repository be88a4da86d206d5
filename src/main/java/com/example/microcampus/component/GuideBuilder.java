/*
 * Collects guide settings in package-private fields that Guide reads directly. Every setter
 * returns this for chaining, and createGuide hands over the builder itself, so setter calls made
 * later still affect an existing Guide.
 */
package com.example.microcampus.component;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 新手引导层的参数，createGuide() 得到 Guide 后 show(Activity) 显示
 */
public class GuideBuilder {

    /**
     * onShown runs after the mask is attached and onDismiss after it is removed, once per show and
     * per dismiss.
     */
    public interface OnVisibilityChangedListener {
        void onShown();

        void onDismiss();
    }

    View targetView;
    int alpha = 150;
    int highTargetPaddingTop;
    boolean overlayTarget;
    boolean outsideTouchable;
    /**
     * Components are added to the overlay in list order; duplicates are kept and getView is called
     * once per entry.
     */
    List<Component> components = new ArrayList<>();
    OnVisibilityChangedListener listener;

    /**
     * 高亮的目标；不设时整层遮罩
     */
    public GuideBuilder setTargetView(View view) {
        targetView = view;
        return this;
    }

    /**
     * 遮罩透明度 0~255
     */
    public GuideBuilder setAlpha(int alpha) {
        this.alpha = alpha;
        return this;
    }

    /**
     * 高亮区域向上多留的像素
     */
    public GuideBuilder setHighTargetPaddingTop(int padding) {
        highTargetPaddingTop = padding;
        return this;
    }

    /**
     * true 时遮罩也盖住目标（不挖出高亮区域）
     */
    public GuideBuilder setOverlayTarget(boolean overlay) {
        overlayTarget = overlay;
        return this;
    }

    /**
     * true 时点击在关闭引导的同时传给下面的页面
     */
    public GuideBuilder setOutsideTouchable(boolean touchable) {
        outsideTouchable = touchable;
        return this;
    }

    public GuideBuilder setOnVisibilityChangedListener(OnVisibilityChangedListener listener) {
        this.listener = listener;
        return this;
    }

    public GuideBuilder addComponent(Component component) {
        components.add(component);
        return this;
    }

    public Guide createGuide() {
        // Each call makes a new Guide that shares this builder and its component list.
        return new Guide(this);
    }
}
