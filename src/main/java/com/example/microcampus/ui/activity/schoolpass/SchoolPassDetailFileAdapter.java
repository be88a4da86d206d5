/*
 * RecyclerView adapter for a school pass's attached files. Each row shows an icon chosen by
 * extension, a trimmed display name, a size string and a download button. It ties each row to an
 * okserver DownloadManager task keyed by the file URL. While a task runs, its listener pushes
 * progress into the bound holder through refresh(). The button state also depends on whether the
 * file already exists in Constants.PATH_DOWNLOAD. Opening and downloading are handed to an
 * onClickFileListener by position, so the host starts the actual download.
 */
package com.example.microcampus.ui.activity.schoolpass;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.example.microcampus.R;
import com.example.microcampus.config.Constants;
import com.example.microcampus.entity.SchoolPassDetailEntity;
import com.example.microcampus.utils.FileUtil;
import com.lzy.okserver.download.DownloadInfo;
import com.lzy.okserver.download.DownloadManager;
import com.lzy.okserver.listener.DownloadListener;

import java.util.ArrayList;
import java.util.List;

public class SchoolPassDetailFileAdapter extends RecyclerView.Adapter<SchoolPassDetailFileAdapter.MyViewHolder> {

    private Context mContext;
    private List<SchoolPassDetailEntity.FileBean> fileList=new ArrayList<>();
    private onClickFileListener listener;
    /**
     * Shared with the host. Task lookups and removals in this adapter go through it.
     */
    private DownloadManager downloadManager;

    public SchoolPassDetailFileAdapter(Context context, DownloadManager downloadManager) {
        this.mContext=context;
        this.downloadManager=downloadManager;
    }

    public void setOnClickFileListener(onClickFileListener listener) {
        this.listener = listener;
    }

