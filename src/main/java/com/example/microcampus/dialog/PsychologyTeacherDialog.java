/*
 * Shows a dialog listing the PsychologyCourseEntity rows for a chosen date and time slot,
 * displayed through a PsychologyTeacherAdapter fed with the list passed to showDialog. The header
 * shows a weekday and a date, both derived from the date string through BaseTools, followed by the
 * time string as given. Tapping a row closes the dialog and opens PsychologyDetailsActivity for
 * that row; the close icon only dismisses.
 */
package com.example.microcampus.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.example.microcampus.R;
import com.example.microcampus.entity.PsychologyCourseEntity;
import com.example.microcampus.ui.activity.psychology.PsychologyDetailsActivity;
import com.example.microcampus.ui.activity.psychology.PsychologyTeacherAdapter;
import com.example.microcampus.utils.BaseTools;
import com.example.microcampus.utils.ScreenUtil;

import java.util.List;

/**
 * 选择老师
 */

public class PsychologyTeacherDialog {
    private TextView tv_date;
    private TextView tv_time;
    private ListView listView;
    private ImageView iv_teacher_close;
    Dialog mDialog;
    private Activity mcontext;
    PsychologyTeacherAdapter adapter;

    public PsychologyTeacherDialog(Activity activity) {
        this.mcontext = activity;
    }
    public void showDialog(List<PsychologyCourseEntity> list,String date,String time) {
        // A new dialog is built on every call; the content is set after show() so it replaces the
        // layout the AlertDialog installs when first shown.
        mDialog = new AlertDialog.Builder(mcontext, R.style.dialog).create();
        mDialog.show();
        Window window = mDialog.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        window.setContentView(R.layout.dialog_psychology_teacher);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 80 sp in pixels; the height wraps the list.
        params.width = ScreenUtil.getScreenWidth() - ScreenUtil.sp2px(80);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        tv_date = (TextView) window.findViewById(R.id.tv_date);
        tv_time = (TextView) window.findViewById(R.id.tv_time);
        listView = (ListView) window.findViewById(R.id.ex_list);
        iv_teacher_close = (ImageView) window.findViewById(R.id.iv_teacher_close);
        // The item click reads rows back through adapter.getDataSource(), so tap positions map
        // onto the list given to setData here.
        adapter = new PsychologyTeacherAdapter(mcontext);
        listView.setAdapter(adapter);
        adapter.setData(list);
        // The weekday and the short date both come from the same date string, joined by a single
        // space.
        tv_date.setText(BaseTools.GetWeek(date)+" "+BaseTools.GetSStoMD1(date));
        tv_time.setText(time);

        iv_teacher_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> arg0, View arg1, int postion, long arg3) {
                // The dialog closes before the details screen starts.
                mDialog.dismiss();
                Intent intent=new Intent(mcontext, PsychologyDetailsActivity.class);
                Bundle bundle=new Bundle();
                // The details screen receives type 0, the row's own id as "id", and its course id
                // as "aid".
                bundle.putInt("type", 0);
                bundle.putString("id", adapter.getDataSource().get(postion).getId());

                bundle.putString("aid", adapter.getDataSource().get(postion).getCourse_id());
                intent.putExtras(bundle);
                mcontext.startActivity(intent);

            }
        });
    }
    private onClickListener listener;
    public void setOnClickListener(onClickListener listener){
        this.listener=listener;
    }
    public interface onClickListener{
        void onOkClick();

    }

}
