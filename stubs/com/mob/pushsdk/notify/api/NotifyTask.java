/*
 * Stand-in for com.mob.pushsdk.notify.api.NotifyTask (MobPush SDK): a job that posts a built
 * notification (e.g. repeatedly).
 */
package com.mob.pushsdk.notify.api;

import android.app.Notification;
import android.os.Bundle;

public interface NotifyTask {
    void start(String tag, int notifyId, Notification.Builder builder, Bundle extras);
}
