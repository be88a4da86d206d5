/*
 * Supplies the cells of a picture grid: one cell per LocalMedia in bitmaps, each with the picture
 * and a delete icon, plus one trailing add-picture cell. Cell height comes from the screen width
 * and num, and the add cell hides once bitmaps holds num pictures. Taps on a picture, the add cell
 * or a delete icon go with their position to the onItemClickListener set through
 * setOnClickListener. The list is held by reference, so the caller changes it directly.
 */
package com.example.microcampus.ui.activity.microtopic;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.utils.ScreenUtil;
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

public class PicAdapter extends BaseAdapter {
    private onItemClickListener listener;
    private Context context;
    private List<LocalMedia> bitmaps;
    private LayoutInflater inflater;
    private int num;

    public PicAdapter(Context context, List<LocalMedia> bitmaps, int num) {
        this.context = context;
        this.bitmaps = bitmaps;
        this.num = num;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The extra cell is the add-picture cell, so an empty list still yields one cell.
        return bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Each call inflates a new cell, so nothing set for one position carries over to another.
        View view = inflater.inflate(R.layout.item_published_grida,parent,false);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_grida_image);
        ImageView deleteImg = (ImageView) view.findViewById(R.id.item_grida_error);
        // Constants.SCHOOL_ID picks one of two delete icons; any other value keeps the icon the
        // layout provides.
        if (Constants.SCHOOL_ID.equals("43000")){
            deleteImg.setImageResource(R.mipmap.pic_delete);
        }else if (Constants.SCHOOL_ID.equals("31000")){
            deleteImg.setImageResource(R.mipmap.ic_tjtdxy_pic_delete);//删除图片
        }
        //动态设置图片的高度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Integer arithmetic, and num must not be 0. With num 3, dp2px gets (3-1)*5 + 3*20 = 70;
        // if that returns 210 on a 1080-wide screen, the height is (1080-210)/3 = 290.
        layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(((num - 1) * 5 + num * 20))) / num;
        imageView.setLayoutParams(layoutParams);

        // The position equal to bitmaps.size() is the add cell, with its delete icon hidden. If
        // num is 9 and nine pictures exist, the add cell sits at position 9 == num and is removed
        // from the layout.
        if (position == bitmaps.size()) {
            imageView.setBackgroundResource(R.mipmap.card_add_pic);
            deleteImg.setVisibility(View.INVISIBLE);
            if (position == num) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            deleteImg.setVisibility(View.VISIBLE);
            // Each picture loads from its LocalMedia path with null options.
            ILFactory.getLoader().loadNet(imageView, bitmaps.get(position).getPath(), null);
        }
        // Both click listeners report the raw cell position, so onPicClick(bitmaps.size()) means
        // the add cell was tapped. setOnClickListener has to be called before any tap arrives.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onDeleteClick(position);
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onPicClick(position);
            }
        });
        return view;
    }

    public void setOnClickListener(onItemClickListener listener) {

        this.listener = listener;
    }

    public interface onItemClickListener {
        void onDeleteClick(int position);

        void onPicClick(int position);
    }
}
