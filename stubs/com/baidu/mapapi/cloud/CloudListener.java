package com.baidu.mapapi.cloud;

/**
 * Stand-in for the Baidu Map SDK cloud search listener.
 */
public interface CloudListener {

    void onGetSearchResult(CloudSearchResult result, int status);

    void onGetDetailSearchResult(DetailSearchResult result, int status);

    void onGetCloudRgcResult(CloudRgcResult result, int status);
}
