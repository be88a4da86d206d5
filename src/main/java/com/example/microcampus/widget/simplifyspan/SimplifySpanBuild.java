/*
 * Appends the pieces to one SpannableStringBuilder. Plain text goes in as it is, SpecialTextUnit
 * text is wrapped in a ForegroundColorSpan, and each SpecialImageUnit becomes one placeholder
 * character covered by an ImageSpan.
 */
package com.example.microcampus.widget.simplifyspan;

import android.graphics.drawable.BitmapDrawable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.ImageSpan;

import com.example.microcampus.widget.CenterAlignImageSpan;
import com.example.microcampus.widget.simplifyspan.unit.SpecialImageUnit;
import com.example.microcampus.widget.simplifyspan.unit.SpecialTextUnit;

/**
 * Joins plain text, coloured text and inline pictures into one CharSequence for a TextView.
 */
public class SimplifySpanBuild {
    /** Stands in for a picture in the text; the image span covers it. */
    private static final String IMAGE_PLACEHOLDER = "\uFFFC";

    private final SpannableStringBuilder builder = new SpannableStringBuilder();

    public SimplifySpanBuild append(String text) {
        builder.append(text);
        return this;
    }

    public SimplifySpanBuild append(SpecialTextUnit unit) {
        // The span covers exactly the new characters; EXCLUSIVE_EXCLUSIVE keeps text appended
        // later from taking on the colour.
        int start = builder.length();
        builder.append(unit.getText());
        builder.setSpan(new ForegroundColorSpan(unit.getTextColor()), start, builder.length(),
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public SimplifySpanBuild append(SpecialImageUnit unit) {
        BitmapDrawable drawable = new BitmapDrawable(unit.getContext().getResources(), unit.getBitmap());
        // An ImageSpan measures itself by the drawable's bounds, so these bounds set the picture's
        // size on screen.
        drawable.setBounds(0, 0, unit.getWidth(), unit.getHeight());
        // Only GRAVITY_CENTER picks the centring span; any other gravity, including the default 0,
        // aligns to the bottom.
        ImageSpan span = unit.getGravity() == SpecialImageUnit.GRAVITY_CENTER
                ? new CenterAlignImageSpan(drawable) : new ImageSpan(drawable, ImageSpan.ALIGN_BOTTOM);
        int start = builder.length();
        builder.append(IMAGE_PLACEHOLDER);
        builder.setSpan(span, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return this;
    }

    public CharSequence build() {
        // Returns the builder itself, not a copy, so later appends also change text already handed
        // out.
        return builder;
    }
}
