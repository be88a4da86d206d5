/*
 * Shows a list of form items whose cate string picks the row shape. Cate "1" shows an editable box
 * under the title, "2" and "3" show the title and a tappable value taken from the item's name, and
 * any other value shows only the title. Text typed into a "1" row is written back into that item's
 * name, so the data list itself holds the answers. A tap on a "2" row calls the listener's
 * setClick and a tap on a "3" row calls setClickTime, each with the row's position. The caller
 * decides what to pick and how to refresh the list.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TjtdxyTypeEntity;

public class TjtdxyApplyAdapter extends SimpleRecAdapter<TjtdxyTypeEntity,TjtdxyApplyAdapter.ViewHolder> {
    /**
     * Set through setOnItemClickListener, and it may stay null, in which case taps on value rows
     * do nothing.
     */
    private onItemClickListener listener;
    public TjtdxyApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The tag records which position the reused EditText now shows, so text watchers attached
        // in earlier binds can tell they no longer own it.
        holder.etTjtdxyApplyItemContent.setTag(position);
        // Holders are reused across items of different cate, so every view is hidden first and
        // each branch turns on only its own views.
        holder.llTjtdxyApplyItemSelect.setVisibility(View.GONE);
        holder.tvTjtdxyApplyItemContent.setVisibility(View.GONE);
        holder.tvTjtdxyApplyItemTitle.setVisibility(View.GONE);
        holder.llTjtdxyApplyItemInterlocution.setVisibility(View.GONE);
        holder.etTjtdxyApplyItemContent.setVisibility(View.GONE);
        holder.tvTjtdxyApplyItemSubject.setVisibility(View.GONE);
        if ("1".equals(data.get(position).getCate())){
            holder.llTjtdxyApplyItemInterlocution.setVisibility(View.VISIBLE);
            holder.etTjtdxyApplyItemContent.setVisibility(View.VISIBLE);
            holder.tvTjtdxyApplyItemSubject.setVisibility(View.VISIBLE);
            // Reset to one line on every bind so a recycled box cannot keep the larger size. Only
            // when Constants.SCHOOL_ID equals "31000" does it start five lines tall.
            holder.etTjtdxyApplyItemContent.setMinLines(1);
            if(Constants.SCHOOL_ID.equals("31000")){
                holder.etTjtdxyApplyItemContent.setMinLines(5);
            }
            // A null or empty name gives an empty box, so a reused row never shows another item's
            // answer.
            if (!TextUtils.isEmpty(data.get(position).getName())){
                holder.etTjtdxyApplyItemContent.setText(data.get(position).getName());
            }else {
                holder.etTjtdxyApplyItemContent.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getTitle())){
                holder.tvTjtdxyApplyItemSubject.setText(data.get(position).getTitle());
            }else {
                holder.tvTjtdxyApplyItemSubject.setText("");
            }
            // The views of the select layout are cleared so hidden text from an earlier item does
            // not linger.
            holder.tvTjtdxyApplyItemTitle.setText("");
            holder.tvTjtdxyApplyItemContent.setText("");
        }else if ("2".equals(data.get(position).getCate()) || "3".equals(data.get(position).getCate())){
            holder.llTjtdxyApplyItemSelect.setVisibility(View.VISIBLE);
            holder.tvTjtdxyApplyItemContent.setVisibility(View.VISIBLE);
            holder.tvTjtdxyApplyItemTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(position).getTitle())){
                holder.tvTjtdxyApplyItemTitle.setText(data.get(position).getTitle());
            }else {
                holder.tvTjtdxyApplyItemTitle.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getName())){
                holder.tvTjtdxyApplyItemContent.setText(data.get(position).getName());
            }else {
                holder.tvTjtdxyApplyItemContent.setText("");
            }
            holder.tvTjtdxyApplyItemSubject.setText("");
            holder.etTjtdxyApplyItemContent.setText("");
        }else {
            holder.llTjtdxyApplyItemSelect.setVisibility(View.VISIBLE);
            holder.tvTjtdxyApplyItemTitle.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(data.get(position).getTitle())){
                holder.tvTjtdxyApplyItemTitle.setText(data.get(position).getTitle());
            }else {
                holder.tvTjtdxyApplyItemTitle.setText("");
            }
        }

        /**
         * 输入内容
         */
        holder.etTjtdxyApplyItemContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Only cate "1" items store typed text. Watchers from earlier binds stay on the
                // reused EditText. For a holder bound at 3 and then at 7, the tag is 7, so the
                // position-3 watcher skips while the position-7 one writes into item 7.
                if ("1".equals(data.get(position).getCate())) {
                    int mPosition = (int) holder.etTjtdxyApplyItemContent.getTag();
                    if (mPosition == position){
                        data.get(mPosition).setName(s.toString());
                    }
                }
            }
        });

        /**
         * 选择
         */
        holder.tvTjtdxyApplyItemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is the one captured at bind time. Cate "2" goes to setClick and
                // cate "3" goes to setClickTime, and any other cate ignores the tap.
                if ("2".equals(data.get(position).getCate())){
                    if (listener != null){
                        listener.setClick(position);
                    }
                }else if ("3".equals(data.get(position).getCate())){
                    if (listener != null){
                        listener.setClickTime(position);
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier listener. Passing null turns off the tap callbacks.
     */
    public void setOnItemClickListener(onItemClickListener listener){
        this.listener = listener;
    }

    @Override
    public int getLayoutId() {
        // Single row layout for all items. It must contain every id the holder binds.
        return R.layout.activity_tjtdxy_apply_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTjtdxyApplyItemTitle;
        TextView tvTjtdxyApplyItemContent;
        LinearLayout llTjtdxyApplyItemSelect;
        TextView tvTjtdxyApplyItemSubject;
        EditText etTjtdxyApplyItemContent;
        LinearLayout llTjtdxyApplyItemInterlocution;
        public ViewHolder(View view) {
            super(view);
            // Fills the six fields before onBindViewHolder touches them.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * item里面的选择项被点击时，回调其点击事件
     */
    public interface onItemClickListener{
        /**
         * Called for cate "2" rows with the adapter position of the tapped item.
         */
        void setClick(int position);
        /**
         * Called for cate "3" rows with the adapter position of the tapped item.
         */
        void setClickTime(int position);
    }
}
