/*
 * Shows one column of course cells, where each cell holds a list of PsychologyCourseEntity. The
 * label shows up to two teacher names, and a background is chosen by getState from the course
 * statuses. A cell with one entry opens PsychologyDetailsActivity. A cell with several entries is
 * passed to the listener instead. Each row's height comes from the screen height divided by the
 * number of cells.
 */
package com.example.microcampus.ui.activity.psychology;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyCourseEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class PsychologyCourseItemAdapter extends SimpleRecAdapter<List<PsychologyCourseEntity>, PsychologyCourseItemAdapter.ViewHolder> {

    Activity context;

    public PsychologyCourseItemAdapter(Activity context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_right_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // A null or empty list hides the label. Two or more entries show the first two teacher
        // names, followed by a line with an ellipsis.
        if (data.get(position) != null && data.get(position).size() > 0) {
            holder.tvName.setVisibility(View.VISIBLE);
            String teacherName = data.get(position).get(0).getTeacher_name();
            if (data.get(position).size() > 1) {
                teacherName += "\n" + data.get(position).get(1).getTeacher_name() + "\n……";
            }
            holder.tvName.setText(teacherName);
        } else {
            holder.tvName.setVisibility(View.GONE);
        }

        // States 0, 1 and 2 each pick a background. Any other value sets none, so a recycled label
        // keeps its earlier background.
        int state = getState(position);
        if (state == 0) {
            holder.tvName.setBackgroundResource(R.drawable.bg_psychology_light_circle);
        } else if (state == 1) {
            holder.tvName.setBackgroundResource(R.drawable.bg_psychology_light_dashed_circle);
        } else if (state == 2) {
            holder.tvName.setBackgroundResource(R.drawable.bg_psychology_gray_circle);
        }


        // The listener uses the position from bind time and reads data again when clicked. The
        // extras type = 0, id and aid are taken from the only entry.
        holder.tvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (data.get(position) != null && data.get(position).size() > 0) {

                    if (data.get(position).size() == 1) {
                        Intent intent = new Intent(context, PsychologyDetailsActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", 0);
                        bundle.putString("id", data.get(position).get(0).getId());
                        bundle.putString("aid", data.get(position).get(0).getCourse_id());
                        intent.putExtras(bundle);
                        context.startActivity(intent);
                    } else {

                        if (mListener != null) {
                            mListener.onItemClick(position);
                        }
                    }
                }

            }
        });

    }

    // 多项时：有状态0则取0，否则有状态2则取2，否则取最后一项的状态
    private int getState(int position) {

        // Returns 0 for a null list, and also for an empty list, because both loops run zero
        // times. A single entry returns its own status as it is. For example, [1,2,1] becomes 1
        // after the first loop and 2 after the second. [1,3] gives 3, and [2,0] gives 0.
        int order = 0;

        if (data.get(position) == null) {
            return order;
        }

        if (data.get(position).size() == 1) {

            order = data.get(position).get(0).getCourse_status();
        } else {

            for (int i = 0; i < data.get(position).size(); i++) {
                int orderTemp = data.get(position).get(i).getCourse_status();
                if (orderTemp == 0) {
                    order = 0;
                    break;
                } else {
                    order = orderTemp;
                }
            }

            if (order != 0) {
                for (int i = 0; i < data.get(position).size(); i++) {
                    int orderTemp = data.get(position).get(i).getCourse_status();
                    if (orderTemp == 2) {
                        order = orderTemp;
                        break;
                    }
                }
            }
        }


        return order;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_name)
        RelativeLayout rl_name;
        @BindView(R.id.tv_name)
        TextView tvName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);


            // The cast means rl_name must be the item's root view, whose layout params are
            // supplied by RecyclerView.
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) rl_name.getLayoutParams();
            int screenHeight = ScreenUtil.getScreenHeight();
            // data must already be set when holders are created, because the height depends on
            // data.size(). For example, at 3x density, 110dp is 330px. A 1920px screen with 5
            // cells gives 1590 / 5 = 318px, above the 165px floor. With 40 cells it gives 39px, so
            // the floor of 165px is used.
            int itemHeight = (screenHeight - ScreenUtil.dp2px(110)) / data.size();
            if (itemHeight > ScreenUtil.dp2px(55)) {
                layoutParams.height = itemHeight;
            } else {
                layoutParams.height = ScreenUtil.dp2px(55);
            }
            rl_name.setLayoutParams(layoutParams);

        }
    }


    private onItemClickListener mListener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }
}
