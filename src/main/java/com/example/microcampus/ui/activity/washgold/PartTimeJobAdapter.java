/*
 * Binds a list of PartTimeJobEntity items to rows of the part-time job list layout.
 * SimpleRecAdapter supplies the data list and creates holders through newViewHolder and
 * getLayoutId. onBindViewHolder fills each holder's views from the entity at that position. It
 * also sets a row click that passes the position to the listener set through setOnCloseListener.
 * The operation button's text and background depend on whether the current user posted the job
 * and, if not, whether they already joined it.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.PartTimeJobEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PartTimeJobAdapter extends SimpleRecAdapter<PartTimeJobEntity, PartTimeJobAdapter.ViewHolder> {

    private Context context;

    public PartTimeJobAdapter(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    /**
     * Receives row clicks. It must be set through setOnCloseListener before any row is tapped,
     * because the click handler calls it directly.
     */
    public onCloseListener listener;

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        ILFactory.getLoader().loadNet(holder.ivPartTimeJobItemPic, data.get(position).getImg(), null);
        if (!TextUtils.isEmpty(data.get(position).getTitle())) {
            holder.tvPartTimeJobItemTitle.setText(data.get(position).getTitle());
        } else {
            // Empty fields get an explicit empty string because a recycled holder would otherwise
            // still show the text of the row it showed before.
            holder.tvPartTimeJobItemTitle.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getStyle_type())) {
            holder.tvPartTimeJobItemType.setText(data.get(position).getStyle_type());
        } else {
            holder.tvPartTimeJobItemType.setText("");
        }

        // The state label is hidden on every row, whatever the entity holds.
        holder.tvPartTimeJobItemState.setVisibility(View.GONE);

        // A row counts as the user's own only when both the user id matches Constants.USER_ID and
        // the user type matches Constants.IDENTITY as a string. For example, the same id with a
        // different type falls to the else branch and gets the enroll buttons.
        if (Constants.USER_ID.equals(data.get(position).getUser_id()) &&
                String.valueOf(Constants.IDENTITY).equals(data.get(position).getUser_type())) {
            holder.tvPartTimeJobItemOperation.setText(getString(R.string.view_details));
            holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.border_corner_gray_white_20);
        } else {
            // An is_attend of exactly 1 marks a job the user already joined, shown on the gray
            // background. Any other value shows the enroll text on the yellow background.
            if (1 == data.get(position).getIs_attend()) {
                holder.tvPartTimeJobItemOperation.setText(getString(R.string.already_enroll));
                holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.border_corner_gray_white_20);
            } else {
                holder.tvPartTimeJobItemOperation.setText(getString(R.string.enroll));
                holder.tvPartTimeJobItemOperation.setBackgroundResource(R.drawable.border_corner_yellow);
            }
        }

        if (!TextUtils.isEmpty(data.get(position).getAmount())) {
            holder.tvPartTimeJobItemPrice.setText(getString(R.string.yuan_sign) + data.get(position)
                    .getAmount());
        } else {
            holder.tvPartTimeJobItemPrice.setText("");
        }

        if (!TextUtils.isEmpty(data.get(position).getUnit())) {
            holder.tvPartTimeJobItemUnit.setText(getString(R.string.slash) + data.get(position)
                    .getUnit());
        } else {
            holder.tvPartTimeJobItemUnit.setText("");
        }

        // An end date of "0" is treated as no end date, so only the start date is shown. Any other
        // value, null included, shows start-end, with both dates passed through
        // BaseTools.GetSStoYMDSlash.
        if (!"0".equals(data.get(position).getEnd_date())) {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(
                    BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()) + "-" + BaseTools.GetSStoYMDSlash(data.get(position).getEnd_date()));
        } else {
            holder.tvPartTimeJobItemRegistrationDeadline.setText(
                    BaseTools.GetSStoYMDSlash(data.get(position).getAdd_date()));
        }

        // A new listener is set on every bind, replacing the one from the holder's previous row.
        // It reports the position captured when this row was bound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDetails(position);
            }
        });
    }


    /**
     * ButterKnife.bind fills these fields from the constructor through
     * PartTimeJobAdapter$ViewHolder_ViewBinding. That class assigns them directly, so they cannot
     * be private.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView ivPartTimeJobItemPic;
        TextView tvPartTimeJobItemTitle;
        TextView tvPartTimeJobItemType;
        TextView tvPartTimeJobItemRegistrationDeadline;
        TextView tvPartTimeJobItemPrice;
        TextView tvPartTimeJobItemUnit;
        TextView tvPartTimeJobItemState;
        TextView tvPartTimeJobItemOperation;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_part_time_job_item;
    }

    public interface onCloseListener {
        void onDetails(int position);
    }

    public void setOnCloseListener(onCloseListener l){
        this.listener = l;
    }
}
