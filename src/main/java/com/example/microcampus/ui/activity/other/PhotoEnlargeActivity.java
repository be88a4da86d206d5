/*
 * Full-screen pager over a list of image URLs passed in extras, opened at a given position, with a
 * row of dots marking the current page. The adapter reports close and download requests back to
 * this activity. A download first needs WRITE_EXTERNAL_STORAGE. If it is already granted, a
 * BottomPopupWindow opens for that URL at once; otherwise the position is saved in post and the
 * popup opens from onRequestPermissionsResult once the user allows it.
 */
package com.example.microcampus.ui.activity.other;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.BottomPopupWindow;
import com.example.microcampus.widget.photoenlarge.ViewPagerFixed;

import java.util.ArrayList;

public class PhotoEnlargeActivity extends BaseActivity {
    ViewPagerFixed viewpage_photoenlarge;
    LinearLayout ll_photoenlarge;

    private PhotoEnlargePagerAdapter adapter;
    private ArrayList<String> photolist;              //接收照片列表传递来的照片url
    private int position = 0;                         //接收传递来的当前显示图片的位置
    private ArrayList<View> dotList;                  //底部点们

    /**
     * Position of the image asked for download, kept while the permission dialog is open.
     */
    private int post;
    private static final int MY_PERMISSIONS_REQUEST_DOWNLOAD_IMG = 1001;  //直接用onRequestPermissionsResult来知道授权用户是做出允许还是拒绝的决定

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_photoenlarge;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    /**
     * Without extras, photolist stays null and position stays 0.
     */
    @Override
    protected void getBundleExtras(Bundle extras) {
        if (extras != null) {
            photolist = extras.getStringArrayList("PHOTOLIST");
            position = extras.getInt("POSITION");
        }
    }

    @Override
    protected void initViewsAndEvents() {
        adapter = new PhotoEnlargePagerAdapter(this);
        if (photolist != null && photolist.size() > 0) {
            adapter.setImgList(photolist);
        }
        // Dots are created before the first page is set, so the starting dot is already red when
        // paging begins.
        initDot();
        viewpage_photoenlarge.setAdapter(adapter);
        viewpage_photoenlarge.setCurrentItem(position);
        viewpage_photoenlarge.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {
            }

            @Override
            public void onPageSelected(int position) {  //切换某个页面时底部点触发的事件
                for (int i = 0; i < dotList.size(); i++) {
                    // The page index is reduced modulo the photo count to find a dot. For example,
                    // with 5 photos, page 7 lights dot 2.
                    if (i == position % photolist.size()) {
                        dotList.get(i).setBackgroundResource(R.drawable.ic_banner_red);
                    } else {
                        dotList.get(i).setBackgroundResource(R.drawable.ic_banner_white);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {
            }
        });
        //关闭
        adapter.setOnCloseListener(new PhotoEnlargePagerAdapter.onCloseListener() {
            @Override
            public void close() {
                finish();
            }
            @Override
            public void onDownloadPictures(int position) {  //位置
                //单独获取SD卡写的权限
                post = position;
                // If permission is missing, the request's answer comes back to
                // onRequestPermissionsResult with this request code.
                if (ContextCompat.checkSelfPermission(PhotoEnlargeActivity.this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(PhotoEnlargeActivity.this,
                            new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                            MY_PERMISSIONS_REQUEST_DOWNLOAD_IMG);
                } else {
                    new BottomPopupWindow(PhotoEnlargeActivity.this, photolist.get(position)).showPopupWindow();
                }
            }

        });
    }

    @Override
    protected void loadData() {
    }

    /**
     * Adds one dot per photo to ll_photoenlarge, each 20 by 5 pixels with 8/5 margins, and colours
     * the starting position red. Every call appends new views to the layout.
     */
    public void initDot() {
        dotList = new ArrayList<>();
        dotList.clear();
        for (int i = 0; i < photolist.size(); i++) {
            ImageView iv = new ImageView(this);
            if (i == position) {
                iv.setBackgroundResource(R.drawable.ic_banner_red);
            } else {
                iv.setBackgroundResource(R.drawable.ic_banner_white);
            }
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 5);
            params.setMargins(8, 5, 8, 5);
            dotList.add(iv);
            ll_photoenlarge.addView(iv, params);
        }
    }

    //授权结果
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Other request codes are ignored here. grantResults is empty if the request was
        // interrupted, and that case is treated as a denial.
        if (requestCode == MY_PERMISSIONS_REQUEST_DOWNLOAD_IMG) {
            if ((grantResults.length > 0) && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                new BottomPopupWindow(PhotoEnlargeActivity.this, photolist.get(post)).showPopupWindow();
            } else {      //拒绝授权
                ToastUtil.showShort(this, getResources().getString(R.string.Permission_Denied));
            }
        }
        // The result is still passed on to the superclass.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
