/*
 * RecyclerView adapter that draws the caller's NewsEntity list as rows of the shared
 * item_home_item layout. Each row shows the image, the title, the date formatted by
 * BaseTools.GetSStoMD and the scan count via TextUtil.getNumToK. The praise views are always
 * hidden. Row height is fixed at one third of the screen width when the holder is built. A row tap
 * reports its adapter position to the registered listener.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;

import java.util.List;

/**
 * 我的活动 列表适配器
 */
public class MyActivitiesAdapter extends RecyclerView.Adapter<MyActivitiesAdapter.ViewHolder> {

	/**
	 * Held by reference, never copied; the caller's changes followed by notifyDataSetChanged are
	 * what update the rows.
	 */
	private List<NewsEntity> list;
	private Context context;
	private onItemClickListener listener;

	public interface onItemClickListener {
		void onItemClick(int position);
	}

	public MyActivitiesAdapter(List<NewsEntity> list) {
		super();
		this.list = list;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflating with the parent but without attaching gives the row RecyclerView layout
		// params, which the ViewHolder's cast relies on.
		View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item, parent, false);
		context = parent.getContext();
		return new ViewHolder(view);
	}

	@Override
	public void onBindViewHolder(final ViewHolder holder, final int position) {
		if (list!=null){
			ILFactory.getLoader().loadNet(holder.iv_pic,list.get(position).getImg(),null);

			// Empty titles and dates are set to "" explicitly, so a recycled holder never keeps
			// the previous row's text.
			if (!TextUtils.isEmpty(list.get(position).getTitle())) {
				holder.tv_title.setText(list.get(position).getTitle());
			} else {
				holder.tv_title.setText("");
			}
			if (!TextUtils.isEmpty(list.get(position).getAdd_date())) {
				holder.tv_time.setText(BaseTools.GetSStoMD(list.get(position).getAdd_date()));
			} else {
				holder.tv_time.setText("");
			}
			holder.tv_read.setText(TextUtil.getNumToK(list.get(position).getScan_num()));

			// Each bind installs a fresh listener that captures this position.
			// setOnItemClickListener must have been called before any row is tapped.
			holder.view.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					listener.onItemClick(position);
				}
			});
		}
	}

	public void setOnItemClickListener(onItemClickListener listener) {
		this.listener = listener;
	}

	@Override
	public int getItemCount() {
		// This reads list directly, so the list passed to the constructor must be non-null.
		return list.size();
	}

	public class ViewHolder extends RecyclerView.ViewHolder {
		public View view;
		public ImageView iv_pic,iv_praise_img,iv_read_img;
		public TextView tv_title,tv_time,tv_praise,tv_read;
		public LinearLayout ll_item;

		public ViewHolder(View itemView) {
			super(itemView);
			view = itemView;
			iv_pic = (ImageView) itemView.findViewById(R.id.iv_item_home_item_pic);
			tv_title = (TextView) itemView.findViewById(R.id.tv_item_home_item_title);
			tv_time = (TextView) itemView.findViewById(R.id.tv_item_home_item_time);
			iv_praise_img = (ImageView) itemView.findViewById(R.id.iv_item_home_item_praise_img);
			tv_praise = (TextView) itemView.findViewById(R.id.tv_item_home_item_praise);
			iv_read_img = (ImageView) itemView.findViewById(R.id.iv_item_home_item_read_img);
			tv_read = (TextView) itemView.findViewById(R.id.tv_item_home_item_read);
			ll_item = (LinearLayout)itemView.findViewById(R.id.ll_item_home_item);
			// The cast assumes ll_item is the inflated root. Example: on a 1080 px wide screen
			// each row is 360 px high.
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
			params.height = ScreenUtil.getScreenWidth()/3;
			ll_item.setLayoutParams(params);
			// Praise count and icon are hidden for every row, so only the read count shows.
			tv_praise.setVisibility(View.GONE);
			iv_praise_img.setVisibility(View.GONE);
		}
	}



}
