/*
 * Fills the top row of the applications page with icon-and-title cells from a list of
 * StyleLabelEntity items, reusing rows through a tagged ViewHolder. Each bind first resets the red
 * badge. It then takes the icon from the entity's image URL when there is one, or else picks a
 * bundled icon by id, with a placeholder for ids it does not know. Unlike
 * SchoolApplicationAdapter, it leaves cell sizing to the layout.
 */
package com.example.microcampus.ui.activity.other;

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
import com.example.microcampus.entity.StyleLabelEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 应用首页上面的功能栏
 */
public class SchoolApplicationTopAdapter extends BaseAdapter {
    /**
     * The constructor replaces this list with its argument, which it holds by reference rather
     * than copying.
     */
    private List<StyleLabelEntity> list = new ArrayList<>();
    private Context context;

    public SchoolApplicationTopAdapter(Context context, List<StyleLabelEntity> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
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
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_application_top, null);
            holder.iv_school_application_icon = convertView.findViewById(R.id.iv_school_application_icon);
            holder.iv_microtopic_havRed = convertView.findViewById(R.id.iv_microtopic_havRed);
            holder.tv_school_application_title = convertView.findViewById(R.id.tv_school_application_title);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled row still shows the previous entity's
        // badge state.
        if (list.get(position).isShowRed()) {
            holder.iv_microtopic_havRed.setVisibility(View.VISIBLE);
        } else {
            holder.iv_microtopic_havRed.setVisibility(View.GONE);
        }

        //空的时候，就网络要得code，有就网络使用图片URL
        if (TextUtils.isEmpty(list.get(position).getImg())) {

            // Only ids "6", "7" and "8" have bundled icons; for example, id "9" with an empty
            // image falls to the placeholder. A null id throws from this String switch.
            switch (list.get(position).getId()) {
                case "6":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_qingjia);
                    break;
                case "7":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_qiandao);
                    break;
                case "8":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_kechengbiao);
                    break;
                default:
                    //新增的功能
                    holder.iv_school_application_icon.setImageResource(R.drawable.ic_default_pic_rectangle);
                    break;
            }
        } else {
            // The image is loaded from the URL through ILFactory's shared loader.
            ILFactory.getLoader().loadNet(holder.iv_school_application_icon, list.get(position).getImg(), null);
        }
        // With an empty name the title keeps its earlier text, which on a recycled row may belong
        // to another entity.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tv_school_application_title.setText(list.get(position).getName());
        }
        return convertView;
    }

    private class ViewHolder {
        ImageView iv_school_application_icon;
        ImageView iv_microtopic_havRed;
        TextView tv_school_application_title;
    }
}
