/*
 * Its only change is manager(), which returns the shared CustomManager instance, so every
 * CustomPlayer is registered with that one manager.
 */
package com.example.microcampus.ui.activity.video;

import android.content.Context;
import android.util.AttributeSet;

/**
 * CusPlayer registered with CustomManager, driven by a CustomController and the screen's own
 * controls.
 */
public class CustomPlayer extends CusPlayer {

    public CustomPlayer(Context context) {
        super(context);
    }

    public CustomPlayer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected CusManager manager() {
        return CustomManager.instance();
    }
}
