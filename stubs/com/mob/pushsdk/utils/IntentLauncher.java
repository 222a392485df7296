/*
 * Stand-in for com.mob.pushsdk.utils.IntentLauncher (MobPush SDK): starts activities from the
 * application context, and opens the app for a clicked notification.
 */
package com.mob.pushsdk.utils;

import android.content.Context;
import android.content.Intent;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushNotifyMessage;

public class IntentLauncher {

    public static void startActivity(Intent intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MobSDK.getContext().startActivity(intent);
    }

    /**
     * Opens the app's launcher activity with the message under "msg".
     */
    public static void openNotification(MobPushNotifyMessage msg) {
        Context context = MobSDK.getContext();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent == null) {
            return;
        }
        intent.putExtra("msg", msg);
        startActivity(intent);
    }
}
