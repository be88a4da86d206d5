/*
 * Shows image thumbnails from LocalMedia paths and opens a full-screen viewer when one is tapped.
 * onCreateViewHolder inflates each cell and records the parent's context. The click handler later
 * uses that context to start PhotoEnlargeActivity with every path and the tapped position. Each
 * ViewHolder sizes its image to one fifth of the screen width less 60dp.
 */
package com.example.microcampus.ui.activity.twoclass.tjtdxy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.other.PhotoEnlargeActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

public class TjtdxyImgAdapter extends RecyclerView.Adapter<TjtdxyImgAdapter.ViewHolder> {
    /**
     * May be null; getItemCount then reports 0 and onBindViewHolder skips its work.
     */
    private List<LocalMedia> list;
    private Context context;
    public TjtdxyImgAdapter(List<LocalMedia> list) {
        this.list=list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the click listener needs a context to start an activity.
        context=parent.getContext();
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.activity_tjtdxy_img_item, parent, false);
        ViewHolder holder = new ViewHolder(v);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if(list!=null){
            // Loads the item's path, passing head_icon as the loader's option image.
            ILFactory.getLoader().loadNet(holder.iv_img,list.get(position).getPath(),new ILoader.Options(R.mipmap.head_icon));
            holder.iv_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The path list is rebuilt from the whole list at tap time, so the viewer
                    // receives every image under PHOTOLIST and opens at the tapped one under
                    // POSITION.
                    ArrayList<String> photolist= new ArrayList<String>();
                    for (int i=0;i<list.size();i++){
                        photolist.add(list.get(i).getPath());
                    }
                    Intent intent=new Intent();
                    Bundle bundle=new Bundle();
                    bundle.putStringArrayList("PHOTOLIST",photolist);
                    bundle.putInt("POSITION",position);
                    intent.putExtras(bundle);
                    intent.setClass(context,PhotoEnlargeActivity.class);
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list == null ? 0 : list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        public View view;
        public RoundedImageView iv_img;

        public ViewHolder(View v) {
            super(v);
            view =v;
            iv_img=(RoundedImageView) v.findViewById(R.id.iv_tjtdxy_item_img);
            RelativeLayout.LayoutParams lp= (RelativeLayout.LayoutParams) iv_img.getLayoutParams();
            // Side length is (screen width - 60dp) / 5 in integer pixels, used for both width and
            // height so the cell is square; for a 1080-pixel screen where dp2px(60) returns 180,
            // that is 900 / 5 = 180.
            lp.width=(ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(60))/5;
            lp.height=(ScreenUtil.getScreenWidth()- ScreenUtil.dp2px(60))/5;
            iv_img.setLayoutParams(lp);
        }
    }
}
