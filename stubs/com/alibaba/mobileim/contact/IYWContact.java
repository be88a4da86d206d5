// Stand-in for the Alibaba Baichuan IM SDK's contact interface.
package com.alibaba.mobileim.contact;

public interface IYWContact {

    String getUserId();

    String getAppKey();

    String getShowName();

    String getAvatarPath();
}
