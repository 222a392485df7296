/*
 * Keeps an Android Context in a static field shared across the app.
 */
package app.context;

import android.content.Context;

import com.meituan.robust.ChangeQuickRedirect;

public class AppContextHolder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static Context appContext;
}
