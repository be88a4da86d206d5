/*
 * Shows a list of Advertisement items as cards, each with its image loaded from the item's URL and
 * its title, and each sized from the screen width. A tap logs the ad id with the current user and
 * identity through ClickAdsDB, then passes the ad and the context, cast to Activity, to
 * FromAdToActivity. The context is also used to inflate each card, so it must be an Activity.
 */
package com.example.microcampus.ui.activity.sign;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.ClickAdsDB;
import com.example.microcampus.utils.FromAdToActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.youth.banner.Advertisement;

import java.util.List;

public class AdGalleryAdapter extends RecyclerView.Adapter<AdGalleryAdapter.ViewHolder> {

	private List<Advertisement> advertisementList;
	private Context context;

	public AdGalleryAdapter(List<Advertisement> advertisementList, Context context) {
		this.advertisementList = advertisementList;
		this.context = context;
	}

	@NonNull
	@Override
	public AdGalleryAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

		View view = LayoutInflater.from(context).inflate(R.layout.item_ad_grallery_item, parent, false);
		return new AdGalleryAdapter.ViewHolder(view);
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public View view;
		public ImageView iv_pic;
		public TextView tv_title;
		public RelativeLayout rl_ad_grallery_item;

		public ViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			rl_ad_grallery_item = (RelativeLayout) itemView.findViewById(R.id.rl_ad_grallery_item);
			iv_pic = (ImageView) itemView.findViewById(R.id.iv_study_abroad_top_item_img);
			tv_title = (TextView) itemView.findViewById(R.id.tv_study_abroad_top_item_title);
			// Sizes come from the screen width with integer division. On a 1080-pixel screen the
			// image is 360 wide and 1080/9*2 = 240 high, and the card is 240 plus 60 dp high. The
			// casts hold only while the image sits in a LinearLayout and the card root is the
			// RecyclerView item.
			LinearLayout.LayoutParams p_rl = (LinearLayout.LayoutParams) iv_pic.getLayoutParams();  //取控件iv_pic当前的布局参数
			p_rl.width = ScreenUtil.getScreenWidth() / 3; //宽度为屏幕宽度的三分之一
			p_rl.height = ScreenUtil.getScreenWidth() / 9 * 2; //高度随宽度变化
			iv_pic.setLayoutParams(p_rl);  //使设置好的布局参数应用到控件iv_pic
			RecyclerView.LayoutParams p_root = (RecyclerView.LayoutParams) rl_ad_grallery_item.getLayoutParams();  //取控件rl_ad_grallery_item当前的布局参数
			p_root.height = ScreenUtil.getScreenWidth() / 9 * 2 + ScreenUtil.dp2px(60); //高度随宽度变化
			rl_ad_grallery_item.setLayoutParams(p_root);  //使设置好的布局参数应用到控件rl_ad_grallery_item
		}
	}

	@Override
	public void onBindViewHolder(@NonNull AdGalleryAdapter.ViewHolder holder, final int position) {
		if (advertisementList != null) {
			ILFactory.getLoader().loadNet(holder.iv_pic, advertisementList.get(position).getUrl(), null);
			if (!TextUtils.isEmpty(advertisementList.get(position).getTitle())) {
				holder.tv_title.setText(advertisementList.get(position).getTitle());
			} else {
				// The title is blanked rather than left alone, because a recycled holder would
				// still show the previous item's title.
				holder.tv_title.setText("");
			}
			holder.view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The click is logged only when the ad has an id, with the time in whole
					// seconds (for example, 12,345 ms gives 12). Navigation below runs whether or
					// not it was logged.
					if (!TextUtils.isEmpty(advertisementList.get(position).getId())) {
						ClickAdsDB.getClickAdsDB(context).addClickAdData(Constants.USER_ID, Constants.IDENTITY + "",
								advertisementList.get(position).getId(),
								String.valueOf(System.currentTimeMillis() / 1000));
					}
					if (advertisementList.get(position) != null)
						FromAdToActivity.goToActivity(advertisementList.get(position), (Activity) context);
				}
			});
		}
	}

	@Override
	public int getItemCount() {
		return advertisementList.size();
	}
}
