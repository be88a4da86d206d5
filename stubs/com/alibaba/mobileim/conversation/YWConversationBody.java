// Stand-in for the Alibaba Baichuan IM SDK's conversation body: what a conversation is with.
package com.alibaba.mobileim.conversation;

public abstract class YWConversationBody {
}
