// Stand-in for the Alibaba Baichuan IM SDK's connection listener interface.
package com.alibaba.mobileim.login;

public interface IYWConnectionListener {

    void onDisconnect(int code, String info);

    void onReConnecting();

    void onReConnected();
}
