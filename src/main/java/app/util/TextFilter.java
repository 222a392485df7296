/*
 * Returns its input unchanged, null included, unless a Robust patch claims the call and supplies a
 * replacement result.
 */
package app.util;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class TextFilter {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static String filter(String origin) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{origin}, null, changeQuickRedirect, true, 2483, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        return origin;
    }


}
