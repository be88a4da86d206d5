// Stand-in for the Alibaba Baichuan IM SDK's message: a body, a sub type (0 text, 8 location,
// 66 custom, 17 tribe custom) and the author, set when the message is sent.
package com.alibaba.mobileim.conversation;

public class YWMessage {

    protected String authorUserId;
    protected String authorAppkey;
    protected int subType;
    private final YWMessageBody messageBody;

    protected YWMessage(int subType, YWMessageBody messageBody) {
        this.subType = subType;
        this.messageBody = messageBody;
    }

    public String getAuthorUserId() {
        return authorUserId;
    }

    public String getAuthorAppkey() {
        return authorAppkey;
    }

    public int getSubType() {
        return subType;
    }

    public YWMessageBody getMessageBody() {
        return messageBody;
    }
}
