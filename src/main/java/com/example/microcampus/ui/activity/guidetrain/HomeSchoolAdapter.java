/*
 * Lists ranked schools with a name, a rank, and a circular rate indicator. The holder styles the
 * indicator once when it is created, and onBindViewHolder then fills the name, the divider, the
 * indicator and the rank. The type value given to setType decides whether the indicator shows the
 * rate (0) or is hidden. Ranks are shown the same way as in HomeCourseAdapter: icons for the top
 * three, then zero-padded numbers.
 */
package com.example.microcampus.ui.activity.guidetrain;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.EducationRankEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.circularprogressbar.RateTextCircularProgressBar;

public class HomeSchoolAdapter extends SimpleRecAdapter<EducationRankEntity, HomeSchoolAdapter.ViewHolder> {

    public HomeSchoolAdapter(@NonNull Context mContext) {
        super(mContext);
    }

    @Override
    public int getLayoutId() {
        return R.layout.acticity_home_school_item;
    }

    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    /**
     * Read during binding, so a change only appears on rows bound after it, such as after the data
     * set is refreshed.
     */
    private int type = 0;

    public void setType(int type) {
        this.type = type;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvHomeSchoolItemRank;
        TextView tvHomeSchoolItemTitle;
        RateTextCircularProgressBar pbHomeSchoolItemView;
        LinearLayout llHomeSchoolItemContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // This styling is the same for every row, so it is done once per holder and not on
            // each bind. It uses the adapter's context for colour lookups.
            pbHomeSchoolItemView.setTextSize(6);
            pbHomeSchoolItemView.setTextColor(context.getResources().getColor(R.color.main_black_9));
            pbHomeSchoolItemView.getCircularProgressBar().setBackgroundColor(context.getResources().getColor(R.color.train_gray_f2));
            // The ring thickness is given as 2 dp converted to pixels.
            pbHomeSchoolItemView.getCircularProgressBar().setCircleWidth(ScreenUtil.dp2px(2));
            pbHomeSchoolItemView.getCircularProgressBar().setPrimaryColor(context.getResources().getColor(R.color.train_title));
        }
    }

    private onItemClickListener onItemClickListener;

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (!TextUtils.isEmpty(data.get(position).getSchool_name())) {
            holder.tvHomeSchoolItemTitle.setText(data.get(position).getSchool_name());
        } else {
            holder.tvHomeSchoolItemTitle.setText("");
        }
        // Background 0 leaves the last row without the bottom border that separates the other
        // rows.
        if (position == data.size() - 1) {
            holder.llHomeSchoolItemContent.setBackgroundResource(0);
        } else {
            holder.llHomeSchoolItemContent.setBackgroundResource(R.drawable.border_white_gray_bottom);
        }

        if (type == 0) {
            // With a maximum of 100 the rate reads as a percentage. The int cast truncates, so
            // 87.9 shows as 87.
            holder.pbHomeSchoolItemView.setMax(100);
            holder.pbHomeSchoolItemView.setProgress((int) data.get(position).getRate());
            holder.pbHomeSchoolItemView.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the indicator's space, so row layout is the same for both types.
            holder.pbHomeSchoolItemView.setVisibility(View.INVISIBLE);
        }

        // Ranks are 1-based. Positions 0 to 2 get icons with no text. Position 5 shows "06" and
        // position 9 shows "10".
        switch (position + 1) {
            case 1:
                holder.tvHomeSchoolItemRank.setText("");
                holder.tvHomeSchoolItemRank.setBackgroundResource(R.mipmap.train_home_one);
                break;
            case 2:
                holder.tvHomeSchoolItemRank.setText("");
                holder.tvHomeSchoolItemRank.setBackgroundResource(R.mipmap.train_home_two);
                break;
            case 3:
                holder.tvHomeSchoolItemRank.setText("");
                holder.tvHomeSchoolItemRank.setBackgroundResource(R.mipmap.train_home_three);
                break;
            default:
                if ((position + 1) < 10) {
                    holder.tvHomeSchoolItemRank.setText("0" + (position + 1));
                } else {
                    holder.tvHomeSchoolItemRank.setText((position + 1) + "");
                }
                // Removes a medal icon left from an earlier top-three row that used this holder.
                holder.tvHomeSchoolItemRank.setBackgroundResource(0);
                break;
        }
    }

    public void setOnItemClickListener(HomeSchoolAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public interface onItemClickListener {
        void setClick(int position);
    }
}
