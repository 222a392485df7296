/*
 * Stand-in for com.mob.pushsdk.notify.NotifyCenter (MobPush SDK): final touches before a
 * notification is posted, its cancelling, and each MobPush notification's state.
 */
package com.mob.pushsdk.notify;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

import com.mob.MobSDK;
import com.mob.pushsdk.MobPushCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NotifyCenter {
    private static final NotifyCenter instance = new NotifyCenter();
    private final Map<String, Integer> states = new ConcurrentHashMap<String, Integer>();

    public static NotifyCenter getInstance() {
        return instance;
    }

    /**
     * Builds the notification; the callback gets it to post.
     */
    public void processNotification(Notification.Builder builder, MobPushCallback<Notification> callback) {
        Notification notification = null;
        try {
            notification = builder.build();
        } catch (Throwable t) {
            com.mob.pushsdk.common.log.Logger2.getInstance().warn(t);
        }
        callback.onCallback(notification);
    }

    /**
     * State of a notification by its MobPush notify id, e.g. 0 once a button of it was clicked.
     */
    public void updateState(String mobNotifyId, int state) {
        if (mobNotifyId != null) {
            states.put(mobNotifyId, state);
        }
    }

    /**
     * MobPush posts each notification with its request code as the notification id.
     */
    public void cancelByRequestCode(int requestCode) {
        NotificationManager manager = (NotificationManager) MobSDK.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(requestCode);
        }
    }
}
