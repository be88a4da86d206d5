/*
 * Shows one score-change row from an IntegralEntity: the reason, the formatted date and the signed
 * amount. Each getView call binds a fresh Viewholder through ButterKnife and then fills the three
 * text views. Empty values clear their text, so a reused view keeps nothing from an earlier row.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;

public class IntegralDetailItem implements RecyclerViewContent {

    private IntegralEntity integralEntity;
    private Viewholder holder;

    public IntegralDetailItem(IntegralEntity integralEntity) {
        this.integralEntity = integralEntity;
    }

    @Override
    public int getLayout() {
        return R.layout.activtiy_integral_detail_item;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public Object getData() {
        return integralEntity;
    }

    /**
     * The view passed in must come from the layout returned by getLayout, or the required bindings
     * fail.
     */
    @Override
    public View getView(Context context, View v) {

        holder = new Viewholder(v);
        if (TextUtils.isEmpty(integralEntity.getChange_reason())) {
            holder.tv_title.setText("");
        } else {
            holder.tv_title.setText(integralEntity.getChange_reason());
        }

        if (TextUtils.isEmpty(integralEntity.getAdd_date())) {
            holder.tv_time.setText("");
        } else {
            holder.tv_time.setText(BaseTools.GetSStoYMDTH(integralEntity.getAdd_date()));
        }

        if (TextUtils.isEmpty(integralEntity.getChange_score())) {
            holder.tv_integral_num.setText("");
            holder.tv_integral_num.setTextColor(v.getResources().getColor(R.color.main_black_6));
        } else {
            // Any "-" in the string counts as a decrease. For example, "-5" is shown as is in
            // grey, while "5" is shown as "+5" in orange.
            if(integralEntity.getChange_score().contains("-")){
                holder.tv_integral_num.setTextColor(v.getResources().getColor(R.color.main_black_6));
                holder.tv_integral_num.setText(integralEntity.getChange_score());
            }else{
                holder.tv_integral_num.setTextColor(v.getResources().getColor(R.color.orange_dark));
                holder.tv_integral_num.setText("+"+integralEntity.getChange_score());
            }

        }

        return v;
    }

    public class Viewholder {

        TextView tv_title;
        TextView tv_time;
        TextView tv_integral_num;

        /**
         * ButterKnife.bind fills tv_title, tv_time and tv_integral_num through the
         * IntegralDetailItem$Viewholder_ViewBinding class.
         */
        public Viewholder(View view) {
            ButterKnife.bind(this, view);
        }

    }
}
