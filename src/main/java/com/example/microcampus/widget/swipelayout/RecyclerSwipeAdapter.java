/*
 * Tracks the one open row by adapter position rather than by view, because views are recycled.
 * ItemManger keeps every SwipeLayout it has bound. When a row opens, its position is recorded and
 * all other rows close, and bind restores the recorded state onto whichever view now shows that
 * position.
 */
package com.example.microcampus.widget.swipelayout;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.HashSet;
import java.util.Set;

/**
 * RecyclerView adapter whose rows hold a SwipeLayout. Subclasses give the SwipeLayout's id and
 * call mItemManger.bind(itemView, position) when binding; then only one row is open at a time,
 * and a recycled row shows the open state of its new position.
 */
public abstract class RecyclerSwipeAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected ItemManger mItemManger = new ItemManger();

    public abstract int getSwipeLayoutResourceId(int position);

    /**
     * Closes every row, then refreshes the list.
     */
    public void notifyDatasetChanged() {
        // openPosition is cleared first, so rows bound after the refresh come up closed.
        mItemManger.closeAll();
        notifyDataSetChanged();
    }

    public class ItemManger {
        /**
         * Grows with each distinct SwipeLayout bound; a recycled view is stored only once because
         * this is a set.
         */
        private final Set<SwipeLayout> layouts = new HashSet<>();
        private int openPosition = -1;

        public void bind(View itemView, int position) {
            SwipeLayout layout = itemView.findViewById(getSwipeLayoutResourceId(position));
            if (layout == null) {
                return;
            }
            layouts.add(layout);
            // The layout is detached while its state is forced, so opening or closing it here does
            // not report back and close other rows.
            layout.manager = null;
            layout.position = position;
            if (position == openPosition) {
                // Not animated, so a recycled row appears already in place.
                layout.open(false);
            } else {
                layout.close(false);
            }
            layout.manager = this;
        }

        void onOpenChanged(SwipeLayout layout, boolean open) {
            if (open) {
                openPosition = layout.position;
                for (SwipeLayout other : layouts) {
                    if (other != layout && other.isOpen()) {
                        other.close();
                    }
                }
            } else if (openPosition == layout.position) {
                // Clears only when the closing row is the recorded one, so a close from another
                // row leaves the record alone.
                openPosition = -1;
            }
        }

        void closeAll() {
            openPosition = -1;
            for (SwipeLayout layout : layouts) {
                layout.close();
            }
        }
    }
}
