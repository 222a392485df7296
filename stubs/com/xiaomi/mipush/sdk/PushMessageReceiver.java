/*
 * Stand-in for com.xiaomi.mipush.sdk.PushMessageReceiver (Xiaomi MiPush): the receiver the app
 * extends. onReceive hands a MiPushCommandMessage extra ("command") to onCommandResult, and also to
 * onReceiveRegisterResult for "register"; a MiPushMessage extra ("message") goes to the callback that
 * the "message_type" extra names (0 pass-through, 1 arrived, 2 clicked).
 */
package com.xiaomi.mipush.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.io.Serializable;

public class PushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Serializable command = intent.getSerializableExtra(MiPushClient.EXTRA_COMMAND);
        if (command instanceof MiPushCommandMessage) {
            MiPushCommandMessage commandMessage = (MiPushCommandMessage) command;
            if (MiPushClient.COMMAND_REGISTER.equals(commandMessage.getCommand())) {
                onReceiveRegisterResult(context, commandMessage);
            }
            onCommandResult(context, commandMessage);
        }
        Serializable message = intent.getSerializableExtra(MiPushClient.EXTRA_MESSAGE);
        if (message instanceof MiPushMessage) {
            switch (intent.getIntExtra(MiPushClient.EXTRA_MESSAGE_TYPE, 0)) {
                case 1:
                    onNotificationMessageArrived(context, (MiPushMessage) message);
                    break;
                case 2:
                    onNotificationMessageClicked(context, (MiPushMessage) message);
                    break;
                default:
                    onReceivePassThroughMessage(context, (MiPushMessage) message);
            }
        }
    }

    public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageArrived(Context context, MiPushMessage message) {
    }

    public void onNotificationMessageClicked(Context context, MiPushMessage message) {
    }

    public void onCommandResult(Context context, MiPushCommandMessage message) {
    }

    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }

    /** Called when the SDK lacks runtime permissions; the stand-in never asks for any. */
    public void onRequirePermissions(Context context, String[] permissions) {
    }
}
