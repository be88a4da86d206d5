package com.igexin.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;

/**
 * Stand-in for the Getui push SDK (com.igexin.sdk.PushManager): there is no push server. It keeps
 * the app's intent service, and hands it what a caller (a test) gives: a client id or a message
 * payload, by starting that service with the matching extra.
 */
public class PushManager {
    private static PushManager instance;
    private Class<? extends GTIntentService> intentService;

    public static synchronized PushManager getInstance() {
        if (instance == null) {
            instance = new PushManager();
        }
        return instance;
    }

    /**
     * Empty, unlike the SDK, which starts its push service and connects to the push server here.
     */
    public void initialize(Context context, Class<? extends Service> pushService) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    /** Delivers a client id to the registered intent service (onReceiveClientId). */
    public void deliverClientId(Context context, String clientId) {
        deliver(context, new Intent().putExtra(GTIntentService.EXTRA_CLIENT_ID, clientId));
    }

    /** Delivers a pass-through message to the registered intent service (onReceiveMessageData). */
    public void deliverMessage(Context context, byte[] payload) {
        deliver(context, new Intent().putExtra(GTIntentService.EXTRA_PAYLOAD, payload));
    }

    private void deliver(Context context, Intent intent) {
        if (intentService != null) {
            context.startService(intent.setClass(context, intentService));
        }
    }
}