    /**
     * Replaces the list reference only. The caller must notify the adapter afterwards.
     */
    public void setFileList(List<SchoolPassDetailEntity.FileBean> fileList) {
        this.fileList = fileList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=LayoutInflater.from(parent.getContext()).inflate(R.layout.item_schoolpass_detail_file, parent, false);
        return new MyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder,  final int position) {

        // The task key is the file URL. A null result means no task was ever added for this file.
        DownloadInfo downloadInfo =downloadManager.getDownloadInfo(fileList.get(position).getFile_url());
        // Holder.info is set even when null, so a recycled holder stops matching the previous
        // task's progress events.
        holder.refresh(downloadInfo);
        if (downloadInfo != null) {
            //已经添加过任务,更新listener
            MyDownloadListener listener = new MyDownloadListener();
            listener.setUserTag(holder);
            downloadInfo .setListener(listener);
        }

        holder.llFileItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onOpenFileClick and onDownloadFileClick both need setOnClickFileListener() to
                // have run first, or a tap throws.
                listener.onOpenFileClick(position);
            }
        });

        // This runs after refresh(), so its text, background and enabled state replace those set
        // by refresh(). Later progress callbacks overwrite them again. A file is treated as
        // downloaded when PATH_DOWNLOAD plus the slash string plus its file name exists.
        if (FileUtil.fileExists(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) + fileList.get(position).getFile_name())){
            holder.tvFileDownload.setText(mContext.getString(R.string.downloaded));
            holder.tvFileDownload.setBackgroundResource(R.drawable.btn_downloaded_bg);
            holder.tvFileDownload.setEnabled(false);
        }else {
            holder.tvFileDownload.setText(mContext.getString(R.string.download));
            holder.tvFileDownload.setBackgroundResource(R.drawable.btn_download_bg);
            holder.tvFileDownload.setEnabled(true);
        }
        holder.tvFileDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onDownloadFileClick(position);
            }
        });

        if (fileList.get(position).getFile_url()!=null&& !TextUtils.isEmpty(fileList.get(position).getFile_url())){
            String subUrl=fileList.get(position).getFile_url();
            // Takes the text after the last dot. For "a/b.jpeg" that is "jpeg", which selects the
            // picture icon. A URL without a dot yields the whole URL, since lastIndexOf returns -1
            // and adds 1.
            String suffix=subUrl.substring(subUrl.lastIndexOf(".")+1);
            // The test is contains, not equals, so a suffix such as "jpg?x=1" still counts as a
            // picture.
            if (suffix.contains("pdf")||suffix.contains("jpg")||suffix.contains("png")||suffix.contains("gif")||suffix.contains("bmp")||suffix.contains("jpeg")){
                holder.ivFileIcon.setImageResource(R.mipmap.pic_school_pass);
            }else {
                //暂定为word
                holder.ivFileIcon.setImageResource(R.mipmap.txt_school_pass);
            }
        }else {
            // A missing or empty URL falls back to the text icon.
            holder.ivFileIcon.setImageResource(R.mipmap.txt_school_pass);
        }

        if (fileList.get(position).getFile_name()!=null&&!TextUtils.isEmpty(fileList.get(position).getFile_name())){
            String fileName=fileList.get(position).getFile_name();
            if (fileName.contains("_")&&fileName.contains(".")){
                // Drops the part from the last underscore up to the extension, e.g.
                // "report_123.pdf" becomes "report.pdf". A name whose last underscore follows its
                // last dot duplicates text here.
                String name=fileName.substring(0,fileName.lastIndexOf("_"));
                String suffix=fileName.substring(fileName.lastIndexOf("."));
                fileName=name+suffix;
            }else {
                fileName=fileList.get(position).getFile_name();
            }

            holder.tvFileName.setText(fileName);
        }else {
            holder.tvFileName.setText("");
        }

        // The size string is shown exactly as received.
        if (fileList.get(position).getFile_size()!=null&&!TextUtils.isEmpty(fileList.get(position).getFile_size())){
            holder.tvFileSize.setText(fileList.get(position).getFile_size());
        }else {
            holder.tvFileSize.setText("");
        }
    }

    @Override
    public int getItemCount() {
        return fileList.size();
    }

    /**
     * Receives okserver callbacks for one task. Its user tag is the holder set in
     * onBindViewHolder.
     */
    private class MyDownloadListener extends DownloadListener {

        @Override
        public void onProgress(DownloadInfo downloadInfo) {
            if (getUserTag() == null) return;
            MyViewHolder holder = (MyViewHolder) getUserTag();
            // Ignores events when the holder has been rebound to another file or to no task.
            // Matching is done by comparing task keys.
            if (holder.info == null || !holder.info.getTaskKey().equals(downloadInfo.getTaskKey())) return;
            holder.refresh(downloadInfo);
        }

        @Override
        public void onFinish(DownloadInfo downloadInfo) {
            // Shows the completion message with the saved file's path. The row itself is updated
            // only by onProgress or a rebind.
            Toast.makeText(mContext,mContext.getString(R.string.download_complete) + downloadInfo.getTargetPath(), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(DownloadInfo downloadInfo, String errorMessage, Exception e) {
            // Shows the error text if one exists, then removes the task with true as the second
            // argument. A later rebind finds whatever the manager then holds for this URL.
            if (errorMessage != null) Toast.makeText(mContext, errorMessage, Toast.LENGTH_SHORT).show();
            //出错就移除所有的，不保留
            downloadManager.removeTask(downloadInfo.getTaskKey(), true);
        }
    }
    public class MyViewHolder extends RecyclerView.ViewHolder {

        LinearLayout llFileItem;
        ImageView ivFileIcon;
        TextView tvFileName;
        TextView tvFileSize;
        TextView tvFileDownload;

        /**
         * Last DownloadInfo passed to refresh(). MyDownloadListener compares its task key to
         * filter stale events.
         */
        private DownloadInfo info;

        public MyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }

        public void refresh(DownloadInfo downloadInfo) {
            this.info = downloadInfo;
            refreshView();
        }

        /**
         * With null info nothing changes, so rows without a task keep their state from
         * onBindViewHolder. Only the FINISH branch changes the button background.
         */
        private void refreshView() {
            if (info != null) {
                if (info.getState() == DownloadManager .NONE ) { //未下载时
                    tvFileDownload.setText(mContext.getString(R.string.download));
                    tvFileDownload.setEnabled(true);
                } else if (info.getState() == DownloadManager.PAUSE) {//暂停时
                    tvFileDownload.setText(mContext.getString(R.string.continues));
                    tvFileDownload.setEnabled(true);
                } else if (info.getState() == DownloadManager.ERROR) {//异常时
                    tvFileDownload.setText(mContext.getString(R.string.error));
                    tvFileDownload.setEnabled(true);
                    //删除文件以便重新完整下载
                    FileUtil.deleleFile(Constants.PATH_DOWNLOAD + mContext.getString(R.string.slash) +info.getFileName());
                } else if (info.getState() == DownloadManager.WAITING) {//等待下载时
                    tvFileDownload.setText(mContext.getString(R.string.wait));
                    tvFileDownload.setEnabled(false);
                } else if (info.getState() == DownloadManager.FINISH) {//完成时
                    tvFileDownload.setText(mContext.getString(R.string.downloaded));
                    tvFileDownload.setBackgroundResource(R.drawable.btn_downloaded_bg);
                    tvFileDownload.setEnabled(false);
                } else if (info.getState() == DownloadManager.DOWNLOADING) {
                    // Progress is a fraction turned into a percent with two decimals. For example,
                    // 0.12345 × 10000 = 1234.5, which rounds to 1235, and 1235 / 100 = 12.35, so
                    // the button shows "12.35" plus the per_cent string.
                    tvFileDownload.setText(Math.round(info.getProgress() * 10000) *1.0f / 100 + mContext.getString(R.string.per_cent));
                    tvFileDownload.setEnabled(false);
                }
            }
        }
    }
    /**
     * Implemented by the host. Positions are adapter positions captured at bind time.
     */
    public interface onClickFileListener{
        public void onDownloadFileClick(int position);
        public void onOpenFileClick(int position);
    }
}
