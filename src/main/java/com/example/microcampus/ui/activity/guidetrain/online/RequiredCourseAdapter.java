/*
 * Fills a RecyclerView with course rows built from EducationEntity items. The base adapter
 * inflates the layout from getLayoutId and passes it to newViewHolder, whose holder binds the
 * views and sizes the row and picture from the screen width. onBindViewHolder then loads the
 * picture from the network, fills the title, hours and remark text, and forwards row taps with the
 * row position to the listener given through setOnItemClickListener. That listener has to be set
 * before a row can be tapped.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class RequiredCourseAdapter extends SimpleRecAdapter<EducationEntity, RequiredCourseAdapter.ViewHolder> {

    public RequiredCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The handler captures the position passed to this bind, so a tap reports the index the
        // row had when it was last bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setClick(position);
            }
        });
        ILFactory.getLoader().loadNet(holder.ivRequiredCourseItemPic,data.get(position).getImg_url(),null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setClick(position);
            }
        });
        // An empty or null name is written as an empty string rather than skipped, so a recycled
        // row never keeps the title of an earlier item; the remark below works the same way.
        if(!TextUtils.isEmpty(data.get(position).getCourse_name())){
            holder.tvRequiredCourseItemTitle.setText(data.get(position).getCourse_name());
        }else{
            holder.tvRequiredCourseItemTitle.setText("");
        }
        // The score is shown with a fixed suffix appended.
        holder.tvRequiredCourseItemTime.setText(data.get(position).getCourse_score()+"学时");
        if(!TextUtils.isEmpty(data.get(position).getRemark())){
            holder.tvRequiredCourseItemContent.setText(data.get(position).getRemark());
        }else{
            holder.tvRequiredCourseItemContent.setText("");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_required_course_item;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_required_course_item_pic)
        RoundedImageView ivRequiredCourseItemPic;
        @BindView(R.id.tv_required_course_item_time)
        TextView tvRequiredCourseItemTime;
        @BindView(R.id.tv_required_course_item_title)
        TextView tvRequiredCourseItemTitle;
        @BindView(R.id.tv_required_course_item_content)
        TextView tvRequiredCourseItemContent;
        @BindView(R.id.ll_required_course_item)
        LinearLayout llRequiredCourseItem;

        /**
         * Binding must happen before the size changes below, because they read the layout params
         * of the bound views.
         */
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            RecyclerView.LayoutParams params=(RecyclerView.LayoutParams)llRequiredCourseItem.getLayoutParams();
            // The row takes two fifths of the screen width after subtracting dp2px(30), using
            // integer division; for a 1080 px screen where dp2px(30) returns 90, (1080 - 90) * 2 /
            // 5 gives 396 px.
            params.width=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(30))*2/5;
            llRequiredCourseItem.setLayoutParams(params);
            RelativeLayout.LayoutParams params2=(RelativeLayout.LayoutParams) ivRequiredCourseItemPic.getLayoutParams();
            params2.width=(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(30))*2/5;
            // The picture keeps a 3:2 shape, so the 396 px width from the example gives 396 * 2 /
            // 3 = 264 px of height.
            params2.height=params2.width*2/3;
            ivRequiredCourseItemPic.setLayoutParams(params2);
        }
    }

    /**
     * Single listener shared by all rows; it replaces any earlier one and is called with the
     * adapter position of the tapped row.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener listener){
        onItemClickListener=listener;
    }

    public interface onItemClickListener{
        void setClick(int position);
    }
}
