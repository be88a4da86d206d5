/*
 * Turns a FunctionParams into a signed POST through TwoClassOkGoHttp.requestString and reports the
 * outcome to a listener. Each method checks connectivity first; when offline it calls fail at once
 * with the network error string and sends nothing. When online, the activity or fragment becomes
 * the request tag, onSuccess passes the raw body on, and onError passes on a message built by
 * ErrorUtils. The loading variants call before() when the request starts. The dialog variants
 * instead let StringDialogCallback show and hide a wait dialog.
 */
package com.example.microcampus.http;

import android.content.Context;
import android.support.v4.app.Fragment;

import cn.droidlover.basic.base.BaseAppCompatActivity;

import com.example.microcampus.R;
import com.example.microcampus.api.FunctionParams;
import com.example.microcampus.utils.BaseTools;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 网络请求的工具类,防止每次网络请求都写一长串，优化代码
 */
public class TwoClassHttpPost {

    //String请求，加载数据动画
    public static void getStringData(final BaseAppCompatActivity context, final FunctionParams params, final SuccessLoadingListenter successListenter) {
        // The offline check comes first, so no request or callback object is created without a
        // network.
        if (BaseTools.isNetworkConnected(context)) {
            // The activity doubles as the OkGo tag, so its requests can be cancelled as a group by
            // that tag.
            TwoClassOkGoHttp.requestString(context, params.getFuncationName(), params.getParams(),
                    new StringCallback() {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            successListenter.success(s);
                        }

                        @Override
                        public void onBefore(BaseRequest request) {
                            super.onBefore(request);
                            // This runs just before the request is sent, so before() fires only on
                            // the online path and never when fail is called for lack of network.
                            successListenter.before();
                        }

                        @Override
                        public void onError(Call call, Response response, Exception e) {
                            // The base onError is kept, and then the exception is turned into text
                            // through ErrorUtils with the activity as context, so the listener
                            // only ever sees a string.
                            super.onError(call, response, e);
                            successListenter.fail(ErrorUtils.getMessage(context, e));
                        }
                    });
        } else {
            // When offline, fail is called synchronously on the caller's thread, before this
            // method returns.
            successListenter.fail(context.getString(R.string.error_please_check_network));
        }
    }

    //String请求，加载数据弹出等待框
    public static void getDataDialog(final BaseAppCompatActivity context, final FunctionParams params, final SuccessListenter successListenter) {
        // The anonymous StringDialogCallback shows the default wait message while the request runs
        // and dismisses it after success or error alike.
        if (BaseTools.isNetworkConnected(context)) {
            // The callback's static type is StringDialogCallback, so Java picks the
            // StringDialogCallback overload of requestString; both overloads sign and post the
            // same way.
            TwoClassOkGoHttp.requestString(context, params.getFuncationName(), params.getParams(),
                    new StringDialogCallback(context) {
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
        } else {
            // When offline, no dialog is created; the listener just gets the network error.
            successListenter.fail(context.getString(R.string.error_please_check_network));
        }
    }

    //String请求，加载数据弹出登录等待框
    public static void getDataDialogLogin(final BaseAppCompatActivity context,
                                          final FunctionParams params, final SuccessListenter successListenter) {
        if (BaseTools.isNetworkConnected(context)) {
            TwoClassOkGoHttp.requestString(context, params.getFuncationName(), params.getParams(),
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
        } else {
            successListenter.fail(context.getString(R.string.error_please_check_network));
        }
    }


    //fragment string请求
    public static void getStringData(final Fragment fragment, final FunctionParams params, final SuccessLoadingListenter successListenter) {
        // The network check and the error text use the fragment's host activity, while the
        // fragment itself is the request tag.
        if (BaseTools.isNetworkConnected(fragment.getActivity())) {
            TwoClassOkGoHttp.requestString(fragment, params.getFuncationName(), params.getParams(),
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
            // The offline message is read through the fragment's own getString.
            successListenter.fail(fragment.getString(R.string.error_please_check_network));
        }
    }

    //String请求，加载数据动画
    public static void getStringData(final Context context, final FunctionParams params, final SuccessLoadingListenter successListenter) {
        // Generic Context version of the loading request. For a BaseAppCompatActivity argument,
        // Java picks the more specific overload above, which behaves the same.
        if (BaseTools.isNetworkConnected(context)) {
            TwoClassOkGoHttp.requestString(context, params.getFuncationName(), params.getParams(),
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
                            successListenter.fail(ErrorUtils.getMessage(context, e));
                        }
                    });
        } else {
            successListenter.fail(context.getString(R.string.error_please_check_network));
        }
    }

    //fragment String请求，加载数据弹出等待框
    public static void getDataDialog(final Fragment fragment, final FunctionParams params, final SuccessListenter successListenter) {
        if (BaseTools.isNetworkConnected(fragment.getActivity())) {
            TwoClassOkGoHttp.requestString(fragment, params.getFuncationName(), params.getParams(),
                    new StringDialogCallback(fragment.getActivity()) {
                        @Override
                        public void onSuccess(String s, Call call, Response response) {
                            successListenter.success(s);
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

}
