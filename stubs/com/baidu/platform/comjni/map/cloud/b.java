package com.baidu.platform.comjni.map.cloud;

import com.baidu.mapapi.http.HttpClient;

/**
 * Stand-in for the Baidu Map SDK cloud response handler used by the project's class a: hands the
 * response body to a.f on the main thread. A failed request reaches no listener, since a's own
 * failure report notifyFailure(int) is private.
 */
public class b extends HttpClient.ProtoResultCallback {

    private final a center;

    public b(a center) {
        this.center = center;
    }

    @Override
    public void onSuccess(final String result) {
        if (center.a()) {
            center.f(result);
            return;
        }
        center.g.post(new Runnable() {
            @Override
            public void run() {
                center.f(result);
            }
        });
    }

    @Override
    public void onFailed() {
    }
}
