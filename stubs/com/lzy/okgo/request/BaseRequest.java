/*
 * Only a tag and params can be set on a request here; OkGo's request also takes its own headers
 * and a cache mode.
 */
package com.lzy.okgo.request;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;

import java.io.IOException;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.request.BaseRequest): a request being built (url, tag,
 * params) and its execution over OkHttp 3 with the common headers and the cookie jar. The
 * callbacks run on the main looper: onBefore, then onSuccess or onError, then onAfter. A reply
 * other than 2xx is an error (an IllegalStateException; no reply at all is an IOException). A
 * cancelled request gets no callbacks after the cancel.
 */
public abstract class BaseRequest<R extends BaseRequest> {
    protected String url;
    protected Object tag;
    protected HttpParams params = new HttpParams();

    public BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        this.params.put(params);
        return (R) this;
    }

    /** Sets the url (with the query, for a GET) and the method and body. */
    protected abstract void build(Request.Builder builder, HttpUrl httpUrl);

    public Request generateRequest() {
        HttpUrl httpUrl = url == null ? null : HttpUrl.parse(url);
        if (httpUrl == null) {
            throw new IllegalArgumentException("unusable url: " + url);
        }
        Request.Builder builder = new Request.Builder().tag(tag);
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        builder.header("User-Agent", HttpHeaders.getUserAgent());
        build(builder, httpUrl);
        return builder.build();
    }

    public <T> void execute(final AbsCallback<T> callback) {
        final OkGo okGo = OkGo.getInstance();
        Request request;
        try {
            request = generateRequest();
        } catch (final Exception e) {
            okGo.deliver(null, true, new Runnable() {
                @Override
                public void run() {
                    callback.onBefore(BaseRequest.this);
                    callback.onError(null, null, e);
                    callback.onAfter(null, e);
                }
            });
            return;
        }
        final Call call = okGo.newCall(request);
        okGo.deliver(call, false, new Runnable() {
            @Override
            public void run() {
                callback.onBefore(BaseRequest.this);
            }
        });
        call.enqueue(new Callback() {
            @Override
            public void onFailure(Call c, IOException e) {
                deliverError(call, null, e, callback);
            }

            @Override
            public void onResponse(Call c, final Response response) {
                if (!response.isSuccessful()) {
                    response.close();
                    deliverError(call, response,
                            new IllegalStateException("HTTP " + response.code() + " " + response.message()), callback);
                    return;
                }
                final T result;
                try {
                    result = callback.convertSuccess(response);
                } catch (Exception e) {
                    deliverError(call, response, e, callback);
                    return;
                } finally {
                    response.close();
                }
                OkGo.getInstance().deliver(call, true, new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(result, call, response);
                        callback.onAfter(result, null);
                    }
                });
            }
        });
    }

    private static <T> void deliverError(final Call call, final Response response, final Exception e,
                                         final AbsCallback<T> callback) {
        OkGo.getInstance().deliver(call, true, new Runnable() {
            @Override
            public void run() {
                callback.onError(call, response, e);
                callback.onAfter(null, e);
            }
        });
    }
}
