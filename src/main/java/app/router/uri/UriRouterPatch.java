/*
 * Checks routing Uris before UriRouter.parse reads their path segments. A Uri passes only when it
 * is non-null and its split path has exactly four segments, or five with "reactNative" in the
 * third slot. A patch proxy can replace isUriValid, but not the length rule.
 */
package app.router.uri;

import android.net.Uri;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * uri路由时的补丁类
 *
 */
public class UriRouterPatch {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 目标路由uri是否有效
     *
     * @param uri 目标uri
     * @return true - 有效；false - 无效
     */
    static boolean isUriValid(Uri uri) {
        // patch start
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 35179, new Class[]{Uri.class}, boolean.class);
        if (patchProxyResult.isSupported) {
            return (boolean) patchProxyResult.result;
        }
        // patch end
        return uri != null && isUriLengthValid(UriRouter.splitPath(uri.getPath()));
    }

    /**
     * 目标路由uri的path长度是否有效
     *
     * @param pathSegments 路由的path数组
     * @return true - 有效；false - 无效
     */
    private static boolean isUriLengthValid(String[] pathSegments) {
        // A null array from splitPath fails here. For example, "/g/reactNative/a/b" splits into 5
        // segments with "reactNative" at index 2 and passes.
        return (pathSegments != null
                && (4 == pathSegments.length
                || (5 == pathSegments.length && "reactNative".equals(pathSegments[2]))));
    }
}
