/*
 * Binds EducationEntity rows of the backbone-training list into a row layout with a cover image,
 * title, remark, view count, hours, application dates and a status button. The button's text,
 * colors and visibility come from the course's selfStatus. Its click goes to setEnrollClick only
 * for status 1, while every other status and the row itself go to setClick, and the hosting
 * activity supplies the listener that decides what each callback does.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 骨干培训首页Adapter
 */

public class BackboneHomeAdapter extends SimpleRecAdapter<EducationEntity, BackboneHomeAdapter.ViewHolder> {

    /**
     * The click handlers call this without a null check, so setOnItemClickListener must run before
     * any row can be tapped.
     */
    private onItemClickListener onItemClickListener;

    public BackboneHomeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_backbone_home_item;
    }

    @Override
    public BackboneHomeAdapter.ViewHolder newViewHolder(View view) {
        return new BackboneHomeAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(BackboneHomeAdapter.ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivBackboneHomeItemPic, data.get(position).getImg_url(), null);

        // The handlers capture the position given to this bind; the activity uses it to index
        // getDataSource() at click time.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onItemClickListener.setClick(position);
            }
        });

        // Empty or null text is written as "" instead of being skipped, so a recycled row never
        // keeps the previous course's text; the remark below follows the same rule.
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvBackboneHomeItemTitle.setText(data.get(position).getCourse_name());
        } else {
            holder.tvBackboneHomeItemTitle.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            holder.tvBackboneHomeItemContent.setText(data.get(position).getRemark());
        } else {
            holder.tvBackboneHomeItemContent.setText("");
        }

        holder.tvBackboneHomeItemView.setText(TextUtil.getNumToK(data.get(position).getScan_num()) + "次");

        holder.tvBackboneHomeItemHours.setText(data.get(position).getCourse_score() + "学时");

        // The range is shown when at least one of the two dates is non-empty; each side goes
        // through BaseTools.GetSStoMDSlash and the two are joined by "-".
        if (!TextUtils.isEmpty(data.get(position).getBegin_apply_date()) || !TextUtils.isEmpty(data.get(position).getEnd_apply_date())) {
            holder.tvBackboneHomeItemTime.setText(BaseTools.GetSStoMDSlash(data.get(position).getBegin_apply_date()) + "-" + BaseTools.GetSStoMDSlash(data.get(position).getEnd_apply_date()));
        } else {
            holder.tvBackboneHomeItemTime.setText("");
        }

        // Status 0, 2 and 9 show the server's btnName in white on the translucent circle; 1 shows
        // the enroll label in the title color on a white ellipse; 3 shows 课程结业 in white on green;
        // any other value hides the button.
        if (0 == data.get(position).getSelfStatus() || 2 == data.get(position).getSelfStatus() || 9 == data.get(position).getSelfStatus()) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
            holder.tvBackboneHomeItemEnroll.setText(data.get(position).getBtnName());
            holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.tran_20_circle);
            holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.main_white));
        } else if (1 == data.get(position).getSelfStatus()) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
            holder.tvBackboneHomeItemEnroll.setText(getString(R.string.enroll));
            holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.bg_train_title_white_ellipse);
            holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.train_title));
        } else if (3 == data.get(position).getSelfStatus()) {
            holder.tvBackboneHomeItemEnroll.setText("课程结业");
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
            holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.train_green_20_circle);
            holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.main_white));
        } else {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.GONE);
        }

        // Status is read again at click time; only status 1 triggers the enrollment callback, and
        // for 0, 2, 3 and 9 the button acts like a row tap.
        holder.tvBackboneHomeItemEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (1 == data.get(position).getSelfStatus()) {
                    onItemClickListener.setEnrollClick(position);
                } else {
                    onItemClickListener.setClick(position);
                }
            }
        });
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void setClick(int position);

        void setEnrollClick(int position);
    }

    /**
     * The fields are package-private so the binding class can assign them; ButterKnife.bind fills
     * them once for each inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_backbone_home_item_pic)
        RoundedImageView ivBackboneHomeItemPic;
        @BindView(R.id.tv_backbone_home_item_hours)
        TextView tvBackboneHomeItemHours;
        @BindView(R.id.tv_backbone_home_item_title)
        TextView tvBackboneHomeItemTitle;
        @BindView(R.id.tv_backbone_home_item_content)
        TextView tvBackboneHomeItemContent;
        @BindView(R.id.tv_backbone_home_item_time)
        TextView tvBackboneHomeItemTime;
        @BindView(R.id.tv_backbone_home_item_view)
        TextView tvBackboneHomeItemView;
        @BindView(R.id.tv_backbone_home_item_enroll)
        TextView tvBackboneHomeItemEnroll;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
