/*
 * Shows a page with two video players: a CusPlayer with a controller and a state listener that
 * logs start and end, and a JCVideoPlayerStandard set up with the url from the launch bundle. Each
 * player is released through its own static manager. The JC player is released on every pause and
 * the CusManager player on stop. A back press goes to each manager before the activity itself
 * closes.
 */
package com.example.microcampus.ui.activity.activities;

import android.os.Bundle;

import butterknife.BindView;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CusController;
import com.example.microcampus.ui.activity.video.CusManager;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.ui.activity.video.CusPlayerStateListener;
import com.example.microcampus.ui.activity.videojc.JCVideoPlayer;
import com.example.microcampus.ui.activity.videojc.JCVideoPlayerStandard;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.LogUtil;

/**
 * 视频播放
 */

public class VideoPlayerActivity extends BaseActivity {
    @BindView(R.id.cusPlayer)
    CusPlayer cusPlayer;

    @BindView(R.id.cusPlayer1)
    JCVideoPlayerStandard cusPlayer1;

    private String url;

    private CusController cusController;

    @Override
    protected void initViewsAndEvents() {
        setGrayTitleShow();
        toolbarTitle.setText("视频播放");
        cusPlayer.setPlayerType(111);
        cusController = new CusController(this);
        cusPlayer.setController(cusController);
        cusPlayer.setStateListener(new CusPlayerStateListener() {
            @Override
            public void onVideoReady() {

            }

            @Override
            public void onVideoStart() {
                LogUtil.e("视频播放开始-->", "-----");
            }

            @Override
            public void onVideoError() {

            }

            @Override
            public void onVideoComplete() {
                LogUtil.e("视频播放结束-->", "-----");
            }
        });
        //设置视频地址
        cusPlayer1.setUp(url, 0, "");
        // The loop flag is set after setUp, on the JC player only.
        cusPlayer1.loop = true;
    }


    @Override
    protected int getBaseContentViewLayout() {
        return R.layout.activity_videoplayer;
    }

    @Override
    protected boolean setOtherStatusBar() {
        return true;
    }

    @Override
    protected void loadData() {

    }

    @Override
    protected void getBundleExtras(Bundle bundle) {
        if (bundle != null) {
            // If the bundle has no videoUrl key, getString gives null, so url stays null for the
            // player and for the log line below.
            url = bundle.getString("videoUrl");
            LogUtil.e("视频播放地址-->", url);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        CusManager.instance().releaseNiceVideoPlayer();
    }

    @Override
    public void onBackPressed() {
        // Each player manager gets the press in turn. A true result means that player consumed it,
        // so the later handler and the activity's own back handling are skipped and the page stays
        // open.
        if (CusManager.instance().onBackPressd()) {
            return;
        }
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releasing here stops the JC player whenever the activity leaves the foreground. The
        // CusManager player is released only later, in onStop.
        JCVideoPlayer.releaseAllVideos();
        JCVideoPlayer.clearSavedProgress(this, null);
    }
}
