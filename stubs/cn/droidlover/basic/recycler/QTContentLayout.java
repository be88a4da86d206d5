/*
 * Stand-in for the cn.droidlover "basic" module: a FrameLayout that switches between its content
 * (the children it was inflated with) and the loading, error and empty views handed to it.
 */
package cn.droidlover.basic.recycler;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class QTContentLayout extends FrameLayout {

    private View loadingView;
    private View errorView;
    private View emptyView;

    public QTContentLayout(Context context) {
        super(context);
    }

    public QTContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private View replace(View old, View view) {
        if (old != null) {
            removeView(old);
        }
        if (view != null) {
            if (view.getParent() == null) {
                addView(view, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            }
            view.setVisibility(GONE);
        }
        return view;
    }

    public void loadingView(View view) {
        loadingView = replace(loadingView, view);
    }

    public void errorView(View view) {
        errorView = replace(errorView, view);
    }

    public void emptyView(View view) {
        emptyView = replace(emptyView, view);
    }

    public View getErrorView() {
        return errorView;
    }

    /** Shows the given state view, or the content when it is null, and hides the rest. */
    private void show(View state) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean isState = child == loadingView || child == errorView || child == emptyView;
            child.setVisibility((state == null ? !isState : child == state) ? VISIBLE : GONE);
        }
    }

    public void showContent() {
        show(null);
    }

    public void showLoading() {
        show(loadingView);
    }

    public void showError() {
        show(errorView);
    }

    public void showEmpty() {
        show(emptyView);
    }
}
