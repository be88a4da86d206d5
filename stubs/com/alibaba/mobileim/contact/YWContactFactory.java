// Stand-in for the Alibaba Baichuan IM SDK's YWContactFactory: makes a contact from a user id.
package com.alibaba.mobileim.contact;

public class YWContactFactory {

    public static IYWContact createAPPContact(String userId, String appKey) {
        return new YWContact(userId, appKey);
    }
}
