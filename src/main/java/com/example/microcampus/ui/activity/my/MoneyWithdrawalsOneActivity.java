/*
 * Shows a pending small-change withdrawal screen. getBundleExtras stores the amount, the order
 * number and a QR image URL from the launching Bundle. initViewsAndEvents reads those fields, so
 * it must run after them: it formats the amount to two decimals, sizes the QR area to half the
 * screen height and loads the image. The user can copy the order number, or long-press the QR
 * image to open a bottom popup built from the same URL. The right-hand toolbar "关闭" button
 * finishes the screen, and the back arrow is hidden.
 */
package com.example.microcampus.ui.activity.my;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.droidlover.basic.imageloader.ILFactory;

import com.example.microcampus.R;
import com.example.microcampus.ui.base.BaseActivity;
import com.example.microcampus.utils.ScreenUtil;
import com.example.microcampus.utils.TextUtil;
import com.example.microcampus.utils.ToastUtil;
import com.example.microcampus.widget.BottomPopupWindow;

import java.text.DecimalFormat;

/**
 * 零钱提现
 */
public class MoneyWithdrawalsOneActivity extends BaseActivity implements View.OnClickListener {

  TextView tvMoney;
  TextView tvOddNum;
  TextView tvCopy;
  RelativeLayout rlQrCode;
  ImageView ivQrCode;
  TextView tvExplain;

  /**
   * These empty defaults only hold when no Bundle arrives; a non-null Bundle overwrites all three.
   */
  private String money = "";
  private String code = "";
  private String imgUrl = "";

  @Override
  protected int getBaseContentViewLayout() {
    return R.layout.activity_money_withdrawals_one;
  }

  @Override
  protected boolean setOtherStatusBar() {
    return false;
  }

  @Override
  protected void getBundleExtras(Bundle extras) {
    if (extras != null) {
      // The keys "money", "code" and "QRCODE_HEAD_PIC" must match what the launcher puts in; a
      // missing key gives null instead of the empty default.
      money = extras.getString("money");
      code = extras.getString("code");
      imgUrl = extras.getString("QRCODE_HEAD_PIC");
    }
  }

  @Override
  protected void initViewsAndEvents() {
    rlBaseTitle.setVisibility(View.VISIBLE);
    toolbarTitle.setText("零钱提现");
    toolbarBack.setVisibility(View.GONE);

    tvToolbarRight.setVisibility(View.VISIBLE);
    tvToolbarRight.setText("关闭");
    tvToolbarRight.setOnClickListener(this);

    tvCopy.setOnClickListener(this);

    // 设置图片高度
    ViewGroup.LayoutParams layoutParams = rlQrCode.getLayoutParams();
    // Example: on a 1920 px tall screen the QR container becomes 960 px high, whatever the layout
    // file declares.
    layoutParams.height = ScreenUtil.getScreenHeight() / 2;
    rlQrCode.setLayoutParams(layoutParams);

    // "##0.00" always prints two decimals and at least one integer digit. For example "12.5" shows
    // as "12.50" and ".5" as "0.50". money must hold a parseable number by this point.
    DecimalFormat df = new DecimalFormat("##0.00");
    tvMoney.setText(df.format(Double.parseDouble(money)));
    tvOddNum.setText(code);
    ILFactory.getLoader().loadNet(ivQrCode,imgUrl,null);
    tvExplain.setText("操作说明:长按保存二维码图片,添加超级校园客服将单号发给客服沟通实现提现。");

    ivQrCode.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View v) {
        // The popup gets the image URL, not the loaded bitmap, so it works from the same address
        // as the ImageView.
        BottomPopupWindow popupWindow = new BottomPopupWindow(MoneyWithdrawalsOneActivity.this, imgUrl);
        popupWindow.showPopupWindow();
        // Returning true consumes the long-press, so it is not also handled as an ordinary click.
        return true;
      }
    });
  }

  @Override
  protected void loadData() {

  }

  @Override
  public void onClick(View v) {
    if (v == tvToolbarRight) {
      finish();
    } else if (v == tvCopy) {
      // The copy only happens when the trimmed number is non-blank. The untrimmed text is what
      // actually reaches the clipboard.
      if (!TextUtils.isEmpty(tvOddNum.getText().toString().trim())) {
        TextUtil.copyClipboard(this, tvOddNum.getText().toString());
        ToastUtil.showShort(this, getString(R.string.copy_success));
      }
    }
  }
}
