/*
 * Fills an AdapterView with hosts, one row per HostEntity, showing a check icon that follows
 * isCheck and the text from getHostStr. getView reuses rows through a MyViewHolder stored as the
 * view's tag.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.HostEntity;

import java.util.ArrayList;
import java.util.List;

public class CheckHostAdapter extends BaseAdapter {
    private List<HostEntity> list = new ArrayList<>();
    private Context mContext;

    public CheckHostAdapter(Context context, List<HostEntity> list) {
        // Replaces the empty default with the caller's list itself, not a copy; it must not be
        // null because getCount calls size.
        this.list = list;
        mContext = context;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        MyViewHolder holder;
        // A null view means there is no row to reuse, so one is inflated and its holder cached in
        // the tag; otherwise the tag returns the cached holder.
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_check_host, null);
            holder = new MyViewHolder();
            holder.ivCheckHost = (ImageView) view.findViewById(R.id.iv_check_host);
            holder.tvHostName = (TextView) view.findViewById(R.id.tv_host_name);
            view.setTag(holder);
        } else {
            holder = (MyViewHolder) view.getTag();
        }
        if (list.get(i).isCheck()) {
            holder.ivCheckHost.setImageResource(R.mipmap.icon_choose_square);
        } else {
            holder.ivCheckHost.setImageResource(R.mipmap.icon_nochoose_square);
        }
        // Row index 4, the fifth row, gets red text and every other row main_black; both branches
        // set the color because a reused row keeps the last one set.
        if (4 == i){
            holder.tvHostName.setTextColor(mContext.getResources().getColor(R.color.red));
        }else{
            holder.tvHostName.setTextColor(mContext.getResources().getColor(R.color.main_black));
        }
        holder.tvHostName.setText(list.get(i).getHostStr());

        return view;
    }

    class MyViewHolder {
        ImageView ivCheckHost;
        TextView tvHostName;
    }
}
