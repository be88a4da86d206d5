package com.example.microcampus.support;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import static org.junit.Assert.assertNotNull;

/** Test helper: finds what the user sees by its text. */
public class OnScreen {

    /** The shown text view with this text, or null. */
    public static TextView text(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the direct child of a RecyclerView) that shows this text. */
    public static View row(View root, String text) {
        View view = text(root, text);
        assertNotNull("nothing on screen shows " + text, view);
        return rowOf(view);
    }

    /** The list row (the direct child of a RecyclerView) that holds this view. */
    public static View rowOf(View view) {
        View start = view;
        while (!(view.getParent() instanceof RecyclerView)) {
            if (!(view.getParent() instanceof View)) {
                throw new AssertionError("not in a list: " + start);
            }
            view = (View) view.getParent();
        }
        return view;
    }
}
