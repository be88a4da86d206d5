package com.baidu.mapapi.http;

/**
 * Stand-in for the Baidu Map SDK HTTP helper. The stand-in holds no Baidu key, so it has no auth
 * token (null) and adds no phone info to a request.
 */
public class HttpClient {

    public static String getAuthToken() {
        return null;
    }

    public static String getPhoneInfo() {
        return "";
    }

    /**
     * Receives the body of a finished request, or its failure.
     */
    public abstract static class ProtoResultCallback {

        public abstract void onSuccess(String result);

        public abstract void onFailed();
    }
}
