/*
 * Binds the ten views of a StyleHomeListAdapter row to the fields of its ViewHolder by id, and
 * clears them all on unbind. The ViewHolder constructor reaches this class through
 * ButterKnife.bind and reads llItemHomeItem right away, so that field has to be set here first.
 * Every lookup uses findRequiredViewAsType, which throws if the id is missing from the row view or
 * the view has another type. unbind works once per binding; a second call throws
 * IllegalStateException.
 */
package com.example.microcampus.ui.activity.style;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;

public class StyleHomeListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private StyleHomeListAdapter.ViewHolder target;

    public StyleHomeListAdapter$ViewHolder_ViewBinding(StyleHomeListAdapter.ViewHolder target, View source) {
        this.target = target;

        target.ivItemHomeItemPic = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_pic, "field 'ivItemHomeItemPic'", ImageView.class);
        target.tvItemHomeItemTitle = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_title, "field 'tvItemHomeItemTitle'", TextView.class);
        target.tvItemHomeItemTime = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_time, "field 'tvItemHomeItemTime'", TextView.class);
        target.tvItemHomeItemPraise = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_praise, "field 'tvItemHomeItemPraise'", TextView.class);
        target.tvItemHomeItemRead = Utils.findRequiredViewAsType(source, R.id.tv_item_home_item_read, "field 'tvItemHomeItemRead'", TextView.class);
        target.llItemHomeItem = Utils.findRequiredViewAsType(source, R.id.ll_item_home_item, "field 'llItemHomeItem'", LinearLayout.class);
        // ivItemHomePraise is the praise icon, found by id iv_item_home_item_praise_img;
        // tvItemHomeItemPraise is the count text beside it.
        target.ivItemHomePraise = Utils.findRequiredViewAsType(source, R.id.iv_item_home_item_praise_img, "field 'ivItemHomePraise'", ImageView.class);
        target.ivMask = Utils.findRequiredViewAsType(source, R.id.iv_mask, "field 'ivMask'", ImageView.class);
        target.llStyleTemporary = Utils.findRequiredViewAsType(source, R.id.ll_style_temporary, "field 'llStyleTemporary'", LinearLayout.class);
        target.ivRecommend = Utils.findRequiredViewAsType(source, R.id.iv_recommend, "field 'ivRecommend'", ImageView.class);
    }

    @Override
    public void unbind() {
        StyleHomeListAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a repeated unbind hits the exception above and
        // never touches the holder again.
        this.target = null;

        target.ivItemHomeItemPic = null;
        target.tvItemHomeItemTitle = null;
        target.tvItemHomeItemTime = null;
        target.tvItemHomeItemPraise = null;
        target.tvItemHomeItemRead = null;
        target.llItemHomeItem = null;
        target.ivItemHomePraise = null;
        target.ivMask = null;
        target.llStyleTemporary = null;
        target.ivRecommend = null;
    }
}
