/*
 * Shows LevelData entries as avatar-and-name cells, optionally capped at max, always followed by
 * one extra trailing cell. When max is non-negative, the trailing cell becomes an add button, and
 * the cell at max-1 becomes a "more" button once data holds more than max entries. The add button,
 * the more button and onHierarchySelect each start an activity through
 * context.startActivityForResult with PunchRecordActivity.REQUEST_CODE, so results come back to
 * the host Activity. ViewHolder sizes every cell to one fifth of the screen width minus 100dp.
 */
package com.example.microcampus.ui.activity.sign;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.alibaba.fastjson.JSON;
import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.dialog.HierarchySelectUpWindow;
import com.example.microcampus.dialog.HierarchySelectWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.entity.LevelData;
import com.example.microcampus.ui.activity.hierarchy.HierarchyCheckActivity;
import com.example.microcampus.ui.activity.hierarchy.HieraryShowActivity;
import com.example.microcampus.utils.ScreenUtil;

public class PunchRecordLeveDataAdapter extends SimpleRecAdapter<LevelData, PunchRecordLeveDataAdapter.ViewHolder> implements HierarchySelectWindow.OnClickListener, HierarchySelectUpWindow.OnClickListener{

    /**
     * Cap on visible entries; a negative value (the default -1) means no cap and no add or more
     * button.
     */
    private int max = -1;
    /**
     * Host activity, kept as an Activity rather than a plain Context because the click handlers
     * call startActivityForResult on it.
     */
    Activity context;

    public PunchRecordLeveDataAdapter(Activity context, int max) {
        super(context);
        this.context = context;
        this.max = max;
    }

    @Override
    public int getItemCount() {
        // Count is min(data.size(), max) + 1 when capped. For example, max 5 with 8 entries gives
        // 6 cells, and max 5 with 3 entries gives 4.
        if (max < 0) {
            return data != null ? data.size() + 1 : 1;
        }else {
            if (data.size() < max) {
                return data.size() + 1;
            }
            else {
                return max+1;
            }

        }
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // The last position is the add cell only when max is non-negative. With max 5 and 8
        // entries, position 5 is the add cell.
        if (max >= 0 && position == (getItemCount()-1)) {
            holder.rlHeaderMore.setVisibility(View.GONE);
            holder.tvMoreHeader.setVisibility(View.GONE);
            holder.ivAddPeople.setVisibility(View.VISIBLE);
        }else {
            // All three overlays are hidden first because holders are recycled and may still show
            // the state of another position.
            holder.rlHeaderMore.setVisibility(View.GONE);
            holder.tvMoreHeader.setVisibility(View.GONE);
            holder.ivAddPeople.setVisibility(View.GONE);

            // The more cell appears only when entries overflow the cap. With max 5 and 8 entries
            // it is position 4, so only entries 0 to 3 are drawn. With exactly 5 entries there is
            // no more cell, and positions 0 to 4 show entries.
            if (max >= 0 && position == (max - 1) && data.size() > max) {
                holder.tvMoreHeader.setVisibility(View.VISIBLE);
            }else if (data == null || position >= data.size()) {
                // When max is negative, the trailing cell has no entry and stays empty.
            }else {
                final LevelData levelData = data.get(position);
                // Loads the avatar from its URL, with head_icon as the placeholder image.
                ILFactory.getLoader().loadNet(holder.ivHeader,
                        levelData.getAvatar()
                        , new ILoader.Options(R.mipmap.head_icon));
                // An empty name is written as "" so a recycled holder does not keep the previous
                // row's name.
                if (!TextUtils.isEmpty(levelData.getName())) {
                    holder.tvName.setText(levelData.getName());
                }else {
                    holder.tvName.setText("");
                }
                holder.rlHeaderMore.setVisibility(View.VISIBLE);
                holder.tvMoreHeader.setVisibility(View.GONE);
                holder.ivAddPeople.setVisibility(View.GONE);

            }
        }
        // Both listeners are attached on every bind whatever the cell type; a GONE view takes no
        // touches, so only the visible button reacts.
        holder.ivAddPeople.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(context, HierarchyCheckActivity.class);
                Bundle bundle = new Bundle();
                // The add button always starts HierarchyCheckActivity from this fixed Hierarchy,
                // not from any entry in data.
                Hierarchy hierarchy= new Hierarchy();
                hierarchy.setName(Constants.LEVEL_LOCATION);
                hierarchy.setSel_level("0");
                hierarchy.setId("-1");
                bundle.putSerializable("hierarchy", hierarchy);
                intent.putExtras(bundle);
                context.startActivityForResult(intent, PunchRecordActivity.REQUEST_CODE);

            }
        });
        holder.tvMoreHeader.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The whole data list is serialized, including the entries shown as cells, and
                // passed under the key "json_string".
                String json = JSON.toJSONString(data);
                Bundle bundle = new Bundle();
                bundle.putString("json_string",json);
                Intent intent = new Intent(context, HieraryShowActivity.class);
                intent.putExtras(bundle);
                context.startActivityForResult(intent, PunchRecordActivity.REQUEST_CODE);
            }
        });

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_leveldata_more;
    }


    /**
     * Holds one cell. Each side is computed as (screen width - dp2px(100)) / 5; for example, a
     * 1080px screen at 3x density gives (1080 - 300) / 5 = 156px. The layout-param casts require
     * ivHeader and tvName to sit in a LinearLayout and the two overlay images to sit in a
     * RelativeLayout; otherwise they throw ClassCastException.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivHeader;
        TextView tvName;
        LinearLayout rlHeaderMore;
        ImageView tvMoreHeader;
        ImageView ivAddPeople;
        RelativeLayout rlHeader;
        View view;
        public ViewHolder(View view) {
            super(view);
            this.view = view;
            // Binding must come before the sizing below, because the view fields are null until
            // ButterKnife fills them.
            ButterKnife.bind(this, view);
            LinearLayout.LayoutParams params1 = (LinearLayout.LayoutParams) ivHeader.getLayoutParams();
            params1.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            params1.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            ivHeader.setLayoutParams(params1);
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tvName.getLayoutParams();
            params.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            tvName.setLayoutParams(params);
            tvName.setVisibility(View.VISIBLE);
            RelativeLayout.LayoutParams params2 = (RelativeLayout.LayoutParams) tvMoreHeader.getLayoutParams();
            params2.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            params2.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            tvMoreHeader.setLayoutParams(params2);
            RelativeLayout.LayoutParams params3 = (RelativeLayout.LayoutParams) ivAddPeople.getLayoutParams();
            params3.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            params3.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(100)) / 5;
            ivAddPeople.setLayoutParams(params3);
        }
    }

    /**
     * Receives a Hierarchy chosen in a selection window and opens HierarchyCheckActivity with it
     * under the key "hierarchy", using the same request code as the add button.
     */
    @Override
    public void onHierarchySelect(Hierarchy hierarchy) {
        Intent intent = new Intent(context, HierarchyCheckActivity.class);
        Bundle bundle = new Bundle();
        bundle.putSerializable("hierarchy", hierarchy);
        intent.putExtras(bundle);
        context.startActivityForResult(intent, PunchRecordActivity.REQUEST_CODE);
    }
}
