/*
 * Binds EducationEntity items into fixed-size course cards, each with an image, an hours label, a
 * title, a remark and an add button. onBindViewHolder reads each row from the inherited data list
 * and picks the button's text and style from is_selected. It sends taps to the listener given to
 * setOnItemClickListener, so that listener has to be set before any row is tapped. The ViewHolder
 * sizes the card, the image and the image's frame from the screen width, once per holder.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class ElectiveLimitedCourseAdapter extends SimpleRecAdapter<EducationEntity, ElectiveLimitedCourseAdapter.ViewHolder> {
    public ElectiveLimitedCourseAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_limited_course_item;
    }

    @Override
    public ElectiveLimitedCourseAdapter.ViewHolder newViewHolder(View view) {
        return new ElectiveLimitedCourseAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // The final position captured here is the one both click handlers below report.
        ILFactory.getLoader().loadNet(holder.ivLimitedCourseItemPic, data.get(position).getImg_url(), null);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickListener.setClick(position);
            }
        });
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvLimitedCourseItemTitle.setText(data.get(position).getCourse_name());
        } else {
            holder.tvLimitedCourseItemTitle.setText("");
        }
        // The course score is followed by the hours unit, so a score of 2 shows as "2学时".
        holder.tvLimitedCourseItemTime.setText(data.get(position).getCourse_score()+"学时");
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
                holder.tvLimitedCourseItemContent.setText(data.get(position).getRemark());
        } else {
            holder.tvLimitedCourseItemContent.setText("");
        }
        // An is_selected of 0 shows the add label on a white ellipse in the train_title color; a
        // positive value shows the added label in white on the tran_20_circle background.
        if (data.get(position).getIs_selected() ==0) {
            holder.tvLimitedCourseItemAdd.setText(getString(R.string.square_home_search_add));
            holder.tvLimitedCourseItemAdd.setBackgroundResource(R.drawable.bg_train_title_white_ellipse);
            holder.tvLimitedCourseItemAdd.setTextColor(context.getResources().getColor(R.color.train_title));
        } else if (data.get(position).getIs_selected() > 0) {
            holder.tvLimitedCourseItemAdd.setText(getString(R.string.added));
            holder.tvLimitedCourseItemAdd.setBackgroundResource(R.drawable.tran_20_circle);
            holder.tvLimitedCourseItemAdd.setTextColor(context.getResources().getColor(R.color.main_white));
        }
        holder.tvLimitedCourseItemAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The selection is read again at tap time, so the button of a row that is already
                // selected ignores taps.
                if (data.get(position).getIs_selected() == 0) {
                    onItemClickListener.setClickAdd(position);
                }
            }
        });
    }

    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(ElectiveLimitedCourseAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        void setClick(int position);
        void setClickAdd(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        /**
         * 图片
         */
        RoundedImageView ivLimitedCourseItemPic;
        /**
         * 时长
         */
        TextView tvLimitedCourseItemTime;
        /**
         * 标题
         */
        TextView tvLimitedCourseItemTitle;
        /**
         * 内容
         */
        TextView tvLimitedCourseItemContent;
        /**
         * 添加
         */
        TextView tvLimitedCourseItemAdd;
        /**
         * 跟布局
         */
        LinearLayout llLimitedCourseItem;
        RelativeLayout rlLimitedCourseItem;

        /**
         * ButterKnife.bind fills the fields through the generated binding, so it must run before
         * the sizing below.
         */
        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);

            // Every size uses the screen width minus 20 dp. On a 1080 px screen where 20 dp is 60
            // px this gives 1020, so the card is 1020*5/6 = 850 px wide and 340 px high, and the
            // image and its frame are 340 px wide. Multiplying before dividing stops 5/6 from
            // truncating to zero. The cast requires the linear layout to be the item's root inside
            // the RecyclerView.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llLimitedCourseItem.getLayoutParams();
            params.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20))*5/6;
            params.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20))/3;

            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) ivLimitedCourseItemPic.getLayoutParams();
            params2.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20))/3;
            params2.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20))/3;
            ivLimitedCourseItemPic.setLayoutParams(params2);

            LinearLayout.LayoutParams params3 = (LinearLayout.LayoutParams) rlLimitedCourseItem.getLayoutParams();
            params3.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(20))/3;
            rlLimitedCourseItem.setLayoutParams(params3);


        }
    }
}
