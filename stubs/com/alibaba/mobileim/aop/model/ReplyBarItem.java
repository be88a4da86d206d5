// Stand-in for the Alibaba Baichuan IM SDK's ReplyBarItem: a button of the chat's reply bar (the
// stand-in shows its label; id 6003 is the send button).
package com.alibaba.mobileim.aop.model;

import android.view.View;

public class ReplyBarItem {

    private int itemId;
    private int itemImageRes;
    private String itemLabel;
    private boolean needHide;
    private View.OnClickListener onClickListener;

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public int getItemImageRes() {
        return itemImageRes;
    }

    public void setItemImageRes(int itemImageRes) {
        this.itemImageRes = itemImageRes;
    }

    public String getItemLabel() {
        return itemLabel;
    }

    public void setItemLabel(String itemLabel) {
        this.itemLabel = itemLabel;
    }

    public boolean isNeedHide() {
        return needHide;
    }

    public void setNeedHide(boolean needHide) {
        this.needHide = needHide;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }

    public void setOnClicklistener(View.OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
