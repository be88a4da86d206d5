/*
 * Shows a notice dialog from the goods-stock layout with a single button that closes it. Each
 * showDialog call builds and shows a new dialog and overwrites the field. Because the builder's
 * default cancel settings are left alone, back and outside taps are not blocked here.
 */
package com.example.microcampus.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.example.microcampus.R;

public class GoodsStockDialog {
    private Dialog dialog;
    private Context context;

    public GoodsStockDialog(Context context){
        this.context = context;
    }

    public void showDialog(){
        dialog = new AlertDialog.Builder(context).create();
        dialog.show();
        Window mWindow = dialog.getWindow();
        mWindow.clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM | WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
        mWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // The decor background is made transparent, so only the custom layout's own background is
        // drawn.
        mWindow.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        mWindow.setContentView(R.layout.dialog_goods_stock);
        TextView btn_ensure = (TextView)mWindow.findViewById(R.id.btn_ensure);
        btn_ensure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
