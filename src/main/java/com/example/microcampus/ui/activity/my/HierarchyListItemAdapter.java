/*
 * Shows a list of Hierarchy entries in rows that each hold an avatar, a name and an info line.
 * Tapping a row opens MyMailListActivity for a result, passing the tapped entry, unless its
 * sel_level is "7" or "8". The adapter also creates a HierarchyBlackShowWindow and listens to it,
 * so that onClose can clear an entry's is_click flag and redraw that row.
 */
package com.example.microcampus.ui.activity.my;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.dialog.HierarchyBlackShowWindow;
import com.example.microcampus.entity.Hierarchy;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class HierarchyListItemAdapter extends SimpleRecAdapter<Hierarchy, HierarchyListItemAdapter.ViewHolder>
 implements HierarchyBlackShowWindow.OnClickListener{
    /**
     * Created once per adapter and shared by all rows; this adapter is its click listener.
     */
    HierarchyBlackShowWindow hierarchyBlackShowWindow;
    Context context;
    public HierarchyListItemAdapter(Context context) {
        super(context);
        this.context=context;
        // The context must be an Activity, since it is cast here and again when starting
        // MyMailListActivity; any other context throws ClassCastException.
        hierarchyBlackShowWindow = new HierarchyBlackShowWindow((Activity) context);
        hierarchyBlackShowWindow.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_hierarchy_list_item;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        Hierarchy hierarchy = data.get(position);
        // R.mipmap.head_icon is passed in the loader options as the fallback image for the avatar.
        ILFactory.getLoader().loadNet(holder.ivHierarchyItemPic,hierarchy.getAvatar(),new ILoader.Options(R.mipmap.head_icon));
       // Empty or null text is set to "" explicitly, because a recycled holder would otherwise
       // still show the previous row's name.
       if (TextUtils.isEmpty(hierarchy.getName())){
           holder.tvHierarchyItemTitle.setText("");
       }else {
           holder.tvHierarchyItemTitle.setText(hierarchy.getName());
       }
        if (TextUtils.isEmpty(hierarchy.getInfo())){
            holder.tvHierarchyItemInfo.setText("");
        }else {
            holder.tvHierarchyItemInfo.setText(hierarchy.getInfo());
        }

        // A fresh listener is set on every bind; it reads data.get(position) when clicked, so it
        // sees the entry at that index at click time.
        holder.llItemHomeItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                    // Levels 7 and 8 do not open the mail list
                    if (!"7".equals(data.get(position).getSel_level())&&!"8".equals(data.get(position).getSel_level()) ){
                        // The entry goes under the key "hierarchy", and the request code 100 lets
                        // the calling activity pick out this result in onActivityResult.
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("hierarchy",data.get(position));
                        Intent intent = new Intent(context, MyMailListActivity.class);
                        intent.putExtras(bundle);
                        ((Activity)context).startActivityForResult(intent, 100);
                    }
            }
        });

    }

    @Override
    public void onClose(int position) {
        // The position comes from the popup window; the flag is reset on that entry and only that
        // row is re-bound.
        data.get(position).setIs_click(false);
        notifyItemChanged(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        RoundedImageView ivHierarchyItemPic;
        TextView tvHierarchyItemTitle;
        TextView tvHierarchyItemInfo;
        LinearLayout llItemHomeItem;


        public ViewHolder(View view) {
            super(view);
            // Fills the four fields through the generated
            // HierarchyListItemAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, view);
        }
    }
}
