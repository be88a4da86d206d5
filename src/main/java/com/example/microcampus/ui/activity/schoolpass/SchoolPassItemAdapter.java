/*
 * Shows school pass entries as RecyclerView rows and reports taps through onItemClickListener. The
 * owner supplies the data with setList, the list kind with setType and selection mode with
 * setShow; onBindViewHolder reads all three each time a row is bound. In selection mode a choose
 * column appears and row and forward taps are ignored, while choose taps still reach the listener.
 * When the type equals the my_release string, rows hide the unread and receipt marks and show a
 * share icon in place of the forward icon.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.SchoolPassHomeListEntity;
import com.example.microcampus.utils.BaseTools;

import java.util.ArrayList;

public class SchoolPassItemAdapter extends RecyclerView.Adapter<SchoolPassItemAdapter.MyViewHolder> {

    /**
     * Replaced as a whole by setList; getItemCount treats null as empty.
     */
    private ArrayList<SchoolPassHomeListEntity> list = new ArrayList<>();
    private String type = "";
    /**
     * Taken from the parent in onCreateViewHolder and read in onBindViewHolder for the my_release
     * string. This works because RecyclerView creates a holder before it binds one.
     */
    private Context context;
    /**
     * True puts every row in selection mode; see onBindViewHolder.
     */
    private boolean isShow = false;

    public void setShow(boolean show) {
        isShow = show;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Only swaps the reference and does not notify, so callers must call a notify method for rows
     * to redraw. setShow and setType likewise only store their value.
     */
    public void setList(ArrayList<SchoolPassHomeListEntity> list) {
        this.list = list;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Taps on the row body go to onItemClick only outside selection mode.
        holder.ll_schoolpass_item_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isShow)
                    listener.onItemClick(position);
            }
        });
        // Each view touched below is set in both branches because holders are reused for other
        // positions. A missing else would leave the previous row's state showing.
        if (isShow) {
            holder.rl_schoolpass_choose.setVisibility(View.VISIBLE);
        } else {
            holder.rl_schoolpass_choose.setVisibility(View.GONE);
        }
        if (list.get(position).isChoose()) {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_choose);
        } else {
            holder.iv_isChoose.setImageResource(R.mipmap.icon_nochoose);
        }
        // Choose taps are forwarded without checking isShow. Outside selection mode the choose
        // area is GONE and gets no taps, so these only arrive in selection mode.
        holder.rl_schoolpass_choose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onChooseClick(position);
            }
        });
        if (getType().equals(context.getString(R.string.my_release))) {
            holder.ivUnread.setVisibility(View.GONE);
        } else {
            // The unread dot shows only when is_read is exactly "0"; null or any other value hides
            // it. Putting the literal first keeps a null field from throwing.
            if ("0".equals(list.get(position).getIs_read())) {
                holder.ivUnread.setVisibility(View.VISIBLE);
            } else {
                holder.ivUnread.setVisibility(View.GONE);
            }
        }
        if (list.get(position).getSchool_name() != null && !TextUtils.isEmpty(list.get(position).getSchool_name())) {
            holder.tvSchoolName.setText(list.get(position).getSchool_name());
        } else {
            holder.tvSchoolName.setText("");
        }
        ILFactory.getLoader().loadNet(holder.ivImg, list.get(position).getImg(), null);
        if ("0".equals(list.get(position).getIs_attachment())) {
            holder.ivIsAttachment.setVisibility(View.GONE);
            if (list.get(position).getTopic() != null && !TextUtils.isEmpty(list.get(position).getTopic())) {
                holder.tvTitle.setText(list.get(position).getTopic());
            } else {
                holder.tvTitle.setText("");
            }
        } else {
            holder.ivIsAttachment.setVisibility(View.VISIBLE);
            if (list.get(position).getTopic() != null && !TextUtils.isEmpty(list.get(position).getTopic())) {
                // The six leading spaces are added only in the branch where the attachment icon is
                // visible; without an attachment the topic is shown as is.
                holder.tvTitle.setText("      " + list.get(position).getTopic());
            } else {
                holder.tvTitle.setText("");
            }
        }
        //发布的回执状态处理
        if (getType().equals(context.getString(R.string.my_release))) {
            holder.ivReceiptState.setVisibility(View.INVISIBLE);
        } else {
            //不显示回执状态的情况
            if (list.get(position).getReceipt_type() != null && list.get(position).getReceipt_type().equals("0")) {
                holder.ivReceiptState.setVisibility(View.INVISIBLE);
            } else {
                //需要显示回执状态的情况
                holder.ivReceiptState.setVisibility(View.VISIBLE);
                // is_receipt "0" selects the pending icon; any other value, including null,
                // selects the received icon.
                if ("0".equals(list.get(position).getIs_receipt())) {
                    //未回执
                    holder.ivReceiptState.setImageResource(R.mipmap.ic_pending_receipt);
                } else {
                    //已回执
                    holder.ivReceiptState.setImageResource(R.mipmap.ic_receipt);
                }
            }
        }
        if (getType().equals(context.getString(R.string.my_release))) {
            holder.ivIsForward.setVisibility(View.VISIBLE);
            holder.ivIsForward.setImageResource(R.mipmap.icon_share);
        } else {
            holder.ivIsForward.setVisibility(View.VISIBLE);
            holder.ivIsForward.setImageResource(R.mipmap.icon_forward);
        }
        // Forward taps follow the same selection-mode rule as row taps.
        holder.ivIsForward.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!isShow)
                    listener.onItemForward(position);
            }
        });
        if (list.get(position).getAdd_date() != null && !TextUtils.isEmpty(list.get(position).getAdd_date())) {
            holder.tvDate.setText(BaseTools.GetSStoYMD(list.get(position).getAdd_date()));
        } else {
            holder.tvDate.setText("");
        }
        if (list.get(position).getAdd_user_name() != null && !TextUtils.isEmpty(list.get(position).getAdd_user_name())) {
            holder.tvPublisher.setText(list.get(position).getAdd_user_name());
        } else {
            holder.tvPublisher.setText("");
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as zero rows, so onBindViewHolder is never called on it.
        return null == list ? 0 : list.size();
    }

    /**
     * ButterKnife.bind fills these fields from the row view through the matching ViewBinding
     * class. Field names must match that class.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout ll_schoolpass_item_content;

        ImageView ivUnread;

        TextView tvSchoolName;

        ImageView ivReceiptState;

        ImageView ivImg;

        ImageView ivIsAttachment;

        TextView tvTitle;

        ImageView ivIsForward;

        TextView tvDate;

        TextView tvPublisher;

        RelativeLayout rl_schoolpass_choose;

        ImageView iv_isChoose;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Every tap handler in onBindViewHolder calls this listener, so it has to be set before rows
     * can be tapped.
     */
    private onItemClickListener listener;

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Each callback receives the position the row had when it was last bound.
     */
    public interface onItemClickListener {

        void onItemClick(int position);

        void onItemForward(int position);

        void onChooseClick(int position);

    }

}
