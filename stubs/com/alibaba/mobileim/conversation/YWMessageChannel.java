// Stand-in for the Alibaba Baichuan IM SDK's YWMessageChannel: makes the messages the app sends.
package com.alibaba.mobileim.conversation;

public class YWMessageChannel {

    public static YWMessage createTextMessage(String text) {
        YWMessageBody body = new YWMessageBody();
        body.setContent(text);
        return new YWMessage(0, body);
    }

    public static YWMessage createGeoMessage(double latitude, double longitude, String address) {
        return new YWMessage(8, new YWGeoMessageBody(latitude, longitude, address));
    }

    public static YWMessage createCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(66, body);
    }

    public static YWMessage createTribeCustomMessage(YWCustomMessageBody body) {
        return new YWMessage(17, body);
    }
}
