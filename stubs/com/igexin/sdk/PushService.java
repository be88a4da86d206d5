package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk.PushService): the SDK's own service, named to
 * PushManager.initialize; it does nothing, since PushManager delivers directly.
 */
public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
