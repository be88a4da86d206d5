/*
 * Binds credit adjustment entities to rows that show the label, name, update time, signed score
 * and an optional description. setList replaces the whole list, each bind reads it by position,
 * and the row count comes from its size.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.TjtdxyCreditTrimEntity;
import com.example.microcampus.utils.BaseTools;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class TjtdxyCreditTrimAdapter extends RecyclerView.Adapter<TjtdxyCreditTrimAdapter.MyViewHolder> {
    private List<TjtdxyCreditTrimEntity> list = new ArrayList<>();
    /**
     * Fixed two-decimal pattern: 3 becomes "3.00" and 0.5 becomes "0.50".
     */
    private DecimalFormat format = new DecimalFormat("0.00");
    public void setList(List<TjtdxyCreditTrimEntity> list) {
        // Keeps the caller's list object itself and triggers no redraw, so rows change only when
        // the view rebinds them.
        this.list = list;
    }

    @Override
    public TjtdxyCreditTrimAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_tjtdxy_credit_trim, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        if (!TextUtils.isEmpty(list.get(position).getLabel_name())){
            holder.tvTjtdxyCreditTrimTitle.setText(list.get(position).getLabel_name());
        }else {
            // Each empty field writes "" instead of being skipped, because a reused holder would
            // otherwise keep the previous row's text.
            holder.tvTjtdxyCreditTrimTitle.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getName())){
            holder.tvTjtdxyCreditTrimName.setText(list.get(position).getName());
        }else {
            holder.tvTjtdxyCreditTrimName.setText("");
        }
        if (!TextUtils.isEmpty(list.get(position).getUpd_date())){
            holder.tvTjtdxyCreditTrimTime.setText(BaseTools.GetSStoYMDTHSlash(list.get(position).getUpd_date()));
        }else {
            holder.tvTjtdxyCreditTrimTime.setText("");
        }

        // Positive scores get a leading "+", so 1.5 shows "+1.50". Negative scores carry their own
        // sign, so -2 shows "-2.00", and zero shows "0.00" with no sign.
        if (list.get(position).getScore() > 0){
            holder.tvTjtdxyCreditTrimScore.setText("+"+format.format(list.get(position).getScore()));
        }else {
            holder.tvTjtdxyCreditTrimScore.setText(""+format.format(list.get(position).getScore()));
        }
        if (!TextUtils.isEmpty(list.get(position).getDesc())){
            // Visibility is set in both branches because a reused holder may have been hidden.
            // GONE removes the empty description's space, so the row shrinks.
            holder.tvTjtdxyCreditTrimDesc.setVisibility(View.VISIBLE);
            holder.tvTjtdxyCreditTrimDesc.setText(list.get(position).getDesc());
        }else {
            holder.tvTjtdxyCreditTrimDesc.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the inflated item layout before
     * any bind runs.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tjtdxy_credit_trim_title)
        TextView tvTjtdxyCreditTrimTitle;
        @BindView(R.id.tv_tjtdxy_credit_trim_name)
        TextView tvTjtdxyCreditTrimName;
        @BindView(R.id.tv_tjtdxy_credit_trim_time)
        TextView tvTjtdxyCreditTrimTime;
        @BindView(R.id.tv_tjtdxy_credit_trim_score)
        TextView tvTjtdxyCreditTrimScore;
        @BindView(R.id.tv_tjtdxy_credit_trim_desc)
        TextView tvTjtdxyCreditTrimDesc;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
