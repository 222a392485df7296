/*
 * Stand-in for com.mob.pushsdk.impl.NotifyActionReceiver (MobPush SDK): receives the notification
 * opened/deleted broadcasts and hands them to its listener.
 */
package com.mob.pushsdk.impl;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class NotifyActionReceiver extends BroadcastReceiver {
    private NotifyActionListener listener;
    private boolean staticRegistered = true;

    public interface NotifyActionListener {
        void onReceive(Context context, Intent intent);

        void onButtonClick(Intent intent);
    }

    public void setListener(NotifyActionListener listener) {
        this.listener = listener;
    }

    /**
     * False for a receiver registered at runtime; both kinds deliver alike.
     */
    public void setStaticRegistered(boolean staticRegistered) {
        this.staticRegistered = staticRegistered;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener != null) {
            listener.onReceive(context, intent);
        }
    }
}
