/*
 * Shows attachment files as RecyclerView rows and ties each row's action button to a shared
 * download manager. On bind, a row looks up the download task keyed by the file URL and paints the
 * button from that task's state. It then overrides the label according to whether the file is
 * already in the download folder. Listeners tagged with the holder repaint progress only while
 * that row still shows the same task. Row and button taps go out by position to the registered
 * click listener, and on delete the adapter itself also removes the manager's task.
 */
package com.example.microcampus.ui.activity.twoclass.teacher;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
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

public class TeacherDeclareFileAdapter extends RecyclerView.Adapter<TeacherDeclareFileAdapter.MyViewHolder> {
    /**
     * Read by position on every bind and for the item count; setFileList swaps the reference.
     */
    private List<FileEntity> fileList = new ArrayList<>();
    private Context mContext;
    /**
     * The icon for every row, set through setPic and applied on each bind.
     */
    private int icon = R.mipmap.ic_two_file;
    /**
     * When true, rows show the divider and hide the action button.
     */
    private boolean is_line = false;
    private onClickFileListener listener;

    public interface onClickFileListener {
        void onDownloadFileClick(int position);

        void onDeleteFileClick(int position);

        void onOpenFileClick(int position);

    }

    /**
     * Takes effect for rows bound afterwards; rows already on screen keep their look until they
     * are rebound.
     */
    public void setPic(int icon, boolean is_line) {
        this.icon = icon;
        this.is_line = is_line;
    }

    public void setOnClickFileListener(onClickFileListener listener) {
        this.listener = listener;
    }

    public void setFileList(List<FileEntity> fileList) {
        this.fileList = fileList;
    }

    /**
     * The shared source of download tasks, keyed by file URL, used for lookups on bind and for
     * removing tasks.
     */
    private DownloadManager downloadManager;

    public TeacherDeclareFileAdapter(Context mContext, DownloadManager downloadManager) {
        this.mContext = mContext;
        this.downloadManager = downloadManager;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_two_class_upload_data, parent, false);
        MyViewHolder myViewHolder = new MyViewHolder(rootView);
        return myViewHolder;
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        // A null result means no task exists for this URL, so the label comes only from the disk
        // check below.
        DownloadInfo downloadInfo = downloadManager.getDownloadInfo(fileList.get(position).getFile_url());
        holder.refresh(downloadInfo);
        if (downloadInfo != null) {
            // A new listener is attached on every bind and tagged with this holder. It updates the
            // holder only while the holder still shows this task, not after it is recycled.
            DownloadListener downloadListener = new MyDownloadListener();
            downloadListener.setUserTag(holder);
            downloadInfo.setListener(downloadListener);
        }

