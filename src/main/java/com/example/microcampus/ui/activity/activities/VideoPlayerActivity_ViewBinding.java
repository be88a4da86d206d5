/*
 * Looks up the activity's two player views by id, assigns them to its fields, and clears them
 * again on unbind.
 */
package com.example.microcampus.ui.activity.activities;

import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.example.microcampus.R;
import com.example.microcampus.ui.activity.video.CusPlayer;
import com.example.microcampus.ui.activity.videojc.JCVideoPlayerStandard;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // With no explicit root it searches the window's decor view, so it must run after the
        // content view has been set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent from the view tree or the view found
        // is not of the given class.
        target.cusPlayer = Utils.findRequiredViewAsType(source, R.id.cusPlayer, "field 'cusPlayer'", CusPlayer.class);
        target.cusPlayer1 = Utils.findRequiredViewAsType(source, R.id.cusPlayer1, "field 'cusPlayer1'", JCVideoPlayerStandard.class);
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // A second unbind throws instead of quietly clearing the fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cusPlayer = null;
        target.cusPlayer1 = null;
    }
}
