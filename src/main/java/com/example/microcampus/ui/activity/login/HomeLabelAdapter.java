/*
 * Feeds a list of home labels of at most eight cells, one of which is an "all" button. That button
 * is the cell after the last label, or the eighth cell once there are enough labels. getView fills
 * each cell from the label list and shows a red badge based on the counters in Constants. Clicks
 * go to a listener, which tells the "all" cell apart from ordinary labels by position. The caller
 * sets the list and the listener before the view asks for cells or takes clicks.
 */
package com.example.microcampus.ui.activity.login;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.StyleLabelEntity;

import java.util.ArrayList;

public class HomeLabelAdapter extends BaseAdapter {
	private Context mContext;
	private ArrayList<StyleLabelEntity> list = new ArrayList<StyleLabelEntity>();
	/**
	 * Upper limit on the number of cells, counting the "all" cell.
	 */
	private int selectMax = 8;
	private onAllBtnClickListener listener;


	public HomeLabelAdapter(Context context) {
		mContext = context;
	}

	public void setOnAllBtnListener(onAllBtnClickListener listener){
		this.listener = listener;
	}

	/**
	 * Keeps a reference to the given list itself; the caller must notify the adapter for new data
	 * to appear.
	 */
	public void setList(ArrayList<StyleLabelEntity> list) {
		this.list = list;
	}

	@Override
	public int getCount() {
		// Adds one extra cell for the "all" button while under the limit. For example, 3 labels
		// give 4 cells, and 10 labels give 8 cells, with the last one acting as "all".
		if (list.size() < selectMax) {
			return list.size() + 1;
		} else {
			return selectMax;
		}
	}

	@Override
	public Object getItem(int arg0) {

		return null;
	}

	@Override
	public long getItemId(int arg0) {

		return 0;
	}

	private boolean isShowAllBtn(int pos){
		// True only for the cell just past the last label. With an empty list that is cell 0,
		// which the ternary gives the same way as list.size().
		return pos == (list.size() == 0 ? 0 : list.size());
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_style_home_label, null);
			holder.iv = (ImageView) convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
			holder.iv_red = (ImageView) convertView.findViewById(R.id.iv_havRed);
			holder.tv = (TextView) convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Cells are recycled, so the badge is hidden first and shown again only when this label's
		// counter calls for it.
		holder.iv_red.setVisibility(View.GONE);
		if(isShowAllBtn(position)){
			holder.iv.setImageResource(R.mipmap.ic_all);
			holder.tv.setText(R.string.all);
		}else{
            // Reached when the list holds eight or more labels. The limit makes position 7 the
            // last cell, so it stands in as the "all" button instead of showing label 7.
            if(position==7){
                holder.iv.setImageResource(R.mipmap.ic_all);
                holder.tv.setText(R.string.all);
			}else{
				ILFactory.getLoader().loadNet(holder.iv,list.get(position).getImg(),null);
				holder.tv.setText(list.get(position).getName());

				if(!TextUtils.isEmpty(list.get(position).getId())){
					// Badge rules by label id: "1" needs notices, "2" any of the sign, leave or
					// topic counts, "6" leave, "7" sign, and "12" topic.
					if("1".equals(list.get(position).getId())&&Constants.NOTICE_NUM>0){
						holder.iv_red.setVisibility(View.VISIBLE);
					}
					if("2".equals(list.get(position).getId())){
						if(Constants.SIGN_NUM>0){
							holder.iv_red.setVisibility(View.VISIBLE);
						}else if(Constants.LEAVE_NUM>0){
							holder.iv_red.setVisibility(View.VISIBLE);
						}else if(Constants.TOPIC_NUM>0){
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
					if("6".equals(list.get(position).getId())){
						if(Constants.LEAVE_NUM>0){
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
					if("7".equals(list.get(position).getId())){
						if(Constants.SIGN_NUM>0){
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
					if("12".equals(list.get(position).getId())){
						if(Constants.TOPIC_NUM>0){
							holder.iv_red.setVisibility(View.VISIBLE);
						}
					}
				}
			}
		}
		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Uses the same two tests as the drawing code, so a click on whichever cell shows
				// "all" reports onAllBtnClick. Any other cell passes its label index.
				if(isShowAllBtn(position)||position==7){
					listener.onAllBtnClick();
				}else{
					listener.onOtherBtnClick(position);
				}
			}
		});
		return convertView;
	}

	public static class ViewHolder {
		public ImageView iv;
		public ImageView iv_red;
		public TextView tv;
	}

	public interface onAllBtnClickListener{
		void onAllBtnClick();

		void onOtherBtnClick(int pos);
	}
}
