/*
 * Shows string labels as text chips, each given a background color picked at random from the
 * R.array.colors resource. The item layout comes from getLayoutId, and each ViewHolder looks up
 * its TextView once.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;

import java.util.Random;

public class LabelAdapter extends SimpleRecAdapter<String,LabelAdapter.ViewHolder>{
    private Context context;
    private String[] colors;
    private Random random;
    public LabelAdapter(Context ctx) {
        super(ctx);
        context = ctx;
        random = new Random();
        // Color strings are loaded once here and parsed with Color.parseColor at bind time, so
        // each entry must be a color string that parseColor accepts.
        colors = context.getResources().getStringArray(R.array.colors);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String label = data.get(position);
        if (!TextUtils.isEmpty(label)) {
            holder.tv_name.setText(label);
            // nextInt(9) picks an index from 0 to 8, so the array needs at least nine entries. A
            // new color is drawn on every bind, so a label can change color when it is scrolled
            // back into view.
            holder.tv_name.setBackgroundColor(Color.parseColor(colors[random.nextInt(9)]));
        }else {
            // Only the text is cleared for an empty label; the background set by an earlier bind
            // stays.
            holder.tv_name.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_label_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView tv_name;
        public ViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.tv_label_item_name);
        }
    }
}
