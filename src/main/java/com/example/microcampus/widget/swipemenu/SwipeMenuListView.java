/*
 * Wraps the app's adapter in MenuAdapter, so every row is a MenuRow: the app's view plus a strip
 * of buttons laid just past the right edge, opened by scrolling the row. onDown records which row
 * was touched and closes any other open row. startSwipe decides when a horizontal drag takes over,
 * and onTouchEvent then scrolls the row with the finger and snaps it open or shut on release. Only
 * one row, openRow, is tracked as open, and button clicks pass through onMenuClick to the
 * listener, which decides whether the row stays open.
 */
package com.example.microcampus.widget.swipemenu;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

/**
 * ListView whose rows slide left to reveal the buttons that the SwipeMenuCreator put in their
 * menu. A tap on a button is reported with the row position and the button index; unless the
 * listener returns true, the row closes again. With a BaseSwipListAdapter, rows for which
 * getSwipEnableByPosition is false do not slide.
 */
public class SwipeMenuListView extends ListView {
    private final int touchSlop;
    private SwipeMenuCreator menuCreator;
    private OnMenuItemClickListener onMenuItemClickListener;
    /**
     * The app's own adapter, kept for the per-position swipe check; the list itself holds the
     * MenuAdapter.
     */
    private ListAdapter wrapped;
    private float downX, downY;
    /**
     * List position under the DOWN, or ListView.INVALID_POSITION when no row is there.
     */
    private int touchPosition;
    /**
     * Row under the current touch; null when the DOWN did not land on a MenuRow.
     */
    private MenuRow touchRow;
    /**
     * The row left open; the next touch elsewhere closes it.
     */
    private MenuRow openRow;
    private boolean swiping;
    /**
     * The row's scroll when the swipe began.
     */
    private int startScroll;

