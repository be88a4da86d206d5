/*
 * Lists ranked courses. Each row shows the course name, its scan count, and a rank that is an icon
 * for the first three rows and a zero-padded number after that. The last row has no divider
 * background. A tap opens one of two screens, chosen by the type value given to setType: 0 opens
 * CourseCatalogActivity and any other value opens LineInfoActivity, each receiving the course id.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationEntity;
import com.example.microcampus.ui.activity.guidetrain.line.LineInfoActivity;
import com.example.microcampus.ui.activity.guidetrain.online.CourseCatalogActivity;

public class HomeCourseAdapter extends SimpleRecAdapter<EducationEntity, HomeCourseAdapter.ViewHolder> {

    public HomeCourseAdapter(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_home_course_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Chooses the screen a tap opens. It is read at tap time rather than bind time, so a change
     * applies without rebinding.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHomeCourseItemRank;
        TextView tvHomeCourseItemTitle;
        TextView tvHomeCourseItemView;
        LinearLayout llHomeCourseItemContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private onItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(data.get(position).getCourse_name())) {
            holder.tvHomeCourseItemTitle.setText(data.get(position).getCourse_name());
        } else {
            holder.tvHomeCourseItemTitle.setText("");
        }
        // Appending "" turns the count into text. Passing an int to setText directly would make it
        // a string resource id.
        holder.tvHomeCourseItemView.setText(data.get(position).getScan_num() + "");
        // Background resource 0 clears the background, so only the final row has no bottom border.
        if (position == data.size() - 1) {
            holder.llHomeCourseItemContent.setBackgroundResource(0);
        } else {
            holder.llHomeCourseItemContent.setBackgroundResource(R.drawable.border_white_gray_bottom);
        }
        // Ranks are 1-based. Positions 0 to 2 show an icon with empty text. Others show digits,
        // for example position 4 shows "05" and position 11 shows "12".
        switch (position + 1) {
            case 1:
                holder.tvHomeCourseItemRank.setText("");
                holder.tvHomeCourseItemRank.setBackgroundResource(R.mipmap.train_home_one);
                break;
            case 2:
                holder.tvHomeCourseItemRank.setText("");
                holder.tvHomeCourseItemRank.setBackgroundResource(R.mipmap.train_home_two);
                break;
            case 3:
                holder.tvHomeCourseItemRank.setText("");
                holder.tvHomeCourseItemRank.setBackgroundResource(R.mipmap.train_home_three);
                break;
            default:
                if ((position + 1) < 10) {
                    holder.tvHomeCourseItemRank.setText("0" + (position + 1));
                } else {
                    holder.tvHomeCourseItemRank.setText((position + 1) + "");
                }
                // Clears any medal icon left over when this holder last showed one of the top
                // three rows.
                holder.tvHomeCourseItemRank.setBackgroundResource(0);
                break;
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (type == 0) {
                    Intent intent = new Intent(context, CourseCatalogActivity.class);
                    // The catalog screen receives the id, is_selected under the key "type", and a
                    // fixed state of 1.
                    intent.putExtra("id", data.get(position).getId());
                    intent.putExtra("type", data.get(position).getIs_selected());
                    intent.putExtra("state", 1);
                    context.startActivity(intent);
                } else {
                    Intent intent = new Intent(context, LineInfoActivity.class);
                    intent.putExtra("id", data.get(position).getId());
                    context.startActivity(intent);
                }
            }
        });
    }

    public void setOnItemClickListener(HomeCourseAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }
}
