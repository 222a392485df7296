/*
 * Stand-in for com.fm.openinstall.OpenInstall (OpenInstall SDK, not served by any registry). The
 * install parameters live on OpenInstall's servers, which this host cannot reach: getInstall answers
 * an error before init, and after init the parameters of an install that came through no OpenInstall
 * link (empty channel and data), as the service does for such an install.
 */
package com.fm.openinstall;

import android.content.Context;
import android.content.Intent;

import com.fm.openinstall.listener.AppInstallListener;
import com.fm.openinstall.listener.AppWakeUpListener;
import com.fm.openinstall.model.AppData;
import com.fm.openinstall.model.Error;

public class OpenInstall {
    private static Context appContext;
    private static boolean initialized;

    public static void preInit(Context context) {
        appContext = context.getApplicationContext();
    }

    public static void init(Context context) {
        preInit(context);
        initialized = true;
    }

    public static void getInstall(AppInstallListener listener) {
        if (!initialized) {
            listener.onInstallFinish(null, new Error(-1, "OpenInstall is not initialized"));
            return;
        }
        listener.onInstallFinish(new AppData("", ""), null);
    }

    /**
     * Answers whether the intent is a wake-up through a link (it carries a data URI). Such a
     * wake-up is reported to the listener: an error before init, else empty wake-up parameters, as
     * the service gives for a link it does not know.
     */
    public static boolean getWakeUp(Intent intent, AppWakeUpListener listener) {
        if (intent == null || intent.getData() == null) {
            return false;
        }
        if (!initialized) {
            listener.onWakeUpFinish(null, new Error(-1, "OpenInstall is not initialized"));
            return true;
        }
        listener.onWakeUpFinish(new AppData("", ""), null);
        return true;
    }
}
