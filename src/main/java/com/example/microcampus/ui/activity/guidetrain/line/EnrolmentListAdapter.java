/*
 * Shows a list of CourseScoreEntity items as rows of a round avatar and a name, inflated from
 * activity_enrolment_item. SimpleRecAdapter supplies the data list and calls getLayoutId and
 * newViewHolder to build rows. onBindViewHolder then fills each recycled holder. Each ViewHolder
 * resizes its avatar once, at creation, from the screen width.
 */
package com.example.microcampus.ui.activity.guidetrain.line;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.CourseScoreEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;

class EnrolmentListAdapter extends SimpleRecAdapter<CourseScoreEntity, EnrolmentListAdapter.ViewHolder> {
    public EnrolmentListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrolment_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // An empty or null name is written as "" rather than skipped, so a recycled row never
        // keeps the previous item's name.
        if (!TextUtils.isEmpty(data.get(position).getName())){
            holder.tvEnrolmentItemName.setText(data.get(position).getName());
        }else {
            holder.tvEnrolmentItemName.setText("");
        }
        // The avatar URL is passed to the shared image loader as-is for every row, so each bind
        // replaces whatever image the recycled view held.
        ILFactory.getLoader().loadNet(holder.ivEnrolmentItemHeader,data.get(position).getAvatar(),null);

    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_enrolment_item_header)
        CircleImageView ivEnrolmentItemHeader;
        @BindView(R.id.tv_enrolment_item_name)
        TextView tvEnrolmentItemName;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The cast assumes the avatar's parent in the row layout is a LinearLayout; any other
            // parent makes it throw ClassCastException.
            LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) ivEnrolmentItemHeader.getLayoutParams();
            // Width and height both get (screen width − 120dp) / 6, keeping the avatar square at
            // one sixth of the remaining width. Example: a 1080 px screen at density 3 gives (1080
            // − 360) / 6 = 120 px.
            linearParams.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(120)) / 6;
            linearParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(120)) / 6;
            ivEnrolmentItemHeader.setLayoutParams(linearParams);
        }
    }
}
