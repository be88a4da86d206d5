/*
 * RecyclerView adapter for a list of statistics entries. Each row shows the title and rate text,
 * and tapping the row's icon opens StatisticsTwoActivity with the entry's id, name and level. The
 * id and level are passed under the same keys that StatisticsFragment reads from its arguments.
 * The list is replaced through setList, which does not notify the RecyclerView.
 */
package com.example.microcampus.ui.activity.statistics;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.StatisticsOneEntity;

import java.util.ArrayList;
import java.util.List;

public class StatisticsOne1Adapter extends RecyclerView.Adapter<StatisticsOne1Adapter.MyViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until setList is called. Callers must notify the adapter
     * after replacing the list.
     */
    private List<StatisticsOneEntity> list = new ArrayList<>();
    /**
     * Taken from the parent in onCreateViewHolder and used only by the click listener to start the
     * next activity.
     */
    private Context context;

    public void setList(List<StatisticsOneEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing the parent with attachToRoot false gives the row its layout params without
        // adding it to the parent. RecyclerView attaches it itself.
        View inflaterView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_statistics_one, parent, false);
        context = parent.getContext();
        return new MyViewHolder(inflaterView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // Empty values clear whatever text the recycled holder already had.
        if (!TextUtils.isEmpty(list.get(position).getTitle())) {
            holder.tvTitle.setText(list.get(position).getTitle());
        } else {
            holder.tvTitle.setText("");
        }

        // The rate follows the same rule as the title, so an empty rate clears the old text.
        if (!TextUtils.isEmpty(list.get(position).getRate())) {
            holder.tvPercentage.setText(list.get(position).getRate());
        } else {
            holder.tvPercentage.setText("");
        }

        // A new listener is set on each bind, so a recycled holder opens the entry now bound to
        // it. The list is read when the icon is clicked, at the position captured here.
        holder.ivLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, StatisticsTwoActivity.class);
                intent.putExtra("Statistics_Id", list.get(position).getId());
                intent.putExtra("Statistics_Name", list.get(position).getName());
                intent.putExtra("Statistics_Level", list.get(position).getLevel());
                context.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_look)
        ImageView ivLook;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_percentage)
        TextView tvPercentage;

        public MyViewHolder(View itemView) {
            super(itemView);
            // Fills the three @BindView fields through the generated binding class for this
            // holder.
            ButterKnife.bind(this, itemView);
        }
    }

}
