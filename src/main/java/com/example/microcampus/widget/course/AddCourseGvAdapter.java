/*
 * Grid adapter with one cell per entry of a boolean array; each flag decides whether its cell
 * shows a plus on a shade or stays blank. setBgVisibale swaps in a new array and refreshes the
 * grid. All cells share the single LayoutParams object passed in by the caller.
 */
package com.example.microcampus.widget.course;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

/**
 * Cells of the timetable's add grid, all of the size given. A cell whose flag is set shows a "+"
 * on a shaded background (the hint that a second tap adds a course there); the others are empty
 * and transparent.
 */
public class AddCourseGvAdapter extends BaseAdapter {
    private static final int SHADE_COLOR = 0x33000000;
    private static final int PLUS_SP = 24;

    private final Context context;
    private final AbsListView.LayoutParams params;
    private boolean[] flags;

    public AddCourseGvAdapter(Context context, boolean[] flags, AbsListView.LayoutParams params) {
        this.context = context;
        this.flags = flags;
        this.params = params;
    }

    /**
     * Replaces the whole flag array, and the cell count follows its length.
     */
    public void setBgVisibale(boolean[] flags) {
        this.flags = flags;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null array gives an empty grid instead of failing.
        return flags == null ? 0 : flags.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the flag boxed as a Boolean. The position must lie within the array.
        return flags[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Recycled cells are reused as they are, so text and background are set on every call
        // below. Only new cells get the size, gravity and font settings.
        TextView cell = (TextView) convertView;
        if (cell == null) {
            cell = new TextView(context);
            cell.setLayoutParams(params);
            cell.setGravity(Gravity.CENTER);
            cell.setTextColor(Color.WHITE);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, PLUS_SP);
        }
        // A true flag gives a plus on a translucent black shade. A false one gives empty text on a
        // transparent background, so a plus left in a recycled cell never stays.
        cell.setText(flags[position] ? "+" : "");
        cell.setBackgroundColor(flags[position] ? SHADE_COLOR : Color.TRANSPARENT);
        return cell;
    }
}
