/*
 * Each static method first offers its call to the Robust patch redirect. When no patch handles the
 * call, the method delegates to the status-bar helper held in ServiceRegistry.
 */
package app.image.fresco;

import android.app.Activity;
import android.graphics.Color;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.base.util.ServiceRegistry;
import app.base.util.StatusBarImpl;

@Deprecated
public class PlayerFacade {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static int getPlayerState() {
        // A null receiver and true mark this as a static call; a patch's result is unboxed from
        // Integer.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], null, changeQuickRedirect, true, 31489, new Class[0], Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Returns the registered helper's status-bar height; the cast throws ClassCastException if
        // it is not a StatusBarImpl.
        return ((StatusBarImpl) ServiceRegistry.statusBarHelper).getStatusBarHeight();
    }

    public static boolean canPlayInActivity(Activity activity) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{activity}, null, changeQuickRedirect, true, 31475, new Class[]{Activity.class}, Boolean.TYPE);
        if (proxy.isSupported) {
            return ((Boolean) proxy.result).booleanValue();
        }
        // When unpatched, returns setStatusBarColor's result for Color.WHITE and true.
        StatusBarImpl helper = (StatusBarImpl) ServiceRegistry.statusBarHelper;
        // patch hook of the helper's own entry point
        PatchProxyResult helperProxy = PatchProxy.proxy(new Object[]{activity}, helper, StatusBarImpl.changeQuickRedirect, false, 19840, new Class[]{Activity.class}, Boolean.TYPE);
        // The helper's own hook is checked before calling it, so a patch on setStatusBarColor
        // still wins.
        return helperProxy.isSupported ? ((Boolean) helperProxy.result).booleanValue() : helper.setStatusBarColor(activity, Color.WHITE, true);
    }
}
