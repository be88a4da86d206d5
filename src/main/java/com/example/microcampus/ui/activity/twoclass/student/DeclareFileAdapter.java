/*
 * Lists downloadable files in a RecyclerView; each row shows a trimmed file name, the size text
 * and one action button. On bind, a row looks up a download task by the file's URL in the shared
 * DownloadManager and draws the button from that task's state. It then relabels the button from
 * whether the file already exists in the download folder. Row taps and button taps go to
 * onClickFileListener: the row opens the file, and the button downloads or deletes depending on
 * its current label. A per-row download listener keeps the label in step with progress and removes
 * the task after an error.
 */
package com.example.microcampus.ui.activity.twoclass.student;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.FileEntity;
import com.example.microcampus.utils.FileUtil;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;

import java.util.ArrayList;
import java.util.List;

public class DeclareFileAdapter extends RecyclerView.Adapter<DeclareFileAdapter.MyViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 before setFileList is called. setFileList keeps the
     * caller's list itself and does not notify the view.
     */
    private List<FileEntity> fileList = new ArrayList<>();

    private DownloadManager downloadManager;
    private Context mContext;

    public DeclareFileAdapter(Context context, DownloadManager downloadManager) {
        this.mContext = context;
        this.downloadManager = downloadManager;
    }

    private onClickFileListener listener;

    public void setOnClickFileListener(onClickFileListener listener) {
        this.listener = listener;
    }

    public void setFileList(List<FileEntity> fileList) {
        this.fileList = fileList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_upload_data, parent, false);
        return new MyViewHolder(inflate);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // The task key is the file URL. The result is null when the manager has no task for it,
        // and then no listener is attached.
        final DownloadInfo downloadInfo = downloadManager.getDownloadInfo(fileList.get(position).getFile_url());
        holder.refresh(downloadInfo);
        if (downloadInfo != null) {
            DownloadListener downloadListener = new MyDownloadListener();
            // The holder is stored as the listener's tag so progress can be drawn on this row.
            // onProgress checks the task key in case the holder has since been rebound.
            downloadListener.setUserTag(holder);
            downloadInfo.setListener(downloadListener);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured at this bind.
                listener.onOpenFileClick(position);
            }
        });
        // This replaces the label refresh just set: an existing local file shows delete, otherwise
        // download, until the next progress callback redraws it.
        if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + fileList.get(position).getFile_name())) {
            holder.tvUploadOperate.setText("删除");
        } else {
            holder.tvUploadOperate.setText(mContext.getString(R.string.download));
        }
        holder.tvUploadOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // The action is chosen from the button's shown text: download, continue and
                    // error start the download; any other label leads to the delete path.
                    String label = holder.tvUploadOperate.getText().toString().trim();
                    if (label.equals("下载") || label.equals(mContext.getString(R.string.continues)) || label.equals(mContext.getString(R.string.error))) {
                        listener.onDownloadFileClick(position);
                    } else {
                        listener.onDeleteFileClick(position);
                        if (downloadInfo != null) {
                            // Besides notifying the listener, any download task for this file is
                            // removed from the manager.
                            downloadManager.removeTask(downloadInfo.getTaskKey(), true);
                        }
                    }

                }
            }
        });

        holder.ivUploadIcon.setImageResource(R.mipmap.ic_two_file);

        if (fileList.get(position).getFile_name() != null && !TextUtils.isEmpty(fileList.get(position).getFile_name())) {
            String fileName = fileList.get(position).getFile_name();
            String name = fileName;
            // Example: "report_123.pdf" shows as "report.pdf". A name with "_" but no "." is
            // shown whole.
            if (fileName.contains("_") && fileName.contains(".")) {
                name = fileName.substring(0, fileName.lastIndexOf("_")) + fileName.substring(fileName.lastIndexOf("."));        //去掉fileName中最后一个_到扩展名之间的部分
            } else {
                name = fileList.get(position).getFile_name();
            }

            holder.tvFileName.setText(name);
        } else {
            holder.tvFileName.setText("");
        }
        // The size text is shown as given; null or empty shows blank.
        if (fileList.get(position).getFile_size() != null && !TextUtils.isEmpty(fileList.get(position).getFile_size())) {
            holder.tvFileSize.setText(fileList.get(position).getFile_size());
        } else {
            holder.tvFileSize.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    private class MyDownloadListener extends DownloadListener {
        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            if (getUserTag() == null) return;
            MyViewHolder holder = (MyViewHolder) getUserTag();
            // A holder rebound to another file has a different task key, so updates for the old
            // task are ignored.
            if (holder.info == null || !holder.info.getTaskKey().equals(downloadInfo.getTaskKey())) return;
            holder.refresh(downloadInfo);
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            Toast.makeText(mContext, mContext.getString(R.string.download_complete) + downloadInfo.getTargetPath(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String msg, Exception e) {
            if (msg != null) Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
            downloadManager.removeTask(downloadInfo.getTaskKey(), true);
        }
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tvFileName;
        TextView tvFileSize;
        TextView tvUploadOperate;

        ImageView ivUploadIcon;

        View vLine;

        private DownloadInfo info;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The divider is always hidden in this list.
            vLine.setVisibility(View.GONE);
        }

        /**
         * Stores the task so onProgress can match keys, then redraws. A null task leaves the
         * button as it was.
         */
        public void refresh(DownloadInfo downloadInfo) {
            this.info = downloadInfo;
            refreshView();
        }

        private void refreshView() {
            if (info != null) {
                // These labels are the ones the click handler in onBindViewHolder tests: download,
                // continue and error start the download, while the finished state shows delete.
                if (info.getState() == DownloadManager.NONE) {
                    tvUploadOperate.setText(mContext.getString(R.string.download));
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == DownloadManager.PAUSE) {
                    tvUploadOperate.setText(mContext.getString(R.string.continues));
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == DownloadManager.ERROR) {
                    tvUploadOperate.setText(mContext.getString(R.string.error));
                    tvUploadOperate.setEnabled(true);
                    // The partial file of a failed download, named after the task's file name, is
                    // removed from the download folder.
                    FileUtil.deleleFile(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + info.getFileName());
                } else if (info.getState() == DownloadManager.WAITING) {
                    tvUploadOperate.setText(mContext.getString(R.string.wait));
                    // The button is disabled while waiting or downloading, so it takes no taps in
                    // those states.
                    tvUploadOperate.setEnabled(false);
                } else if (info.getState() == DownloadManager.FINISH) {
                    tvUploadOperate.setText("删除");
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == DownloadManager.DOWNLOADING) {
                    // Progress is a fraction shown to two decimals: 0.12345 × 10000 = 1234.5,
                    // which rounds to 1235 and divides by 100 to give 12.35, followed by the
                    // percent string.
                    tvUploadOperate.setText(Math.round(info.getProgress() * 10000) * 1.0f / 100 + mContext.getString(R.string.per_cent));
                    tvUploadOperate.setEnabled(false);
                }
            }
        }
    }

    /**
     * Each callback receives the adapter position captured when the row was bound.
     */
    public interface onClickFileListener {
        void onOpenFileClick(int position);

        void onDownloadFileClick(int position);

        void onDeleteFileClick(int position);
    }
}
