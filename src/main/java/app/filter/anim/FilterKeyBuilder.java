/*
 * Builds a string key for a filter item from its query key and query value, so that items can be
 * told apart by both fields together.
 */
package app.filter.anim;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.common.uilib.filter.vo.FilterDataVo;

import app.analytics.AppUtils;
import app.base.util.ServiceRegistry;

public class FilterKeyBuilder {
    /**
     * Robust hot-patch hook: when a patch sets this and claims a method, PatchProxy.proxy reports
     * isSupported and the method returns the patch's result instead of running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    public  static String buildKey(FilterDataVo.FilterItem filterItem) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{filterItem}, null, FilterKeyBuilder.changeQuickRedirect, true, 13243, new Class[]{FilterDataVo.FilterItem.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        // A key or value that the string utility reports as empty is replaced by "", so the key,
        // "_" and the value are always passed in that order to AppUtils.concatThreeStrings.
        return AppUtils.concatThreeStrings(ServiceRegistry.stringUtils.isEmpty(filterItem.queryKey) ? "" : filterItem.queryKey, "_", ServiceRegistry.stringUtils.isEmpty(filterItem.queryVal) ? "" : filterItem.queryVal);
    }
}
