/*
 * Displays a list of files, one row each, showing the name, size and a shared icon, plus a delete
 * control that reports the row's position to an optional listener. setFileList and setIcon replace
 * state wholesale and do not notify the RecyclerView, so the caller has to trigger a refresh after
 * changing them.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.FileEntity;

import java.util.ArrayList;
import java.util.List;

/**
 * 第二课堂上传资料的适配器；
 */

public class TwoClassUploadDataAdapter extends RecyclerView.Adapter<TwoClassUploadDataAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until setFileList is called; the setter keeps the
     * caller's list reference.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    /**
     * One drawable shared by every row, defaulting to ic_two_file.
     */
    private int icon = R.mipmap.ic_two_file;

    public void setFileList(List<FileEntity> fileList) {
        this.fileList = fileList;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_upload_data, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {

        // A null or empty name or size is written as an empty string so a recycled row does not
        // keep the previous row's text.
        if (!TextUtils.isEmpty(fileList.get(position).getFile_name())) {
            holder.tvFileName.setText(fileList.get(position).getFile_name());
        } else {
            holder.tvFileName.setText("");
        }
        if (!TextUtils.isEmpty(fileList.get(position).getFile_size())) {
            holder.tvFileSize.setText(fileList.get(position).getFile_size());
        } else {
            holder.tvFileSize.setText("");
        }
        // Reports the position captured at bind time. mListener is read when the click happens, so
        // a listener set after binding still receives it.
        holder.tvFileDelete.setOnClickListener(new View.OnClickListener() {   //删除
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onDelete(position);
                }
            }
        });
        holder.iv_icon.setImageResource(icon);
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    class MyViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_fileName)
        TextView tvFileName;
        @BindView(R.id.tv_fileSize)
        TextView tvFileSize;
        @BindView(R.id.tv_upload_operate)
        TextView tvFileDelete;
        @BindView(R.id.iv_upload_icon)
        ImageView iv_icon;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface onDeleteListener {
        void onDelete(int position);
    }

    /**
     * Optional; while it is null, delete taps do nothing.
     */
    private onDeleteListener mListener;

    public void setOnDeleteListener(onDeleteListener listental) {
        this.mListener = listental;
    }


}
