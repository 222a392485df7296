/*
 * Stand-in for com.fm.openinstall.OpenInstall (OpenInstall SDK, not served by any registry). The
 * install parameters live on OpenInstall's servers, which this host cannot reach: getInstall answers
 * an error before init, and after init the parameters of an install that came through no OpenInstall
 * link (empty channel and data), as the service does for such an install.
 */
package com.fm.openinstall;

import android.content.Context;

import com.fm.openinstall.listener.AppInstallListener;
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
}
