/*
 * Stand-in for com.mob.pushsdk.impl.MobPushHandleReceiver (MobPush SDK): receives notification
 * button clicks and hands them to its listener.
 */
package com.mob.pushsdk.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MobPushHandleReceiver extends BroadcastReceiver {
    private NotifyActionReceiver.NotifyActionListener listener;

    public void setListener(NotifyActionReceiver.NotifyActionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onButtonClick(intent);
        }
    }
}
