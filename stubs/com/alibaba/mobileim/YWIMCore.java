// Stand-in for the Alibaba Baichuan IM SDK's YWIMCore: a kit's login state and its lower-level services.
package com.alibaba.mobileim;

import com.alibaba.mobileim.contact.YWContactServiceImpl;
import com.alibaba.mobileim.login.IYWConnectionListener;
import com.alibaba.mobileim.login.YWLoginState;
import com.alibaba.mobileim.tribe.IYWTribeService;

public class YWIMCore {

    private final YWIMKit kit;
    YWLoginState loginState = YWLoginState.idle;

    YWIMCore(YWIMKit kit) {
        this.kit = kit;
    }

    /** The in-memory service never drops a connection, so connection listeners are not called. */
    public void addConnectionListener(IYWConnectionListener listener) {
    }

    public void removeConnectionListener(IYWConnectionListener listener) {
    }

    public YWLoginState getLoginState() {
        return loginState;
    }

    public YWContactServiceImpl getContactManager() {
        return (YWContactServiceImpl) kit.getContactService();
    }

    public IYWTribeService getTribeService() {
        return kit.getTribeService();
    }
}
