/*
 * Shows a list of Hierarchy entries in a RecyclerView, drawing each row in one of two layouts
 * chosen by its sel_level, and forwards row and checkbox taps to a registered listener. Rows in
 * the second layout can open a HierarchyBlackShowWindow anchored to the row; opening sets the
 * entry's is_click flag, the window's onClose callback clears it, and each change rebinds the row
 * so it swaps between its two info views. All tap handling is skipped while
 * Constants.THE_FIRST_GUID is true.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.db.HierarchyDB;
import com.example.microcampus.dialog.HierarchyBlackShowWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

/**
 * Implements the popup's OnClickListener so the window can report back to this adapter when it
 * closes.
 */
public class HierarchyItemAdapter extends SimpleRecAdapter<Hierarchy, HierarchyItemAdapter.ViewHolder> implements HierarchyBlackShowWindow.OnClickListener {
    Context context;
    HierarchyDB hierarchyDB;
    /**
     * One popup shared by all rows and created once in the constructor; each show passes the entry
     * and its position so onClose knows which row to reset.
     */
    HierarchyBlackShowWindow hierarchyBlackShowWindow;

    /**
     * Optional; while null, row and checkbox taps do nothing.
     */
    private onItemClickListener mListener;

    public interface onItemClickListener {
        void onItemClick(int position);

        /**
         * Receives the check ImageView so the listener can change its icon directly without a
         * rebind.
         */
        void onItemCheck(int position, ImageView ivHierarchyItemCheck);
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        mListener = listener;
    }

    public HierarchyItemAdapter(Context context, HierarchyDB hierarchyDB) {
        super(context);
        this.context = context;
        this.hierarchyDB = hierarchyDB;
        // The cast requires the adapter to be built with an Activity context; any other Context
        // throws ClassCastException here.
        hierarchyBlackShowWindow = new HierarchyBlackShowWindow((Activity) context);
        hierarchyBlackShowWindow.setOnClickListener(this);

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hierarchy_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // data is the list held by SimpleRecAdapter; position must lie within it.
        final Hierarchy hierarchy = data.get(position);

        // Loads the avatar URL into the rounded image, passing head_icon in the loader options.
        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic, hierarchy.getAvatar(), new ILoader.Options(R.mipmap.head_icon));

