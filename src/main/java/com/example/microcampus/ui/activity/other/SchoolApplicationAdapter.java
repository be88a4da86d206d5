/*
 * Fills a grid of campus application cells, each with an icon, a title and an optional red badge,
 * from a list of StyleLabelEntity items. getView reuses rows through a tagged ViewHolder, so each
 * call must reset every property it changes. The icon comes from a remote URL when the entity has
 * one; otherwise a bundled resource is chosen by the entity id. All cells share one LayoutParams
 * object, built in the constructor from the screen width, so the grid has four equal columns.
 */
package com.example.microcampus.ui.activity.other;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.StyleLabelEntity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TwoClassUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolApplicationAdapter extends BaseAdapter {
    /**
     * The constructor replaces this empty list with its argument, which it stores without copying.
     * Later changes to the caller's list therefore show after notifyDataSetChanged, and a null
     * argument makes getCount throw.
     */
    private List<StyleLabelEntity> list = new ArrayList<>();
    private Context context;

    /**
     * One params instance is shared by every cell, so all cells get the same size.
     */
    private RelativeLayout.LayoutParams params;

    public SchoolApplicationAdapter(Context context, List<StyleLabelEntity> list) {
        this.context = context;
        this.list = list;
        // The width is a quarter of the screen width and the height is that width plus 10 dp. For
        // example, on a 1080 px wide screen where dp2px(10) returns 30, each cell is 270 by 300
        // px.
        params = new RelativeLayout.LayoutParams(ScreenUtil.getScreenWidth() / 4, ScreenUtil.getScreenWidth() / 4 + ScreenUtil.dp2px(10.0F));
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
            // The row is inflated without a parent, so no parent supplies layout params for the
            // layout's root; the cell size is applied in code further down.
            convertView = LayoutInflater.from(context).inflate(R.layout.item_school_application, null);
            holder.ll_school_application = convertView.findViewById(R.id.ll_school_application);
            holder.iv_school_application_icon = convertView.findViewById(R.id.iv_school_application_icon);
            holder.iv_microtopic_havRed = convertView.findViewById(R.id.iv_microtopic_havRed);
            holder.tv_school_application_title = convertView.findViewById(R.id.tv_school_application_title);
            // The holder is stored as the tag so that a recycled row skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set visibility because a recycled row still holds the badge state of the
        // entity it showed before.
        if (list.get(position).isShowRed()) {
            holder.iv_microtopic_havRed.setVisibility(View.VISIBLE);
        } else {
            holder.iv_microtopic_havRed.setVisibility(View.GONE);
        }
        holder.ll_school_application.setLayoutParams(params);
        //空的时候，就网络要得code，有就网络使用图片URL
        if (TextUtils.isEmpty(list.get(position).getImg())) {

            // Each known id with no image gets a fixed bundled icon; for example, id "20" gets
            // icon_train. A null id makes this String switch throw NullPointerException.
            switch (list.get(position).getId()) {
                case "12":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_microtopic);
                    break;
                case "10":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_card);
                    break;
                case "11":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_liuxue);
                    break;
                case "17":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_shenbao);
                    break;
                case "19":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_punchrecord);
                    break;
                case "15":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_shangcheng);
                    break;
                case "13":
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_pangold_gray);
                    break;
                case "20"://训练
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_train);
                    break;
                case "21"://离校申请
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_leave_school);
                    break;
                case "22":
                    // This icon is not fixed here: it is whatever resource id
                    // TwoClassUtil.twoClassAppIcon returns at bind time.
                    holder.iv_school_application_icon.setImageResource(TwoClassUtil.twoClassAppIcon());
                    break;
                case "23"://图书馆
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_library);
                    break;
                case "24"://心理健康
                    holder.iv_school_application_icon.setImageResource(R.mipmap.icon_psychology_app);
                    break;
                // Any id not listed above gets the rectangular placeholder.
                default:
                    //新增的功能
                    holder.iv_school_application_icon.setImageResource(R.drawable.ic_default_pic_rectangle);
                    break;
            }
        } else {
            // The loader from ILFactory fetches the image from the entity's URL into the icon
            // view.
            ILFactory.getLoader().loadNet(holder.iv_school_application_icon, list.get(position).getImg(), null);
        }

        // An empty or null name leaves the title unchanged, so it keeps its previous text; on a
        // recycled row that is another entity's title.
        if (!TextUtils.isEmpty(list.get(position).getName())) {
            holder.tv_school_application_title.setText(list.get(position).getName());
        }
        return convertView;
    }

    private class ViewHolder {
        LinearLayout ll_school_application;
        ImageView iv_school_application_icon;
        ImageView iv_microtopic_havRed;
        TextView tv_school_application_title;
    }
}
