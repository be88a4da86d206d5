/*
 * Shows each found contact or group as a row with its avatar and name, and opens the matching chat
 * when the row is tapped. The entry list is shared by reference with ImFindActivity, which refills
 * it and then calls notifyDataSetChanged. mFindWhat, taken from ImFindActivity's mode, decides
 * whether a tap opens a one-to-one chat or a group chat.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

import java.util.List;

public class ImFindAdapter extends RecyclerView.Adapter<ImFindAdapter.ImFindViewHolder> {
    private Context mContext;
    /**
     * This is ImFindActivity's own mCurList, not a copy, so its changes show up once the activity
     * notifies.
     */
    private List<ImContactsEntity> mList;

    private int mFindWhat;

    public ImFindAdapter(Context context, List<ImContactsEntity> mList, int findWhat) {
        this.mContext = context;
        this.mList = mList;
        this.mFindWhat = findWhat;
    }

    class ImFindViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_im_one_base_pic)
        RoundedImageView ivPic;

        @BindView(R.id.tv_im_one_base_name)
        TextView tvName;

        @BindView(R.id.rl_im_one_base_parent)
        RelativeLayout rlParent;

        public ImFindViewHolder(View itemView) {
            super(itemView);
            // ButterKnife.bind fills the three @BindView fields through
            // ImFindAdapter$ImFindViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }

    @Override
    public ImFindViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        // Passing the parent with false gives the row RecyclerView layout params without attaching
        // it; RecyclerView attaches it itself.
        View parentView = inflater.inflate(R.layout.item_im_one_base, parent, false);
        return new ImFindViewHolder(parentView);
    }

    @Override
    public void onBindViewHolder(ImFindViewHolder holder, int position) {
        final ImContactsEntity data = mList.get(position);
        if (data != null) {
            // The avatar is loaded from the network into ivPic, with head_icon given in the loader
            // options.
            ILFactory.getLoader().loadNet(holder.ivPic, data.getAvatar(), new ILoader.Options(R.mipmap.head_icon));
            holder.tvName.setText(data.getName());
            // The listener captures this row's data, so a tap always acts on the entry bound at
            // this position.
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mFindWhat == ImFindActivity.Find_Contact) {
                        // For a contact, the stored user id and the app key from Constants build
                        // the one-to-one chat intent.
                        Intent intent = ImLoginUtil.getInstance().getIMKit().getChattingActivityIntent(data.getUserId(), Constants.ALIBAICHUAN_APP_KEY);
                        mContext.startActivity(intent);
                    } else if (mFindWhat == ImFindActivity.Find_Group) {
                        try {
                            // Group ids were stored as strings, so "10023" parses to 10023L. A
                            // non-numeric id throws NumberFormatException, which the catch below
                            // prints, and no screen opens.
                            long tribeId = Long.valueOf(data.getUserId());
                            Intent intent = ImLoginUtil.getInstance().getIMKit().getTribeChattingActivityIntent(tribeId);
                            // The IM kit's user context travels with the group chat intent under
                            // the extra key "user_context".
                            intent.putExtra("user_context", ImLoginUtil.getInstance().getIMKit().getUserContext());
                            mContext.startActivity(intent);
                        } catch (Exception e)  {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of a NullPointerException.
        return mList != null ? mList.size() : 0;
    }
}
