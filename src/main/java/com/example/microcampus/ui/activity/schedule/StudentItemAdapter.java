/*
 * Fills each cell of the classroom student grid with a CourseStudent's avatar and name, and opens
 * DynamicStateActivity for that student when the cell is tapped. The base adapter supplies the
 * data list and the item_header_student layout, and hands each inflated view to newViewHolder. The
 * holder then sizes the avatar so that five fit across the screen.
 */
package com.example.microcampus.ui.activity.schedule;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;
import cn.droidlover.basic.imageloader.ILFactory;
import cn.droidlover.basic.imageloader.ILoader;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.my.DynamicStateActivity;
import com.example.microcampus.utils.ScreenUtil;

public class StudentItemAdapter extends SimpleRecAdapter<CourseStudent, StudentItemAdapter.ViewHolder> {

    Context context;
    public StudentItemAdapter(Context context) {
        super(context);
        this.context= context;
    }

    @Override
    public void onBindViewHolder(StudentItemAdapter.ViewHolder holder, int position) {
        // Views are recycled, so every field is set again on each bind; an empty or null name
        // writes blank text to clear the previous student's name.
        final CourseStudent studentEntity = data.get(position);
        ILFactory.getLoader().loadNet(holder.iv_header,studentEntity.getStu_img(),new ILoader.Options(R.mipmap.head_icon));
        if (!TextUtils.isEmpty(studentEntity.getStu_name())) {
            holder.tv_name.setText(studentEntity.getStu_name().trim());

        } else {

            holder.tv_name.setText("");

        }

        // The listener captures this bind's studentEntity, so rebinding a recycled holder replaces
        // it with the current student; the id is sent together with the identity value "0".
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent= new Intent(context, DynamicStateActivity.class);
                intent.putExtra("TO_SEEPEOPLE_ID",studentEntity.getStu_id());
                intent.putExtra("TO_SEEPEOPLE_IDENTITY", "0");
                context.startActivity(intent);
            }
        });
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_header_student;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        TextView tv_name;
        ImageView iv_header;
        View view;
        public ViewHolder(View itemView) {
            super(itemView);
            this.view= itemView;
            // Binding has to run first, because the sizing below reads iv_header.
            ButterKnife.bind(this, itemView);

            // This cast requires iv_header's parent in item_header_student to be a LinearLayout.
            LinearLayout.LayoutParams param = (LinearLayout.LayoutParams) iv_header.getLayoutParams(); //取控件iv_header当前的布局参数
            // Takes the screen width minus 100dp and splits it five ways to match the five-column
            // grid. For example, with a 1080-pixel screen and dp2px(100) giving 300, each side is
            // (1080-300)/5 = 156 pixels.
            param.width =(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            param.height =(ScreenUtil.getScreenWidth()-ScreenUtil.dp2px(100))/5;
            iv_header.setLayoutParams(param);
        }
    }
}
