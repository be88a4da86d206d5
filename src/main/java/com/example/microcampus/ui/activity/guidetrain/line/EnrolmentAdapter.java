/*
 * Shows at most six enrolled users, each as an avatar and a name, with avatars sized to split the
 * screen width. The item count is capped at six, and onBindViewHolder decides per position whether
 * to show a user or the "more" cell; ViewHolder binds its views with ButterKnife and resizes the
 * avatar to a square.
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

/**
 * Grid of enrolled users' avatars and names; position 5 is a "more" cell when more than six users are enrolled.
 */
class EnrolmentAdapter extends SimpleRecAdapter<CourseScoreEntity,EnrolmentAdapter.ViewHolder>{
    public EnrolmentAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_enrolment_item;
    }

    @Override
    public int getItemCount() {
        // With ten users the count is 6: positions 0 to 4 show users and position 5 shows "more";
        // with exactly six, all six cells are users. Null data gives 0 cells.
        return data == null ? 0 : Math.min(data.size(), 6);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // the sixth cell is a "more" placeholder when further users remain
        if (position == 5 && data.size() > 6){
            holder.ivEnrolmentItemHeader.setImageResource(R.mipmap.train_info_more);
            holder.tvEnrolmentItemName.setText(getString(R.string.more));
        }else {
            ILFactory.getLoader().loadNet(holder.ivEnrolmentItemHeader,data.get(position).getAvatar(),null);
            // An empty or null name clears the text, so a recycled cell does not keep an earlier
            // user's name.
            if (!TextUtils.isEmpty(data.get(position).getName())){
                holder.tvEnrolmentItemName.setText(data.get(position).getName());
            }else {
                holder.tvEnrolmentItemName.setText("");
            }
        }
    }
    public class ViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.iv_enrolment_item_header)
        CircleImageView ivEnrolmentItemHeader;
        @BindView(R.id.tv_enrolment_item_name)
        TextView tvEnrolmentItemName;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            //修改item边长
            LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) ivEnrolmentItemHeader.getLayoutParams();
            // Each avatar is a square of one sixth of the screen width left after 120 dp; on a
            // 1080 px screen where dp2px(120) returns 360, that is (1080 − 360) / 6 = 120 px per
            // side.
            itemParams.width = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(120))/6;
            itemParams.height = (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(120))/6;
            ivEnrolmentItemHeader.setLayoutParams(itemParams);
        }
    }
}
