/*
 * Stand-in for com.mob.pushsdk.utils.ReceiverUtils (MobPush SDK): registers a runtime receiver on
 * the application context.
 */
package com.mob.pushsdk.utils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

import com.mob.MobSDK;

public class ReceiverUtils {

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter, boolean exported) {
        Context context = MobSDK.getContext();
        if (Build.VERSION.SDK_INT >= 33) {
            context.registerReceiver(receiver, filter, exported ? Context.RECEIVER_EXPORTED : Context.RECEIVER_NOT_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
