// Stand-in for the Alibaba Baichuan IM SDK's friend-cache listener: told the user id and app key of a changed contact.
package com.alibaba.mobileim.contact;

public interface IYWContactCacheUpdateListener {

    void onFriendCacheUpdate(String userId, String appKey);
}
