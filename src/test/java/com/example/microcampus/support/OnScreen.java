/*
 * Finds a list row by its text. Views.withText finds the shown TextView, and rowOf climbs its
 * parents to the one whose parent is a RecyclerView, so the test can act on the whole row.
 */
package com.example.microcampus.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import static org.junit.Assert.assertNotNull;

/** Test helper: finds what the user sees by its text. */
public class OnScreen {

    /** The list row (the direct child of a RecyclerView) that shows this text. */
    public static View row(View root, String text) {
        View view = Views.withText(root, text);
        assertNotNull("nothing on screen shows " + text, view);
        return rowOf(view);
    }

    /** The list row (the direct child of a RecyclerView) that holds this view. */
    public static View rowOf(View view) {
        View start = view;
        // A view that already is a direct child is returned unchanged; a TextView inside a
        // LinearLayout row gives that LinearLayout.
        while (!(view.getParent() instanceof RecyclerView)) {
            // Reaching a parent that is not a View, such as the window root or none, means the
            // view is not inside any RecyclerView.
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("not in a list: " + start);
            }
            view = (View) view.getParent();
        }
        return view;
    }
}
