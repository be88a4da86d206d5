// Stand-in for the Alibaba Baichuan IM SDK's location message body; its content is the address.
package com.alibaba.mobileim.conversation;

public class YWGeoMessageBody extends YWMessageBody {

    private final double latitude;
    private final double longitude;

    YWGeoMessageBody(double latitude, double longitude, String address) {
        this.latitude = latitude;
        this.longitude = longitude;
        setContent(address);
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getAddress() {
        return getContent();
    }
}
