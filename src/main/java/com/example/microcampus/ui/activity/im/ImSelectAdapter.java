/*
 * Shows contacts as a selectable list grouped by the first letter of each name, and finds where a
 * letter's group starts. Each row's check mark mirrors the entity's check flag. Tapping the info
 * area flips that flag on the entity itself, so the caller reads the selection back from the same
 * list it passed in. A header letter shows only on the first row of each run of equal first
 * letters, which assumes the list is already ordered by name.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.utils.PinYinUtils;

import java.util.List;

public class ImSelectAdapter extends RecyclerView.Adapter<ImSelectAdapter.ViewHolder> {
    private final String TAG = ImSelectAdapter.class.getSimpleName();
    private Context mContext;
    private List<ImContactsEntity> mList;

    public interface OnSelectItemClick {
        void onSelectClick(ImContactsEntity entity);
    }

    public ImSelectAdapter(Context mContext
            , List<ImContactsEntity> mList
            , OnSelectItemClick click) {
        this.mContext = mContext;
        this.mList = mList;
    }

    public ImSelectAdapter(Context mContext, List<ImContactsEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_contacts_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        if (mList.get(position) != null) {
            final ImContactsEntity data = mList.get(position);
            if (!TextUtils.isEmpty(data.getName())) {
                //昵称
                viewHolder.tvInfoName.setText(data.getName());
                //头像
                ILFactory.getLoader().loadNet(viewHolder.ivInfoPic, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                //单击勾选
                if (data.isCheck()) {
                    // The icon is set on every bind because holders are reused and would otherwise
                    // show another contact's state.
                    viewHolder.ivCheck.setImageResource(R.mipmap.icon_choose);
                } else {
                    viewHolder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                }
                // The listener captures this bind's entity, and a later bind replaces it, so a tap
                // toggles the contact the row currently shows.
                viewHolder.rlInfoParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Flipping the flag on the entity, not just the icon, keeps the choice
                        // when the row scrolls away and is rebound.
                        if (data.isCheck()) {
                            data.setCheck(false);
                            viewHolder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                        } else {
                            data.setCheck(true);
                            viewHolder.ivCheck.setImageResource(R.mipmap.icon_choose);
                        }
                    }
                });
                //获取每个名字的首字母
                String text = PinYinUtils.getFirstChar(data.getName());
                if (!TextUtils.isEmpty(text)) {
                    viewHolder.tvHead.setText(text);
                    // Example: with first letters A, B, B at positions 0, 1 and 2, rows 0 and 1
                    // show headers A and B, and row 2 hides its header because it matches row 1.
                    if (position == 0) {//如果是第一个
                        viewHolder.tvHead.setVisibility(View.VISIBLE);
                    } else {//否则获取上一个数据的首字母进行对比
                        // Only the previous entry is compared, so equal letters that are not
                        // adjacent would each get a header.
                        String prevHead = PinYinUtils.getFirstChar(mList.get(position - 1).getName());
                        if (prevHead.equals(text)) {
                            viewHolder.tvHead.setVisibility(View.GONE);
                        } else {
                            viewHolder.tvHead.setVisibility(View.VISIBLE);
                        }
                    }
                }
            } else {
                // Contacts without a name show their user id and no header; their icon and avatar
                // are bound and the recycled row's click listener is cleared.
                viewHolder.tvInfoName.setText(data.getUserId());
                viewHolder.tvHead.setVisibility(View.GONE);
                ILFactory.getLoader().loadNet(viewHolder.ivInfoPic, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
                viewHolder.ivCheck.setImageResource(data.isCheck() ? R.mipmap.icon_choose : R.mipmap.icon_nochoose);
                viewHolder.rlInfoParent.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Returns the index of the first contact whose name's pinyin starts with section, or -1 when
     * none does, scanning all items in order. For example, if the pinyin of three names begins
     * with B, C, C, asking for 'C' returns 1 and asking for 'Z' returns -1.
     */
    public int getPositionForSection(char section) {
        for (int i = 0; i < getItemCount(); i++) {
            // getPinYin gives "#" for a name without a reading, so charAt(0) always has a char.
            char pin = PinYinUtils.getPinYin(mList.get(i).getName()).charAt(0);
            if (pin == section) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Holds the row's views, which are bound by id when the holder is created.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_im_contacts_head)
        TextView tvHead;
        @BindView(R.id.in_im_contacts_parent)
        RelativeLayout rlInfoParent;
        @BindView(R.id.tv_im_one_base_name)
        TextView tvInfoName;
        @BindView(R.id.iv_im_one_base_pic)
        ImageView ivInfoPic;
        @BindView(R.id.iv_contacts_select_check)
        ImageView ivCheck;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
