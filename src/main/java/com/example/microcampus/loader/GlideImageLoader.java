/*
 * Supplies images to the banner library's ImageLoader through Picasso, not Glide. Each path is
 * cast to a String URL and loaded, with the default rectangle drawable shown while loading and on
 * error, and shown directly when the URL is empty.
 */
package com.example.microcampus.loader;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.example.microcampus.R;
import com.squareup.picasso.Picasso;
import com.youth.banner.loader.ImageLoader;

public class GlideImageLoader extends ImageLoader {

    //此方法是给图片赋值的方法，其中imageView就是要赋值的图片控件，path就是相应的图片路径
    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {


        // The cast throws ClassCastException if the banner is given a non-String path.
        String url = (String) path;
        if (!TextUtils.isEmpty(url)){
            Picasso.with(context.getApplicationContext())		//传入Context
                    .load(url)	//传入要加载图片的url
                    .placeholder(R.drawable.ic_default_pic_rectangle)		//设置预览图
                    .error(R.drawable.ic_default_pic_rectangle)
                    .into(imageView);			//最终设置要显示的imageView
        }else{
            imageView.setImageResource(R.drawable.ic_default_pic_rectangle);
        }

    }

}
