/*
 * Binds a list of leave requests to rows that show the requester's avatar, name, date range and
 * review state. The list is held by reference, so the owning screen changes it in place and then
 * calls notifyDataSetChanged. A row tap goes to the OnItemClickListener given through
 * setOnItemClickListener, while an avatar tap opens the requester's profile screen directly. Each
 * row also sets the height of a spacer below it depending on whether the next row's state differs,
 * which visually groups rows that share a state.
 */
package com.example.microcampus.ui.activity.leave;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.entity.LeaveEntity;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class LeaveAdapter extends RecyclerView.Adapter<LeaveAdapter.ViewHolder> {

    private List<LeaveEntity> list;
    /**
     * Taken from the parent in onCreateViewHolder and used during binding for strings, colors and
     * starting activities; a holder is created before it is bound, so it is set by then.
     */
    private Context context;
    /**
     * Must be set before any row is tapped, because the row click handler calls it without a
     * check.
     */
    private OnItemClickListener listener;


    /**
     * The list is stored, not copied, so changes the caller makes appear once it calls a notify
     * method.
     */
    public LeaveAdapter(List<LeaveEntity> list) {
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_leave_item,parent,false);
        ViewHolder viewHolder = new ViewHolder(view);
        context = parent.getContext();
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(list!=null){
            // An empty or null name is shown as an empty string, so a recycled row does not keep
            // another request's name.
            if(TextUtils.isEmpty(list.get(position).getAdd_user_name())){
                holder.tv_name.setText("");
            }else {
                holder.tv_name.setText(list.get(position).getAdd_user_name());
            }
            // Both dates are required; each is formatted with BaseTools.GetSStoYMDTH and the two
            // are joined with "~".
            if(TextUtils.isEmpty(list.get(position).getStart_date())||TextUtils.isEmpty(list.get(position).getEnd_date())) {
                holder.tv_time.setText("");
            }else {
                holder.tv_time.setText(BaseTools.GetSStoYMDTH(list.get(position).getStart_date())+"~"+
                        BaseTools.GetSStoYMDTH(list.get(position).getEnd_date()));
            }

            // Is_check "0" shows pending in title_color, while "1" (audited) and "2" (rescinded)
            // are both shown in main_black_9.
            if(TextUtils.isEmpty(list.get(position).getIs_check())){
                holder.tv_state.setText("");
            }else if(list.get(position).getIs_check().equals("0")){
                holder.tv_state.setText(context.getString(R.string.pending_audit));
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.title_color));
            }else if(list.get(position).getIs_check().equals("1")){
                holder.tv_state.setText(context.getString(R.string.audited));
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
            }else if(list.get(position).getIs_check().equals("2")){
                holder.tv_state.setText(context.getString(R.string.rescinded));
                holder.tv_state.setTextColor(context.getResources().getColor(R.color.main_black_9));
            }

            holder.ll_content.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Reports the position captured when the row was bound; it is final so the
                    // anonymous handler can read it.
                    listener.onClickItem(position);
                }
            });

            //头像
            ILFactory.getLoader().loadNet(holder.iv_head,list.get(position).getAvatar(),
                    new ILoader.Options(R.mipmap.head_icon));
            // Opens DynamicStateActivity with the requester's id and user type, and the type is
            // turned into text by string concatenation.
            holder.iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle bundle =new Bundle();
                    bundle.putString("TO_SEEPEOPLE_ID",list.get(position).getAdd_user_id());
                    bundle.putString("TO_SEEPEOPLE_IDENTITY",list.get(position).getAdd_user_type()+"");
                    Intent intent =new Intent( context,DynamicStateActivity.class);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                }
            });

            // The spacer is 10dp where the next row has a different status and 1dp otherwise. For
            // example, statuses 0,0,1 give spacers of 1, 10 and 1. A null Is_check counts as its
            // own status.
            if(position<list.size()-1){
                if(!TextUtils.equals(list.get(position).getIs_check(),list.get(position+1).getIs_check())){
                    // The layout params are changed in place and then set again so the spacer's
                    // new height takes effect.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_distance. getLayoutParams();
                    params.height= ScreenUtil.dp2px(10);
                    holder.iv_distance.setLayoutParams(params);
                }else {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_distance. getLayoutParams();
                    params.height= ScreenUtil.dp2px(1);
                    holder.iv_distance.setLayoutParams(params);
                }

            }else {
                // The last row has no next row to compare with, so it always gets the 1dp spacer.
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.iv_distance. getLayoutParams();
                params.height= ScreenUtil.dp2px(1);
                holder.iv_distance.setLayoutParams(params);
            }

        }
    }
    public void setOnItemClickListener(OnItemClickListener listener){
        this.listener=listener;
    }

    public interface OnItemClickListener{
        void onClickItem(int position);
    }

    @Override
    public int getItemCount() {
        // Follows the current size of the shared list, so new rows appear once the caller adds
        // them and calls a notify method.
        return list.size();
    }

    /**
     * Finds each child view once per holder, so binding does not repeat findViewById.
     */
    public class ViewHolder extends  RecyclerView.ViewHolder{

        public View view;
        public ImageView iv_head,iv_distance;
        public TextView tv_name,tv_time,tv_state;
        public LinearLayout ll_content;

        public ViewHolder(View itemView) {
            super(itemView);
            view =itemView;

            iv_head= (ImageView)view.findViewById(R.id.iv_leave_item_head);
            iv_distance= (ImageView)view.findViewById(R.id.iv_leave_item_distance);
            tv_name = (TextView)view.findViewById(R.id.tv_leave_item_name);
            tv_time = (TextView)view.findViewById(R.id.tv_leave_item_time);
            tv_state = (TextView)view.findViewById(R.id.tv_leave_item_state);
            ll_content= (LinearLayout) view.findViewById(R.id.ll_leave_item_content);
        }


    }
}
