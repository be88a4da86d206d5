package com.example.microcampus.ui.base;

/**
 * Page-state contract that the activity and fragment bases implement to switch one screen between
 * loading, content, error and empty views.
 */
public interface BaseView {
    /**
     * 显示加载
     */
    void showLoading();

    /**
     * 关闭加载
     */
    void showSuccess();

    /**
     * 显示错误
     */
    void showError(String errorMsg);

    /**
     * 显示空
     */
    void showEmpty(String title, int rid);

    /**
     * 显示空
     */
    void showEmpty();
}
