package com.baidu.mapapi.http;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Stand-in for the Baidu Map SDK async HTTP client: a plain GET of the given URL on a background
 * thread; the callback runs on that thread.
 */
public class AsyncHttpClient {

    public void get(final String url, final HttpClient.ProtoResultCallback callback) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String body;
                try {
                    HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                    try {
                        InputStream in = connection.getInputStream();
                        ByteArrayOutputStream out = new ByteArrayOutputStream();
                        byte[] buffer = new byte[4096];
                        for (int n; (n = in.read(buffer)) > 0; ) {
                            out.write(buffer, 0, n);
                        }
                        body = out.toString("UTF-8");
                    } finally {
                        connection.disconnect();
                    }
                } catch (Exception e) {
                    callback.onFailed();
                    return;
                }
                callback.onSuccess(body);
            }
        }).start();
    }
}
