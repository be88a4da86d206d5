/*
 * Shows a list of wallet balance changes in a RecyclerView, one row per entry with its reason,
 * formatted time and signed amount. onCreateViewHolder inflates the row layout, and the holder
 * binds its text views through ButterKnife. onBindViewHolder then fills those views from the entry
 * at the given position.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.WalletInfoEntity;
import com.example.microcampus.utils.TextUtil;

import java.util.List;

public class MyWalletAdapter extends RecyclerView.Adapter<MyWalletAdapter.MyWalletViewHolder>{

    private Context mContext;

    private List<WalletInfoEntity> mList;

    public MyWalletAdapter(Context mContext, List<WalletInfoEntity> mList) {
        this.mContext = mContext;
        this.mList = mList;
    }

    @Override
    public MyWalletViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params, while leaving attachment to the RecyclerView.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_my_wallet_detail,parent,false);

        return new MyWalletViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyWalletViewHolder holder, int position) {

        WalletInfoEntity entity = mList.get(position);
        // Null entries are skipped without touching the row's views.
        if(entity != null){

            holder.tvTitle.setText(entity.getChange_reason());

            holder.tvTime.setText(TextUtil.getTimeWithStamp(entity.getAdd_date()));

            try {
                // The amount arrives as a string. A null or non-numeric value throws here and is
                // only printed, so the title and time are still set but the amount is not.
                float money = Float.parseFloat(entity.getChange_money());
                // Zero counts as income. "0" shows the plus sign, then "0.0" and the yuan text in
                // orange. "-3" shows "-3.0" in black, because the float is appended in Java's
                // float string form.
                if(money >= 0){ //收入
                    holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.orange));
                    holder.tvMoney.setText(mContext.getString(R.string.plus) + money + mContext.getString(R.string.my_wallet_detail_yuan));
                }else{  // 支出
                    holder.tvMoney.setTextColor(mContext.getResources().getColor(R.color.main_black));
                    holder.tvMoney.setText(money + mContext.getString(R.string.my_wallet_detail_yuan));
                }
            }catch (Exception e){
                e.printStackTrace();
            }

        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        if(mList != null){
            return mList.size();
        }
        return 0;
    }

    class MyWalletViewHolder extends RecyclerView.ViewHolder{

        @BindView(R.id.tv_my_wallet_detail_title)
        TextView tvTitle;

        @BindView(R.id.tv_my_wallet_detail_time)
        TextView tvTime;

        @BindView(R.id.tv_my_wallet_detail_money)
        TextView tvMoney;

        public MyWalletViewHolder(View itemView) {
            super(itemView);

            // Binding here fills tvTitle, tvTime and tvMoney before onBindViewHolder uses them.
            ButterKnife.bind(this,itemView);
        }
    }
}
