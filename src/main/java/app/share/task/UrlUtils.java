/*
 * Adds a k=v parameter to a URL's query string, keeping any fragment after the query.
 */
package app.share.task;

import android.text.TextUtils;

import app.analytics.AppUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * 通用URL工具方法
 */
public class UrlUtils {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * 为传入url添加参数
     *
     * @param url   原链接
     * @param param 参数键值对（k=v）
     * @return 添加参数之后的链接
     */
    public static String addParam(String url, String param) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, param}, null, changeQuickRedirect, true, 2458, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        // Null or empty urls are returned as they are, and so is any url already containing param
        // as a substring, e.g. "a=1" is found inside "aa=10".
        if (!TextUtils.isEmpty(url)) {
            if (url.contains(param)) {
                return url;
            }
            // Splits at the first "#" so the query is built on "h/p" of "h/p#top" and "#top" is
            // re-attached after it.
            if (url.contains("#")) {
                String[] splits = url.split("#", 2);
                String result = appendQuery(splits[0], param);
                url = result + "#" + splits[1];
            } else {
                url = appendQuery(url, param);
            }
        }
        return url;
    }

    /**
     * 添加参数
     *
     * @param url   原链接
     * @param param 参数键值对（k=v）
     * @return 链接+参数
     */
    public static String appendQuery(String url, String param) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{url, param}, null, changeQuickRedirect, true, 2459, new Class[]{String.class, String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        }
        int index = url.indexOf("?");
        if (url.contains("?")) {
            // For "h?" the index is 1 and the length 2, so param follows with no separator; for
            // "h?x=1" an "&" goes between; with no "?" one is added.
            return url.length() != index + 1 ? AppUtils.concatThreeStrings(url, "&", param) : AppUtils.concatTwoStrings(url, param);
        } else {
            return AppUtils.concatThreeStrings(url, "?", param);
        }
    }
}
