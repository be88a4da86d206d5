/*
 * Fills a popup list with one row per term, showing each term's name in item_popup_alltitle.
 * setList keeps the given list and redraws. getView reuses recycled rows through a holder stored
 * as the view's tag.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjtdxyTermEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 学期弹窗列表: one term name per row.
 */
public class TjtdxyTermAdapter extends BaseAdapter {

    private List<TjtdxyTermEntity> list = new ArrayList<>();
    private Context mContext;

    public TjtdxyTermAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Keeps the caller's list and redraws, since the screen sets it after the list is shown.
     */
    public void setList(List<TjtdxyTermEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list passed to setList counts as zero rows.
        return list == null ? 0 : list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Row ids are only positions, so they change whenever the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyViewHolder viewHolder;
        // A row is inflated only when none is recycled. Storing the holder in the tag skips
        // findViewById when a row is reused.
        if (convertView == null) {
            viewHolder = new MyViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_popup_alltitle, parent, false);
            viewHolder.textView = (TextView) convertView.findViewById(R.id.tv_item_alltitle);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (MyViewHolder) convertView.getTag();
        }
        String name = list.get(position).getName();
        // A null name is set as an empty string.
        viewHolder.textView.setText(name == null ? "" : name);
        return convertView;
    }

    public class MyViewHolder {
        TextView textView;
    }
}
