/*
 * Lets a TextView fire a ClickableSpan's click when the span is tapped and otherwise behave as a
 * plain view. handleSpanTouch maps the touch point to a character offset through the text layout
 * and looks up a span there; ClickTextView calls it first in onTouchEvent, and other views can
 * call it from a touch listener.
 */
package com.example.microcampus.utils.praiselist;

import android.content.Context;
import android.text.Layout;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 点在可点击文字（ClickableSpan）上时执行该文字的点击，点在其它地方时执行整个 View 的点击
 */
public class ClickTextView extends TextView {

    public ClickTextView(Context context) {
        super(context);
    }

    public ClickTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ClickTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a span takes the event, super is skipped, so the whole-view click does not also
        // fire.
        return handleSpanTouch(this, event) || super.onTouchEvent(event);
    }

    /**
     * 触点在 ClickableSpan 上时处理（抬起时执行点击）并返回 true
     */
    public static boolean handleSpanTouch(TextView textView, MotionEvent event) {
        // Needs laid-out, styled text; plain strings or a view not yet laid out are left to normal
        // handling.
        if (!(textView.getText() instanceof Spanned) || textView.getLayout() == null) {
            return false;
        }
        int action = event.getAction();
        // Only down and up are examined; moves and cancels always go to the caller's default
        // handling.
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_UP) {
            return false;
        }
        Layout layout = textView.getLayout();
        // Converts to layout coordinates: total padding (including compound drawables) is removed
        // and scroll is added back.
        int x = (int) event.getX() - textView.getTotalPaddingLeft() + textView.getScrollX();
        int y = (int) event.getY() - textView.getTotalPaddingTop() + textView.getScrollY();
        int line = layout.getLineForVertical(y);
        // getOffsetForHorizontal returns the nearest offset even past the end of a short line, so
        // this check keeps taps in the empty space after the text from hitting the line's last
        // link.
        if (x > layout.getLineRight(line)) {
            return false;
        }
        int offset = layout.getOffsetForHorizontal(line, x);
        ClickableSpan[] spans = ((Spanned) textView.getText()).getSpans(offset, offset, ClickableSpan.class);
        if (spans.length == 0) {
            return false;
        }
        // Down is claimed so the gesture is kept, but the click fires only on up; with several
        // spans at one offset, only the first is clicked.
        if (action == MotionEvent.ACTION_UP) {
            spans[0].onClick(textView);
        }
        return true;
    }
}
