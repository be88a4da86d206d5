/*
 * Binds a list of TwoClassDetailsEntity items, kept in the inherited data list, into rows inflated
 * from the teacher-approve item layout. For each position it loads the item image by URL, fills
 * the title, and builds a date-range string whose format depends on Constants.SCHOOL_ID. Taps on
 * the row, the adopt view and the not-through view are forwarded with the bound position to a
 * single optional listener. The ViewHolder sizes the row and its image from the screen width and
 * hides the user section once at creation.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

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
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.TwoClassDetailsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class TjcjdxActivityAdapter extends SimpleRecAdapter<TwoClassDetailsEntity, TjcjdxActivityAdapter.ViewHolder> {
    /**
     * Optional; while it is null, every click handler bound below does nothing.
     */
    private onItemClickListener onItemClickListener;

    public TjcjdxActivityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_teacher_approve_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // Only school "43000" passes the default two-class drawable in both slots of the loader
        // options. Every other school passes null options.
        if (Constants.SCHOOL_ID.equals("43000")){
            ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemPic, data.get(position).getImg(), new ILoader.Options(
                    R.mipmap.ic_two_class_default, R.mipmap.ic_two_class_default));
        }else {
            ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemPic, data.get(position).getImg(),null);
        }

        // TextUtils.isEmpty covers both null and "". The explicit empty text clears any title left
        // from an earlier bind of a recycled holder.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvTeacherApproveItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvTeacherApproveItemTitle.setText("");
        }

        // School "6000" shows the start date through GetSStoYMDTHSlash and the end through
        // GetSStoHM. Every other school formats both with GetSStoDateSlash. In both branches a
        // missing start or end date blanks the whole field, so only a complete range is shown.
        if (Constants.SCHOOL_ID.equals("6000")) {
            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(data.get(position).getEnd_date())) {
                holder.tvTeacherApproveItemContent.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getStart_date()) + "-" + BaseTools.GetSStoHM(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherApproveItemContent.setText("");
            }
        } else {
            if (!TextUtils.isEmpty(data.get(position).getStart_date()) && !TextUtils.isEmpty(data.get(position).getEnd_date())) {
                holder.tvTeacherApproveItemContent.setText(BaseTools.GetSStoDateSlash(data.get(position).getStart_date()) + "-" + BaseTools.GetSStoDateSlash(data.get(position).getEnd_date()));
            } else {
                holder.tvTeacherApproveItemContent.setText("");
            }
        }



        // The three handlers are replaced on every bind and capture the position passed to this
        // call. They read the listener field only when tapped.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });

        holder.tvTeacherApproveItemNotThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClickNoAdopt(position);
                }
            }
        });

        holder.tvTeacherApproveItemAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClickAdopt(position);
                }
            }
        });
    }

    /**
     * Because handlers read this field at click time, setting or replacing it also affects rows
     * that are already bound.
     */
    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Holds the row views and fixes their sizes once per holder, not on each bind.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_teacher_approve_item_pic)
        RoundedImageView ivTeacherApproveItemPic;
        @BindView(R.id.tv_teacher_approve_item_title)
        TextView tvTeacherApproveItemTitle;
        @BindView(R.id.tv_teacher_approve_item_content)
        TextView tvTeacherApproveItemContent;
        @BindView(R.id.ll_teacher_approve_item_item)
        LinearLayout llTeacherApproveItemItem;
        @BindView(R.id.iv_teacher_approve_item_header)
        CircleImageView ivTeacherApproveItemHeader;
        @BindView(R.id.tv_teacher_approve_item_name)
        TextView tvTeacherApproveItemName;
        @BindView(R.id.ll_teacher_approve_item_user)
        LinearLayout llTeacherApproveItemUser;
        @BindView(R.id.tv_teacher_approve_item_adopt)
        TextView tvTeacherApproveItemAdopt;
        @BindView(R.id.tv_teacher_approve_item_not_through)
        TextView tvTeacherApproveItemNotThrough;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The casts assume the row container and the image sit inside LinearLayout parents;
            // any other parent layout type throws ClassCastException here.
            LinearLayout.LayoutParams itemParam = (LinearLayout.LayoutParams) llTeacherApproveItemItem.getLayoutParams();
            // Integer division happens before the multiply. A 1080 px width gives 1080/27=40,
            // times 5 is 200 px; a 1000 px width gives 37*5=185.
            itemParam.height = ScreenUtil.getScreenWidth() / 27 * 5;
            llTeacherApproveItemItem.setLayoutParams(itemParam);
            LinearLayout.LayoutParams ivParam = (LinearLayout.LayoutParams) ivTeacherApproveItemPic.getLayoutParams();
            // Image width is screenWidth/18*5; for 1080 px this is 60*5=300 px, wider than the 200
            // px row height.
            ivParam.width = ScreenUtil.getScreenWidth() / 18 * 5;
            ivTeacherApproveItemPic.setLayoutParams(ivParam);

            // The user section stays hidden for every row, and onBindViewHolder never fills the
            // header image or the name.
            llTeacherApproveItemUser.setVisibility(View.GONE);
        }
    }

    /**
     * Each callback receives the adapter position the row was bound at: one for a row tap, one for
     * not-through, one for adopt.
     */
    public interface onItemClickListener {
        void setClick(int position);

        void setClickNoAdopt(int position);

        void setClickAdopt(int position);
    }
}
