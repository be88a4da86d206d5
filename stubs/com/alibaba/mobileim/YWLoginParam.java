// Stand-in for the Alibaba Baichuan IM SDK's YWLoginParam: the user id and password of a login.
package com.alibaba.mobileim;

public class YWLoginParam {

    final String userId;
    final String password;

    private YWLoginParam(String userId, String password) {
        this.userId = userId;
        this.password = password;
    }

    public static YWLoginParam createLoginParam(String userId, String password) {
        return new YWLoginParam(userId, password);
    }
}
