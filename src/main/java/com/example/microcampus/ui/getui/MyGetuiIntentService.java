/*
 * Handles callbacks from the Getui push service, and only the client-id callback does real work.
 * When the SDK reports a client id, it is compared with the one saved locally. If they differ, it
 * is sent to the server through HttpPost. The new id is saved only after the server answers with
 * ret "200", so the stored value always matches the last id the server accepted. Pass-through
 * messages are only logged, and the other callbacks are left empty.
 */
package com.example.microcampus.ui.getui;

import android.content.Context;

import com.example.microcampus.api.ApiPresent;
import com.example.microcampus.config.Constants;
import com.example.microcampus.config.GetData;
import com.example.microcampus.http.EntityPojo;
import com.example.microcampus.http.FastJsonTo;
import com.example.microcampus.http.HttpPost;
import com.example.microcampus.http.SuccessLoadingListenter;
import com.example.microcampus.utils.LogUtil;
import com.igexin.sdk.GTIntentService;
import com.igexin.sdk.message.GTCmdMessage;
import com.igexin.sdk.message.GTNotificationMessage;
import com.igexin.sdk.message.GTTransmitMessage;

/**
 * 继承 GTIntentService 接收来自个推的消息
 */
public class MyGetuiIntentService extends GTIntentService {

    @Override
    public void onReceiveServicePid(Context context, int pid) {
    }

    @Override
    public void onReceiveMessageData(Context context, final GTTransmitMessage msg) {
        //透传消息的处理
        LogUtil.e("GTIntentService", "onReceiveMessageData -> " + "message = " + new String(msg.getPayload()));

    }

    @Override
    public void onReceiveClientId(final Context context, final String clientid) {
        // Reads back the id that success() stores under the same key.
        String devicesId = (String) GetData.get(context, Constants.GETUI_ID_KEY, "");
        LogUtil.e("GTIntentService", "onReceiveClientId -> oldId:" + devicesId + ",newId: " + clientid);
        // Skips the network call when the id is unchanged. A null clientid never equals the stored
        // value, so it is always sent.
        if (!devicesId.equals(clientid)) {
            HttpPost.getStringData(context, ApiPresent.setPushId(clientid), new SuccessLoadingListenter() {
                @Override
                public void before() {

                }

                @Override
                public void success(String result) {
                    EntityPojo entityPojo = FastJsonTo.StringToEntityPojo(context, result);
                    if (entityPojo != null) {
                        // Saving only on ret "200" means a rejected or unparsable reply leaves the
                        // old id in place, so the next callback tries again.
                        if ("200".equals(entityPojo.getRet())) {
                            LogUtil.e("GTIntentService", "push id success");
                            GetData.save(context, Constants.GETUI_ID_KEY, clientid);
                        }
                    }
                }

                @Override
                public void fail(String error) {
                    // Nothing is saved here, so the upload is repeated the next time the SDK
                    // reports a client id.
                    LogUtil.e("GTIntentService", "push id fail");
                }
            });

        } else {
            LogUtil.e("GTIntentService", "no need push id");
        }

    }

    @Override
    public void onReceiveOnlineState(Context context, boolean online) {
    }

    @Override
    public void onReceiveCommandResult(Context context, GTCmdMessage cmdMessage) {
    }

    @Override
    public void onNotificationMessageArrived(Context context, GTNotificationMessage msg) {
    }

    @Override
    public void onNotificationMessageClicked(Context context, GTNotificationMessage msg) {
    }

}
