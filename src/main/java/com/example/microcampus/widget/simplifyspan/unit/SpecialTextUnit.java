/*
 * Immutable pair of text and colour; SimplifySpanBuild colours exactly this text.
 */
package com.example.microcampus.widget.simplifyspan.unit;

/**
 * Text appended by SimplifySpanBuild in its own colour.
 */
public class SpecialTextUnit {
    private final String text;
    /**
     * A colour int, as ForegroundColorSpan takes it.
     */
    private final int textColor;

    public SpecialTextUnit(String text, int textColor) {
        this.text = text;
        this.textColor = textColor;
    }

    public String getText() {
        return text;
    }

    public int getTextColor() {
        return textColor;
    }
}
