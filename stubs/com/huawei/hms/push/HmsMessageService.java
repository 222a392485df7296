/*
 * Stand-in for com.huawei.hms.push.HmsMessageService (Huawei HMS push): the service HMS calls with
 * tokens and messages; the app overrides the callbacks it needs.
 */
package com.huawei.hms.push;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class HmsMessageService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onNewToken(String token) {
    }

    public void onMessageReceived(RemoteMessage message) {
    }

    public void onMessageDelivered(String msgId, Exception exception) {
    }

    public void onMessageSent(String msgId) {
    }

    public void onTokenError(Exception exception) {
    }

    public void onSendError(String msgId, Exception exception) {
    }
}
