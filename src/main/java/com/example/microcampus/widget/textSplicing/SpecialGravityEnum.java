/*
 * Fixed set of vertical placement options for an image: top, center or bottom.
 */
package com.example.microcampus.widget.textSplicing;

/**
 * 图片可选居位方式
 */
public enum SpecialGravityEnum {
    TOP,
    CENTER,
    BOTTOM
}
