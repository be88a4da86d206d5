/*
 * Fills the left time axis of the psychology course screen: each item is a "start~end" string
 * split into two labels, and each row's height is fixed when its holder is built. The holder reads
 * the adapter's data size at creation, so data must be set and nonempty before any holder is made.
 */
package com.example.microcampus.ui.activity.psychology;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;

/**
 * @Description 心理课左侧的时间轴适配器
 */
public class PsychologyTimeLeftAdapter extends SimpleRecAdapter<String, PsychologyTimeLeftAdapter.ViewHolder> {

    private onItemClickListener mListener;


    public PsychologyTimeLeftAdapter(Context context) {
        super(context);
        this.context = context;
    }

    Context context;

    @Override
    public void onBindViewHolder(PsychologyTimeLeftAdapter.ViewHolder holder, int position) {
        // Only exactly two parts fill the labels. "08:00~09:00" gives "08:00" and "09:00", and
        // "~09:00" clears the start label. "08:00~" splits to one part because trailing empties
        // are dropped, so both labels stay untouched.
        String[] split = data.get(position).split("~");
        if (split.length == 2) {
            if (!TextUtils.isEmpty((split[0]))) {
                holder.tvItemPsychologyStart.setText(split[0]);
            } else {
                holder.tvItemPsychologyStart.setText("");
            }
            if (!TextUtils.isEmpty((split[1]))) {
                holder.tvItemPsychologyEnd.setText(split[1]);
            } else {
                holder.tvItemPsychologyEnd.setText("");
            }
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tvItemPsychologyStart;
        TextView tvItemPsychologyEnd;
        LinearLayout llItemPsychologyLeft;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置item高度
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) llItemPsychologyLeft.getLayoutParams();
            // Splits the screen height minus 110dp among all items, with 55dp as the floor. For
            // example, a 1600px screen where 110dp is 330px, with 5 items, gives (1600-330)/5 =
            // 254px, which is used if it exceeds 55dp. An empty list divides by zero here.
            int itemHeight = (ScreenUtil.getScreenHeight() - ScreenUtil.dp2px(110)) / data.size();
            if (itemHeight > ScreenUtil.dp2px(55)) {
                layoutParams.height = itemHeight;
            } else {
                layoutParams.height = ScreenUtil.dp2px(55);
            }
            llItemPsychologyLeft.setLayoutParams(layoutParams);

        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.item_psychology_left;
    }

    /**
     * @Description item的点击事件
     */
    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(PsychologyTimeLeftAdapter.onItemClickListener mListener) {
        this.mListener = mListener;
    }
}
