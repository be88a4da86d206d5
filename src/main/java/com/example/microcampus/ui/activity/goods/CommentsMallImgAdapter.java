/*
 * Shows a comment's image URLs as square cells. Each cell loads its URL through ILFactory's
 * loader, and a tap opens PhotoEnlargeActivity with every URL and the tapped index. The Context
 * used to start that activity is taken from the parent in onCreateViewHolder, so no click can run
 * before a holder has been created. Each cell's side is a third of the screen width minus 30dp.
 */
package com.example.microcampus.ui.activity.goods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class CommentsMallImgAdapter extends RecyclerView.Adapter<CommentsMallImgAdapter.ViewHolder> {
    private List<String> list;
    private onItemClickListener listener;
    private  Context context ;

    /**
     * The list is kept by reference, so later changes to it show up on the next bind.
     */
    public CommentsMallImgAdapter(List<String> list) {
        this.list = list;

    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Kept so the click handler, which has no parent of its own, can build and start the
        // Intent.
        context = parent.getContext();
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_comments_img_item, parent, false);
        ViewHolder holder = new ViewHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (list != null) {
            ILFactory.getLoader().loadNet(holder.iv_img, list.get(position), null);
            holder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URLs are copied into an ArrayList because Bundle.putStringArrayList only
                    // takes that type.
                    ArrayList<String> mDataS = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        mDataS.add(list.get(i));
                    }
                    Intent intent = new Intent();
                    Bundle b = new Bundle();
                    b.putStringArrayList("PHOTOLIST", mDataS);  // 所有图片路径
                    b.putInt("POSITION", position);  // 所点图片索引
                    intent.putExtras(b);
                    intent.setClass(context, PhotoEnlargeActivity.class);
                    context.startActivity(intent);
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public void setOnItemClickListener(onItemClickListener listener) {
        this.listener = listener;
    }

    public interface onItemClickListener {
        void onItemClick(int position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public ImageView iv_img;
        public View view;

        public ViewHolder(View view) {
            super(view);
            this.view = view;
            this.iv_img = (ImageView) view.findViewById(R.id.iv_comments_item_img);
            //设置图片的宽高
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
            // For example, a 1080px-wide screen where 30dp is 90px gives (1080 - 90) / 3 = 330px,
            // and the height uses the same value so the cell is square.
            lp.width = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30)) / 3;
            lp.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(30)) / 3;
            iv_img.setLayoutParams(lp);
        }
    }

}
