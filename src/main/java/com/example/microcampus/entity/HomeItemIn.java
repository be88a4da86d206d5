/*
 * Builds one home-list row from a NewsEntity and an optional HomeListEntity banner shown above it.
 * Each getView call creates a fresh Viewholder, which looks up the views and sizes them from the
 * screen width. getView then fills the optional top banner (picture, title, click handling) and
 * the news item (picture, title, recommend badge, date, read count). Because Viewholder is an
 * inner class that reads homeListEntity, the constructor must set that field before getView runs.
 * The banner views are only looked up and only touched when homeListEntity is non-null.
 */
package com.example.microcampus.entity;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

public class HomeItemIn implements RecyclerViewContent {


    private Context mContext;
    private NewsEntity newsEntity;
    private Viewholder holder;
    private HomeListEntity homeListEntity;

    /**
     * homeListEntity may be null, which hides the top banner. When it is not null, mContext must
     * be an Activity, because the banner click casts it to one.
     */
    public HomeItemIn(Context mContext, NewsEntity newsEntity,HomeListEntity homeListEntity) {
        this.mContext = mContext;
        this.newsEntity = newsEntity;
        this.homeListEntity = homeListEntity;
    }

    @Override
    public int getLayout() {
        return R.layout.item_home_list;
    }

    @Override
    public boolean isClickAble() {
        return false;
    }

    @Override
    public Object getData() {
        return newsEntity;
    }

