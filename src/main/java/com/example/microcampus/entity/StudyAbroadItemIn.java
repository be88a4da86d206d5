/*
 * Turns one NewsEntity into a study abroad list row. getView builds a fresh Viewholder on the
 * supplied row view; the holder binds its views, fixes the row height and hides the praise
 * widgets. getView then fills in the image, title, formatted date and read count. The caller
 * inflates the layout named by getLayout and passes it in as convertView. getData hands back the
 * entity, and isClickAble reports the row as not clickable.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

/**
 * 留学
 */

public class StudyAbroadItemIn implements RecyclerViewContent {
    private  NewsEntity newsEntity;
    private Context context;
    public StudyAbroadItemIn(NewsEntity newsEntity) {
        this.newsEntity = newsEntity;
    }
    @Override
    public Object getData() {
        return newsEntity;
    }

    /**
     * Holder of the most recent getView call; it is replaced on every call.
     */
    private Viewholder holder;
    @Override
    public View getView(Context mContext, View convertView) {
        // A new holder is built on every call and is not kept on convertView, so binding and
        // height setup run again each time.
        holder=new Viewholder(convertView);
        //设置图片
        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic,newsEntity.getImg(), null);
        // A null or empty title clears the text, so a reused row shows no leftover title.
        if (TextUtils.isEmpty(newsEntity.getTitle())){
            holder.tvItemHomeItemTitle.setText("");
        }else {
            holder.tvItemHomeItemTitle.setText(newsEntity.getTitle());
        }
        if (TextUtils.isEmpty(newsEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        }else {
            // Only a non-empty date reaches BaseTools.GetSStoMD, which decides the display format.
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(newsEntity.getAdd_date()));
        }
        // Concatenating with an empty string makes the value text; if getScan_num returns a
        // number, passing it straight to setText(int) would treat it as a string resource id.
        holder.tvItemHomeItemRead.setText(newsEntity.getScan_num()+"");
        return convertView;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_item;
    }

    @Override
    public boolean isClickAble() {
        // Returning false marks the whole row as not clickable.
        return false;
    }


    /**
     * Holds the row's views; its fields are filled by ButterKnife.bind in the constructor.
     */
    public class Viewholder {
        @BindView(R.id.iv_item_home_item_pic)
        ImageView ivItemHomeItemPic;
        @BindView(R.id.iv_item_home_item_praise_img)
        ImageView ivItemHomeItemPraiseImg;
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

        public Viewholder(View view) {
            ButterKnife.bind(this, view);
            // The cast requires the row to sit in a RecyclerView. The row height is set to one
            // third of the screen width; for example, a 1080 px wide screen gives 360 px rows.
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) llItemHomeItem.getLayoutParams();
            params.height = ScreenUtil.getScreenWidth() / 3;
            llItemHomeItem.setLayoutParams(params);
            // The praise icon and count are part of the layout but are hidden for every study
            // abroad row.
            ivItemHomeItemPraiseImg.setVisibility(View.GONE);
            tvItemHomeItemPraise.setVisibility(View.GONE);
        }
    }

}
