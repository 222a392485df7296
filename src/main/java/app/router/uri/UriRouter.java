/*
 * Turns a routing Uri into a RouteBus and offers URL encoding and path splitting helpers. parse
 * first asks UriRouterPatch.isUriValid, which itself calls splitPath. It then splits the path
 * again and copies the authority and path segments 1 to 3 into a new RouteBus. It returns the
 * result of resetting that bus's extras from the query parameters that getQuery collects. Each
 * method here first lets a patch proxy supply its result before running its own body.
 */
package app.router.uri;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.Nullable;

import app.log.Logger2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zzrouter.vo.RouteBus;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 路由调用
 */
public class UriRouter {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String urlEncode(String url) {
        // patch start
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url}, null, changeQuickRedirect, true, 35177, new Class[]{String.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // patch end
        if (url == null) {
            // A null input yields an empty string, not null.
            return "";
        }
        try {
            return URLEncoder.encode(url,
                    "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is a charset every Java platform must support, and this branch returns the
            // input unencoded.
            e.printStackTrace();
            return url;
        }
    }

    @Nullable
    public static RouteBus parse(Uri uri) {
        // patch start
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 35174, new Class[]{Uri.class}, RouteBus.class);
        if (patchProxyResult.isSupported) {
            return (RouteBus) patchProxyResult.result;
        }
        // patch end
        RouteBus routeBus = null;
        // Only a Uri whose split path has 4 segments, or 5 with "reactNative" third, gets a
        // RouteBus; any other Uri, including null, makes parse return null.
        if (UriRouterPatch.isUriValid(uri)) {
            String[] pathSegments = splitPath(uri.getPath());
            RouteBus newRouteBus = new RouteBus();
            newRouteBus.uri = uri;
            newRouteBus.type = uri.getAuthority();
            // Index 0 is the empty string before the leading slash, so "/shop/detail/open" gives
            // group "shop", page "detail" and action "open"; a fifth segment is not read.
            newRouteBus.group = pathSegments[1];
            newRouteBus.page = pathSegments[2];
            newRouteBus.action = pathSegments[3];
            routeBus = newRouteBus.resetExtras(getQuery(uri));
        }
        // The Uri is logged whether or not parsing produced a RouteBus.
        if (Logger2.isLoggable(10)) {
            Logger2.log(10, "[ZZRouter] Router generate Uri: " + uri);
        }
        return routeBus;
    }

    /**
     * 解析url中的query参数
     *
     * @param uri 目标uri
     * @return 参数集合
     */
    private static Bundle getQuery(Uri uri) {
        // patch start
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{uri}, null, changeQuickRedirect, true, 35176, new Class[]{Uri.class}, Bundle.class);
        if (patchProxyResult.isSupported) {
            return (Bundle) patchProxyResult.result;
        }
        // patch end
        String query = uri.getEncodedQuery();
        // A Uri with no query yields null extras rather than an empty Bundle.
        if (query != null) {
            Bundle extras = new Bundle();
            int start = 0;
            do {
                int next = query.indexOf('&', start);
                int end = (next == -1) ? query.length() : next;

                int separator = query.indexOf('=', start);
                // An '=' that lies after the current '&' belongs to a later pair, so the whole
                // pair becomes the name. In "a=1&b" the second pair has no '=', so its name is
                // "b".
                if (separator > end || separator == -1) {
                    separator = end;
                }

                String name = Uri.decode(query.substring(start, separator));
                // The value is looked up on the Uri by name, which returns the first value for
                // that name, so "x=1&x=2" stores "1".
                String value = uri.getQueryParameter(name);
                extras.putString(name, value);
                // Steps past the '&'. After the last pair, start becomes query.length() + 1 and
                // the loop exits.
                start = end + 1;
            } while (start < query.length());
            return extras;
        }
        return null;
    }

    /**
     * 切割URL路径为数组
     *
     * @param path URL路径
     * @return 路径数组
     */
    public static String[] splitPath(String path) {
        // patch start
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{path}, null, changeQuickRedirect, true, 35175, new Class[]{String.class}, String[].class);
        if (patchProxyResult.isSupported) {
            return (String[]) patchProxyResult.result;
        }
        // patch end
        String pathTemp = path;
        if (pathTemp == null) {
            return null;
        }
        // String.split keeps the leading empty segment and drops trailing empty ones, so "/a/b/c/"
        // becomes ["", "a", "b", "c"], length 4.
        return pathTemp.split("/");
    }
}
