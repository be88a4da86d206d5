// Stand-in for the Alibaba Baichuan IM SDK's listener of a conversation's messages.
package com.alibaba.mobileim.conversation;

public interface IYWMessageListener {

    void onItemUpdated();

    void onItemComing();

    void onInputStatus(byte status);
}
