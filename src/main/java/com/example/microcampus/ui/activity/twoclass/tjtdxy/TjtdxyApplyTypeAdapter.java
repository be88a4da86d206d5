/*
 * Shows a list of type names where tapping a row marks it as the single chosen one and reports its
 * position to an optional listener. The selection lives in choosePos: the tap handler and
 * setChoosePos write it, and every bind reads it. The value -1 means no row is chosen, because no
 * position equals it.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;

public class TjtdxyApplyTypeAdapter extends SimpleRecAdapter<String, TjtdxyApplyTypeAdapter.ViewHolder> {
    private int choosePos=-1;
    private onItemClickListener listener;

    public TjtdxyApplyTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tjtdxy_apply_type_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Only stores the index and rebinds nothing, so icons already on screen change only when their
     * rows are bound again.
     */
    public void setChoosePos(int choosePos) {
        this.choosePos = choosePos;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {

        // Both branches set visibility because holders are reused. INVISIBLE, unlike GONE, keeps
        // the icon's space in the layout.
        if (position==choosePos){
            viewHolder.ivTjtdxyOrganizeTypeItemChoose.setVisibility(View.VISIBLE);
        }else {
            viewHolder.ivTjtdxyOrganizeTypeItemChoose.setVisibility(View.INVISIBLE);
        }

        if (!TextUtils.isEmpty(data.get(position).toString())){
            viewHolder.tvTjtdxyOrganizeTypeItemName.setText(data.get(position).toString());
        }else {
            // Clearing the text keeps a reused holder from showing a previous row's name.
            viewHolder.tvTjtdxyOrganizeTypeItemName.setText("");
        }
        // 按学校替换选中图标
        if(Constants.SCHOOL_ID.equals("31000")){
            viewHolder.ivTjtdxyOrganizeTypeItemChoose.setImageResource(R.mipmap.icon_two_bule_choose);
        }else if(Constants.SCHOOL_ID.equals("6000")){
            viewHolder.ivTjtdxyOrganizeTypeItemChoose.setImageResource(R.mipmap.ic_tjcjdx_label_choose);
        }

        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If row 0 was chosen and row 2 is tapped, choosePos becomes 2 and all rows
                // rebind, so row 0 hides its icon and row 2 shows it. The listener then receives
                // 2.
                choosePos=position;
                notifyDataSetChanged();
                if (listener!=null) {
                    listener.setClick(position);
                }
            }
        });
    }


    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tjtdxy_organize_type_item_name)
        TextView tvTjtdxyOrganizeTypeItemName;
        @BindView(R.id.iv_tjtdxy_organize_type_item_choose)
        ImageView ivTjtdxyOrganizeTypeItemChoose;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    public void setOnItemClickListener(onItemClickListener listener){
        this.listener=listener;
    }
   public interface onItemClickListener {
       void setClick(int position);
   }
}