        //                   打开文件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onOpenFileClick(position);
                }
            }
        });

        // Runs after refresh, so at bind time this disk check sets the label text. The path is the
        // download folder, a slash and the raw file name. The enabled flag from refresh stays, and
        // later progress callbacks repaint the label from the task state.
        if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + fileList.get(position).getFile_name())) {
            holder.tvUploadOperate.setText("删除");
        } else {
            holder.tvUploadOperate.setText(mContext.getString(R.string.download));
        }

        holder.tvUploadOperate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The action is chosen by comparing the visible label with the download,
                    // continue and error texts, which start the download. Any other label leads
                    // to the delete path.
                    String label = holder.tvUploadOperate.getText().toString().trim();
                    if (label.equals("下载") || label.equals(mContext.getString(R.string.continues)) || label.equals(mContext.getString(R.string.error))) {
                        listener.onDownloadFileClick(position);
                    } else {
                        listener.onDeleteFileClick(position);
                        // This is the task found when the row was bound, so deleting drops it from
                        // the manager as well.
                        if (downloadInfo != null) {
                            downloadManager.removeTask(downloadInfo.getTaskKey(), true);
                        }
                    }
                }
            }
        });
        //图标
        holder.ivUploadIcon.setImageResource(icon);


        // With the button gone, a tap on the row, which opens the file, is the only action left.
        if (is_line) {
            holder.vLine.setVisibility(View.VISIBLE);
            holder.tvUploadOperate.setVisibility(View.GONE);
        } else {
            holder.vLine.setVisibility(View.GONE);
            holder.tvUploadOperate.setVisibility(View.VISIBLE);
        }
        //文件名
        if (fileList.get(position).getFile_name() != null && !TextUtils.isEmpty(fileList.get(position).getFile_name())) {
            String fileName = fileList.get(position).getFile_name();
            // Drops the text from the last underscore up to the extension. For example
            // "notes_1699.pdf" becomes "notes.pdf". A name with an underscore but no dot is
            // shown whole.
            if (fileName.contains("_") && fileName.contains(".")) {
                fileName = fileName.substring(0, fileName.lastIndexOf("_")) + fileName.substring(fileName.lastIndexOf("."));
            } else {
                fileName = fileList.get(position).getFile_name();
            }
            holder.tvFileName.setText(fileName);
        } else {
            holder.tvFileName.setText("");
        }

        //文件大小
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

    public class MyViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_fileName)
        TextView tvFileName;
        @BindView(R.id.tv_fileSize)
        TextView tvFileSize;
        @BindView(R.id.tv_upload_operate)
        TextView tvUploadOperate;
        @BindView(R.id.iv_upload_icon)
        ImageView ivUploadIcon;
        @BindView(R.id.v_line)
        View vLine;
        /**
         * The task this holder currently shows; the listener compares its key to decide whether a
         * callback still belongs here.
         */
        private DownloadInfo info;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Hidden at first; each bind then sets it from is_line.
            vLine.setVisibility(View.GONE);

        }

        public void refresh(DownloadInfo downloadInfo) {
            this.info = downloadInfo;
            refreshView();

        }

        private void refreshView() {

            if (info != null) {
                // Only the waiting and downloading states disable the button. Any state not listed
                // leaves the text and enabled flag as they were.
                if (info.getState() == DownloadManager.NONE) {
                    tvUploadOperate.setText(mContext.getString(R.string.download));
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == DownloadManager.PAUSE) {
                    tvUploadOperate.setText(mContext.getString(R.string.continues));
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == DownloadManager.ERROR) {
                    tvUploadOperate.setText(mContext.getString(R.string.error));
                    tvUploadOperate.setEnabled(true);
                    // The error state also deletes the local file named by the task's file name.
                    FileUtil.deleleFile(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + info.getFileName());
                } else if (info.getState() == DownloadManager.WAITING) {
                    tvUploadOperate.setText(mContext.getString(R.string.wait));
                    tvUploadOperate.setEnabled(false);
                } else if (info.getState() == DownloadManager.FINISH) {
                    tvUploadOperate.setText("删除");
                    tvUploadOperate.setEnabled(true);
                } else if (info.getState() == DownloadManager.DOWNLOADING) {
                    // Turns the fraction into a percent with two decimals. For example, 0.12345
                    // gives 1234.5, which rounds to 1235 and becomes 12.35.
                    float value = Math.round(info.getProgress() * 10000)*1.0f / 100;
                    tvUploadOperate.setText(value + mContext.getString(R.string.per_cent));
                    tvUploadOperate.setEnabled(false);
                }
            }
        }
    }


    /**
     * Repaints the holder stored as its user tag, which onBindViewHolder sets.
     */
    private class MyDownloadListener extends DownloadListener {

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            if (getUserTag() == null) return;
            MyViewHolder holder = (MyViewHolder) getUserTag();
            // Skips the update when the holder has since been bound to another task or to none, so
            // one file's progress never paints another row.
            if (holder.info == null || !holder.info.getTaskKey().equals(downloadInfo.getTaskKey())) return;
            holder.refresh(downloadInfo);
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // Only shows a toast with the target path; it does not repaint the row.
            Toast.makeText(mContext, mContext.getString(R.string.download_complete) + downloadInfo.getTargetPath(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMsg, Exception e) {
            if (errorMsg != null) Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
            // The failed task is removed from the manager by its key.
            downloadManager.removeTask(downloadInfo.getTaskKey(), true);
        }
    }


}
