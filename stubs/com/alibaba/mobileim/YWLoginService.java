// Stand-in for the Alibaba Baichuan IM SDK's login service: signs a kit's user in and out of the
// in-memory service. Any non-empty user id signs in; there is no password check.
package com.alibaba.mobileim;

import android.text.TextUtils;

import com.alibaba.mobileim.channel.event.IWxCallback;
import com.alibaba.mobileim.login.YWLoginState;

public class YWLoginService {

    private final YWIMKit kit;

    YWLoginService(YWIMKit kit) {
        this.kit = kit;
    }

    public void login(YWLoginParam param, IWxCallback callback) {
        if (param == null || TextUtils.isEmpty(param.userId) || TextUtils.isEmpty(kit.getUserId())) {
            kit.getIMCore().loginState = YWLoginState.fail;
            IMServer.fail(callback, -1, "empty user id");
            return;
        }
        kit.getIMCore().loginState = YWLoginState.success;
        IMServer.loginUserId = kit.getUserId();
        IMServer.ok(callback);
    }

    public void logout(IWxCallback callback) {
        kit.getIMCore().loginState = YWLoginState.idle;
        if (kit.getUserId().equals(IMServer.loginUserId)) {
            IMServer.loginUserId = null;
        }
        IMServer.ok(callback);
    }
}