    /**
     * Rebuilds the holder on every call and binds all fields again, so a recycled view never keeps
     * an earlier row's banner state.
     */
    @Override
    public View getView(final Context context, View v) {
        holder = new Viewholder(v);

        if (homeListEntity == null) {
            holder.layoutTop.setVisibility(View.GONE);
        } else {
            holder.layoutTop.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(holder.ivItemHomePic, homeListEntity.getUrl(), new ILoader.Options(R.drawable.ic_default_pic_rectangle));
            // The banner title appears only when is_one is 0: ad_name wins, then title, and if
            // both are empty the text is cleared and hidden. Any other is_one value hides the
            // title.
            if (homeListEntity.getIs_one() == 0) {
                holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(homeListEntity.getAd_name())) {
                    if (TextUtils.isEmpty(homeListEntity.getTitle())) {
                        holder.ivItemHomeTitle.setText("");
                        holder.ivItemHomeTitle.setVisibility(View.GONE);
                    } else {
                        holder.ivItemHomeTitle.setText(homeListEntity.getTitle());
                        holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.ivItemHomeTitle.setText(homeListEntity.getAd_name());
                    holder.ivItemHomeTitle.setVisibility(View.VISIBLE);
                }
            } else {
                holder.ivItemHomeTitle.setVisibility(View.GONE);
            }

            // The listener reads homeListEntity when tapped, not when bound, so it uses whatever
            // entity this item holds at that moment.
            holder.ivItemHomePic.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A click is recorded only for a banner with a non-empty id, with the time in
                    // whole seconds (milliseconds divided by 1000). Navigation below runs either
                    // way.
                    if (!TextUtils.isEmpty(homeListEntity.getId())) {
                        ClickAdsDB.getClickAdsDB(mContext).
                                addClickAdData(Constants.USER_ID,
                                        Constants.IDENTITY + "",
                                        homeListEntity.getId(),
                                        System.currentTimeMillis() / 1000 + "");
                    }
                    // Uses mContext rather than the context parameter; a non-Activity context here
                    // throws ClassCastException.
                    FromAdToActivity.goToHomeActivity(homeListEntity, (Activity) mContext);
                }
            });
        }

        ILFactory.getLoader().loadNet(holder.ivItemHomeItemPic, newsEntity.getImg(), null);
        // Falls back from title to topic to an empty string, so a reused view never shows stale
        // text.
        if (TextUtils.isEmpty(newsEntity.getTitle())) {
            if (TextUtils.isEmpty(newsEntity.getTopic())) {
                holder.tvItemHomeItemTitle.setText("");
            } else {
                holder.tvItemHomeItemTitle.setText(newsEntity.getTopic());
            }
        } else {
            holder.tvItemHomeItemTitle.setText(newsEntity.getTitle());
        }

        // The badge is hidden for an empty value or "0" and shown for any other string, such as
        // "1".
        if (TextUtils.isEmpty(newsEntity.getIs_recommend()) || "0".equals(newsEntity.getIs_recommend())) {
            holder.ivRecommend.setVisibility(View.GONE);
        } else {
            holder.ivRecommend.setVisibility(View.VISIBLE);
        }

        // An empty add_date clears the time text instead of passing an empty value to
        // BaseTools.GetSStoMD.
        if (TextUtils.isEmpty(newsEntity.getAdd_date())) {
            holder.tvItemHomeItemTime.setText("");
        } else {
            holder.tvItemHomeItemTime.setText(BaseTools.GetSStoMD(newsEntity.getAdd_date()));
        }


        holder.tvItemHomeItemRead.setText(TextUtil.getNumToK(newsEntity.getScan_num()));
        return v;
    }

    /**
     * Inner, not static, because the constructor reads the outer homeListEntity to decide whether
     * to look up and size the banner views.
     */
    public class Viewholder {
        //top
        LinearLayout layoutTop;
        ImageView ivItemHomePic;
        TextView ivItemHomeTitle;


        //item
        ImageView ivItemHomeItemPic;
        TextView tvItemHomeItemTitle;
        TextView tvItemHomeItemTime;
        TextView tvItemHomeItemRead;
        TextView tvItemHomeItemPraise;

        LinearLayout llItemHomeItem;

        ImageView ivItemHomeItemPraiseImg;

        ImageView ivRecommend;
        ImageView ivMask;
        LinearLayout llStyleTemporary;

        public Viewholder(View view) {
            layoutTop = (LinearLayout) view.findViewById(R.id.layout_item_home_top);
            ivItemHomeItemPic = (ImageView) view.findViewById(R.id.iv_item_home_item_pic);
            tvItemHomeItemTitle = (TextView) view.findViewById(R.id.tv_item_home_item_title);
            tvItemHomeItemTime = (TextView) view.findViewById(R.id.tv_item_home_item_time);
            tvItemHomeItemPraise = (TextView) view.findViewById(R.id.tv_item_home_item_praise);
            tvItemHomeItemRead = (TextView) view.findViewById(R.id.tv_item_home_item_read);

            llItemHomeItem = (LinearLayout) view.findViewById(R.id.ll_item_home_item);
            ivItemHomeItemPraiseImg = (ImageView) view.findViewById(R.id.iv_item_home_item_praise_img);
            ivRecommend = (ImageView) view.findViewById(R.id.iv_recommend);
            ivMask = (ImageView) view.findViewById(R.id.iv_mask);
            llStyleTemporary = (LinearLayout) view.findViewById(R.id.ll_style_temporary);
                // Fixes the news row height to a third of the screen width; for example, a
                // 1080-pixel-wide screen gives 360.
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) llItemHomeItem.getLayoutParams();
                layoutParams.height = ScreenUtil.getScreenWidth()/3;
                llItemHomeItem.setLayoutParams(layoutParams);

            // The praise icon and count are always hidden in this row.
            ivItemHomeItemPraiseImg.setVisibility(View.GONE);
            tvItemHomeItemPraise.setVisibility(View.GONE);
            // Without a banner, ivItemHomePic and ivItemHomeTitle stay null; getView only touches
            // them in its non-null branch.
            if(homeListEntity!=null){
                ivItemHomePic = (ImageView) view.findViewById(R.id.iv_item_home_pic);
                ivItemHomeTitle = (TextView) view.findViewById(R.id.iv_item_home_title);
                LinearLayout.LayoutParams topLayoutParams = (LinearLayout.LayoutParams) ivItemHomePic.getLayoutParams();
                // Integer division runs first. For a width of 1000, is_one 0 gives 1000/9=111,
                // then 111*4=444. Otherwise 1000/18=55, then 55*5=275.
                if (homeListEntity.getIs_one() == 0) {
                    topLayoutParams.height = ScreenUtil.getScreenWidth() / 9 * 4;
                }else{
                    topLayoutParams.height = ScreenUtil.getScreenWidth() / 18 * 5;
                }

                ivItemHomePic.setLayoutParams(topLayoutParams);
            }
        }

    }

}
