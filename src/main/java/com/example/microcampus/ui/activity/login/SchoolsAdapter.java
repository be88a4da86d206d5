/*
 * Feeds school names to a ListView from a list the caller owns and keeps changing. getCount and
 * getView read that list directly, so the owner edits it in place and then calls
 * notifyDataSetChanged. Each row is inflated only when no recycled view is offered, and its
 * TextView is cached in a Viewholder stored as the view's tag.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolsEntity;

import java.util.List;

/**
 * 功能: 适配器
 */
public class SchoolsAdapter extends BaseAdapter {

    /**
     * Holds the caller's list object, not a copy, so entries the owner adds or removes appear
     * after notifyDataSetChanged.
     */
    List<SchoolsEntity> list_school;
    private LayoutInflater inflater = null;
    /**
     * Reassigned on every getView call, so it only ever refers to the holder of the row being
     * built at that moment.
     */
    private Viewholder holder;
    private Context context;

    public SchoolsAdapter(Context context, List<SchoolsEntity> data) {

        this.context = context;
        this.list_school = data;

        inflater = LayoutInflater.from(context);
    }

    @Override
    public Object getItem(int position) {
        // Returns the position index rather than the entity, so callers that need the school read
        // it from their own list.
        return position;
    }

    @Override
    public int getCount() {
        return list_school.size();
    }

    @Override
    public int getViewTypeCount() {
        // Position 0 gets its own recycling pool (type 0) and every other row shares type 1,
        // although getView inflates the same layout for both.
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // A null convertView means there is no recycled row, so the layout is inflated and its
        // holder is attached as the tag for later reuse.
        if (convertView == null) {
            holder = new Viewholder();

            convertView = inflater.inflate(R.layout.activity_selectschools_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_schoolName);

            convertView.setTag(holder);

        } else {
            holder = (Viewholder) convertView.getTag();
        }


        // A null or empty name writes "" so that a recycled row does not keep the name of the
        // school it showed before.
        if (!TextUtils.isEmpty(list_school.get(position).getName())) {
            holder.tv_name.setText(list_school.get(position).getName());
        } else {
            holder.tv_name.setText("");
        }

        return convertView;
    }

    public class Viewholder {
        private TextView tv_name;
    }
}
