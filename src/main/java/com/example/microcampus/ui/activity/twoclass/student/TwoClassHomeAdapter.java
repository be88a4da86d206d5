/*
 * Feeds a RecyclerView list of TwoClassHomeEntity items, drawing each one either as a horizontal
 * card or as a grid tile, depending on an adapter-wide mode. onCreateViewHolder inflates one of
 * two layouts and wraps it in LinerViewHolder or GridViewHolder, whose constructors bind views
 * through ButterKnife and size them from the screen width. onBindViewHolder then casts the holder
 * by the same mode and fills the image, status badge, title, dates, hours, course type and label
 * from the entity at that position, with some choices depending on Constants.SCHOOL_ID. A click on
 * a row reports its position to the optional onItemClickListener.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassHomeEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TwoClassHomeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context mContext;
    /**
     * Starts empty, so getItemCount returns 0 before setList is called; setList replaces it with
     * the caller's list itself rather than a copy, and a null list would make getItemCount throw.
     */
    private List<TwoClassHomeEntity> list = new ArrayList<>();
    private int type = 0;   //0为线性布局，1为网格布局

    public TwoClassHomeAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Redraws every row. Because the caller's reference is kept, later edits the caller makes to
     * that list reach the screen only after another notify call.
     */
    public void setList(List<TwoClassHomeEntity> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    /**
     * Only stores the mode and notifies nothing. It must be set before holders are created,
     * because onBindViewHolder casts every holder by the current value, and a holder built under
     * the other mode would fail the cast.
     */
    public void setType(int type) {
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The viewType argument is unused because getItemViewType is not overridden; any type
        // value other than 0 selects the grid layout.
        if (type == 0) {    //0为线性布局
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_two_class_home_list, parent, false);
            return new LinerViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_two_class_home_list_grid, parent, false);
            return new GridViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (type == 0) {
            // Only school IDs 31000 and 6000 give rows whose getTimeNg() is 2 the transparent_20
            // foreground. Every other row is reset to transparent, because holders are recycled
            // and would otherwise keep an earlier overlay.
            if ((Constants.SCHOOL_ID.equals("31000") || Constants.SCHOOL_ID.equals("6000")) && list.get(position).getTimeNg() == 2) {
                ((LinerViewHolder) holder).f_two_class_home_frameLayout.setForeground(mContext.getResources().getDrawable(R.color.transparent_20));
            } else {
                ((LinerViewHolder) holder).f_two_class_home_frameLayout.setForeground(mContext.getResources().getDrawable(R.color.transparent));
            }

            // Only school ID 43000 passes Options with ic_two_class_default as the placeholder;
            // other schools pass null options to the loader.
            if (Constants.SCHOOL_ID.equals("43000")) {
                ILFactory.getLoader().loadNet(((LinerViewHolder) holder).ivTwoClassHomeItemPic, list.get(position).getImg(),
                        new ILoader.Options(R.mipmap.ic_two_class_default));
            } else {
                ILFactory.getLoader().loadNet(((LinerViewHolder) holder).ivTwoClassHomeItemPic, list.get(position).getImg(), null);
            }

            // Status "0" maps to the audit icon, "1" to the not-through icon and "9" to the adopt
            // icon; any other value, null included, hides the badge. Each shown branch sets
            // VISIBLE again because a recycled holder may have been hidden.
            if ("0".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(TwoClassUtil.auditIcon());
            } else if ("1".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(TwoClassUtil.notThroughIcon());
            } else if ("9".equals(list.get(position).getCourse_status())) {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setImageResource(TwoClassUtil.adoptIcon());
            } else {
                ((LinerViewHolder) holder).ivTwoClassHomeItemState.setVisibility(View.GONE);
            }

            // An empty or null title is written as an empty string, so a recycled row does not
            // keep the previous item's title.
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTitle.setText(list.get(position).getTitle());
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTitle.setText("");
            }

            // The date range is used only when both start and end are non-empty; otherwise the
            // content text is shown, and failing that the line is cleared.
            if (!TextUtils.isEmpty(list.get(position).getStart_date()) && !TextUtils.isEmpty(list.get(position).getEnd_date())) {
                // For school ID 6000 the start goes through GetSStoYMDTHSlash and the end through
                // GetSStoHM; other schools format both ends with GetSStoYMDSlash. Either way the
                // two parts are joined by a hyphen.
                if (Constants.SCHOOL_ID.equals("6000")) {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText(BaseTools.GetSStoYMDTHSlash(list.get(position).getStart_date())
                            + "-" + BaseTools.GetSStoHM(list.get(position).getEnd_date()));
                } else {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText(BaseTools.GetSStoYMDSlash(list.get(position).getStart_date())
                            + "-" + BaseTools.GetSStoYMDSlash(list.get(position).getEnd_date()));
                }
            } else if (!TextUtils.isEmpty(list.get(position).getContent())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText(list.get(position).getContent());
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemContent.setText("");
            }

            // Only the exact string "0" counts as no hours: a point of "2" shows "2学时", while
            // "0.0" still shows "0.0学时". This branch sets no visibility itself and relies on
            // setPointIsShow, whereas the else branch hides the view.
            if (!TextUtils.isEmpty(list.get(position).getPoint()) && !"0".equals(list.get(position).getPoint())) {
                TwoClassUtil.setPointIsShow(((LinerViewHolder) holder).tvTwoClassHomeItemTime);
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setText(list.get(position).getPoint() + "学时");
                TwoClassUtil.setLabelStyle(mContext, ((LinerViewHolder) holder).tvTwoClassHomeItemTime);
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemTime.setVisibility(View.GONE);
            }

            // Any non-empty is_major shows the course-type tag: "0" reads 选修, and every other
            // value, such as "1", reads 必修.
            if (!TextUtils.isEmpty(list.get(position).getIs_major())) {
                TwoClassUtil.setCourseInfoIsShow(((LinerViewHolder) holder).tvTwoClassHomeItemCourseType);
                TwoClassUtil.setLabelStyle(mContext, ((LinerViewHolder) holder).tvTwoClassHomeItemCourseType);
                if ("0".equals(list.get(position).getIs_major())) {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemCourseType.setText("选修");
                } else {
                    ((LinerViewHolder) holder).tvTwoClassHomeItemCourseType.setText("必修");
                }
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemCourseType.setVisibility(View.GONE);
            }

            // Unlike the hours and course-type tags, the label tag is made VISIBLE directly here
            // before its text and style are applied.
            if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setVisibility(View.VISIBLE);
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setText(list.get(position).getLabel_name());
                TwoClassUtil.setLabelStyle(mContext, ((LinerViewHolder) holder).tvTwoClassHomeItemLabel);
            } else {
                ((LinerViewHolder) holder).tvTwoClassHomeItemLabel.setVisibility(View.GONE);
            }
        } else {
            // Grid tiles follow the same rules as the list rows above, except that there is no
            // content line, so the start date, end date and content are never read in this branch.
            if ((Constants.SCHOOL_ID.equals("31000") || Constants.SCHOOL_ID.equals("6000")) && list.get(position).getTimeNg() == 2) {
                ((GridViewHolder) holder).f_two_class_home_frameLayout.setForeground(mContext.getResources().getDrawable(R.color.transparent_20));
            } else {
                ((GridViewHolder) holder).f_two_class_home_frameLayout.setForeground(mContext.getResources().getDrawable(R.color.transparent));
            }

            if (Constants.SCHOOL_ID.equals("43000")) {
                ILFactory.getLoader().loadNet(((GridViewHolder) holder).ivTwoClassHomeGrid, list.get(position).getImg(),
                        new ILoader.Options(R.mipmap.ic_two_class_default));
            } else {
                ILFactory.getLoader().loadNet(((GridViewHolder) holder).ivTwoClassHomeGrid, list.get(position).getImg(), null);
            }

            if ("0".equals(list.get(position).getCourse_status())) {
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setImageResource(TwoClassUtil.auditIcon());
            } else if ("1".equals(list.get(position).getCourse_status())) {
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setImageResource(TwoClassUtil.notThroughIcon());
            } else if ("9".equals(list.get(position).getCourse_status())) {
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setImageResource(TwoClassUtil.adoptIcon());
            } else {
                ((GridViewHolder) holder).ivTwoClassHomeItemStateGrid.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemTitleGrid.setText(list.get(position).getTitle());
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemTitleGrid.setText("");
            }

            if (!TextUtils.isEmpty(list.get(position).getPoint()) && !"0".equals(list.get(position).getPoint())) {
                TwoClassUtil.setPointIsShow(((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid);
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setText(list.get(position).getPoint() + "学时");
                TwoClassUtil.setLabelStyle(mContext, ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid);
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemTimeGrid.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(list.get(position).getIs_major())) {
                TwoClassUtil.setCourseInfoIsShow(((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid);
                TwoClassUtil.setLabelStyle(mContext, ((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid);
                if ("0".equals(list.get(position).getIs_major())) {
                    ((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid.setText("选修");
                } else {
                    ((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid.setText("必修");
                }
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemCourseTypeGrid.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(list.get(position).getLabel_name())) {
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setVisibility(View.VISIBLE);
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setText(list.get(position).getLabel_name());
                TwoClassUtil.setLabelStyle(mContext, ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid);
            } else {
                ((GridViewHolder) holder).tvTwoClassHomeItemLabelGrid.setVisibility(View.GONE);
            }
        }

        // A new listener is set on every bind and replaces the one on the recycled view. It
        // captures the position passed to this bind and reads onItemClickListener at click time,
        // so a listener registered later still receives clicks.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null)
                    onItemClickListener.setClick(position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Holds the views of one list card; ButterKnife finds the matching _ViewBinding class from
     * this class's name to fill the fields.
     */
    public class LinerViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivTwoClassHomeItemPic;
        TextView tvTwoClassHomeItemTitle;
        TextView tvTwoClassHomeItemContent;
        LinearLayout llTwoClassHomeItem;
        TextView tvTwoClassHomeItemTime;
        TextView tvTwoClassHomeItemLabel;
        ImageView ivTwoClassHomeItemState;
        TextView tvTwoClassHomeItemCourseType;
        FrameLayout f_two_class_home_frameLayout;

        public LinerViewHolder(View itemView) {
            super(itemView);
            // Must run before the sizing below, since the fields stay null until the binding fills
            // them.
            ButterKnife.bind(this, itemView);

            // The cast requires llTwoClassHomeItem to sit inside a LinearLayout in the card
            // layout. On a 1080-pixel-wide screen, integer division gives a card height of 1080 /
            // 9 * 2 = 240.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llTwoClassHomeItem.getLayoutParams();
            layoutParams.height = ScreenUtil.getScreenWidth() / 9 * 2;
            llTwoClassHomeItem.setLayoutParams(layoutParams);

            // This cast requires the picture's parent to be a RelativeLayout; on the same
            // 1080-pixel screen its width becomes 1080 / 3 = 360.
            RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) ivTwoClassHomeItemPic.getLayoutParams();
            layoutParams1.width = ScreenUtil.getScreenWidth() / 3;
            ivTwoClassHomeItemPic.setLayoutParams(layoutParams1);
        }
    }

    class GridViewHolder extends RecyclerView.ViewHolder {
        RelativeLayout rlTwoClassHomeImg;
        ImageView ivTwoClassHomeGrid;
        TextView tvTwoClassHomeItemTitleGrid;
        TextView tvTwoClassHomeItemTimeGrid;
        TextView tvTwoClassHomeItemLabelGrid;
        ImageView ivTwoClassHomeItemStateGrid;
        TextView tvTwoClassHomeItemCourseTypeGrid;
        FrameLayout f_two_class_home_frameLayout;

        public GridViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Two tiles share the screen width minus 40dp. If dp2px(40f) returns 120 on a
            // 1080-pixel screen, width = (1080 - 120) / 2 = 480 and height = 480 * 2 / 3 = 320, a
            // 3:2 image area.
            int width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(40f)) / 2;
            int height = width * 2 / 3;

            // A fresh LinearLayout.LayoutParams replaces whatever the layout declared, so margins
            // or weights set there for this view are dropped; the view's parent is expected to be
            // a LinearLayout.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
            rlTwoClassHomeImg.setLayoutParams(layoutParams);
        }
    }

    //item的监听事件
    private onItemClickListener onItemClickListener;

    /**
     * May be null or set at any time; clicks are ignored while it is null.
     */
    public void setOnItemClickListener(TwoClassHomeAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Receives the adapter position of the clicked row as it was when the row was last bound.
     */
    public interface onItemClickListener {
        void setClick(int position);
    }
}