    public SwipeMenuListView(Context context) {
        this(context, null);
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public interface OnMenuItemClickListener {
        /**
         * @return true to leave the menu open
         */
        boolean onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        this.menuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        this.onMenuItemClickListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The unwrapped adapter is kept for swipe checks; a null adapter clears the list.
        wrapped = adapter;
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Handled here because a child that takes the DOWN keeps it from onTouchEvent; when
            // both run, the second call finds the same state.
            onDown(ev);
        } else if (action == MotionEvent.ACTION_MOVE && startSwipe(ev)) {
            // Intercepting takes the rest of the gesture from the child, which receives a CANCEL.
            return true;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                onDown(ev);
                break;
            case MotionEvent.ACTION_MOVE:
                if (!swiping && startSwipe(ev)) {
                    // The list stops its own press or scroll handling once the row takes over.
                    MotionEvent cancel = MotionEvent.obtain(ev);
                    cancel.setAction(MotionEvent.ACTION_CANCEL);
                    super.onTouchEvent(cancel);
                    cancel.recycle();
                }
                if (swiping) {
                    // Moving the finger left scrolls the row: start 0 and a finger 50 px to the
                    // left give 50, clamped to 0..menu width.
                    int x = startScroll - (int) (ev.getX() - downX);
                    touchRow.scrollTo(Math.max(0, Math.min(x, touchRow.menuView.getWidth())), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (swiping) {
                    swiping = false;
                    int menuWidth = touchRow.menuView.getWidth();
                    // Snaps open past half: with a 240 px menu, 121 opens and 120 closes.
                    boolean open = touchRow.getScrollX() > menuWidth / 2;
                    touchRow.smoothTo(open ? menuWidth : 0);
                    // Remembers only the released row; a row swiped shut clears openRow.
                    openRow = open ? touchRow : null;
                    return true;
                }
                break;
        }
        // Other events go to the list's own scrolling and clicks.
        return super.onTouchEvent(ev);
    }

    private void onDown(MotionEvent ev) {
        downX = ev.getX();
        downY = ev.getY();
        swiping = false;
        // Off every row this gives INVALID_POSITION; getChildAt then returns null, so touchRow is
        // null.
        touchPosition = pointToPosition((int) downX, (int) downY);
        // The child index is the adapter position minus the first visible position.
        View child = getChildAt(touchPosition - getFirstVisiblePosition());
        touchRow = child instanceof MenuRow ? (MenuRow) child : null;
        // A touch anywhere but on the open row closes it.
        if (openRow != null && openRow != touchRow) {
            openRow.smoothTo(0);
            openRow = null;
        }
    }

    private boolean startSwipe(MotionEvent ev) {
        if (swiping) {
            return true;
        }
        float dx = ev.getX() - downX;
        float dy = ev.getY() - downY;
        // The drag must go beyond the slop, be more horizontal than vertical, and land on a row
        // that has buttons.
        if (Math.abs(dx) <= touchSlop || Math.abs(dx) <= Math.abs(dy) || touchRow == null
                || touchRow.menu.items.isEmpty()) {
            return false;
        }
        // Asks the app's adapter, not the wrapper, for this position.
        if (wrapped instanceof BaseSwipListAdapter
                && !((BaseSwipListAdapter) wrapped).getSwipEnableByPosition(touchPosition)) {
            return false;
        }
        swiping = true;
        startScroll = touchRow.getScrollX();
        // Re-anchors at the finger, so the row follows from here without jumping by the slop.
        downX = ev.getX();
        // Keeps a scrolling parent from taking the gesture.
        getParent().requestDisallowInterceptTouchEvent(true);
        return true;
    }

    private void onMenuClick(MenuRow row, int index) {
        // With no listener the row always closes.
        boolean keepOpen = onMenuItemClickListener != null
                && onMenuItemClickListener.onMenuItemClick(row.position, row.menu, index);
        if (!keepOpen) {
            row.smoothTo(0);
            // Clears openRow only when this row is the one recorded.
            if (openRow == row) {
                openRow = null;
            }
        }
    }

    /**
     * A row: the adapter's view, with the menu laid out just beyond its right edge. Opening
     * scrolls the row by the menu width.
     */
    private class MenuRow extends ViewGroup {
        final View content;
        final SwipeMenu menu;
        final LinearLayout menuView;
        final Scroller scroller;
        /**
         * Adapter position, updated by getView each time the row is reused.
         */
        int position;

        MenuRow(View content, SwipeMenu menu) {
            super(content.getContext());
            this.content = content;
            this.menu = menu;
            Context context = getContext();
            scroller = new Scroller(context);
            addView(content);
            menuView = new LinearLayout(context);
            for (int i = 0; i < menu.items.size(); i++) {
                SwipeMenuItem item = menu.items.get(i);
                TextView button = new TextView(context);
                button.setGravity(Gravity.CENTER);
                button.setText(item.title);
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, item.titleSize);
                button.setTextColor(item.titleColor);
                button.setBackground(item.background);
                // Each click handler captures its own index, so a click reports that button's
                // place in the menu.
                final int index = i;
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onMenuClick(MenuRow.this, index);
                    }
                });
                menuView.addView(button, new LinearLayout.LayoutParams(
                        item.width > 0 ? item.width : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // The row takes the width it is given, and the content is measured to exactly that
            // width.
            int width = MeasureSpec.getSize(widthMeasureSpec);
            LayoutParams lp = content.getLayoutParams();
            content.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                    getChildMeasureSpec(heightMeasureSpec, 0, lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            int height = content.getMeasuredHeight();
            // The menu gets its natural width and the content's height, so the buttons fill the
            // row vertically.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            setMeasuredDimension(width, height);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int width = r - l;
            content.layout(0, 0, width, b - t);
            // The menu starts at the row's right edge, out of sight until scrollX grows.
            menuView.layout(width, 0, width + menuView.getMeasuredWidth(), b - t);
        }

        void smoothTo(int x) {
            // Animates from the current scroll over 200 ms; computeScroll advances it frame by
            // frame.
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 200);
            invalidate();
        }

        @Override
        public void computeScroll() {
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                // Keeps asking for frames until the scroller finishes.
                postInvalidate();
            }
        }
    }

    /**
     * Puts each view of the app's adapter in a MenuRow; everything else is passed through, so the
     * app adapter's notifyDataSetChanged reaches the list.
     */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter adapter;

        MenuAdapter(ListAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            // The app's adapter gets the old content view to recycle, not the MenuRow.
            View content = adapter.getView(position, row == null ? null : row.content, parent);
            // A new MenuRow with a freshly created menu is built when there is no row to reuse or
            // when the app's adapter returned a different view.
            if (row == null || content != row.content) {
                SwipeMenu menu = new SwipeMenu();
                // Without a creator the menu stays empty, and startSwipe then never lets the row
                // slide.
                if (menuCreator != null) {
                    menuCreator.create(menu);
                }
                row = new MenuRow(content, menu);
            }
            row.position = position;
            // Stops any running slide and shows the reused row closed, since it now shows another
            // position.
            row.scroller.forceFinished(true);
            row.scrollTo(0, 0);
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return adapter;
        }

        @Override
        public boolean areAllItemsEnabled() {
            return adapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return adapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            adapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            adapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return adapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return adapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return adapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return adapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            // Row types are the app's own, so the list hands a MenuRow back only to a position of
            // the same type.
            return adapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return adapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return adapter.isEmpty();
        }
    }
}
