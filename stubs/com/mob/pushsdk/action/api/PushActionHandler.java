/*
 * Stand-in for com.mob.pushsdk.action.api.PushActionHandler (MobPush SDK): handles notification
 * opens, deletes and button clicks, and callbacks waiting for them by message id.
 */
package com.mob.pushsdk.action.api;

import com.mob.pushsdk.MobPushCallback;
import com.mob.pushsdk.impl.NotifyActionReceiver;

public interface PushActionHandler extends NotifyActionReceiver.NotifyActionListener {
    void registerReceivers(NotifyActionReceiver.NotifyActionListener listener);

    void addCallback(String messageId, MobPushCallback<String> callback);

    void removeCallback(String messageId);
}
