// Stand-in for the Alibaba Baichuan IM SDK's YWProfileInfo: a user's profile as fetchUserProfile returns it.
package com.alibaba.mobileim.channel.cloud.contact;

public class YWProfileInfo {

    public String userId;
    public String nick;
    public String icon;
    public String extra;
}
