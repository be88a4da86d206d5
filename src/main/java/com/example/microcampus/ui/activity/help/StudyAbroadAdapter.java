/*
 * Adapter for the header list of news entries. Each row shows an image, title, date and read count
 * from one NewsEntity, and a tap reports the row's position to the listener given to
 * setOnClickHeadListener. The adapter keeps the caller's list itself, so the owner changes that
 * list and calls notifyDataSetChanged to redraw.
 */
package com.example.microcampus.ui.activity.help;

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
import com.example.microcampus.utils.TextUtil;

import java.util.List;

/**
 * 学习帮助适配器
 */

public class StudyAbroadAdapter extends RecyclerView.Adapter<StudyAbroadAdapter.ViewHolder> {
    /**
     * This holds the list passed to the constructor, not a copy; getItemCount reads its size
     * directly, so it must not be null.
     */
    private List<NewsEntity> newsEntityList;
    private Context context;
    private onClickHeadListener listener;

    public void setOnClickHeadListener(onClickHeadListener listener){
        this.listener = listener;
    }

    public interface onClickHeadListener{
        /**
         * Receives the adapter position of the tapped row, which is also the index into the list
         * held here.
         */
        void onHeadListener(int pos);
    }

    public StudyAbroadAdapter(List<NewsEntity> list){
        newsEntityList = list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home_item,parent,false);
        context = parent.getContext();
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        if (newsEntityList != null) {
            //加载图片
            ILFactory.getLoader().loadNet(holder.iv_pic, newsEntityList.get(position).getImg(), null);
            //设置标题
            if (!TextUtils.isEmpty(newsEntityList.get(position).getTitle())) {
                // Empty titles are set to blank text so a recycled row does not keep the title of
                // an earlier entry.
                holder.tv_title.setText(newsEntityList.get(position).getTitle());
            }else {
                holder.tv_title.setText("");
            }
            //设置时间
            if (!TextUtils.isEmpty(newsEntityList.get(position).getAdd_date())){
                // add_date is converted for display by BaseTools.GetSStoMD; empty dates are set to
                // blank for the same recycling reason.
                holder.tv_time.setText(BaseTools.GetSStoMD(newsEntityList.get(position).getAdd_date()));
            }else {
                holder.tv_time.setText("");
            }
            //设置围观数
            if (!TextUtils.isEmpty(newsEntityList.get(position).getScan_num() + "")) {
                // The scan count is formatted by TextUtil.getNumToK before it is shown.
                holder.tv_read.setText(TextUtil.getNumToK(newsEntityList.get(position).getScan_num()));
            }else {
                holder.tv_read.setText("0");
            }
            //Item点击事件
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null){
                        listener.onHeadListener(position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return newsEntityList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        public View view;
        //图片
        public ImageView iv_pic;
        //标题
        public TextView tv_title;
        //时间
        public TextView tv_time;
        //点赞图标
        public ImageView iv_praise_img;
        //点赞数量
        public TextView tv_praise;
        //点击围观图标
        public ImageView iv_read_img;
        //点击围观数量
        public TextView tv_read;
        //布局
        public LinearLayout ll_item;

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

            //获取布局的参数
            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) ll_item.getLayoutParams();
            //设置高度
            layoutParams.height = ScreenUtil.getScreenWidth() / 3;
            //将最新的参数添加给布局
            ll_item.setLayoutParams(layoutParams);

            //去除点赞
            tv_praise.setVisibility(View.GONE);
            // The read count is the only counter left visible in these rows.
            iv_praise_img.setVisibility(View.GONE);
        }
    }


}
