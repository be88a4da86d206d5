/*
 * Stand-in for the SImageView library: one view showing several pictures (URLs loaded through
 * Picasso 2.5.2), placed by its layout manager. Display shape 1 is the grid; any other shape shows
 * only the first picture. The error picture stands in for empty or failed URLs.
 */
package com.szysky.customize.siv;

import android.content.Context;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.szysky.customize.siv.range.WeChatLayoutManager;

public class SImageView extends ViewGroup {

    private static final int MAX = 9;

    private int displayShape;
    private int errPicResID;
    private WeChatLayoutManager layoutManager;

    public SImageView(Context context) {
        super(context);
    }

    public SImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDisplayShape(int displayShape) {
        this.displayShape = displayShape;
    }

    public void setErrPicResID(int errPicResID) {
        this.errPicResID = errPicResID;
    }

    public void setLayoutManager(WeChatLayoutManager layoutManager) {
        this.layoutManager = layoutManager;
        requestLayout();
    }

    public void setImageUrls(String... urls) {
        removeAllViews();
        int count = urls == null ? 0 : Math.min(urls.length, displayShape == 1 ? MAX : 1);
        for (int i = 0; i < count; i++) {
            ImageView image = new ImageView(getContext());
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image);
            if (TextUtils.isEmpty(urls[i])) {
                if (errPicResID != 0) {
                    image.setImageResource(errPicResID);
                }
                continue;
            }
            RequestCreator request = Picasso.with(getContext()).load(urls[i]);
            if (errPicResID != 0) {
                request.error(errPicResID);
            }
            request.into(image);
        }
        requestLayout();
    }

    private Rect[] cells(int width, int height) {
        if (layoutManager == null) {
            layoutManager = new WeChatLayoutManager(getContext());
        }
        return layoutManager.layout(getChildCount(), width, height);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        Rect[] cells = cells(width, height);
        for (int i = 0; i < cells.length; i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(cells[i].width(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(cells[i].height(), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Rect[] cells = cells(r - l, b - t);
        for (int i = 0; i < cells.length; i++) {
            View child = getChildAt(i);
            child.layout(cells[i].left, cells[i].top, cells[i].right, cells[i].bottom);
        }
    }
}
