package app.router2;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Holds no state beyond a static instance slot that is never assigned here.
 */
public class RouteHolder {
    public static RouteHolder instance;
    public static ChangeQuickRedirect changeQuickRedirect;
}
