/*
 * Fills rows of a course list RecyclerView from EducationEntity items in the inherited data list.
 * The type given at construction decides whether the enroll button is shown and updated. Type 1
 * hides it; for any type other than 1, its label and style follow is_selected. A row tap raises
 * the item's in-memory view count, calls the listener and redraws the list. A tap on the enroll
 * button asks the listener to enroll only when the course is not yet selected. The listener must
 * be registered before any tap.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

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
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class CourseListAdapter extends SimpleRecAdapter<EducationEntity, CourseListAdapter.ViewHolder> {

    /**
     * Fixed after construction, so one adapter instance keeps one display mode for all rows.
     */
    private int type = 1;

    public CourseListAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }


    @Override
    public int getLayoutId() {
        return R.layout.acticity_backbone_home_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    private onItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (type == 1) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.GONE);
        } else if (type == 2) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
        } else if (type == 2) {
            holder.tvBackboneHomeItemEnroll.setVisibility(View.VISIBLE);
        }
        //图片
        ILFactory.getLoader().loadNet(holder.ivBackboneHomeItemPic, data.get(position).getImg_url(), null);
        //题目
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvBackboneHomeItemTitle.setText(data.get(position).getCourse_name());
        } else {
            holder.tvBackboneHomeItemTitle.setText("");
        }
        //时间、包含学时
        holder.tvBackboneHomeItemTime.setText(data.get(position).getCourse_score()+"学时");
        //浏览次数
        holder.tvBackboneHomeItemView.setText(TextUtil.getNumToK(data.get(position).getScan_num())+"次");
        //内容
        if (!TextUtils.isEmpty(data.get(position).getRemark())) {
            // The remark is trimmed so leading or trailing whitespace from the data does not shift
            // or pad the text.
            holder.tvBackboneHomeItemContent.setText(data.get(position).getRemark().trim());
        } else {
            holder.tvBackboneHomeItemContent.setText("");
        }
        // is_selected 0 shows the add label on a white ellipse, and any positive value shows the
        // added label on a translucent circle; negative values leave the button as it was.
        if (type != 1) {
            //报名状态
            if (0 == data.get(position).getIs_selected()) {
                holder.tvBackboneHomeItemEnroll.setText(getString(R.string.square_home_search_add));
                holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.bg_train_title_white_ellipse);
                holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.train_title));
            } else if (0 < data.get(position).getIs_selected()) {
                holder.tvBackboneHomeItemEnroll.setText(getString(R.string.added));
                holder.tvBackboneHomeItemEnroll.setBackgroundResource(R.drawable.tran_20_circle);
                holder.tvBackboneHomeItemEnroll.setTextColor(context.getResources().getColor(R.color.main_white));
            }
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The count is raised in the list item before the callback, and
                // notifyDataSetChanged then redraws every row so the new count shows. This changes
                // only the local copy.
                data.get(position).setScan_num(data.get(position).getScan_num() + 1);
                onItemClickListener.setClick(position);
                notifyDataSetChanged();
            }
        });

        holder.tvBackboneHomeItemEnroll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Enrollment is requested only for unselected courses; a tap on an already added
                // course is ignored.
                if (0 == data.get(position).getIs_selected()) {
                    onItemClickListener.setAddClick(position);
                }
            }
        });
    }

    /**
     * ButterKnife.bind must run before the next two lines, because it fills the fields they use.
     * The hours view is hidden and the time view's icons are removed once per holder, since
     * binding never changes them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            tvBackboneHomeItemHours.setVisibility(View.GONE);
            tvBackboneHomeItemTime.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }

        @BindView(R.id.iv_backbone_home_item_pic) RoundedImageView ivBackboneHomeItemPic;
        @BindView(R.id.tv_backbone_home_item_hours) TextView tvBackboneHomeItemHours;
        @BindView(R.id.tv_backbone_home_item_title) TextView tvBackboneHomeItemTitle;
        @BindView(R.id.tv_backbone_home_item_content) TextView tvBackboneHomeItemContent;
        @BindView(R.id.tv_backbone_home_item_time) TextView tvBackboneHomeItemTime;
        @BindView(R.id.tv_backbone_home_item_view) TextView tvBackboneHomeItemView;
        @BindView(R.id.tv_backbone_home_item_enroll) TextView tvBackboneHomeItemEnroll;
    }

    /**
     * 点击事件监听
     */
    public interface onItemClickListener {
        void setClick(int position);

        /**
         * Called from the enroll button, with the adapter position, when the course's is_selected
         * is 0.
         */
        void setAddClick(int position);
    }

    /**
     * Replaces any earlier listener; both click handlers read this field when a tap happens.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
