/*
 * Renders each TermLabelEntity as a row showing a formatted request time and a status button.
 * onBindViewHolder maps the row's status code to the button text, colors and background, and
 * decides whether the reason row is shown. It also attaches a click handler that calls the
 * registered onItemClickListener only when the status is 9. The data list and context are
 * inherited from SimpleRecAdapter, and the row layout and holder come from getLayoutId and
 * newViewHolder.
 */
package com.example.microcampus.ui.activity.twoclass.tjcjdx;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.droidlover.basic.base.SimpleRecAdapter;

import com.example.microcampus.R;
import com.example.microcampus.entity.TermLabelEntity;
import com.example.microcampus.utils.BaseTools;

/**
 * <p>Description: 成绩单下载adapter</p>
 */
public class TjcjdxReportDownloadAdapter extends SimpleRecAdapter<TermLabelEntity, TjcjdxReportDownloadAdapter.ViewHolder> {
    /**
     * Set through setOnItemClickListener. While it is null, taps on the button do nothing.
     */
    private onItemClickListener mListener;

    public TjcjdxReportDownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // When data is null the holder is left as it was, showing whatever it last displayed.
        if (data != null) {
            // The time string is formatted by BaseTools.GetSStoYMDHS after the prefix. An empty
            // time clears the text so a recycled holder does not keep an earlier row's time.
            if (!TextUtils.isEmpty(data.get(position).getTime())) {
                holder.tvTjcjdxReportDownloadItemTime.setText("申请时间:" + BaseTools.GetSStoYMDHS(data.get(position).getTime()));
            } else {
                holder.tvTjcjdxReportDownloadItemTime.setText("");
            }

            // The branches for 0, 1 and 9 each reset the text, text color, background and reason
            // row, because a recycled holder keeps the previous row's styling.
            if (data.get(position).getStatus() == 0) {
                holder.tvTjcjdxReportDownloadItemDownload.setText("处理中");
                holder.tvTjcjdxReportDownloadItemDownload.setTextColor(context.getResources().getColor(R.color.main_black));
                holder.tvTjcjdxReportDownloadItemDownload.setBackgroundColor(context.getResources().getColor(R.color.main_white));
                holder.llTjcjdxReportDownloadItemReason.setVisibility(View.GONE);
                holder.tvTjcjdxReportDownloadItemReason.setText("");
            } else if (1 == data.get(position).getStatus()) {
                holder.tvTjcjdxReportDownloadItemDownload.setText("失败");
                holder.tvTjcjdxReportDownloadItemDownload.setTextColor(context.getResources().getColor(R.color.main_black));
                holder.tvTjcjdxReportDownloadItemDownload.setBackgroundColor(context.getResources().getColor(R.color.main_white));
                holder.llTjcjdxReportDownloadItemReason.setVisibility(View.VISIBLE);
                // String concatenation turns a null reason into the text "null" after the prefix.
                holder.tvTjcjdxReportDownloadItemReason.setText("原因:" + data.get(position).getReason());
            } else if (9 == data.get(position).getStatus()) {
                holder.tvTjcjdxReportDownloadItemDownload.setText("下载");
                holder.tvTjcjdxReportDownloadItemDownload.setTextColor(context.getResources().getColor(R.color.main_white));
                // Only this branch uses a drawable background. The other branches set a plain
                // color, which replaces the drawable when the holder is reused.
                holder.tvTjcjdxReportDownloadItemDownload.setBackgroundResource(R.drawable.tjcjdx_btn_purple_corner);
                holder.llTjcjdxReportDownloadItemReason.setVisibility(View.GONE);
                holder.tvTjcjdxReportDownloadItemReason.setText("");
            } else {
                holder.llTjcjdxReportDownloadItemReason.setVisibility(View.GONE);
                holder.tvTjcjdxReportDownloadItemDownload.setBackgroundColor(context.getResources().getColor(R.color.main_white));
                holder.tvTjcjdxReportDownloadItemDownload.setText("");
            }

            // A new listener replaces the old one on every bind. It captures this bind's position
            // and checks the status again when tapped.
            holder.tvTjcjdxReportDownloadItemDownload.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both conditions must hold. For example, a row with status 1 ("失败") ignores
                    // taps even when a listener is set.
                    if (mListener != null && 9 == data.get(position).getStatus()) {
                        mListener.onItemClick(position); // 通知外部监听者
                    }
                }
            });
        }
    }

    @Override
    public ViewHolder newViewHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_tjcjdx_report_download;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_tjcjdx_report_download_item_time)
        TextView tvTjcjdxReportDownloadItemTime;
        @BindView(R.id.tv_tjcjdx_report_download_item_download)
        TextView tvTjcjdxReportDownloadItemDownload;
        @BindView(R.id.tv_tjcjdx_report_download_item_reason)
        TextView tvTjcjdxReportDownloadItemReason;
        @BindView(R.id.ll_tjcjdx_report_download_item_reason)
        LinearLayout llTjcjdxReportDownloadItemReason;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * 设置item的监听事件的接口
     */
    public interface onItemClickListener {

        /**
         * 点击可下载的一项时回调
         */
        void onItemClick(int position);
    }

    /**
     * 设置点击监听
     */
    public void setOnItemClickListener(onItemClickListener listener) {
        // Can be called before or after the data is set, since the field is only read when a tap
        // happens.
        this.mListener = listener;
    }

}
