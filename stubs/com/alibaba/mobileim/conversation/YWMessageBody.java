// Stand-in for the Alibaba Baichuan IM SDK's message body: the message's content.
package com.alibaba.mobileim.conversation;

public class YWMessageBody {

    private String content;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    /** The one-line text shown for the message in lists and notifications. */
    public String getSummary() {
        return content;
    }
}
