/*
 * Stand-in for the SImageView library: places up to nine pictures in a square the way WeChat group
 * avatars do (one fills it; two to four in a 2x2 grid; five to nine in a 3x3 grid), rows centred,
 * a short top row taking the remainder.
 */
package com.szysky.customize.siv.range;

import android.content.Context;
import android.graphics.Rect;

public class WeChatLayoutManager {

    private final int gap;

    public WeChatLayoutManager(Context context) {
        gap = (int) (2 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public Rect[] layout(int count, int width, int height) {
        Rect[] cells = new Rect[count];
        if (count == 0) {
            return cells;
        }
        int side = Math.min(width, height);
        int offsetX = (width - side) / 2;
        int offsetY = (height - side) / 2;
        if (count == 1) {
            cells[0] = new Rect(offsetX, offsetY, offsetX + side, offsetY + side);
            return cells;
        }
        int columns = count <= 4 ? 2 : 3;
        int rows = (count + columns - 1) / columns;
        int cell = (side - gap * (columns + 1)) / columns;
        int top = offsetY + (side - rows * cell - (rows - 1) * gap) / 2;
        int index = 0;
        for (int row = 0; row < rows; row++) {
            int inRow = row == 0 ? count - (rows - 1) * columns : columns;
            int left = offsetX + (side - inRow * cell - (inRow - 1) * gap) / 2;
            for (int i = 0; i < inRow; i++) {
                int x = left + i * (cell + gap);
                int y = top + row * (cell + gap);
                cells[index++] = new Rect(x, y, x + cell, y + cell);
            }
        }
        return cells;
    }
}
