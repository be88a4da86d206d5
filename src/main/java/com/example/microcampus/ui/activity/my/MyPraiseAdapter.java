/*
 * Shows a list of NewsEntity items as rows with a picture, title and formatted date, reusing the
 * home item layout with its praise and read counters hidden. Each row is one third of the screen
 * width tall. A tap reports the row position to a listener set through setOnItemClickListener.
 */
package com.example.microcampus.ui.activity.my;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.entity.NewsEntity;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

public class MyPraiseAdapter extends RecyclerView.Adapter<MyPraiseAdapter.ViewHolder> {

    /**
     * Read directly by getItemCount, so it must not be null once the adapter is attached.
     */
    private List<NewsEntity> list;
    private MyPraiseAdapter.onItemClickListener onItemClickListener;
    private Context context;

    public MyPraiseAdapter(List<NewsEntity> list) {
        this.list = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item, parent, false);
        context = parent.getContext();
        return new ViewHolder(v);
    }


    /**
     * Empty titles and dates still set an empty string, so a recycled holder does not keep text
     * from an earlier row.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            ILFactory.getLoader().loadNet(
                    holder.iv_pic,
                    list.get(position).getImg(), null);
            if (!TextUtils.isEmpty(list.get(position).getTitle())) {
                holder.tv_title.setText(list.get(position).getTitle());
            } else {
                holder.tv_title.setText("");
            }
            if (!TextUtils.isEmpty(list.get(position).getAdd_date())) {
                holder.tv_time.setText(BaseTools.GetSStoMD(list.get(position).getAdd_date()));
            } else {
                holder.tv_time.setText("");
            }

            // The listener is called without a null check, so setOnItemClickListener must be
            // called before any row can be tapped; the reported position is the one captured at
            // bind time.
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onItemClickListener.setClick(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_pic;
        public TextView tv_title;
        public TextView tv_time;
        public ImageView iv_praise_img;
        public TextView tv_praise;
        public ImageView iv_read_img;
        public TextView tv_read;
        public LinearLayout ll_item;
        public View view;

        public ViewHolder(View v) {
            super(v);
            view = v;
            iv_pic = (ImageView) v.findViewById(R.id.iv_item_home_item_pic);
            tv_title = (TextView) v.findViewById(R.id.tv_item_home_item_title);
            tv_time = (TextView) v.findViewById(R.id.tv_item_home_item_time);
            iv_praise_img = (ImageView) v.findViewById(R.id.iv_item_home_item_praise_img);
            tv_praise = (TextView) v.findViewById(R.id.tv_item_home_item_praise);
            iv_read_img = (ImageView) v.findViewById(R.id.iv_item_home_item_read_img);
            tv_read = (TextView) v.findViewById(R.id.tv_item_home_item_read);
            ll_item = (LinearLayout) v.findViewById(R.id.ll_item_home_item);
            // The cast relies on ll_item being the root of item_home_item, because inflating with
            // the RecyclerView as parent gives the root RecyclerView layout params.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) ll_item.getLayoutParams(); //取控件当前的布局参数
            // The height equals one third of the screen width, for example 360 px on a screen 1080
            // px wide, so each row's height tracks the device width.
            int width = ScreenUtil.getScreenWidth() / 3;
            param.height = width;
            ll_item.setLayoutParams(param);
            // The shared layout also has praise and read counters, which this list does not fill,
            // so they are hidden once per holder.
            tv_praise.setVisibility(View.GONE);
            iv_praise_img.setVisibility(View.GONE);
            tv_read.setVisibility(View.GONE);
            iv_read_img.setVisibility(View.GONE);

        }
    }

    public void setOnItemClickListener(MyPraiseAdapter.onItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface onItemClickListener {
        // 点击
        void setClick(int position);


    }
}
