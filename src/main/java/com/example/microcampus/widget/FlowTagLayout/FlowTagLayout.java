/*
 * Keeps one child view per adapter position, reusing a child when the adapter hands the same view
 * back, and arranges the children in rows that wrap, with one fixed gap between tags and between
 * rows. setAdapter registers the observer, so every later adapter change runs reload, which brings
 * the children, click listeners, selected states and the selection list back in line with the
 * data. onTagClick changes the shared selected list by mode and pushes it to every child and the
 * listener. onMeasure and onLayout wrap on the same width test, so the measured height matches
 * where the rows are placed.
 */
package com.example.microcampus.widget.FlowTagLayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Lays the adapter's views out left to right, wrapping to a new line when a row is full. Taps
 * select tags according to the checked mode (0 none, 1 single, 2 multiple) and the selected
 * positions are reported to the OnTagSelectListener. The views are rebuilt whenever the adapter
 * notifies a change.
 */
public class FlowTagLayout extends ViewGroup {
    private static final int FLOW_TAG_CHECKED_NONE = 0;
    private static final int FLOW_TAG_CHECKED_SINGLE = 1;
    private static final int FLOW_TAG_CHECKED_MULTI = 2;
    /**
     * The gap in dp, turned into pixels once in the constructor and used both horizontally and
     * vertically.
     */
    private static final int GAP_DP = 8;

    /**
     * Adapter positions currently selected, in the order they were chosen; reload drops any that
     * are no longer below the adapter count.
     */
    private final List<Integer> selected = new ArrayList<>();
    private final int gap;
    /**
     * Starts at none, so taps change nothing until a mode is set.
     */
    private int tagCheckedMode = FLOW_TAG_CHECKED_NONE;
    private ListAdapter adapter;
    private OnTagSelectListener onTagSelectListener;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            reload();
        }

        @Override
        public void onInvalidated() {
            reload();
        }
    };

    public FlowTagLayout(Context context) {
        this(context, null);
    }

    public FlowTagLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Rounds to the nearest pixel: at density 2.75, 8 * 2.75 + 0.5 = 22.5, cast to 22.
        gap = (int) (GAP_DP * getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTagCheckedMode(int tagCheckedMode) {
        this.tagCheckedMode = tagCheckedMode;
    }

    public void setOnTagSelectListener(OnTagSelectListener onTagSelectListener) {
        this.onTagSelectListener = onTagSelectListener;
    }

    /**
     * The old adapter is unregistered first so its later changes no longer reload this layout; the
     * selection and children are cleared so no view from the old adapter is offered as a reusable
     * view.
     */
    public void setAdapter(ListAdapter adapter) {
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        selected.clear();
        removeAllViews();
        if (adapter != null) {
            adapter.registerDataSetObserver(observer);
        }
        reload();
    }

    /**
     * Brings the children in line with the adapter: one per position in order, extra ones removed,
     * selection trimmed, then a new layout.
     */
    private void reload() {
        int count = adapter == null ? 0 : adapter.getCount();
        for (int i = 0; i < count; i++) {
            // The child at the same index is offered for reuse; if the adapter returns it, it
            // stays where it is.
            View old = i < getChildCount() ? getChildAt(i) : null;
            View view = adapter.getView(i, old, this);
            if (view != old) {
                if (old != null) {
                    // A different view replaces the old one at the same index so child index keeps
                    // equal to adapter position.
                    removeViewAt(i);
                }
                addView(view, i);
            }
            final int position = i;
            // Set again on every reload so the captured position always matches the child's
            // current index.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTagClick(position);
                }
            });
            view.setSelected(selected.contains(i));
        }
        // Trims children left over when the count shrank, e.g. five children and three items
        // removes indexes 3 and 4.
        if (getChildCount() > count) {
            removeViews(count, getChildCount() - count);
        }
        // Runs backwards because remove(int) removes by index and would shift entries not yet
        // checked; count 3 turns [4, 1] into [1].
        for (int i = selected.size() - 1; i >= 0; i--) {
            if (selected.get(i) >= count) {
                selected.remove(i);
            }
        }
        requestLayout();
    }

    /**
     * Applies a tap by mode, then repaints every child's selected state and reports a copy of the
     * list.
     */
    private void onTagClick(int position) {
        if (tagCheckedMode == FLOW_TAG_CHECKED_SINGLE) {
            selected.clear();
            selected.add(position);
        } else if (tagCheckedMode == FLOW_TAG_CHECKED_MULTI) {
            // Removing the boxed Integer removes by value; a tap on a selected tag deselects it,
            // otherwise it is added.
            if (!selected.remove(Integer.valueOf(position))) {
                selected.add(position);
            }
        } else {
            // In none mode nothing is repainted and the listener is not called.
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(selected.contains(i));
        }
        if (onTagSelectListener != null) {
            // A copy, so the listener can keep or change it without touching the internal list.
            onTagSelectListener.onItemSelect(this, new ArrayList<>(selected));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Room for a row inside the padding.
        int maxWidth = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // With an unspecified width the rows never wrap and all tags sit in one line.
        boolean bounded = MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED;
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            int w = child.getMeasuredWidth();
            // The first tag of a row never wraps, even when wider than the row. With maxWidth 300,
            // gap 22 and two tags of 150, 150 + 22 + 150 = 322 exceeds 300, so the second starts a
            // new row.
            if (bounded && lineWidth > 0 && lineWidth + gap + w > maxWidth) {
                height += lineHeight + gap;
                lineWidth = 0;
                lineHeight = 0;
            }
            // The gap goes only between tags, not before the first.
            lineWidth += (lineWidth > 0 ? gap : 0) + w;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last row's height is added here; with no visible children the height is only the
        // padding.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        usedWidth += getPaddingLeft() + getPaddingRight();
        setMeasuredDimension(resolveSize(usedWidth, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The inner right edge in this view's own coordinates.
        int right = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth();
            int h = child.getMeasuredHeight();
            // x already includes the gap after the previous tag, so this matches the measure test;
            // a tag at the row start is never moved down.
            if (x > getPaddingLeft() && x + w > right) {
                x = getPaddingLeft();
                y += lineHeight + gap;
                lineHeight = 0;
            }
            child.layout(x, y, x + w, y + h);
            x += w + gap;
            lineHeight = Math.max(lineHeight, h);
        }
    }
}
