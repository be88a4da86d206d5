/*
 * Shows a list of Hierarchy entries as RecyclerView rows with an avatar, a name, info text, a
 * label and a three-state check icon. onBindViewHolder copies one entry into a recycled row,
 * always shows the people section, and picks one of two people sub-rows from is_click. Tapping the
 * check icon toggles that entry's check value in the data list inherited from SimpleRecAdapter,
 * asks for a row redraw and reports the position through the inherited item-click callback. The
 * rows use the layout from getLayoutId, and newViewHolder wraps each one in a ViewHolder.
 */
package com.example.microcampus.ui.activity.hierarchy;

import android.content.Context;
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

import com.example.microcampus.R;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.utils.TextUtil;

public class HierarchySearchItemAdapter extends SimpleRecAdapter<Hierarchy, HierarchySearchItemAdapter.ViewHolder> {
    Context context;

    public HierarchySearchItemAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // data is the list held by SimpleRecAdapter; position must be a valid index into it.
        final Hierarchy item = data.get(position);

        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic, item.getAvatar(), new ILoader.Options(R.mipmap.head_icon));

        // Each text is set in both branches, so a recycled row never keeps the previous entry's
        // name when this entry has none.
        if (TextUtils.isEmpty(item.getName())) {
            holder.tvHierarchyItemTitle.setText("");
            holder.tvHierarchyItemPeopletitle.setText("");
        } else {
            holder.tvHierarchyItemTitle.setText(item.getName());
            holder.tvHierarchyItemPeopletitle.setText(item.getName());
        }

        // One info value feeds three views: the plain info line, the first people line as is, and
        // the second people line after TextUtil.replaceToBlank with "-|-".
        if (TextUtils.isEmpty(item.getInfo())) {
            holder.tvHierarchyItemInfo.setText("");
            holder.tvHierarchyItemPeopleinfo1.setText("");
            holder.tvHierarchyItemPeopleinfo2.setText("");

        } else {
            holder.tvHierarchyItemInfo.setText(item.getInfo());
            holder.tvHierarchyItemPeopleinfo1.setText(item.getInfo());
            holder.tvHierarchyItemPeopleinfo2.setText(TextUtil.replaceToBlank(item.getInfo(), "-|-"));

        }

        // These visibilities are set on every bind without a condition, so each row shows the
        // people section and hides the no-people section.
        holder.rlHierarchyNoPeople.setVisibility(View.GONE);
        holder.rlHierarchyIsPeople.setVisibility(View.VISIBLE);
        if (TextUtils.isEmpty(item.getLabel())) {
            holder.tvHierarchyItemPeoplelabel.setText("");
        } else {
            holder.tvHierarchyItemPeoplelabel.setText(item.getLabel());
        }


        // Maps the check value to an icon: 0 gives icon_nochoose, 1 gives ic_hierarcy_halfcheck,
        // and any other value, such as 2, gives icon_choose.
        holder.ivHierarchyItemCheck.setImageResource(item.getCheck() == 0 ? R.mipmap.icon_nochoose : item.getCheck() == 1 ? R.mipmap.ic_hierarcy_halfcheck : R.mipmap.icon_choose);
        // Both branches set both sub-rows, so exactly one of them is visible and a recycled row is
        // fully reset.
        if (item.is_click()) {
            holder.rlHierarchyItemPeople1.setVisibility(View.GONE);
            holder.rlHierarchyItemPeople2.setVisibility(View.VISIBLE);
        } else {
            holder.rlHierarchyItemPeople1.setVisibility(View.VISIBLE);
            holder.rlHierarchyItemPeople2.setVisibility(View.GONE);
        }


        // A new listener is attached on each bind and replaces the old one; it works on the
        // position captured at bind time.
        holder.ivHierarchyItemCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // unchecked or half checked becomes fully checked, fully checked becomes unchecked
                if (data.get(position).getCheck() == 0 || data.get(position).getCheck() == 1) {
                    data.get(position).setCheck(2);
                } else {
                    data.get(position).setCheck(0);

                }
                notifyItemChanged(position + 1);
                // Reports the tapped position through the click callback from SimpleRecAdapter
                // after the check value has been changed.
                getRecItemClick().onItemClick(position);

            }
        });

    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hierarchy_item;
    }


    /**
     * The fields carry no annotations here; they are filled by the generated binding that
     * ButterKnife.bind finds for this class.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        ImageView ivHierarchyItemCheck;
        ImageView ivHierarchyItemPic;
        TextView tvHierarchyItemTitle;
        TextView tvHierarchyItemInfo;
        ImageView ivHierarchyItemRight;
        RelativeLayout rlHierarchyNoPeople;
        TextView tvHierarchyItemPeopletitle;
        TextView tvHierarchyItemPeoplelabel;
        TextView tvHierarchyItemPeopleinfo1;
        ImageView ivHierarchyItemPeopleicon1;
        RelativeLayout rlHierarchyItemPeople1;
        TextView tvHierarchyItemPeopleinfo2;
        ImageView ivHierarchyItemPeopleicon2;
        RelativeLayout rlHierarchyItemPeople2;
        LinearLayout rlHierarchyIsPeople;
        LinearLayout llItemHomeItem;


        public ViewHolder(View view) {
            super(view);
            // bind must run before the next two lines, because every field is null until the
            // binding fills it.
            ButterKnife.bind(this, view);
            // Both people icons are hidden once when the holder is created; onBindViewHolder never
            // touches them, so they stay hidden on every row.
            ivHierarchyItemPeopleicon1.setVisibility(View.GONE);
            ivHierarchyItemPeopleicon2.setVisibility(View.GONE);

        }


    }
}
