/*
 * Contract for list items that supply a layout, build a View, expose data and report clickability.
 */
package com.example.microcampus.entity;

import android.content.Context;
import android.view.View;

public interface RecyclerViewContent {
    int getLayout();
    View getView(Context context, View convertView);
    Object getData();
    boolean isClickAble();
}
