/*
 * Sends a request to the backend and reports the outcome through a listener, in two styles.
 * getStringData reports before, success and fail, so the calling page can show its own loading
 * state. getDataDialog and getDataDialogLogin instead hand the request a StringDialogCallback,
 * which brings up a waiting dialog, and report only success and fail. Every method checks the
 * network first; when there is none it calls fail with the check-network text and sends nothing.
 * On success the listener gets the raw reply text, and on a request error it gets the text chosen
 * by ErrorUtils.getMessage. The Activity, Context or Fragment that made the call becomes the
 * request tag.
 */
package com.example.microcampus.http;

import android.app.Activity;
import android.content.Context;
import android.support.v4.app.Fragment;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.utils.BaseTools;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 主接口网络请求的工具类（与 TwoClassHttpPost 相同，经 OkGoHttp 发往主接口地址）。
 * success 收到原样的返回文本，由调用者用 FastJsonTo 解析。
 */
public class HttpPost {

    //String请求，加载数据动画；Context 同时作为请求的 tag
    public static void getStringData(final Context context, final FunctionParams params, final SuccessLoadingListenter successListenter) {
        // With no connection, fail is called directly and before is never called, so fail can
        // arrive without a preceding before.
        if (BaseTools.isNetworkConnected(context)) {
            OkGoHttp.requestString(context, params.getFuncationName(), params.getParams(),
                    new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            successListenter.success(s);
                        }

                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                            // before comes from the callback's onBefore, when OkGo is about to
                            // send the request, not from this method.
                            successListenter.before();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            // The listener receives only a message text; the exception and the
                            // response are not passed on.
                            successListenter.fail(ErrorUtils.getMessage(context, e));
                        }
                    });
        } else {
            successListenter.fail(context.getString(R.string.error_please_check_network));
        }
    }

    //fragment string请求，Fragment 作为请求的 tag
    public static void getStringData(final Fragment fragment, final FunctionParams params, final SuccessLoadingListenter successListenter) {
        // The fragment itself is the request tag, while its activity is the Context used for the
        // network check and the error text.
        if (BaseTools.isNetworkConnected(fragment.getActivity())) {
            OkGoHttp.requestString(fragment, params.getFuncationName(), params.getParams(),
                    new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            successListenter.success(s);
                        }

                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                            successListenter.before();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            super.onError(call, response, e);
                            successListenter.fail(ErrorUtils.getMessage(fragment.getActivity(), e));
                        }
                    });
        } else {
            successListenter.fail(fragment.getString(R.string.error_please_check_network));
        }
    }

    //String请求，加载数据弹出等待框
    public static void getDataDialog(final Activity context, final FunctionParams params, final SuccessListenter successListenter) {
        // The same Activity serves as the request tag and as the Context for the dialog and the
        // messages. The StringDialogCallback is built before the network check, but
        // requestWithDialog executes it only when there is a connection.
        requestWithDialog(context, context, params, successListenter, new StringDialogCallback(context) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                // SuccessListenter has no before step, so these dialog methods report only success
                // and fail.
                successListenter.success(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                successListenter.fail(ErrorUtils.getMessage(context, e));
            }
        });
    }

    //fragment String请求，加载数据弹出等待框
    public static void getDataDialog(final Fragment fragment, final FunctionParams params, final SuccessListenter successListenter) {
        // The activity is read once, so the dialog, the network check and the error text all use
        // the same instance, while the fragment stays the tag.
        final Activity activity = fragment.getActivity();
        requestWithDialog(fragment, activity, params, successListenter, new StringDialogCallback(activity) {
            @Override
            public void onSuccess(String s, Call call, Response response) {
                successListenter.success(s);
            }

            @Override
            public void onError(Call call, Response response, Exception e) {
                super.onError(call, response, e);
                successListenter.fail(ErrorUtils.getMessage(activity, e));
            }
        });
    }

    //String请求，加载数据弹出登录等待框
    public static void getDataDialogLogin(final Activity context, final FunctionParams params, final SuccessListenter successListenter) {
        requestWithDialog(context, context, params, successListenter,
                new StringDialogCallback(context, context.getString(R.string.wait_dialog_login)) {
                    @Override
                    public void onSuccess(String s, Call call, Response response) {
                        successListenter.success(s);
                    }

                    @Override
                    public void onError(Call call, Response response, Exception e) {
                        super.onError(call, response, e);
                        successListenter.fail(ErrorUtils.getMessage(context, e));
                    }
                });
    }

    // 无网络时直接 fail，不弹等待框
    private static void requestWithDialog(Object tag, Activity activity, FunctionParams params,
                                          SuccessListenter successListenter, StringDialogCallback callback) {
        // tag may be an Activity or a Fragment and is passed to OkGo unchanged. The network check
        // and the no-network message always use the Activity.
        if (BaseTools.isNetworkConnected(activity)) {
            OkGoHttp.requestString(tag, params.getFuncationName(), params.getParams(), callback);
        } else {
            successListenter.fail(activity.getString(R.string.error_please_check_network));
        }
    }
}
