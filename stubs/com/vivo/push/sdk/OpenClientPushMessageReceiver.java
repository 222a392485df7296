/*
 * Stand-in for com.vivo.push.sdk.OpenClientPushMessageReceiver (vivo push SDK): the receiver the
 * app extends. onReceive turns a delivered intent into the two callbacks: a "reg_id" extra goes to
 * onReceiveRegId, a "msg" extra (with "msg_id", "target_type", "target_content") to
 * onTransmissionMessage.
 */
package com.vivo.push.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.vivo.push.model.UnvarnishedMessage;

import java.util.HashMap;
import java.util.Map;

public class OpenClientPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Bundle extras = intent == null ? null : intent.getExtras();
        if (extras == null) {
            return;
        }
        String regId = extras.getString("reg_id");
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
        String msg = extras.getString("msg");
        if (msg != null) {
            Map<String, String> params = new HashMap<>();
            for (String key : extras.keySet()) {
                Object value = extras.get(key);
                if (value instanceof String) {
                    params.put(key, (String) value);
                }
            }
            onTransmissionMessage(context, new UnvarnishedMessage(extras.getLong("msg_id"), msg,
                    extras.getInt("target_type"), extras.getString("target_content"), params));
        }
    }

    public void onTransmissionMessage(Context context, UnvarnishedMessage message) {
    }

    public void onReceiveRegId(Context context, String regId) {
    }
}
