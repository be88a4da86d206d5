/*
 * Adjusts the IM SDK's conversation list screen: the title bar is always hidden, and an empty list
 * shows a centred grey hint TextView.
 */
package com.example.microcampus.ui.baichuan;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.mobileim.aop.Pointcut;
import com.alibaba.mobileim.aop.custom.IMConversationListUI;
import com.example.microcampus.R;

public class ImConversationUI extends IMConversationListUI {
    public ImConversationUI(Pointcut pointcut) {
        super(pointcut);
    }

    @Override
    public boolean needHideTitleView(Fragment fragment) {//隐藏标题
        return true;
    }

    @Override
    public View getCustomEmptyViewInConversationUI(Context context) {

        //新建一个TextView对象
        TextView tv = new TextView(context);

        //设置提示内容
        tv.setText("还没有会话哦，快去找人聊聊吧!");

        tv.setGravity(Gravity.CENTER);

        //设置提示内容的字体大小
        tv.setTextSize(14);

        //设置提示内容字体的颜色
        tv.setTextColor(context.getResources().getColor(R.color.main_black_9));//灰色

        return tv;
    }
}
