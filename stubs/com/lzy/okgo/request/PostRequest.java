/*
 * Only form and multipart bodies are built; OkGo's POST can also send a raw string, JSON or bytes.
 */
package com.lzy.okgo.request;

import java.io.File;
import java.net.URLConnection;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * Stand-in for OkGo 2.x (com.lzy.okgo.request.PostRequest): a POST whose params are form
 * fields; with files it is a multipart form with the params as fields and each file as a part.
 */
public class PostRequest extends BaseRequest<PostRequest> {

    public PostRequest(String url) {
        super(url);
    }

    public PostRequest addFileParams(String key, List<File> files) {
        params.putFileParams(key, files);
        return this;
    }

    @Override
    protected void build(Request.Builder builder, HttpUrl httpUrl) {
        RequestBody body;
        if (params.fileParamsMap.isEmpty()) {
            FormBody.Builder form = new FormBody.Builder();
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) {
                    form.add(param.getKey(), value);
                }
            }
            body = form.build();
        } else {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, List<String>> param : params.urlParamsMap.entrySet()) {
                for (String value : param.getValue()) {
                    multipart.addFormDataPart(param.getKey(), value);
                }
            }
            for (Map.Entry<String, List<File>> param : params.fileParamsMap.entrySet()) {
                for (File file : param.getValue()) {
                    String type = URLConnection.guessContentTypeFromName(file.getName());
                    multipart.addFormDataPart(param.getKey(), file.getName(), RequestBody.create(
                            MediaType.parse(type != null ? type : "application/octet-stream"), file));
                }
            }
            body = multipart.build();
        }
        builder.url(httpUrl).post(body);
    }
}