        // Any sel_level other than "7" or "8", null included, takes the first layout; calling
        // equals on the literal means a null level needs no check.
        if (!"7".equals(hierarchy.getSel_level()) && !"8".equals(hierarchy.getSel_level())) {//不包含7 8 层级
            holder.rlHierarchyNoPeople.setVisibility(View.VISIBLE);
            holder.rlHierarchyIsPeople.setVisibility(View.GONE);
            // Empty or null text is written as "" explicitly so a recycled holder does not keep
            // the previous row's text.
            if (TextUtils.isEmpty(hierarchy.getName())) {
                holder.tvHierarchyItemTitle.setText("");
            } else {
                holder.tvHierarchyItemTitle.setText(hierarchy.getName());
            }
            if (TextUtils.isEmpty(hierarchy.getInfo())) {
                holder.tvHierarchyItemInfo.setText("");
            } else {
                holder.tvHierarchyItemInfo.setText(hierarchy.getInfo());
            }

        } else {
            holder.rlHierarchyNoPeople.setVisibility(View.GONE);
            holder.rlHierarchyIsPeople.setVisibility(View.VISIBLE);
            if (TextUtils.isEmpty(hierarchy.getName())) {
                holder.tvHierarchyItemPeopletitle.setText("");
            } else {
                holder.tvHierarchyItemPeopletitle.setText(hierarchy.getName());
            }
            if (TextUtils.isEmpty(hierarchy.getLabel())) {
                holder.tvHierarchyItemPeoplelabel.setText("");
            } else {
                holder.tvHierarchyItemPeoplelabel.setText(hierarchy.getLabel());
            }
            // is_click is true while this row's popup is open: the second info view then shows the
            // info passed through TextUtil.replaceToBlank with "-|-", otherwise the first info
            // view shows it unchanged.
            if (hierarchy.is_click()) {
                holder.rlHierarchyItemPeople1.setVisibility(View.GONE);
                holder.rlHierarchyItemPeople2.setVisibility(View.VISIBLE);
                if (TextUtils.isEmpty(hierarchy.getInfo())) {
                    holder.tvHierarchyItemPeopleinfo2.setText("");
                } else {
                    holder.tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(hierarchy.getInfo(), "-|-"));
                }

            } else {
                holder.rlHierarchyItemPeople1.setVisibility(View.VISIBLE);
                holder.rlHierarchyItemPeople2.setVisibility(View.GONE);
                if (TextUtils.isEmpty(hierarchy.getInfo())) {
                    holder.tvHierarchyItemPeopleinfo1.setText("");
                } else {
                    holder.tvHierarchyItemPeopleinfo1.setText(hierarchy.getInfo());
                }
            }
        }
        // Maps the check state to an icon: 0 gives icon_nochoose, 1 gives ic_hierarcy_halfcheck,
        // and any other value, for example 2, gives icon_choose.
        holder.ivHierarchyItemCheck.setImageResource(hierarchy.getCheck() == 0 ? R.mipmap.icon_nochoose : hierarchy.getCheck() == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);

        // Listeners are set again on every bind so they capture this bind's position and holder;
        // the rebind from notifyItemChanged replaces them.
        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !Constants.THE_FIRST_GUID) {
                    mListener.onItemClick(position);
                }
            }
        });
        holder.ivHierarchyItemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null && !Constants.THE_FIRST_GUID) {
                    mListener.onItemCheck(position, holder.ivHierarchyItemCheck);
                }
            }
        });

        // Marks the entry open and rebinds it before showing the popup, so the row switches to its
        // second info view beneath the dropdown.
        holder.ivHierarchyItemPeopleicon1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!Constants.THE_FIRST_GUID) {
                    data.get(position).setIs_click(true);
                    notifyItemChanged(position);

                    if (hierarchyBlackShowWindow != null) {
                        // The popup gets the row's entry and position; its onClose later hands
                        // that same position back.
                        hierarchyBlackShowWindow.showAsDropDown(holder.llItemHomeItem, data.get(position), position);
                    }
                }
            }
        });

    }

    @Override
    public void onClose(int position) {
        data.get(position).setIs_click(false);
        notifyItemChanged(position);
    }

    /**
     * Non-static inner class, so each holder keeps a reference to its adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_hierarchy_item_check)
        ImageView ivHierarchyItemCheck;
        @BindView(R.id.iv_hierarchy_item_pic)
        RoundedImageView ivHierarchyItemPic;
        @BindView(R.id.tv_hierarchy_item_title)
        TextView tvHierarchyItemTitle;
        @BindView(R.id.tv_hierarchy_item_info)
        TextView tvHierarchyItemInfo;
        @BindView(R.id.iv_hierarchy_item_right)
        ImageView ivHierarchyItemRight;
        @BindView(R.id.rl_hierarchy_no_people)
        RelativeLayout rlHierarchyNoPeople;
        @BindView(R.id.tv_hierarchy_item_peopletitle)
        TextView tvHierarchyItemPeopletitle;
        @BindView(R.id.tv_hierarchy_item_peoplelabel)
        TextView tvHierarchyItemPeoplelabel;
        @BindView(R.id.tv_hierarchy_item_peopleinfo1)
        TextView tvHierarchyItemPeopleinfo1;
        @BindView(R.id.iv_hierarchy_item_peopleicon1)
        ImageView ivHierarchyItemPeopleicon1;
        @BindView(R.id.rl_hierarchy_item_people1)
        RelativeLayout rlHierarchyItemPeople1;
        @BindView(R.id.tv_hierarchy_item_peopleinfo2)
        TextView tvHierarchyItemPeopleinfo2;
        @BindView(R.id.iv_hierarchy_item_peopleicon2)
        ImageView ivHierarchyItemPeopleicon2;
        @BindView(R.id.rl_hierarchy_item_people2)
        RelativeLayout rlHierarchyItemPeople2;
        @BindView(R.id.rl_hierarchy_is_people)
        LinearLayout rlHierarchyIsPeople;
        @BindView(R.id.ll_item_home_item)
        LinearLayout llItemHomeItem;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

    }

}
