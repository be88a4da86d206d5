/*
 * BaseAdapter that shows up to three square thumbnails of a school pass's images. The caller
 * passes the image list through setImgList(). getView builds an ImageView sized to a third of the
 * screen width less 40 dp and loads the image from its URL.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.utils.ScreenUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolPassDetailImgAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Empty by default, so getCount() is 0 until setImgList() is called. setImgList() replaces the
     * reference without notifying.
     */
    private List<SchoolPassDetailEntity.ImgBean> imgList=new ArrayList<>();

    public void setImgList(List<SchoolPassDetailEntity.ImgBean> imgList) {
        this.imgList = imgList;
    }

    public SchoolPassDetailImgAdapter(Context mContext) {
        this.mContext=mContext;
    }

    @Override
    public int getCount() {
        // Caps the count at three. With five images, only indexes 0 to 2 are shown.
        return imgList.size()<=3?imgList.size():3;
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new ImageView is made on every call, and the recycled view argument is not used.
        ImageView ivImg = new ImageView(mContext);
        // Width and height are equal. For example, a 1080 px screen with dp2px(40) = 120 gives
        // (1080 − 120) / 3 = 320 px per side.
        ivImg.setLayoutParams(new AbsListView.LayoutParams((ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(40))/3, (ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(40))/3));
        ivImg.setScaleType(ImageView.ScaleType.CENTER_CROP);

        // Loads the image from its file_url, passing null loader options.
        ILFactory.getLoader().loadNet(ivImg, imgList.get(i).getFile_url(), null);

        return ivImg;
    }
}
