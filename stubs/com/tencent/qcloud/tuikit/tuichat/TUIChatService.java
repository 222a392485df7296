/* Stand-in for com.tencent.qcloud.tuikit.tuichat.TUIChatService of Tencent TUIKit: holds the application context of the chat module. */
package com.tencent.qcloud.tuikit.tuichat;

import android.content.Context;

public class TUIChatService {
    private static volatile Context appContext;

    public static void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static Context getAppContext() {
        if (appContext == null) {
            try {
                // the process's Application, as TUIKit's own start-up provider would have set it
                Object app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
                if (app instanceof Context) appContext = (Context) app;
            } catch (ReflectiveOperationException ignored) {
            }
        }
        return appContext;
    }
}
