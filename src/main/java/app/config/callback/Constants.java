/*
 * Holds a shared, mutable toast type as a static int defaulting to 0.
 */
package app.config.callback;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * 公共常量
 */
public class Constants {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static int toastType;
}
