/*
 * Places a white title TextView at the top edge of the player. It is added as the last child, so
 * it is drawn over the player's own children. The three-argument setUp loads the URL with a null
 * map and then sets the title.
 */
package com.example.microcampus.ui.activity.videojc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Map;

/**
 * JCVideoPlayer with a title line at its top.
 */
public class JCVideoPlayerStandard extends JCVideoPlayer {
    private final TextView titleText;

    public JCVideoPlayerStandard(Context context) {
        this(context, null);
    }

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        titleText = new TextView(context);
        titleText.setTextColor(0xFFFFFFFF);
        // Converts 10 dp to pixels and truncates the result; e.g. density 3.0 gives 30 px, and
        // 2.625 gives 26.
        int padding = (int) (10 * getResources().getDisplayMetrics().density);
        titleText.setPadding(padding, padding, padding, padding);
        addView(titleText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.TOP));
    }

    /**
     * @param screen the screen mode; screens use 0, the player in its layout place
     */
    public void setUp(String url, int screen, String title) {
        // The cast makes the call resolve to the setUp(String, Map) overload. The screen argument
        // is not read.
        setUp(url, (Map<String, String>) null);
        titleText.setText(title);
    }
}
