// Stand-in for the Alibaba Baichuan IM SDK's custom message body: app-defined content with a
// summary; without a summary the message shows nothing in lists and notifications.
package com.alibaba.mobileim.conversation;

public class YWCustomMessageBody extends YWMessageBody {

    private String summary;

    public void setSummary(String summary) {
        this.summary = summary;
    }

    @Override
    public String getSummary() {
        return summary == null ? "" : summary;
    }
}
