/*
 * Binds NewsEntity items into item_home_item rows for the campus activities list. Each row loads
 * the image through ILFactory's loader, shows the title, the add date formatted by
 * BaseTools.GetSStoMD and the scan count formatted by TextUtil.getNumToK. Clicks on the row
 * container go to the listener given to setOnItemClickListener. The ViewHolder sets each row's
 * height to a third of the screen width and hides the praise count and icon, so praise is never
 * shown in this list.
 */
package com.example.microcampus.ui.activity.activities;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

/**
 * 校园活动
 */
public class ActivitiesItemAdapter extends SimpleRecAdapter<NewsEntity, ActivitiesItemAdapter.ViewHolder> {
    Context context;
    /**
     * Must be set before any row can be clicked, because the click handler calls it without
     * checking for null.
     */
    private onItemClickListener mListener;

    public ActivitiesItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_item;
    }



    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // data is the item list kept by SimpleRecAdapter; position is the adapter position of this
        // bind.
        NewsEntity newsEntity = data.get(position);
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, newsEntity.getImg(), null);
        // An empty or null title writes "" so that a recycled holder does not keep the previous
        // row's title.
        if (TextUtils.isEmpty(newsEntity.getTitle())){
            holder.tvItemHomeItemTitle.setText("");
        }else {
            holder.tvItemHomeItemTitle.setText(newsEntity.getTitle());
        }

        // The same reset applies to the date; only a non-empty add_date is passed to GetSStoMD.
        if (TextUtils.isEmpty(newsEntity.getAdd_date())){
            holder.tvItemHomeItemTime.setText("");
        }else {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(newsEntity.getAdd_date()));
        }

        // The scan count is always written, with no empty check, and getNumToK turns it into
        // display text.
        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(newsEntity.getScan_num()));

        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reports the position captured at bind time, which is why the parameter is final.
                mListener.onItemClick(position);
            }
        });



    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
      @BindView(R.id.iv_item_home_item_pic)
       ImageView ivItemHomeItemPic;
      @BindView(R.id.tv_item_home_item_title)
      TextView tvItemHomeItemTitle;
      @BindView(R.id.tv_item_home_item_time)
      TextView tvItemHomeItemTime;
      @BindView(R.id.tv_item_home_item_praise)
      TextView tvItemHomeItemPraise;
      @BindView(R.id.tv_item_home_item_read)
      TextView tvItemHomeItemRead;
      @BindView(R.id.ll_item_home_item)
      LinearLayout llItemHomeItem;

        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView ivItemHomeItemPraiseImg;

      public ViewHolder(View itemView) {
          super(itemView);
          ButterKnife.bind(this, itemView);

          // Binding runs first, so llItemHomeItem is already set when its layout params are read.
          RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
          // Example: on a 1080 px wide screen, every row is 360 px tall.
          layoutParams.height = ScreenUtil.getScreenWidth()/3;
          llItemHomeItem.setLayoutParams(layoutParams);
          tvItemHomeItemPraise.setVisibility(View.GONE);
          ivItemHomeItemPraiseImg.setVisibility(View.GONE);

      }
    }


    public void setOnItemClickListener(ActivitiesItemAdapter.onItemClickListener listener) {
        mListener = listener;
    }

    public interface onItemClickListener {

        void onItemClick(int position);

    }
}
