/*
 * Shows TwoClassDeclareEntity items as rows with a picture, title, date, submitter name and
 * avatar, plus two action buttons. The data list comes from SimpleRecAdapter, and each bind reads
 * its entry by position. A row tap, an "adopt" tap and a "not through" tap each go to the matching
 * method of one registered listener, together with the row position. The ViewHolder sizes the row
 * height and the picture width from the screen width once, when it is created, so every row has
 * the same proportions.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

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
import com.example.microcampus.entity.TwoClassDeclareEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * 二课堂-教务老师报名审核适配器
 */

public class TeacherApproveAdapter extends SimpleRecAdapter<TwoClassDeclareEntity, TeacherApproveAdapter.ViewHolder> {

    public TeacherApproveAdapter(Context context) {
        super(context);
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {

        // The avatar uses head_icon for both Options arguments, so a missing or failing avatar URL
        // still shows the default head image.
        ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemHeader, data.get(position).getAvatar(),
                new ILoader.Options(R.mipmap.head_icon,R.mipmap.head_icon));

        // Only when Constants.SCHOOL_ID equals "43000" does the cover load with the two-class
        // default image in its Options; every other school passes null options to the loader.
        if (Constants.SCHOOL_ID.equals("43000")){

            ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemPic,data.get(position).getFile_url(),new ILoader.Options(R.mipmap.ic_two_class_default,R.mipmap.ic_two_class_default));
        } else{

            ILFactory.getLoader().loadNet(holder.ivTeacherApproveItemPic,data.get(position).getFile_url(),null);
        }

        // The empty-string branch matters because rows are recycled: without it, a row with no
        // title would keep the title of whatever item it showed before.
        if (!TextUtils.isEmpty(data.get(position).getTitle()))
            holder.tvTeacherApproveItemTitle.setText(data.get(position).getTitle());
        else
            holder.tvTeacherApproveItemTitle.setText("");

        // A date of "0" is treated like a missing date and gives an empty line; any other
        // non-empty value is formatted with BaseTools.GetSStoYMDTHSlash.
        if (!TextUtils.isEmpty(data.get(position).getAdd_date()) && !"0".equals(data.get(position).getAdd_date()))
            holder.tvTeacherApproveItemContent.setText(BaseTools.GetSStoYMDTHSlash(data.get(position).getAdd_date()));
        else
            holder.tvTeacherApproveItemContent.setText("");

        if (!TextUtils.isEmpty(data.get(position).getName()))
            holder.tvTeacherApproveItemName.setText(data.get(position).getName());
        else
            holder.tvTeacherApproveItemName.setText("");

        // A new listener is set on each bind and captures the position passed to this call, so a
        // recycled row's earlier listener is replaced rather than stacked.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Taps made before setOnItemClickListener has been called are ignored.
                if (onItemClickListener != null)
                    onItemClickListener.setClick(position);
            }
        });

        holder.tvTeacherApproveItemNotThrough.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null)
                    onItemClickListener.setClickNoAdopt(position);
            }
        });

        holder.tvTeacherApproveItemAdopt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (onItemClickListener != null)
                    onItemClickListener.setClickAdopt(position);
            }
        });
    }

    /**
     * 自定义点击事件
     */
    public interface onItemClickListener {

        /**
         * Called with the row position when the row itself is tapped.
         */
        void setClick(int position);

        /**
         * Called with the row position when the "not through" text is tapped.
         */
        void setClickNoAdopt(int position);

        /**
         * Called with the row position when the "adopt" text is tapped.
         */
        void setClickAdopt(int position);
    }

    /**
     * Only one listener is held; a later call to setOnItemClickListener replaces it, and passing
     * null turns off all three callbacks.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{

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

        public ViewHolder(View itemView) {
            super(itemView);

            // Binding must run first, because the layout-parameter changes below read the bound
            // views.
            ButterKnife.bind(this,itemView);

            // The cast assumes the item container sits inside a LinearLayout in
            // activity_teacher_approve_item; any other parent would throw ClassCastException here.
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) llTeacherApproveItemItem.getLayoutParams();
            // Integer division runs before the multiply: for a 1080 px wide screen, 1080/27 = 40
            // and 40*5 = 200 px; for 720 px, 720/27 = 26 (truncated) and 26*5 = 130 px.
            params.height = ScreenUtil.getScreenWidth()/27*5;
            llTeacherApproveItemItem.setLayoutParams(params);

            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) ivTeacherApproveItemPic.getLayoutParams();
            // Same truncation as above: 1080/18 = 60, so 60*5 = 300 px for the picture width;
            // 720/18 = 40, so 200 px.
            params2.width = ScreenUtil.getScreenWidth()/18*5;
            ivTeacherApproveItemPic.setLayoutParams(params2);
        }
    }

    @Override
    public int getLayoutId() {

        // SimpleRecAdapter inflates this layout for each new row and hands the view to
        // newViewHolder.
        return R.layout.activity_teacher_approve_item;
    }
}
