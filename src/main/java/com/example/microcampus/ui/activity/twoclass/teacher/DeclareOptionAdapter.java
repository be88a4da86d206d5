/*
 * Renders label options as single text rows, coloring the chosen row red and the others black.
 * setList swaps the data and redraws. setChoosePos only stores the index, so the redraw comes from
 * the following notify. Rows reuse their views through a holder kept in each view's tag.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleItemLabelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * Option list of labels; the row at choosePos is drawn as chosen (-1: none).
 */
public class DeclareOptionAdapter extends BaseAdapter {

    private List<StyleItemLabelEntity> list = new ArrayList<>();
    private Context mContext;
    /**
     * Starts at 0, so the first row shows as chosen until another index is set. An index outside
     * the list, such as -1, colors no row.
     */
    private int choosePos = 0;

    public DeclareOptionAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list and redraws, since some callers set it without notifying.
     */
    public void setList(List<StyleItemLabelEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Set before notifying the adapter.
     */
    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }

    @Override
    public int getCount() {
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        // A row is inflated only when no recycled view is given; the holder caches the TextView so
        // findViewById runs once per row view.
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_alltitle, parent, false);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_item_alltitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        // The color is set on every bind because a recycled row may still be red from its earlier
        // position. For example, with choosePos 2, row 2 is red and rows 0, 1 and 3 are black.
        viewHolder.textView.setTextColor(mContext.getResources().getColor(choosePos == position ? R.color.red : R.color.main_black));
        String name = list.get(position).getName();
        // A null or empty name shows as blank text.
        viewHolder.textView.setText(TextUtils.isEmpty(name) ? "" : name);
        return convertView;
    }

    public class MyViewHolder {
        TextView textView;
    }
}
