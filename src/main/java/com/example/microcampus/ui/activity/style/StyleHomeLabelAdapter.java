/*
 * Fills a list of StyleLabelEntity labels that ends in an "all" cell. getCount gives at most eight
 * cells, and the last cell is always "all": with fewer than eight labels it is an extra cell after
 * them, otherwise it replaces the eighth label. Tapping "all" calls the registered
 * onAllBtnClickListener. Tapping a label opens WebViewActivity when the label has a url, or
 * StyleLabelActivity with its name and id when it does not. setList swaps the list without
 * notifying, so the caller has to call notifyDataSetChanged for the view to update.
 */
package com.example.microcampus.ui.activity.style;

import android.content.Context;
import android.content.Intent;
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
import com.example.microcampus.ui.activity.other.WebViewActivity;

import java.util.ArrayList;

public class StyleHomeLabelAdapter extends BaseAdapter {
    private ArrayList<StyleLabelEntity> list = new ArrayList<>();
    private onAllBtnClickListener listener;
    private Context mContext;
    /**
     * Caps the cell count, but getView and the click handler hard-code 7, the last index for a cap
     * of 8, as the "all" slot, so changing this value alone does not move that slot.
     */
    private int selectMax = 8;

    public StyleHomeLabelAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public interface onAllBtnClickListener {
        void onClick();
    }

    public void setOnAllBtnClickListener(onAllBtnClickListener listener) {
        this.listener = listener;
    }

    public void setList(ArrayList<StyleLabelEntity> list) {
        this.list = list;
    }

    @Override
    public int getCount() {
        // Example: 3 labels give 4 cells (0–2 labels, 3 "all"), 7 labels give 8, and 12 labels
        // give 8, so labels from index 7 onward are never shown.
        return list.size() < selectMax ? list.size() + 1 : selectMax;
    }

    private boolean isShowAllBtn(int position) {
        // True only for the extra cell after the last label, and that cell exists only when there
        // are fewer than eight labels.
        return position == list.size();
    }

    @Override
    public Object getItem(int position) {
        // getItem and getItemId return fixed values; getView reads list directly instead.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_style_home_label, null);
            holder.iv = (ImageView) convertView.findViewById(R.id.iv_item_elegant_demeanour_head);
            holder.tv = (TextView) convertView.findViewById(R.id.tv_item_elegant_demeanour_head);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        if (isShowAllBtn(position)) {
            holder.iv.setImageResource(R.mipmap.icon_addall);
            holder.tv.setText(R.string.all);
        } else {
            // With eight or more labels there is no extra cell, so index 7 is drawn as "all"
            // instead of as list.get(7).
            if (position == 7) {
                holder.iv.setImageResource(R.mipmap.icon_addall);
                holder.tv.setText(R.string.all);
            } else {
                ILFactory.getLoader().loadNet(holder.iv, list.get(position).getImg(), null);
                holder.tv.setText(list.get(position).getName());
            }
        }

        // A new listener is set on every bind so that it captures this position, including when
        // the view is recycled.
        convertView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAllBtn(position) || position == 7) {
                    // listener is called without a null check, so setOnAllBtnClickListener has to
                    // be called before the "all" cell can be tapped.
                    listener.onClick();
                } else {
                    Intent intent = new Intent();
                    // A null or empty url sends the label to StyleLabelActivity; any other url
                    // opens it in WebViewActivity.
                    if (TextUtils.isEmpty(list.get(position).getUrl())) {
                        intent.putExtra("TITLE", list.get(position).getName());
                        intent.putExtra("TITLEID", list.get(position).getId());
                        intent.setClass(mContext, StyleLabelActivity.class);
                    } else {
                        intent.putExtra("url", list.get(position).getUrl());
                        intent.setClass(mContext, WebViewActivity.class);
                    }
                    mContext.startActivity(intent);
                }
            }
        });
        return convertView;
    }

    public class ViewHolder {
        public ImageView iv;
        public TextView tv;
    }
}
