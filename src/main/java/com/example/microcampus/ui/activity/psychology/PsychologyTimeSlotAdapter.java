/*
 * Lists bookable psychology course time slots, each row showing the formatted date and section
 * time, with a subscribed or not-subscribed icon on the left and an arrow on the right. The
 * constructor loads the three icons once and sets their bounds. onBindViewHolder reuses those
 * icons for every row and wires a row click to the listener set through setOnItemClickListener,
 * passing the row position.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyTime;
import com.example.microcampus.utils.BaseTools;

/**
 * @Description 心理课时间段适配器
 */
public class PsychologyTimeSlotAdapter extends SimpleRecAdapter<PsychologyTime, PsychologyTimeSlotAdapter.ViewHolder> {


    Context context;
    private Drawable drawable;
    private Drawable drawableHad;
    private Drawable drawableNo;

    private onItemClickListener mListener;


    public PsychologyTimeSlotAdapter(Context context) {
        super(context);
        this.context = context;
        drawable = context.getResources().getDrawable(R.mipmap.arrow_right);
        // setCompoundDrawables draws nothing unless bounds are set, so each icon gets its minimum
        // width and height as bounds here.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        drawableHad = context.getResources().getDrawable(R.mipmap.ic_psychology_had_subscribe);
        drawableHad.setBounds(0, 0, drawableHad.getMinimumWidth(), drawableHad.getMinimumHeight());
        drawableNo = context.getResources().getDrawable(R.mipmap.ic_psychology_no_subscribe);
        drawableNo.setBounds(0, 0, drawableNo.getMinimumWidth(), drawableNo.getMinimumHeight());
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_time_slot;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // Without a course date the whole text is cleared, even if a section time exists.
        // Otherwise the date goes through BaseTools.GetSStoMD1, and two spaces separate it from
        // the section time.
        if (!TextUtils.isEmpty(data.get(position).getCourse_date())) {
            holder.tvItemPsychologyTimeSlot.setText(BaseTools.GetSStoMD1(data.get(position).getCourse_date())
                    + "  " + data.get(position).getSection_time());
        } else {
            holder.tvItemPsychologyTimeSlot.setText("");
        }
        //判断是否已预约
        if ("0".equals(data.get(position).getAttend_id())) {
            //未订阅
            holder.tvItemPsychologyTimeSlot.setCompoundDrawables(drawableNo, null, drawable, null);

        } else {
            // Any attend id other than the string "0", including null, counts as subscribed.
            holder.tvItemPsychologyTimeSlot.setCompoundDrawables(drawableHad, null, drawable, null);
        }
        // The handler captures the position at bind time and reads mListener only when clicked, so
        // a listener set after binding still gets clicks. While no listener is set, clicks are
        // ignored.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemPsychologyTimeSlot;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * @Description item的点击事件
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(onItemClickListener mListener) {
        this.mListener = mListener;
    }
}
