/*
 * Shows a user's psychology counselling reservations as list rows and carries out the row actions.
 * onBindViewHolder fills each row from the PsychologyDetailsEntity at its position: teacher
 * avatar, date and section time, names, an unread-message badge, and a status label with a
 * right-hand button whose text depends on the current status. Tapping the button cancels (status
 * below 2) or deletes the reservation through cancelThis or deleteThis, which post to the server
 * and then update the shared data list and redraw. Tapping the message area opens the chat screen,
 * and an optional onItemClickListener hears about top-area taps and successful cancellations.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.BaseAppCompatActivity;
import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.api.PsychologyAPIPresent;
import com.example.microcampus.db.PsychologyChatDB;
import com.example.microcampus.entity.PsychologyDetailsEntity;
import com.example.microcampus.entity.PsychologyMsg;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;

public class PsychologyMyReservationAdapter extends SimpleRecAdapter<PsychologyDetailsEntity, PsychologyMyReservationAdapter.ViewHolder> {
    /**
     * Optional; both call sites check for null, so leaving it unset just skips the callbacks.
     */
    private onItemClickListener mListener;
    /**
     * Used for resources, toasts and starting activities; cancelThis and deleteThis cast it to
     * BaseAppCompatActivity, so the adapter must be built with such an activity.
     */
    Context context;

    public PsychologyMyReservationAdapter(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * Every listener set below captures this position and reads data at it when clicked, not when
     * bound.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        //头像
        ILFactory.getLoader().loadNet(holder.ivMyReservationHead, data.get(position).getTeacherAvatar(), new ILoader.Options(R.mipmap.head_icon, R.mipmap.head_icon));
        // An empty date clears the time text rather than leaving a recycled row's old value; the
        // teacher and appointment names below follow the same pattern.
        if (!TextUtils.isEmpty(data.get(position).getDetail_date())) {
            holder.tvMyReservationTime.setText(BaseTools.GetSStoMD1(data.get(position).getDetail_date()) + "  " + data.get(position).getSection_time());
        } else {
            holder.tvMyReservationTime.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getTeacher_name())) {
            holder.tvMyReservationTeacher.setText(data.get(position).getTeacher_name());
        } else {
            holder.tvMyReservationTeacher.setText("");
        }
        if (!TextUtils.isEmpty(data.get(position).getAppoint_name())) {
            holder.tvMyReservationName.setText(data.get(position).getAppoint_name());

        } else {
            holder.tvMyReservationName.setText("");
        }

        // The badge is hidden at zero; otherwise the count is shown as text, so 3 becomes "3".
        if (data.get(position).getMessage_count() == 0) {
            holder.tvPsychologyMyNum.setVisibility(View.GONE);
        } else {
            holder.tvPsychologyMyNum.setVisibility(View.VISIBLE);
            holder.tvPsychologyMyNum.setText(data.get(position).getMessage_count() + "");
        }
        // The message area is shown whatever the status.
        holder.llPsychologyMyNews.setVisibility(View.VISIBLE);
        // Status 0 always offers cancel here; the one-day rule is only checked when the button is
        // tapped.
        if (data.get(position).getCurrent_status() == 0) {   //待开始
            holder.tvMyReservationRight.setVisibility(View.VISIBLE);
            holder.tvMyReservationRight.setText(R.string.cancel_subscribe);   //取消预约
            holder.tvMyReservationState.setText(R.string.no_start);   //待开始
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.blue_press));   //待开始

        } else if (data.get(position).getCurrent_status() == 1) {   //进行中
            // The start time is built from the date in year-month-day form plus the text before
            // the first '-' of the section time, then converted to milliseconds.
            long bigen_time = BaseTools.dataToLong(BaseTools.GetSStoYMD(data.get(position).getDetail_date()) + " " + data.get(position).getSection_time().split("-")[0]);
            // 24*60*60*1000 is 86,400,000 ms, one day, and still fits in an int. A start 30 hours
            // away gives 108,000,000 ms, above the limit, so cancel is shown; at 20 hours
            // (72,000,000 ms) the button is hidden.
            if ((bigen_time - System.currentTimeMillis()) > 24 * 60 * 60 * 1000) {  //已超过一天
                holder.tvMyReservationRight.setVisibility(View.VISIBLE);
                holder.tvMyReservationRight.setText(R.string.cancel_subscribe);//取消预约
            } else {
                holder.tvMyReservationRight.setVisibility(View.GONE);
            }

            holder.tvMyReservationState.setText(R.string.under_way);   //进行中
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.blue_press));

        } else if (data.get(position).getCurrent_status() == 9) {   //已完成

            holder.tvMyReservationRight.setVisibility(View.VISIBLE);
            holder.tvMyReservationRight.setText(R.string.delete);   //删除

            holder.tvMyReservationState.setText(R.string.complete);   //已完成
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.psychology_title));   //已完成

        } else if (data.get(position).getCurrent_status() == 3) {   //已取消

            holder.tvMyReservationRight.setVisibility(View.VISIBLE);
            holder.tvMyReservationRight.setText(R.string.delete);   //删除

            holder.tvMyReservationState.setText(R.string.had_cancel);   //已取消
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.main_black_9));   //已取消

        } else if (data.get(position).getCurrent_status() == 5) {   //缺勤

            holder.tvMyReservationRight.setVisibility(View.VISIBLE);
            holder.tvMyReservationRight.setText(R.string.delete);   //删除

            holder.tvMyReservationState.setText(R.string.absent);   //缺勤
            holder.tvMyReservationState.setTextColor(context.getResources().getColor(R.color.order_red));   //缺勤
        }
        // Zeroes the unread count before opening chat so the redraw that follows hides the badge;
        // the whole entity is passed to the chat screen under the key "entity".
        holder.llPsychologyMyNews.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                data.get(position).setMessage_count(0);
                Intent intent = new Intent(context, PsychologyChatActivity.class);
                Bundle bundle = new Bundle();
                bundle.putSerializable("entity", data.get(position));
                intent.putExtras(bundle);
                context.startActivity(intent);
                notifyDataSetChanged();
            }
        });
        holder.tvMyReservationRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Statuses 0 and 1 take the cancel path, any other value the delete path.
                // Cancelling repeats the one-day check at tap time, because a status-0 row always
                // shows the button; too late gives a toast and a redraw instead of a request.
                if (data.get(position).getCurrent_status() < 2) {
                    //取消这节
                    long bigen_time = BaseTools.dataToLong(BaseTools.GetSStoYMD(data.get(position).getDetail_date()) + " " + data.get(position).getSection_time().split("-")[0]);
                    if ((bigen_time - System.currentTimeMillis()) > 24 * 60 * 60 * 1000) {  //已超过一天
                        cancelThis(position);
                    } else {
                        ToastUtil.showShort(context, context.getString(R.string.time_has_after));
                        notifyDataSetChanged();
                    }
                } else {
                    //删除这节
                    deleteThis(position);
                }
            }
        });

        // Only the top area reports plain row taps to the listener.
        holder.ll_my_reservation_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (mListener != null) {
                    mListener.onItemClick(position);
                }
            }
        });
    }

    /**
     * Sends the cancel request for this row's detail and course ids through
     * HttpPost.getDataDialog. Any server message is toasted whatever the result; only result 1
     * counts as success, after which onChange runs and the row is marked status 3 locally, so it
     * redraws as cancelled with a delete button without refetching.
     */
    private void cancelThis(final int position) {
        HttpPost.getDataDialog((BaseAppCompatActivity) context, PsychologyAPIPresent.appointCancel(data.get(position).getDetail_id(), data.get(position).getCourse_id()), new SuccessListenter() {
            @Override
            public void success(String success) {
                // If parsing yields null, nothing further happens.
                PsychologyMsg psychologyMsg = FastJsonTo.StringToObject(context, success, PsychologyMsg.class);
                if (psychologyMsg != null) {
                    if (!TextUtils.isEmpty(psychologyMsg.getMsg())) {
                        ToastUtil.showShort(context, psychologyMsg.getMsg());
                    }
                    if (psychologyMsg.getResult() == 1) {
                        if (mListener != null) {
                            mListener.onChange();
                        }
                        data.get(position).setCurrent_status(3);
                        notifyDataSetChanged();

                    }
                }
            }

            @Override
            public void fail(String error) {
                // Failure only toasts; the row stays as it was.
                ToastUtil.showShort(context, error);
            }
        });
    }

    /**
     * Deletes the attendance record by attend id; on result 1 it also removes the locally stored
     * chat data for the row's detail id, then drops the row.
     */
    private void deleteThis(final int position) {
        HttpPost.getDataDialog((BaseAppCompatActivity) context, PsychologyAPIPresent.appointDelete(data.get(position).getAttend_id()), new SuccessListenter() {
            @Override
            public void success(String success) {
                PsychologyMsg psychologyMsg = FastJsonTo.StringToObject(context, success, PsychologyMsg.class);
                if (psychologyMsg != null) {
                    if (!TextUtils.isEmpty(psychologyMsg.getMsg())) {
                        ToastUtil.showShort(context, psychologyMsg.getMsg());
                    }
                    if (psychologyMsg.getResult() == 1) {
                        //删除本地对应的聊天数据
                        PsychologyChatDB.getPsychologyChatDB(context).delete(data.get(position).getDetail_id());
                        // The size check skips removal when the list has shrunk so the position no
                        // longer exists, e.g. position 4 in a 4-item list.
                        if (data != null && data.size() > position) {
                            data.remove(position);
                            notifyDataSetChanged();
                        }

                    }
                }
            }

            @Override
            public void fail(String error) {
                ToastUtil.showShort(context, error);
            }
        });
    }


    @Override
    public ViewHolder newViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }


    /**
     * Fields are package-private so the binding class can assign them; ButterKnife.bind fills them
     * in the constructor, before onBindViewHolder uses them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        LinearLayout ll_my_reservation_top;
        RoundedImageView ivMyReservationHead;
        TextView tvMyReservationName;
        TextView tvMyReservationTeacher;
        TextView tvMyReservationTime;
        TextView tvMyReservationState;
        ImageView ivPsychologyMyNews;
        TextView tvPsychologyMyNum;
        LinearLayout llPsychologyMyNews;
        TextView tvMyReservationRight;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * onChange runs after a successful cancellation; onItemClick receives the tapped row's
     * position.
     */
    public interface onItemClickListener {
        void onChange();

        void onItemClick(int position);
    }


    /**
     * The row layout must contain every id the ViewHolder binding requires.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_my_reservation;
    }
}
