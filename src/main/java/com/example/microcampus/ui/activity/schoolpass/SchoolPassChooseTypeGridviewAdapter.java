/*
 * Adapts one page's list of labels to a grid, showing each label's name over a network image.
 * Every image cell gets the same square size, which the constructor computes from the screen
 * width. getView reuses recycled rows through a ViewHolder kept in the row's tag, and only
 * inflates and looks up views for new rows. setTitilelist swaps in the list reference that
 * getCount, getItem and getView then read.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.TitleEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.CircleImageView;

import java.util.ArrayList;

public class SchoolPassChooseTypeGridviewAdapter extends BaseAdapter {

	private ArrayList<TitleEntity>  titilelist = new ArrayList<>() ;
	private Context mContext ;
	/**
	 * Square side = (screen width − dp2px(168)) / 3. Example: width 1080 px at 3× density gives
	 * (1080 − 504) / 3 = 192 px.
	 */
	private LinearLayout.LayoutParams params ;
	
	public SchoolPassChooseTypeGridviewAdapter(Context context){
		this.mContext = context ;
		params = new	LinearLayout.LayoutParams((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(84 * 2)) / 3, (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(84 * 2)) / 3);
	}
	
	/**
	 * Keeps the passed reference itself; later changes to that list show up on the next count or
	 * bind.
	 */
	public void setTitilelist(ArrayList<TitleEntity> titilelist){
		this.titilelist = titilelist ;
	}
	
	@Override
	public int getCount() {
		return titilelist.size() ;
	}

	@Override
	public Object getItem(int position) {
		return titilelist.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every item reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null ;
        if(convertView == null){
			holder = new ViewHolder() ;
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_choosetype_gridview, null) ;
			holder.textView = ButterKnife.findById(convertView, R.id.tv_item_choosetype) ;
			holder.imageView = ButterKnife.findById(convertView, R.id.iv_schoolpass_type) ;
			convertView.setTag(holder);
		}else{
			// A recycled row already holds its looked-up views in the tag.
			holder = (ViewHolder) convertView.getTag() ;
		}
		// Size, text and image are set on every bind, because a recycled row still shows the
		// previous item's data.
		holder.imageView.setLayoutParams(params) ;
		holder.textView.setText(titilelist.get(position).getName());
		ILFactory.getLoader().loadNet(holder.imageView, titilelist.get(position).getImg(), null) ;
		return convertView;
	}
	
	public class ViewHolder{
		CircleImageView  imageView ;
		TextView  textView ;
	}
}
