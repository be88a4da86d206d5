/*
 * Wraps a Toast that shows a custom leave-success layout centred on screen for the short duration.
 * Create it with makeText, optionally move it with setGravity, then call show.
 */
package com.example.microcampus.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import com.example.microcampus.R;

//离校成功Toast
public class LeaveSuccessedToast {

    private Toast mToast;

    /**
     * The constructor is private, so instances come only from makeText. The layout is inflated
     * without a parent.
     */
    private LeaveSuccessedToast(Context context) {
        View mView = LayoutInflater.from(context).inflate(R.layout.toast_leave_success,null);
        //创建Toast
        mToast = new Toast(context);
        //设置Toast显示的时长
        mToast.setDuration(Toast.LENGTH_SHORT);
        //设置要显示的布局
        mToast.setView(mView);
        //设置显示的位置
        mToast.setGravity(Gravity.CENTER, 0, 0);
    }

    /**
     * Each call builds a new Toast and inflates a new view; nothing is reused between calls.
     */
    public static LeaveSuccessedToast makeText(Context context){
        return new LeaveSuccessedToast(context);
    }

    public void show(){
        if (mToast != null){
            mToast.show();
        }
    }

    /**
     * 设置Toast的显示位置
     * @param gravity 显示位置
     * @param xOffset x轴偏移量
     * @param yOffset y轴偏移量
     */
    public void setGravity(int gravity,int xOffset,int yOffset){
        // Replaces the CENTER, 0, 0 placement set in the constructor.
        if (mToast != null){
            mToast.setGravity(gravity, xOffset, yOffset);
        }
    }
}
