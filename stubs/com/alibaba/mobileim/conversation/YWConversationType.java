// Stand-in for the Alibaba Baichuan IM SDK's conversation types.
package com.alibaba.mobileim.conversation;

public enum YWConversationType {
    P2P, SHOP, Custom, Tribe
}
