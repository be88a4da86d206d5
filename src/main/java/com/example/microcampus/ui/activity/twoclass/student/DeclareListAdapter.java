/*
 * Renders each DeclareListEntity as a row with an image, title, date, optional label and
 * audit-state icon, and reports taps to the listener the activity sets. The data list and context
 * used here come from SimpleRecAdapter. getLayoutId and newViewHolder tell it which row layout to
 * inflate and how to wrap it. ViewHolder binds its views and sizes the image from the screen width
 * when created, and onBindViewHolder fills it for one position.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.DeclareListEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/*
 *描述:      申报列表适配器
 */
public class DeclareListAdapter extends SimpleRecAdapter<DeclareListEntity, DeclareListAdapter.ViewHolder> {


    public DeclareListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_declare_list_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {

        // The image loads with a default placeholder option only when Constants.SCHOOL_ID equals
        // this value; otherwise no options are passed.
        if (Constants.SCHOOL_ID.equals("43000")) {
            ILFactory.getLoader().loadNet(holder.ivDeclareListItemPic, data.get(position).getImg(), new ILoader.Options(R.mipmap.ic_two_class_default));
        } else {
            ILFactory.getLoader().loadNet(holder.ivDeclareListItemPic, data.get(position).getImg(), null);
        }


        // Empty fields get empty text explicitly because holders are reused, and a recycled row
        // would otherwise keep another entry's text.
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvDeclareListItemTitle.setText(data.get(position).getTitle());
        } else {
            holder.tvDeclareListItemTitle.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getAdd_date())) {
            holder.tvDeclareListItemBrief.setText(BaseTools.GetSStoDateSlash(data.get(position).getAdd_date()));
        } else {
            holder.tvDeclareListItemBrief.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getLabel_name())) {
            holder.tvDeclareListItemLabel.setVisibility(View.VISIBLE);
            holder.tvDeclareListItemLabel.setText(data.get(position).getLabel_name());

            // The colour is picked at random on every bind. Math.random()*10 gives 0 to 9: even
            // values (0, 2, 4, 6, 8) choose blue and odd values orange. The same label can
            // therefore change colour when the row is bound again.
            int label = (int) (Math.random() * 10);
            if (label % 2 == 0) {
                holder.tvDeclareListItemLabel.setBackgroundResource(R.drawable.bg_blue_stroke);
                holder.tvDeclareListItemLabel.setTextColor(context.getResources().getColor(R.color.blue));
            } else {
                holder.tvDeclareListItemLabel.setBackgroundResource(R.drawable.bg_orange_stroke);
                holder.tvDeclareListItemLabel.setTextColor(context.getResources().getColor(R.color.two_class_orange));
            }
        } else {
            holder.tvDeclareListItemLabel.setVisibility(View.GONE);
        }

        //审核状态 审核中：0 ，驳回：1 ，通过：9
        holder.ivDeclareListItemState.setVisibility(View.VISIBLE);
        if (data.get(position).getAudit() == 0) {
            holder.ivDeclareListItemState.setImageResource(TwoClassUtil.auditIcon());
        } else if (1 == data.get(position).getAudit()) {
            holder.ivDeclareListItemState.setImageResource(TwoClassUtil.notThroughIcon());
        } else if (9 == data.get(position).getAudit()) {
            holder.ivDeclareListItemState.setImageResource(TwoClassUtil.adoptIcon());
        } else {
            holder.ivDeclareListItemState.setVisibility(View.GONE);
        }

        // The click handler captures the position given to this bind, and the activity uses that
        // number to index its own list.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClickListener != null) {
                    onItemClickListener.setClick(position);
                }
            }
        });

    }

    // 单子项点击事件接口
    public interface onItemClickListener {
        void setClick(int position);
    }

    /**
     * Null until setOnItemClickListener is called. Taps are ignored while it is null.
     */
    private onItemClickListener onItemClickListener;

    public void setOnItemClickListener(onItemClickListener mListener) {
        onItemClickListener = mListener;
    }

    /**
     * Holds one row's views. The generated binding class fills its fields.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        RoundedImageView ivDeclareListItemPic;//图片

        ImageView ivDeclareListItemState;//状态
        TextView tvDeclareListItemTitle;//标题
        TextView tvDeclareListItemBrief;//添加日期

        TextView tvDeclareListItemLabel;//标签

        public ViewHolder(View view) {
            super(view);

            // Binding must come first, because the size change below reads ivDeclareListItemPic.
            ButterKnife.bind(this, view);

            // The cast requires the image's parent to be a RelativeLayout. Integer division gives
            // a 3:2 box: on a screen 1080 pixels wide, width is 1080/3 = 360 and height is
            // 1080/9*2 = 120*2 = 240.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) ivDeclareListItemPic.getLayoutParams();
            params.width = ScreenUtil.getScreenWidth() / 3;
            params.height = ScreenUtil.getScreenWidth() / 9 * 2;
            ivDeclareListItemPic.setLayoutParams(params);


        }

    }
}
