package app.main.business.im;

import android.content.Context;

import app.base.context.AppGlobals;

/**
 * The context the IM module works in: the application's.
 */
public final class ImContext {

    private ImContext() {
    }

    public static Context getAppContext() {
        return AppGlobals.GlobalsHolder.instance.getApplication();
    }
}
