/*
 * Shows a list of groups as rows with a name, a group picture and a check mark, and lets the user
 * tick or untick rows. The tick state lives in each ImContactsEntity through setCheck, so the
 * caller reads the selection from its own list, and an optional listener is told after every
 * toggle. The list passed in is kept by reference, so the caller changes rows by editing that list
 * and notifying the adapter.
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

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.ImContactsEntity;
import com.example.microcampus.ui.baichuan.ImUtils;
import com.szysky.customize.siv.SImageView;

import java.util.List;

/**
 * 功能：选择群组Adapter
 */

public class ImSelectGroupAdapter extends RecyclerView.Adapter<ImSelectGroupAdapter.ViewHolder> {
    private final String TAG = "ImSelectAdapter";
    private Context mContext;
    private List<ImContactsEntity> mList;
    /**
     * Optional; the two-argument constructor leaves it null, and toggles then notify no one.
     */
    private View.OnClickListener mListener;

    public ImSelectGroupAdapter(Context context, List<ImContactsEntity> data) {
        this.mContext = context;
        this.mList = data;
    }

    public ImSelectGroupAdapter(Context context, List<ImContactsEntity> data, View.OnClickListener listener) {
        this.mContext = context;
        this.mList = data;
        this.mListener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_group_select, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, final int position) {
        // A null entry leaves the row's views untouched.
        if (mList.get(position) != null) {
            final ImContactsEntity data = mList.get(position);
            if (!TextUtils.isEmpty(data.getName())) {
                viewHolder.tvInfoName.setText(data.getName());
                viewHolder.ivInfoPic.setVisibility(View.VISIBLE);
                try {
                    // The user id of a group row is parsed as a long group id. A non-numeric id
                    // throws; the exception is caught and printed, and the picture view stays
                    // visible.
                    ImUtils.setGroupPic(mContext, Long.valueOf(data.getUserId()), viewHolder.ivInfoPic);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if (data.isCheck()) {
                    viewHolder.ivCheck.setImageResource(R.mipmap.icon_choose);
                } else {
                    viewHolder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                }

                // The click toggles the entity itself and swaps the icon directly, without
                // notifying the adapter, so only this row redraws.
                viewHolder.rlInfoParent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (data.isCheck()) {
                            data.setCheck(false);
                            viewHolder.ivCheck.setImageResource(R.mipmap.icon_nochoose);
                        } else {
                            data.setCheck(true);
                            viewHolder.ivCheck.setImageResource(R.mipmap.icon_choose);
                        }
                        if (mListener != null) {
                            mListener.onClick(v);
                        }
                    }
                });

            } else {
                // A row without a name shows the placeholder string, hides the picture, clears the
                // check icon and drops the click handler. This resets a recycled row that last
                // showed a named group.
                viewHolder.tvInfoName.setText(mContext.getString(R.string.Name));
                viewHolder.ivInfoPic.setVisibility(View.INVISIBLE);
                viewHolder.ivCheck.setImageDrawable(null);
                viewHolder.rlInfoParent.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows.
        if (mList != null) {
            return mList.size();
        }

        return 0;
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        RelativeLayout rlInfoParent;
        TextView tvInfoName;
        SImageView ivInfoPic;
        ImageView ivCheck;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
