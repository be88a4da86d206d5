/*
 * Shows TwoClassDetailsEntity items as rows, each with a picture, a title, a date range, a view
 * count and an optional status icon. onBindViewHolder reads the item at the position and chooses
 * what to show by comparing Constants.SCHOOL_ID against three values, with one branch for each. A
 * tap passes the position to the listener given through setOnItemClickListener, then raises that
 * item's scan count by one and redraws the list. ViewHolder sizes each row and its picture from
 * the screen width when it is created.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TeacherMyActivityAdapter extends SimpleRecAdapter<TwoClassDetailsEntity,
        TeacherMyActivityAdapter.ViewHolder> {
    /**
     * Set through setOnItemClickListener. onClick calls it directly, so it has to be set before
     * any row can be tapped.
     */
    private  onItemClickListener onItemClickListener;
    public TeacherMyActivityAdapter(Context ctx) {
        super(ctx);
    }

    @Override
    public ViewHolder newViewHolder (View itemView){
        return new ViewHolder(itemView);
    }
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // An empty or null title clears the text, so a reused holder does not keep another item's
        // title.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvTeacherMyCourseItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvTeacherMyCourseItemTitle.setText("");
        }
        //根据项目需求设置不同的图标状态
        if (Constants.SCHOOL_ID.equals("43000")) {
            // The date text is shown only when both start and end are non-empty, as the two
            // formatted dates joined by a hyphen. Otherwise it is cleared.
            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(data.get(position).getEnd_date())) {
                holder.tvTeacherMyCourseItemContent.setText(BaseTools.GetSStoYMDSlash(data.get(position).getStart_date()) + "-"+BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherMyCourseItemContent.setText("");
            }

            // This branch shows no status icon. ic_two_class_default is given as both Options
            // arguments, while the other two branches pass null options.
            holder.ivTeacherMyCourseItemState.setVisibility(View.GONE);
            ILFactory.getLoader().loadNet(holder.ivTeacherMyCourseItemPic, data.get(position).getImg(), new ILoader.Options(R.mipmap.ic_two_class_default, R.mipmap.ic_two_class_default));
        } else if (Constants.SCHOOL_ID.equals("31000")) {
            holder.ivTeacherMyCourseItemState.setVisibility(View.VISIBLE);
            // The audit_type codes 0, 1 and 9 each pick one icon. Any other value, null included,
            // hides the icon, and the constant-first equals keeps null from throwing.
            if ("0".equals(data.get(position).getAudit_type())) {
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_two_audit);
            } else if ("1".equals(data.get(position).getAudit_type())) {
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_two_not_through);
            } else if ("9".equals(data.get(position).getAudit_type())) {
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_two_adopt);
            } else {
                holder.ivTeacherMyCourseItemState.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(data.get(position).getEnd_date())) {
                holder.tvTeacherMyCourseItemContent.setText(BaseTools.GetSStoYMDSlash(data.get(position).getStart_date()) + "-"+BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherMyCourseItemContent.setText("");
            }
            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(data.get(position).getEnd_date())) {
                holder.tvTeacherMyCourseItemContent.setText(BaseTools.GetSStoYMDSlash(data.get(position).getStart_date()) + "-"+BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherMyCourseItemContent.setText("");
            }
            ILFactory.getLoader().loadNet(holder.ivTeacherMyCourseItemPic, data.get(position).getImg(), null);
        }else if (Constants.SCHOOL_ID.equals("6000")) {
            // Uses the same audit_type mapping as the branch above, but with the ic_tjcjdx icon
            // set.
            holder.ivTeacherMyCourseItemState.setVisibility(View.VISIBLE);
            if ("0".equals(data.get(position).getAudit_type())) {
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_tjcjdx_audit);
            } else if ("1".equals(data.get(position).getAudit_type())) {
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_tjcjdx_not_through);
            } else if ("9".equals(data.get(position).getAudit_type())) {
                holder.ivTeacherMyCourseItemState.setImageResource(R.mipmap.ic_tjcjdx_adopt);
            } else {
                holder.ivTeacherMyCourseItemState.setVisibility(View.GONE);
            }
            ILFactory.getLoader().loadNet(holder.ivTeacherMyCourseItemPic, data.get(position).getImg(), null);

            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(data.get(position).getEnd_date())) {
                // Here the start date goes through GetSStoYMDTHSlash and the end date through
                // GetSStoHM, unlike the other branches.
                holder.tvTeacherMyCourseItemContent.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getStart_date()) + "-"+BaseTools.GetSStoHM(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherMyCourseItemContent.setText("");
            }
        }
        // Prefixing an empty string turns scan_num into text.
        holder.tvTeacherMyCourseItemView.setText(""+data.get(position).getScan_num());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is told first. The count then goes up locally, for example from 5
                // to 6, and notifyDataSetChanged rebinds every row so that the new value appears.
                onItemClickListener.setClick(position);
                data.get(position).setScan_num(data.get(position).getScan_num()+1);
                notifyDataSetChanged();
            }
        });
    }

    public void setOnItemClickListener(TeacherMyActivityAdapter.onItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * pos indexes the adapter's data list.
     */
    public interface onItemClickListener {
        void setClick(int pos);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_my_course_list;
    }

    public  class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teacher_my_course_item_pic)
        RoundedImageView ivTeacherMyCourseItemPic;
        @BindView(R.id.tv_teacher_my_course_item_title)
        TextView tvTeacherMyCourseItemTitle;
        @BindView(R.id.tv_teacher_my_course_item_content)
        TextView tvTeacherMyCourseItemContent;
        @BindView(R.id.tv_teacher_my_course_item_view)
        TextView tvTeacherMyCourseItemView;
        @BindView(R.id.ll_teacher_my_course_item)
        LinearLayout llTeacherMyCourseItem;
        @BindView(R.id.iv_teacher_my_course_item_state)
        ImageView ivTeacherMyCourseItemState;
        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // These casts require the row layout's parent to be a LinearLayout and the picture's
            // parent to be a RelativeLayout. Otherwise a ClassCastException is thrown.
            LinearLayout.LayoutParams relativeParams= (LinearLayout.LayoutParams) llTeacherMyCourseItem.getLayoutParams();
            // This uses integer division: a 1080-pixel-wide screen gives 1080/9 = 120, times 2 =
            // 240 pixels of row height.
            relativeParams.height = ScreenUtil.getScreenWidth()/9*2;
            llTeacherMyCourseItem.setLayoutParams(relativeParams);
            RelativeLayout.LayoutParams params= (RelativeLayout.LayoutParams) ivTeacherMyCourseItemPic.getLayoutParams();
            // The picture takes a third of the screen width, which is 360 pixels on a 1080-pixel
            // screen.
            params.width = ScreenUtil.getScreenWidth()/3;
            ivTeacherMyCourseItemPic.setLayoutParams(params);
        }
    }
}
