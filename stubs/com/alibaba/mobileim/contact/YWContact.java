// Stand-in for the Alibaba Baichuan IM SDK's contact record: a user as one account sees it. The
// service keeps no nick or avatar, so the shown name is the account's remark, else the user id.
package com.alibaba.mobileim.contact;

import android.text.TextUtils;

public class YWContact implements IYWDBContact {

    private final String userId;
    private final String appKey;
    String remark;

    public YWContact(String userId, String appKey) {
        this.userId = userId;
        this.appKey = appKey;
    }

    @Override
    public String getUserId() {
        return userId;
    }

    @Override
    public String getAppKey() {
        return appKey;
    }

    @Override
    public String getShowName() {
        return TextUtils.isEmpty(remark) ? userId : remark;
    }

    @Override
    public String getAvatarPath() {
        return null;
    }
}
