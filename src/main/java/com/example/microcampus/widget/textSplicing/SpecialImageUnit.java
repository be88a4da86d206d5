package com.example.microcampus.widget.textSplicing;

import android.graphics.Bitmap;

/**
 * SpecialImageUnit 内容为图片
 */
public class SpecialImageUnit extends BaseSpecialUnit {
    /**
     * Placeholder used when a constructor is given no text of its own, so every such unit shares
     * "img".
     */
    private static final String DEF_IMG_PLACEHOLDER = "img";
    private Bitmap bitmap;
    private int width;
    private int height;

    /**
     * 实例
     * @param bitmap 传入图片
     */
    public SpecialImageUnit(Bitmap bitmap) {
        // Width and height stay 0 here; readers of getWidth/getHeight must treat 0 as unset.
        this(DEF_IMG_PLACEHOLDER, bitmap);
    }

    /**
     * 实例
     * @param placeHolder 图片占位符
     * @param bitmap 图片
     */
    public SpecialImageUnit(String placeHolder, Bitmap bitmap) {
        super(placeHolder);
        this.bitmap = bitmap;
    }

    /**
     * 实例
     * @param bitmap 传入图片
     * @param width 图片宽
     * @param height 图片高
     */
    public SpecialImageUnit(Bitmap bitmap, int width, int height) {
        this(DEF_IMG_PLACEHOLDER, bitmap, width, height);
    }

    /**
     * 实例
     * @param placeHolder 图片占位符
     * @param bitmap 传入图片
     * @param width 图片宽
     * @param height 图片高
     */
    public SpecialImageUnit(String placeHolder, Bitmap bitmap, int width, int height) {
        super(placeHolder);
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
    }

    /**
     * 实例
     * @param bitmap 传入图片
     * @param gravity 图片定位方式如( 居顶 / 居中 / 居底 )
     */
    public SpecialImageUnit(Bitmap bitmap, int width, int height, SpecialGravityEnum gravity) {
        this(DEF_IMG_PLACEHOLDER, bitmap, width, height, gravity);
    }

    /**
     * 实例
     * @param placeHolder 图片占位符
     * @param bitmap 传入图片
     * @param gravity 图片定位方式如( 居顶 / 居中 / 居底 )
     */
    public SpecialImageUnit(String placeHolder, Bitmap bitmap, int width, int height, SpecialGravityEnum gravity) {
        super(placeHolder);
        this.bitmap = bitmap;
        this.width = width;
        this.height = height;
        // gravity and convertMode are fields of BaseSpecialUnit, set here or through the chained
        // setters.
        this.gravity = gravity;

    }

    /**
     * 设置定位方式
     * @param gravity 图片定位方式如( 居顶 / 居中 / 居底 )
     * @return this   返回this对象
     */
    public SpecialImageUnit setGravity(SpecialGravityEnum gravity) {
        // Returns this so calls can be chained after construction, e.g. new
        // SpecialImageUnit(b).setGravity(TOP).
        this.gravity = gravity;
        return this;
    }

    /**
     * Same chaining as setGravity; the mode value is only stored here.
     */
    public SpecialImageUnit setConvertMode(SpecialConvertModeEnum convertMode) {
        this.convertMode = convertMode;
        return this;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
