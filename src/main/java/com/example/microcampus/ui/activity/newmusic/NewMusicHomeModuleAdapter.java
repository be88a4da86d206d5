/*
 * Supplies the icon cells for the action-button grid from a button list that the activity shares
 * by reference. getItem always returns null and getItemId always returns 0, so the activity's
 * click handler reads its own list by position. Each cell is a quarter of the screen wide and
 * shows only a network icon.
 */
package com.example.microcampus.ui.activity.newmusic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewMusicHomeEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class NewMusicHomeModuleAdapter extends BaseAdapter {
    private Context mContext;
    private List<NewMusicHomeEntity.BtnBean> labelList = new ArrayList<>();

    public NewMusicHomeModuleAdapter(Context mContext) {
        this.mContext=mContext;
    }

    public void setLabelList(List<NewMusicHomeEntity.BtnBean> labelList) {
        // Stores the caller's list instance, so the caller must call notifyDataSetChanged after
        // changing it.
        this.labelList = labelList;
    }

    @Override
    public int getCount() {
        return labelList.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder=null;
        // Reuses a recycled cell's holder through its tag, so findViewById runs only when a new
        // cell is inflated.
        if(convertView==null){
            viewHolder=new ViewHolder();
            convertView= LayoutInflater.from(mContext).inflate(R.layout.item_newmusic_home_module,null);
            viewHolder.llModule=(LinearLayout) convertView.findViewById(R.id.ll_item_newmusic_home_module);
            viewHolder.ivIcon=(ImageView) convertView.findViewById(R.id.iv_item_newmusic_home_icon);
            convertView.setTag(viewHolder);
        }else{
            viewHolder= (ViewHolder) convertView.getTag();
        }
        // Each cell is a quarter of the screen wide, for example 1080 / 4 = 270, and the width is
        // set again on every bind.
        int itemWidth = ScreenUtil.getScreenWidth() / 4;
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        viewHolder.llModule.setLayoutParams(params);
        // Only the icon is loaded; the button name that drives clicks is never shown.
        ILFactory.getLoader().loadNet(viewHolder.ivIcon, labelList.get(i).getImg(), null);
        return convertView;
    }

    public class ViewHolder {
        LinearLayout llModule;
        ImageView ivIcon;
    }
}
