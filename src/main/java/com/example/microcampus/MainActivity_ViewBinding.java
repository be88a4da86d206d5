/*
 * Binds MainActivity's bottom navigation bar and fragment container from a view hierarchy, and
 * clears both on unbind.
 */
package com.example.microcampus;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.widget.bottomnavigation.BottomNavigationBar;

public class MainActivity_ViewBinding implements Unbinder {

    private MainActivity target;

    public MainActivity_ViewBinding(MainActivity target) {
        // Without an explicit source, views are looked up from the activity window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(MainActivity target, View source) {
        this.target = target;
        // Fails if the id is missing or the view is not of the given type.
        target.bottomNavigation = Utils.findRequiredViewAsType(source, R.id.bottom_navigation, "field 'bottomNavigation'", BottomNavigationBar.class);
        target.fragmentNavigation = Utils.findRequiredViewAsType(source, R.id.fragment_navigation, "field 'fragmentNavigation'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // A second unbind throws because the first one sets target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.bottomNavigation = null;
        target.fragmentNavigation = null;
    }
}
