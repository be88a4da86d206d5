/*
 * Turns a list of PanAppDetailEntity records into RecyclerView rows, using one row layout whose
 * content depends on the type given at construction. Type 2 rows open PanAppDetailActivity, type 1
 * rows open PartTimeJobDetailsActivity and type 3 rows open FleaMarketDetailActivity, each passing
 * the record's id under the key "id". onCreateViewHolder inflates the row and the holder binds its
 * views at once, and onBindViewHolder then fills them from the record at the given position. The
 * caller's list is held by reference, so edits to it appear only after the adapter is notified.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PanAppDetailEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.List;

public class PanHomeListAdapter extends RecyclerView.Adapter<PanHomeListAdapter.PanHomeListViewHolder> {

    private Context mContext;
    private List<PanAppDetailEntity> mList;
    /**
     * Row style chosen once for the adapter: 1, 2 and 3 select branches below; any other value
     * hides the unit and sets no action label, tag style or tap handler.
     */
    private int type;

    public PanHomeListAdapter(Context mContext, List<PanAppDetailEntity> mList, int type) {
        this.mContext = mContext;
        this.mList = mList;
        this.type = type;
    }

    @Override
    public PanHomeListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_pan_home_list, parent, false);
        PanHomeListViewHolder myHolder = new PanHomeListViewHolder(view);
        return myHolder;
    }

    @Override
    public void onBindViewHolder(PanHomeListViewHolder holder, int position) {
        // position runs from 0 to getItemCount() minus one, so this is only reached with a
        // non-null list.
        PanAppDetailEntity entity = mList.get(position);
        ILFactory.getLoader().loadNet(holder.ivItemPanHomePic, entity.getImg(), null);
        holder.tvItemPanHomeTitle.setText(entity.getTitle());
        // An end date of "0" means there is none, so only the start date is shown; any other
        // value, null included, shows "start-end" with both dates formatted by BaseTools.
        if (!"0".equals(entity.getEnd_date())) {
            holder.tvItemPanHomeTime.setText(BaseTools.GetSStoYMDSlash(entity.getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(entity.getEnd_date()));
        } else {
            holder.tvItemPanHomeTime.setText(BaseTools.GetSStoYMDSlash(entity.getAdd_date()));
        }
        holder.tvItemPanHomeMoney.setText(entity.getAmount());
        // The unit appears only for type 1 with a non-empty unit, shown as the slash string
        // followed by the unit. INVISIBLE keeps its space so the amount does not shift. Every path
        // sets visibility because recycled rows keep the state of earlier records.
        if (type == 1) {
            if (!TextUtils.isEmpty(entity.getUnit())) {
                holder.tvItemPanHomeUnit.setText(mContext.getString(R.string.slash) + entity.getUnit());
                holder.tvItemPanHomeUnit.setVisibility(View.VISIBLE);
            } else {
                holder.tvItemPanHomeUnit.setVisibility(View.INVISIBLE);
            }
        } else {
            holder.tvItemPanHomeUnit.setVisibility(View.INVISIBLE);
        }
        holder.tvItemPanHomeType.setText(entity.getStyle_type());
        // The empty check keeps a null tag from reaching equals. A tag equal to the
        // pan_job_type_want string gets the green icon and white text in every type; other tags
        // are styled by type.
        if (!TextUtils.isEmpty(entity.getStyle_type()) &&
                entity.getStyle_type().equals(mContext.getString(R.string.pan_job_type_want))) {
            holder.tvItemPanHomeType.setBackgroundResource(R.mipmap.icon_job_g);
            holder.tvItemPanHomeType.setTextColor(mContext.getResources().getColor(R.color.main_white));
        } else {
            switch (type) {
                case 2:
                    holder.tvItemPanHomeType.setBackgroundResource(R.mipmap.icon_job_y);
                    holder.tvItemPanHomeType.setTextColor(mContext.getResources().getColor(R.color.main_black));
                    break;
                case 1:
                case 3:
                    holder.tvItemPanHomeType.setBackgroundResource(R.mipmap.icon_job_b);
                    holder.tvItemPanHomeType.setTextColor(mContext.getResources().getColor(R.color.yellow_bg));
                    break;
                default:
                    break;

            }
        }
        // Sets the action label and the tap target. Each bind installs a fresh listener, so a
        // recycled row opens the record it currently shows.
        switch (type) {
            case 2:
                // Type 2 shows the "begin" style only when neither is_attend nor is_full is "1";
                // either flag at "1" gives the grey "already begun" style.
                if (!"1".equals(entity.getIs_attend()) && !"1".equals(entity.getIs_full())) {
                    holder.tvItemPanHomeOpen.setText(R.string.pan_app_begin_mission);
                    holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.bg_black_circle);
                    holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.yellow_bg));
                } else {
                    holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                    holder.tvItemPanHomeOpen.setText(R.string.pan_app_already_begin_mission);
                    holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                }
                // The listener captures this bind's entity, so the id it sends is read at tap time
                // from that record.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        intent.setClass(mContext, PanAppDetailActivity.class);

                        mContext.startActivity(intent);
                    }
                });
                break;
            case 1:
                // A record counts as the current user's own only when both the user id matches
                // Constants.USER_ID and its user_type equals Constants.IDENTITY as text; for
                // example, an IDENTITY of 2 must match the string "2". Owners see "view details";
                // others see enrolled or enroll.
                if (Constants.USER_ID.equals(entity.getUser_id()) && String.valueOf(Constants.IDENTITY).equals(entity.getUser_type())) {
                    holder.tvItemPanHomeOpen.setText(mContext.getString(R.string.view_details));
                    holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                } else {
                    if ("1".equals(entity.getIs_attend())) {
                        holder.tvItemPanHomeOpen.setText(mContext.getString(R.string.already_enroll));
                        holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                    } else {
                        holder.tvItemPanHomeOpen.setText(R.string.enroll);
                        holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_yellow);
                    }
                }
                // One text colour serves all three type 1 labels, so it is set once after the
                // branches.
                holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        Intent intent = new Intent();
                        intent.setClass(mContext, PartTimeJobDetailsActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
                break;
            case 3:
                // Type 3 uses the same owner test as type 1, with apply labels in place of enroll
                // labels, and sets the colour in each branch.
                if (Constants.USER_ID.equals(entity.getUser_id()) && String.valueOf(Constants.IDENTITY).equals(entity.getUser_type())) {
                    holder.tvItemPanHomeOpen.setText(mContext.getString(R.string.view_details));
                    holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                    holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                } else {
                    if ("1".equals(entity.getIs_attend())) {
                        holder.tvItemPanHomeOpen.setText(mContext.getString(R.string.already_apply));
                        holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                        holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_gray_white_20);
                    } else {
                        holder.tvItemPanHomeOpen.setText(R.string.apply);
                        holder.tvItemPanHomeOpen.setTextColor(mContext.getResources().getColor(R.color.main_black));
                        holder.tvItemPanHomeOpen.setBackgroundResource(R.drawable.border_corner_yellow);
                    }
                }
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", entity.getId());
                        Intent intent = new Intent();
                        intent.putExtras(bundle);
                        if (Constants.USER_ID.equals(entity.getUser_id()) && String.valueOf(Constants.IDENTITY).equals(entity.getUser_type())) {
                            intent.setClass(mContext, FleaMarketDetailActivity.class);
                        } else {
                            intent.setClass(mContext, FleaMarketDetailActivity.class);
                        }
                        mContext.startActivity(intent);
                    }
                });
                break;
            default:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list reports zero rows, which keeps onBindViewHolder from ever reading it.
        return mList != null ? mList.size() : 0;
    }

    /**
     * The fields are package-private so the binding class in this package can assign and clear
     * them directly.
     */
    class PanHomeListViewHolder extends RecyclerView.ViewHolder {
        ImageView ivItemPanHomePic;
        TextView tvItemPanHomeType;
        TextView tvItemPanHomeTitle;
        TextView tvItemPanHomeTime;
        TextView tvItemPanHomeMoney;
        TextView tvItemPanHomeUnit;
        TextView tvItemPanHomeOpen;

        public PanHomeListViewHolder(View itemView) {
            super(itemView);
            // Binding here fills all seven fields before the adapter's first onBindViewHolder call
            // on this holder.
            ButterKnife.bind(this, itemView);
        }
    }
}
