/*
 * Shows a month header row for an IntegralDetailEntity in the score-detail list. getView binds a
 * fresh Viewholder through ButterKnife and sets the month text, or clears it when the month is
 * empty.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;

public class IntegralItemTop implements RecyclerViewContent {

    private IntegralDetailEntity integralDetailEntity;
    private Viewholder holder;

    public IntegralItemTop(IntegralDetailEntity integralDetailEntity) {
        this.integralDetailEntity = integralDetailEntity;
    }

    @Override
    public int getLayout() {
        return R.layout.item_integral;

    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public Object getData() {
        return integralDetailEntity;
    }

    @Override
    public View getView(Context context, View view) {

        holder = new Viewholder(view);

        // Clearing on empty keeps a recycled view from showing a previous row's month.
        if (!TextUtils.isEmpty(integralDetailEntity.getMonth())) {
            holder.tv_month.setText(integralDetailEntity.getMonth());
        } else {
            holder.tv_month.setText("");
        }
        return view;
    }

    public class Viewholder {

        TextView tv_month;

        /**
         * tv_month is filled by IntegralItemTop$Viewholder_ViewBinding; the view must contain that
         * id.
         */
        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
