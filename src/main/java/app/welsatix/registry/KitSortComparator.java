/*
 * Orders kit items by sortNum, lowest first, through a raw Comparator. Its public compare casts
 * both arguments and passes them to a private typed overload, and each method goes through the
 * Robust patch hook first.
 */
package app.welsatix.registry;

import app.welsatix.kit.WelsaTixItem;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.util.Comparator;

//工具排序实例
public class KitSortComparator implements Comparator {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public int compare(Object o1, Object o2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 33451, new Class[]{Object.class, Object.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Both arguments must be WelsaTixItem instances, or the cast throws ClassCastException.
        return compare((WelsaTixItem)o1, (WelsaTixItem)o2);
    }

    private int compare(WelsaTixItem o1, WelsaTixItem o2) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{o1, o2}, this, changeQuickRedirect, false, 33450, new Class[]{WelsaTixItem.class, WelsaTixItem.class}, Integer.TYPE);
        if (proxy.isSupported) {
            return ((Integer) proxy.result).intValue();
        }
        // Comparing sortNum 3 against 10 gives -7, so lower numbers sort first; equal numbers give
        // 0.
        return o1.sortNum - o2.sortNum;
    }

}
