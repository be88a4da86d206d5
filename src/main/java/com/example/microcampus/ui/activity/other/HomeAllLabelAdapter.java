/*
 * Adapter for one grid of labels. For each entry it draws the icon and name and, in edit mode, a
 * plus or minus badge. A badge tap is passed to the listener as a position, and the owner changes
 * the entry and calls notifyDataSetChanged. A tap on the item outside edit mode opens the label's
 * destination through FromLabelToActivity. The adapter keeps the caller's list itself, so changes
 * the activity makes to that list show up on the next refresh.
 */
package com.example.microcampus.ui.activity.other;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.utils.FromLabelToActivity;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;

/**
 * 首页标签adapter
 */
public class HomeAllLabelAdapter extends BaseAdapter{
    private Context mContext;

    private onClickListener listener;

    private ArrayList<StyleLabelEntity> list = new ArrayList<>();

    private boolean isEdit = false;

    /**
     * Passed unchanged to FromLabelToActivity when an item is opened.
     */
    private String labelInfo;

    public HomeAllLabelAdapter(Context context) {
        super();
        this.mContext = context;
    }

    public String getLabelInfo() {
        return labelInfo;
    }

    public void setLabelInfo(String labelInfo) {
        this.labelInfo = labelInfo;
    }

    public void setOnChooseClickListener(onClickListener listener){
        this.listener = listener;
    }

    /**
     * The change is redrawn at once, so callers need no separate refresh.
     */
    public void setEdit(boolean edit) {
        isEdit = edit;
        notifyDataSetChanged();
    }

    /**
     * The reference is kept, not copied; the list must not be null, since getCount reads its size.
     */
    public void setList(ArrayList<StyleLabelEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        View view;
        // A recycled view already carries its ViewHolder in its tag, so child lookups happen only
        // on inflation.
        if (convertView == null) {
            holder = new ViewHolder();
            view = LayoutInflater.from(mContext).inflate(R.layout.item_elegant_demeanour_head, null);
            holder.iv = (ImageView) view.findViewById(R.id.iv_item_elegant_demeanour_head);
            holder.ivChoose = (ImageView) view.findViewById(R.id.iv_isChoose);
            holder.tv = (TextView) view.findViewById(R.id.tv_item_elegant_demeanour_head);
            holder.rl_isChoose = (RelativeLayout) view.findViewById(R.id.rl_isChoose);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        // Badge rules: hidden outside edit mode, and hidden for is_show 1 entries, which therefore
        // cannot be toggled. Otherwise it shows minus when the entry is selected and plus when it
        // is not.
        if(isEdit){
            if(list.get(position).getIs_show() == 1){
                holder.ivChoose.setVisibility(View.GONE);
            }else{
                holder.ivChoose.setVisibility(View.VISIBLE);
                if(list.get(position).getIs_select() == 1){
                    holder.ivChoose.setImageResource(R.mipmap.ic_minus);
                }else{
                    holder.ivChoose.setImageResource(R.mipmap.ic_plus);
                }
            }
        }else{
            holder.ivChoose.setVisibility(View.GONE);
        }

        if (TextUtils.isEmpty(list.get(position).getName())){
            holder.tv.setText("");
        }else{
            holder.tv.setText(list.get(position).getName());
        }

        //没有图片地址时按id使用本地图标
        if (TextUtils.isEmpty(list.get(position).getImg())) {
            switch (list.get(position).getId()) {
                case "24":
                    holder.iv.setImageResource(R.mipmap.icon_psychology_home);
                    break;
                case "22":
                    holder.iv.setImageResource(TwoClassUtil.twoClassHomeIcon());
                    break;
                default:
                    holder.iv.setImageResource(R.drawable.ic_default_pic_rectangle);
                    break;
            }
        } else {
            ILFactory.getLoader().loadNet(holder.iv, list.get(position).getImg(), null);
        }

        // Listeners are set again on each call because a recycled view may have belonged to
        // another position. The listener is called without a null check, so
        // setOnChooseClickListener must be called before a badge can be tapped.
        holder.ivChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.click(position);
            }
        });

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!isEdit){
                    // The context is cast to Activity, so the adapter must be built with an
                    // Activity.
                    FromLabelToActivity.goToActivity(list.get(position), (Activity) mContext,getLabelInfo());
                }
            }
        });
        return view;
    }

    /**
     * Receives the position of the tapped entry in this adapter's own list.
     */
    public interface onClickListener{
        public void click(int position);
    }

    public static class ViewHolder {
        public ImageView iv;
        public TextView tv;
        public ImageView ivChoose;
        public RelativeLayout rl_isChoose;
    }
}
