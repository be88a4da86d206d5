/*
 * Backs the statistics grid. Each detail entry becomes one cell showing "name : num" beside a
 * colour swatch chosen by its position. The fragment replaces the list through setDetailList and
 * then calls notifyDataSetChanged itself. Cell views are reused through a Holder kept in the view
 * tag.
 */
package com.example.microcampus.ui.activity.statistics;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.StatisticsTitleEntity;

import java.util.ArrayList;
import java.util.List;

public class StatisticsGridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Starts empty, so the grid reports zero cells until a list is set. setDetailList swaps the
     * reference and does not notify, so callers must call notifyDataSetChanged.
     */
    private List<StatisticsTitleEntity.DetailBean> detailList = new ArrayList<>();

    public StatisticsGridViewAdapter(Context con) {
        context = con;
    }

    public void setDetailList(List<StatisticsTitleEntity.DetailBean> detailList) {
        this.detailList = detailList;
    }

    @Override
    public int getCount() {
        return detailList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        // A new cell is inflated only when there is no view to reuse. Reused views carry their
        // Holder in the tag, so findViewById runs once per cell view.
        if (convertView == null) {
            holder = new Holder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_statistics_gridview, null);

            holder.view = convertView.findViewById(R.id.view_color);
            holder.textView = (TextView) convertView.findViewById(R.id.tv_type);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        // An entry with name "A" and num 5 shows "A : 5".
        holder.textView.setText(detailList.get(position).getName() + " : " + detailList.get(position).getNum());

        // Cells 0, 1 and 2 each get their own drawable, and every later cell shares the blue one.
        // The background is set on every call because a reused view still has its old colour.
        if (position == 0) {
            holder.view.setBackgroundResource(R.drawable.bg_first);
        } else if (position == 1) {
            holder.view.setBackgroundResource(R.drawable.bg_second);
        } else if (position == 2) {
            holder.view.setBackgroundResource(R.drawable.bg_green);
        } else {
            holder.view.setBackgroundResource(R.drawable.bg_blue);
        }

        return convertView;
    }

    /**
     * Caches the swatch and text views of one cell.
     */
    class Holder {
        View view;
        TextView textView;
    }
}
