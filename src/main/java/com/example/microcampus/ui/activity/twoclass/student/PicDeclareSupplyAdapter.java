/*
 * Builds grid cells for a list of picked local images followed by one trailing add cell, so the
 * cell count is always one more than the list size. Each image cell shows the picture with a
 * delete badge. The add cell hides the badge, and its image is hidden once the list holds exactly
 * num items. Taps on a picture or badge go, with the cell position, to the one listener set
 * through setOnClickListener, which must tell add, preview and delete apart.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.widget.imageview.RoundedImageView;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PicDeclareSupplyAdapter extends BaseAdapter {
    private Context context;
    private List<LocalMedia> bitmaps ;
    private LayoutInflater inflater;
    private int icon = R.mipmap.pic_delete;
    private onItemClickListener listener;
    /**
     * Cap on the number of images: when the list size equals num, the add cell's image is set to
     * GONE.
     */
    private int num;
    public PicDeclareSupplyAdapter(Context context, List<LocalMedia> bitmaps,int num){
        this.context=context;
        this.bitmaps=bitmaps;
        this.num = num;
        inflater=LayoutInflater.from(context);
    }
    @Override
    public int getCount() {
        // The extra slot is the add cell at index bitmaps.size(); with 3 images there are 4 cells,
        // positions 0 to 2 for images and 3 for add.
        return bitmaps.size()+1;
    }

    @Override
    public Object getItem(int position) {
        // Only image positions are valid here, because the add cell's position is one past the end
        // of the list.
        return bitmaps.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    /**
     * Replaces the badge drawable, which is applied the next time cells are built.
     */
    public void setIcon(int id){
        icon=id;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A fresh view is inflated on every call and convertView is ignored, so state such as a
        // GONE image from an earlier add cell never carries over.
        convertView=inflater.inflate(R.layout.item_pan_published_grida,parent,false);
        RoundedImageView pic_item=convertView.findViewById(R.id.item_grida_image);
        ImageView error=convertView.findViewById(R.id.item_grida_error);
        error.setImageResource(icon);

        RelativeLayout.LayoutParams photoParams = (RelativeLayout.LayoutParams)
                pic_item.getLayoutParams();
        // Cell height is a fifth of the screen width after 50dp is removed, using integer
        // division; for example, a 1080 px screen where 50dp is 150 px gives (1080 - 150) / 5 =
        // 186 px.
        photoParams.height =
                ((ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(50.0F)) / 5);
        // The picture's own params instance, now holding the new height, is also set on the root
        // cell view.
        convertView.setLayoutParams(photoParams);
        pic_item.setScaleType(ImageView.ScaleType.FIT_XY);

        if(position==bitmaps.size()){
            pic_item.setBackgroundResource(R.mipmap.ic_two_pic_add);
            error.setVisibility(View.INVISIBLE);
            // With num 9 and 9 images, position 9 is the add cell and its image disappears, though
            // the slot still counts in getCount.
            if(position==num){
                pic_item.setVisibility(View.GONE);
            }
        }else{
            error.setVisibility(View.VISIBLE);
            ILFactory.getLoader().loadNet(pic_item, bitmaps.get(position).getPath(), null);
        }
        error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onDeleteClick(position);
                }
            }
        });
        // This also fires for the add cell, with position equal to the list size, so the listener
        // tells add from preview by comparing against that size.
        pic_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener!=null){
                    listener.onPicClick(position);
                }
            }
        });
        return convertView;
    }
    public void setOnClickListener(onItemClickListener listener){
        this.listener=listener;
    }
    public interface onItemClickListener{
        void onPicClick(int position);
        void onDeleteClick(int position);
    }
}
