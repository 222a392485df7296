/*
 * Stand-in for com.mob.pushsdk.MobPushUtils (MobPush SDK): reads the push a launch intent carries.
 */
package com.mob.pushsdk;

import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;

public class MobPushUtils {

    /**
     * Returns {"id", "channel"} for an intent opened from a push ("msg" message, or "id" and
     * "channel" extras), or null for any other intent.
     */
    public static JSONObject parsePushIntent(Intent intent, boolean remove) {
        Bundle extras = intent.getExtras();
        if (extras == null) {
            return null;
        }
        try {
            String id = null;
            String channel = extras.getString("channel");
            Object msg = extras.get("msg");
            if (msg instanceof MobPushNotifyMessage) {
                id = ((MobPushNotifyMessage) msg).getMessageId();
                if (channel == null) {
                    int c = ((MobPushNotifyMessage) msg).getChannel();
                    channel = c == 4 ? "fcm" : c == 3 ? "flyme" : "mobpush";
                }
            } else {
                id = extras.getString("id");
            }
            if (id == null || channel == null) {
                return null;
            }
            if (remove) {
                intent.removeExtra("msg");
                intent.removeExtra("id");
            }
            JSONObject json = new JSONObject();
            json.put("id", id);
            json.put("channel", channel);
            return json;
        } catch (Throwable t) {
            return null;
        }
    }
}
