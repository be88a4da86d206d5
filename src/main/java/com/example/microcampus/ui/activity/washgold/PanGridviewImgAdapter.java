/*
 * RecyclerView adapter that shows up to four network images as equal squares in a row. Tapping one
 * opens PhotoEnlargeActivity with the full URL list and the tapped index. The context is captured
 * when holders are created and reused by the click handler. The image list is supplied from
 * outside through setImgList.
 */
package com.example.microcampus.ui.activity.washgold;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class PanGridviewImgAdapter extends RecyclerView.Adapter<PanGridviewImgAdapter.panImgViewHolder>
{
    /**
     * Starts empty so getItemCount returns 0 before any list is set.
     */
    private List<String> imgList=new ArrayList<>();
    private Context context;

    /**
     * Replaces the reference without notifying observers, so the display changes only when the
     * caller triggers a refresh.
     */
    public void setImgList(List<String> imgList){
        this.imgList=imgList;
    }


    @Override
    public panImgViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored for the click handler in onBindViewHolder, which has no parent to ask for a
        // context.
        context = parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_img, parent, false);

        return new panImgViewHolder(v);
    }

    @Override
    public void onBindViewHolder(panImgViewHolder holder, final int position) {
        // The URL at this position is handed to the loader; the null third argument passes no
        // extra options.
        ILFactory.getLoader().loadNet(holder.img, imgList.get(position), null);
        //这部分完成九宫格图片点击放大。
        holder.img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies every URL, not just the four shown, so the enlarged view can page through
                // all of them.
                ArrayList<String> photoList = new ArrayList<String>();
                for(int i=0;i<imgList.size();i++){
                    photoList.add(imgList.get(i));
                }
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("PHOTOLIST", photoList);
                // The index is the tapped cell. With six URLs, four cells are shown, and tapping
                // the third sends all six URLs with POSITION 2.
                bundle.putInt("POSITION", position);
                intent.putExtras(bundle);
                intent.setClass(context, PhotoEnlargeActivity.class);
                context.startActivity(intent);

            }
        });
    }

    @Override
    public int getItemCount() {
        // Lists longer than four are cut to four cells; shorter lists show every item.
        if (imgList.size() > 4){
            //最多显示四张
            return 4;
        }else{
            return imgList.size();

        }
    }

    class panImgViewHolder extends RecyclerView.ViewHolder {

        ImageView img;

        public panImgViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //一行四张的正方形图片
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(50))/4,(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(50))/4);
            img.setLayoutParams(layoutParams);

        }
    }
}
