/*
 * Lists the files attached to a school pass being published, one row per FileEntity, with its
 * name, formatted size, a type icon and a delete button. The owner supplies the list with
 * setFileList and receives delete taps through onDeleteFileListener with the bound position. Both
 * the name and the icon come from the file path. The name is the part after the last slash, and
 * the icon is chosen from the text after the last dot.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

public class SchoolPassPublishFileAdapter extends RecyclerView.Adapter<SchoolPassPublishFileAdapter.MyViewHolder> {

    private List<FileEntity> fileList = new ArrayList<>();

    /**
     * Swaps the reference without notifying. The list must not be null, because getItemCount reads
     * its size directly.
     */
    public void setFileList(List<FileEntity> fileList) {
        this.fileList = fileList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_publish_file, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Delete taps report the position given at bind time. The listener must be set before any
        // row is tapped.
        holder.fileDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.deleteFile(position);
            }
        });
        if (fileList.get(position).getFilePath() != null && !TextUtils.isEmpty(fileList.get(position).getFilePath())) {
            String filePath=fileList.get(position).getFilePath();
            // lastIndexOf returns -1 when there is no slash, so adding 1 gives 0 and the whole
            // path is shown. For example, "/sdcard/docs/plan.pdf" shows "plan.pdf".
            String filePathSub=filePath.substring(filePath.lastIndexOf("/")+1);
            holder.fileName.setText(filePathSub);
        }else{
            holder.fileName.setText("");
        }
        if (fileList.get(position).getFileSize() != null && !TextUtils.isEmpty(fileList.get(position).getFileSize())) {
            // The size string must parse as a long. Anything else throws NumberFormatException out
            // of onBindViewHolder.
            String fileLength= FileUtil.FormetFileSize(Long.parseLong(fileList.get(position).getFileSize()));
            holder.fileSize.setText(fileLength);
        }else{
            holder.fileSize.setText("");
        }
        if (fileList.get(position).getFilePath() != null && !TextUtils.isEmpty(fileList.get(position).getFilePath())) {
            String fileType =fileList.get(position).getFilePath();
            // This is the text after the last dot anywhere in the path, or the whole path when
            // there is no dot. For example, "/sdcard/docs/plan.pdf" gives "pdf".
            String typeRes=fileType.substring(fileType.lastIndexOf(".")+1);
            // Matching uses contains, so "docx", "pptx" and "xlsx" match their shorter forms, and
            // the first match in this order wins. Only pdf and the listed image types get the
            // picture icon. Every other branch, including the fallback, uses the text icon.
            if (typeRes.contains("txt")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else if (typeRes.contains("ppt")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else if (typeRes.contains("doc")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else if (typeRes.contains("xls")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else if (typeRes.contains("pdf") || typeRes.contains("jpg") || typeRes.contains("png") || typeRes.contains("gif") || typeRes.contains("bmp") || typeRes.contains("jpeg")) {
                holder.fileIcon.setImageResource(R.mipmap.pic_school_pass);
            } else if (typeRes.contains("zip")) {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            } else {
                holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
            }
        }else{
            // A null or empty path also gets the text icon.
            holder.fileIcon.setImageResource(R.mipmap.txt_school_pass);
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        ImageView fileIcon;

        TextView fileName;

        TextView fileSize;

        ImageView fileDelete;

        public MyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    private onDeleteFileListener listener;

    public void setOnDeleteFileListener(onDeleteFileListener listener) {
        this.listener = listener;
    }

    public interface onDeleteFileListener {
        void deleteFile(int position);
    }
}
