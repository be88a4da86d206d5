/*
 * Shows one row per IM group entry: each bind sets the group name and picture, and a tap on the
 * row opens the IM kit's tribe chat screen for that group id. The list given to the constructor is
 * kept by reference and read on every bind. Each row's gap view marks where a run of solid entries
 * ends.
 */
package com.example.microcampus.ui.activity.im;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImGroupListEntity;
import com.example.microcampus.ui.baichuan.ImLoginUtil;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.example.microcampus.utils.LogUtil;
import com.szysky.customize.siv.SImageView;

import java.util.List;

public class ImGroupListAdapter extends RecyclerView.Adapter<ImGroupListAdapter.ImGroupListViewHolder> {

    private final String TAG = "ImGroupListAdapter";

    private Context mContext;
    /**
     * May be null; getItemCount then reports zero, so onBindViewHolder is not asked for any
     * position.
     */
    private List<ImGroupListEntity> mList;

    public ImGroupListAdapter(Context mContext, List<ImGroupListEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @NonNull
    @Override
    public ImGroupListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_im_group_list, parent, false);
        return new ImGroupListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImGroupListViewHolder holder, final int position) {
        final ImGroupListEntity data = mList.get(position);
        if (data != null) {
            holder.tvName.setText(data.getName());
            holder.rlParent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The id is read at click time from the entry captured for this bind, and the
                    // chat intent carries the kit's user context under the user_context extra.
                    long groupId = data.getId();
                    Intent intent = ImLoginUtil.getInstance().getIMKit().
                            getTribeChattingActivityIntent(groupId);
                    intent.putExtra("user_context", ImLoginUtil.getInstance().getIMKit().getUserContext());
                    mContext.startActivity(intent);
                }
            });
            // Picture loading errors are logged and swallowed, so one failing group id does not
            // abort binding the rest of the row.
            try {
                ImUtils.setGroupPic(mContext, data.getId(), holder.ivPic);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtil.e(TAG, "error: " + e.getMessage());
            }
            // The gap shows only under the last solid entry of a run. For solid flags [true, true,
            // false], position 0 hides it because the next entry is solid, position 1 shows it,
            // and position 2 hides it as the last item. A null next entry counts as not solid.
            if (position < mList.size() - 1 && data.isSolid()
                    && (mList.get(position + 1) == null || !mList.get(position + 1).isSolid())) {
                holder.vGap.setVisibility(View.VISIBLE);
            } else {
                holder.vGap.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public int getItemCount() {
        if (mList != null) {
            return mList.size();
        } else {
            return 0;
        }
    }

    class ImGroupListViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.rl_im_group_list_parent)
        RelativeLayout rlParent;
        @BindView(R.id.iv_im_group_list_pic)
        SImageView ivPic;
        @BindView(R.id.tv_im_group_list_name)
        TextView tvName;
        @BindView(R.id.v_im_group_list_gap)
        View vGap;

        public ImGroupListViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
