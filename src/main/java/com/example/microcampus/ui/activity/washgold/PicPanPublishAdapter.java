/*
 * Fills a grid with picked pictures followed by one "add" cell, and reports taps by position to an
 * onItemClickListener. The list passed in is kept by reference, so the caller changes the grid by
 * editing that list and notifying the adapter. num does two jobs: it is the column count used to
 * size each cell, and the picture count at which the add cell is hidden. Each getView call
 * inflates a new cell and ignores convertView.
 */
package com.example.microcampus.ui.activity.washgold;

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
import com.yalantis.ucrop.entity.LocalMedia;

import java.util.List;

/**
 * 发布图片: the picked pictures plus one trailing "add" cell, hidden once num pictures are in; num
 * is also the column count.
 */
public class PicPanPublishAdapter extends BaseAdapter {
    private onItemClickListener listener;
    private List<LocalMedia> bitmaps;
    private LayoutInflater inflater;
    /**
     * Must be at least 1, because the cell height is divided by it.
     */
    private int num;

    public PicPanPublishAdapter(Context context, List<LocalMedia> bitmaps, int num) {
        this.bitmaps = bitmaps;
        this.num = num;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Always one more than the picture count, for the add cell; at num pictures that cell is
        // still counted but laid out as GONE.
        return bitmaps.size() + 1;
    }

    @Override
    public Object getItem(int position) {
        // Always null, so callers index their own list by position.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // A new view on every call means the position captured by the click listeners below always
        // matches the cell.
        View view = inflater.inflate(R.layout.item_published_grida, parent, false);
        ImageView imageView = (ImageView) view.findViewById(R.id.item_grida_image);
        ImageView deleteImg = (ImageView) view.findViewById(R.id.item_grida_error);
        deleteImg.setImageResource(R.mipmap.pic_delete);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
        // Takes 5 dp for each gap between columns and 20 dp for each column off the screen width,
        // then divides by num; e.g. num 3 takes 2*5 + 3*20 = 70 dp off before dividing by 3.
        layoutParams.height = (ScreenUtil.getScreenWidth() - ScreenUtil.dp2px(((num - 1) * 5 + num * 20))) / num;
        imageView.setLayoutParams(layoutParams);

        // The position just past the last picture is the add cell.
        if (position == bitmaps.size()) {
            imageView.setBackgroundResource(R.mipmap.card_add_pic);
            deleteImg.setVisibility(View.INVISIBLE);
            // Reaching num here means the list already holds num pictures, so the add cell is laid
            // out as GONE.
            if (position == num) {
                imageView.setVisibility(View.GONE);
            }
        } else {
            deleteImg.setVisibility(View.VISIBLE);
            // Loads the picture by its stored path, with no loader options.
            ILFactory.getLoader().loadNet(imageView, bitmaps.get(position).getPath(), null);
        }
        // The add cell's delete mark is INVISIBLE, and invisible views get no touches, so delete
        // taps come only from picture cells.
        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onDeleteClick(position);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // A tap on the add cell reports position bitmaps.size(), which is how the
                    // listener tells "add" apart from "open picture".
                    listener.onPicClick(position);
                }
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
