/*
 * Plays one lecture video and, on leaving, may report how far it was watched. loadData fetches the
 * lecture for the id and type from the extras, fills in the title and HTML content, and starts
 * playback. The back key, the toolbar back button and the quit text all go through quit. quit
 * either finishes at once or first submits the current position and length, then finishes in both
 * the success and fail callbacks.
 */
package com.example.microcampus.ui.activity.guidetrain.online;

import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.MediaController;
import android.widget.TextView;
import android.widget.VideoView;

import com.example.microcampus.R;
import com.example.microcampus.api.EducationApiPresent;
import com.example.microcampus.entity.LectureEntity;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessListenter;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ToastUtil;

/**
 * 视频章节详情：播放视频；已选课且在学习中时，退出前提交观看进度，成功后以结果码 35 返回
 * （同 ImageTextDetailsActivity 的 34）
 */
public class VideoDetailsActivity extends BaseActivity implements View.OnClickListener {
    private VideoView videoView;
    private TextView tvTitle;
    private TextView tvContent;
    private TextView tvQuit;

    private int type = 0;
    private String lid = "";
    /**
     * A value above zero means enrolled; quit submits progress only in that case.
     */
    private int is_enroll = 0;
    /**
     * Stays null until a successful load, so quit never submits for a lecture that did not arrive.
     */
    private LectureEntity lectureEntity;

    @Override
    protected void getBundleExtras(Bundle extras) {
        lid = extras.getString("id");
        type = extras.getInt("type");
        is_enroll = extras.getInt("is_enroll");
    }

    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_video_details;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return false;
    }

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarBack.setOnClickListener(this);
        videoView = (VideoView) findViewById(R.id.vv_video_details);
        tvTitle = (TextView) findViewById(R.id.tv_video_details_title);
        tvContent = (TextView) findViewById(R.id.tv_video_details_content);
        tvQuit = (TextView) findViewById(R.id.tv_video_details_quit);
        // Gives the player the platform's play, pause and seek controls.
        videoView.setMediaController(new MediaController(this));
        tvQuit.setOnClickListener(this);
    }

    @Override
    protected void loadData() {
        HttpPost.getStringData(this, EducationApiPresent.GetLecture(lid, type), new SuccessLoadingListenter() {
            @Override
            public void before() {
                showLoading();
            }

            @Override
            public void success(String result) {
                showSuccess();
                lectureEntity = FastJsonTo.StringToObject(VideoDetailsActivity.this, result, LectureEntity.class);
                if (lectureEntity == null) {
                    // A response that does not parse shows the empty state instead of the lecture.
                    showEmpty(getString(R.string.not_data), 0);
                    return;
                }
                tvTitle.setText(TextUtils.isEmpty(lectureEntity.getTitle()) ? "" : lectureEntity.getTitle());
                if (!TextUtils.isEmpty(lectureEntity.getContent())) {
                    // Content is rendered as HTML; when it is empty, the view keeps whatever text
                    // the layout gave it.
                    tvContent.setText(Html.fromHtml(lectureEntity.getContent()));
                }
                if (!TextUtils.isEmpty(lectureEntity.getVideoUrl())) {
                    videoView.setVideoURI(Uri.parse(lectureEntity.getVideoUrl()));
                    // Playback starts as soon as the URI is set. With no URL nothing is prepared,
                    // the duration stays non-positive, and quit just finishes.
                    videoView.start();
                }
            }

            @Override
            public void fail(String error) {
                showEmpty();
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view == tvQuit || view == toolbarBack) {
            quit();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back handling so that progress can be submitted before the screen
        // closes.
        quit();
    }

    /**
     * 已选课且状态为 1（学习中）时提交观看进度，否则直接退出
     */
    private void quit() {
        // A positive duration means the video has been prepared, so its position and length are
        // meaningful.
        if (is_enroll > 0 && lectureEntity != null && 1 == lectureEntity.getStatues() && videoView.getDuration() > 0) {
            videoView.pause();
            // Converts milliseconds to whole seconds by integer division: 95,400 ms gives 95, and
            // a 600,999 ms video gives 600.
            long nowTime = videoView.getCurrentPosition() / 1000;
            long videoTime = videoView.getDuration() / 1000;
            HttpPost.getDataDialog(this, EducationApiPresent.SubmitVideoLecture(lid, nowTime, videoTime), new SuccessListenter() {
                @Override
                public void success(String result) {
                    // Only a body that parses to the string true sets the result; any other reply
                    // still closes the screen, without a result.
                    if ("true".equals(FastJsonTo.StringToObject(VideoDetailsActivity.this, result, String.class))) {
                        setResult(35);
                    }
                    finish();
                }

                @Override
                public void fail(String error) {
                    // The error is shown but the screen still closes, so progress from this visit
                    // is not retried.
                    ToastUtil.showShort(VideoDetailsActivity.this, error);
                    finish();
                }
            });
        } else {
            finish();
        }
    }
}
