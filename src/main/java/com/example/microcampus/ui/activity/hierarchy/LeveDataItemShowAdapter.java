/*
 * Lists LevelData entries as read-only rows, each with the entry's name and an icon chosen from
 * its sel_level. The rows attach no click handlers, so nothing in this adapter changes the data it
 * shows. Rows use the layout from getLayoutId and are wrapped by newViewHolder.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.LevelData;

public class LeveDataItemShowAdapter extends SimpleRecAdapter<LevelData, LeveDataItemShowAdapter.ViewHolder> {

    Activity context;

    public LeveDataItemShowAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return data == null ? 1 : data.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        //学校名称
        if (!TextUtils.isEmpty(data.get(position).getName())) {
            holder.tvSchoolName.setText(data.get(position).getName());
        } else {
            // Clearing the text keeps a recycled row from showing the previous entry's name.
            holder.tvSchoolName.setText("");
        }

        // sel_level is compared as text: "7" or "8" gives the people icon, and any other value
        // gives the no-people icon. Calling equals on the literal means a null sel_level also
        // takes the else branch.
        if ("7".equals(data.get(position).getSel_level()) || "8".equals(data.get(position).getSel_level())) {
            holder.ivIcon.setImageResource(R.mipmap.ic_hierachy_people);
        } else {
            holder.ivIcon.setImageResource(R.mipmap.ic_hierachy_nopeople);
        }


    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_hierarchy_show_item;
    }




    /**
     * The fields are filled by the generated binding when ButterKnife.bind runs in the
     * constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvSchoolName;
        ImageView ivIcon;

        View view;

        public ViewHolder(View view) {

            super(view);
            this.view = view;
            ButterKnife.bind(this, view);

        }


    }
}
