// Stand-in for the Alibaba Baichuan IM SDK's YWContactHeadLoadHelper, handed to custom message views
// to load head pictures; the service keeps no pictures, so it has nothing to load.
package com.alibaba.mobileim.kit.contact;

public class YWContactHeadLoadHelper {
}
