// Stand-in for the Alibaba Baichuan IM SDK's contact profile listener.
package com.alibaba.mobileim.gingko.presenter.contact;

public interface IContactProfileUpdateListener {

    void onProfileUpdate();

    void onProfileUpdate(String userId, String appKey);
}
