package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.cloud.CloudListener;

/**
 * Stand-in for the Baidu Map SDK cloud search engine interface that the project's own class a
 * implements: set the listener, then start a search, a detail search or a reverse geocode from a
 * URL (false when the request was not sent).
 */
public interface ICloudCenter {

    void a(CloudListener listener);

    boolean a(String url);

    boolean b(String url);

    boolean c(String url);
}
