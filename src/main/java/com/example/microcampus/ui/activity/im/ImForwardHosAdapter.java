/*
 * Shows contacts and groups as RecyclerView rows. Each row has either a group picture or a contact
 * avatar loaded from the network. onCreateViewHolder inflates a row, and its holder fills its view
 * fields through ButterKnife. onBindViewHolder then picks the picture from the entity's group
 * flag. The caller supplies the list and the click listener, and both are held by reference. A row
 * click clears the entity's check flag before passing the clicked view on to that listener.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.utils.LogUtil;
import com.szysky.customize.siv.SImageView;

import java.util.List;

public class ImForwardHosAdapter extends RecyclerView.Adapter<ImForwardHosAdapter.ImForwardViewHolder> {
    private final String TAG = "ImForwardHosAdapter";
    private Context mContext;
    private List<ImContactsEntity> mList;
    private View.OnClickListener mListener;

    public ImForwardHosAdapter(Context context, List<ImContactsEntity> list, View.OnClickListener listener) {
        this.mContext = context;
        this.mList = list;
        this.mListener = listener;
    }

    @Override
    public ImForwardViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.item_im_forward_hos, parent, false);
        return new ImForwardViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(ImForwardViewHolder holder, int position) {
        // A null entry leaves the recycled row with the pictures, visibility and click handler it
        // last had.
        ImContactsEntity imContactsEntity = mList.get(position);
        if (null != imContactsEntity) {
            if (imContactsEntity.isGroup()) {
                try {
                    holder.ivPic.setVisibility(View.VISIBLE);
                    holder.ivCon.setVisibility(View.GONE);
                    // The group id is parsed from the user id string. A non-numeric value throws
                    // NumberFormatException, which the catch below logs so that the click handler
                    // is still attached.
                    ImUtils.setGroupPic(mContext, Long.valueOf(imContactsEntity.getUserId()), holder.ivPic);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.e(TAG, e.getMessage());
                }
            } else {
                // Both visibilities are set on every bind because a holder can be recycled between
                // group rows and contact rows.
                holder.ivPic.setVisibility(View.GONE);
                holder.ivCon.setVisibility(View.VISIBLE);
                ILFactory.getLoader().loadNet(holder.ivCon, imContactsEntity.getAvatar(),
                        new ILoader.Options(R.mipmap.head_icon));
            }

            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imContactsEntity.setCheck(false);
                    mListener.onClick(v);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    class ImForwardViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_im_forward_hos_group)
        SImageView ivPic;
        @BindView(R.id.iv_im_forward_hos_contact)
        ImageView ivCon;
        @BindView(R.id.rl_im_forward_hos_parent)
        RelativeLayout rlParent;

        public ImForwardViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
