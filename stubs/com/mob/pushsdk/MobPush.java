/*
 * Stand-in for com.mob.pushsdk.MobPush (MobPush SDK, not served by any registry). No MobPush
 * service is reachable from this host: the registration id is made once per install and kept with
 * the alias and the stop switch in PushReportStore; alias results go to the added receivers on
 * the main thread, as the service's answers would.
 */
package com.mob.pushsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;
import com.mob.pushsdk.store.PushReportStore;

import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

public class MobPush {
    private static final List<MobPushReceiver> receivers = new CopyOnWriteArrayList<MobPushReceiver>();
    private static final Handler main = new Handler(Looper.getMainLooper());

    /**
     * Answers null while the SDK has no context or app key, or the privacy policy is refused.
     */
    public static void getRegistrationId(final MobPushCallback<String> callback) {
        String regId = null;
        if (MobSDK.getContext() != null && MobSDK.getAppkey() != null && !MobSDK.isForb()) {
            regId = PushReportStore.getDeviceToken();
            if (regId == null) {
                regId = UUID.randomUUID().toString().replace("-", "");
                PushReportStore.setDeviceToken(regId);
            }
        }
        final String result = regId;
        main.post(new Runnable() {
            @Override
            public void run() {
                callback.onCallback(result);
            }
        });
    }

    public static void addPushReceiver(MobPushReceiver receiver) {
        if (receiver != null && !receivers.contains(receiver)) {
            receivers.add(receiver);
        }
    }

    public static void setAlias(String alias) {
        PushReportStore.setAlias(alias);
        aliasResult(alias, 1);
    }

    public static void deleteAlias() {
        String old = PushReportStore.getAlias();
        PushReportStore.setAlias(null);
        aliasResult(old, 2);
    }

    public static void stopPush() {
        PushReportStore.setPushStopped(true);
    }

    public static void restartPush() {
        PushReportStore.setPushStopped(false);
    }

    private static void aliasResult(final String alias, final int operation) {
        final Context context = MobSDK.getContext();
        final int error = context == null ? -1 : 0;
        main.post(new Runnable() {
            @Override
            public void run() {
                for (MobPushReceiver receiver : receivers) {
                    receiver.onAliasCallback(context, alias, operation, error);
                }
            }
        });
    }
}
