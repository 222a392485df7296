/*
 * Builds and inspects URL strings by text handling alone. It appends query pairs while keeping any
 * fragment last, skips pairs or keys already present, merges a query block into a URL, and
 * compares hosts. appendQuerySafely and addParameter both end in the static appendQuery, which
 * chooses the separator, while mergeQuery is a separate insertion path. All methods except the
 * private containsQuery are first offered to the hot-patch proxy.
 */
package app.base.util;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.analytics.AppUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class UrlUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String appendQuery(String url, String query) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, query}, null, changeQuickRedirect, true, 19917, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        }
        String concat;
        // The separator passed along is none when the url ends right after its first '?' or ends
        // with '&', "&" when a query is already present, and "?" when there is no '?'. A null url
        // throws here.
        if (url.contains("?")) {
            if (url.length() == url.indexOf("?") + 1) {
                concat = AppUtils.concatTwoStrings(url, query);
            } else {
                concat = !url.endsWith("&") ? AppUtils.concatThreeStrings(url, "&", query) : AppUtils.concatTwoStrings(url, query);
            }
        } else {
            concat = AppUtils.concatThreeStrings(url, "?", query);
        }
        return concat;
    }

    public String appendQuerySafely(String url, String query) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, query}, this, changeQuickRedirect, false, 19912, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (((StringUtils) ServiceRegistry.stringUtils).isEmpty(url) || containsQuery(url, query)) {
            return url;
        } else {
            if (url.contains("#")) {
                // Splitting at the first '#' only keeps any later '#' inside the fragment. The
                // pair is added to the part before the fragment, and the fragment is reattached
                // after it.
                String[] parts = url.split("#", 2);
                return appendQuery(parts[0], query) + "#" + parts[1];
            }
            return appendQuery(url, query);
        }
    }

    /**
     * Matches query only as a whole parameter. Each occurrence must follow '?' or '&', unless the
     * query itself starts with one of them, and must end at the url's end or before '&' or '#'.
     * For example, "a?x=10" with "x=1" fails because '0' follows, while "a?x=1&y=2" matches. An
     * empty query always counts as present.
     */
    private static boolean containsQuery(String url, String query) {
        if (query.isEmpty()) {
            return true;
        }
        int from = 0;
        int index;
        while ((index = url.indexOf(query, from)) >= 0) {
            int end = index + query.length();
            // A query given with its own separator, such as "&higerfrom=2", already marks its start.
            boolean startOk = query.charAt(0) == '&' || query.charAt(0) == '?'
                    || (index > 0 && (url.charAt(index - 1) == '?' || url.charAt(index - 1) == '&'));
            boolean endOk = end == url.length() || url.charAt(end) == '&' || url.charAt(end) == '#';
            if (startOk && endOk) {
                return true;
            }
            // Advancing by one rather than past the match lets overlapping occurrences be tried.
            from = index + 1;
        }
        return false;
    }

    public String addParameter(String url, String key, String value) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, key, value}, this, changeQuickRedirect, false, 19913, new Class[]{String.class, String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (((StringUtils) ServiceRegistry.stringUtils).isEmpty(url)) {
            return url;
        } else {
            int queryStartIndex = url.indexOf("?");
            if (queryStartIndex == -1) {
                return appendQuerySafely(url, key + "=" + value);
            } else if (("&" + url.substring(queryStartIndex + 1)).contains("&" + key + "=")) {
                return url;
            } else {
                return appendQuerySafely(url, key + "=" + value);
            }
        }
    }

    public String mergeQuery(@NonNull String url, @Nullable String query) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, query}, this, changeQuickRedirect, false, 19905, new Class[]{String.class, String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (TextUtils.isEmpty(query)) {
            return url;
        } else {
            return mergeQuery(url, query == null ? new StringBuilder() : new StringBuilder(query));
        }
    }

    /**
     * Inserts the query right after the first character 63 in the url. When that character is
     * absent, the query is prefixed with '?' and inserted before the first character 35, at the
     * very start if that character is at index 0, or at the end if there is none.
     */
    private String mergeQuery(String url, StringBuilder query) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, query}, this, changeQuickRedirect, false, 19907, new Class[]{String.class, StringBuilder.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (url == null) {
            return null;
        } else {
            // The query is made to end in '&' so that existing parameters can follow it; the '&'
            // is dropped again below when nothing, '/' or '#' follows.
            if (query.length() > 0 && query.charAt(query.length() - 1) != '&') {
                query.append('&');
            }
            int pos = url.indexOf(63);
            if (pos < 0) {
                query.insert(0, '?');
                int posTmp = url.indexOf(35);
                if (posTmp <= 0) {
                    if (posTmp == 0) {
                        pos = -1;
                    } else {
                        posTmp = url.length();
                        pos = posTmp - 1;
                    }
                } else {
                    pos = posTmp - 1;
                }
            }
            // pos is the last index kept before the query, so prefix ends at it and postfix starts
            // right after it.
            int pos2 = pos + 1;
            String prefix = url.substring(0, pos2);
            String postfix = url.substring(pos2);
            if (query.length() > 0) {
                if (postfix.length() > 0) {
                    char pos22 = postfix.charAt(0);
                    if ('/' == pos22 || '#' == pos22) {
                        query.delete(query.length() - 1, query.length());
                    }
                } else {
                    query.delete(query.length() - 1, query.length());
                }
            }
            return AppUtils.newBuilderFromString(prefix).append(query.toString()).append(postfix).toString();
        }
    }

    public boolean isSameHost(String url, String host) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url, host}, this, changeQuickRedirect, false, 19903, new Class[]{String.class, String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        }
        String destUrlHost = getHostString(url);
        // A null host from Uri.getHost never matches. Because getHostString returns "" for a null
        // url, isSameHost(null, "") is true.
        if (destUrlHost == null || !destUrlHost.equals(host)) {
            return false;
        }
        return true;
    }

    private String getHostString(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 19902, new Class[]{String.class}, String.class);
        if (result.isSupported) {
            return (String) result.result;
        } else if (url == null) {
            return "";
        } else {
            if (isHttpUrl(url)) {
                return Uri.parse(url).getHost();
            }
            return Uri.parse("http://" + url).getHost();
        }
    }

    public boolean isHttpUrl(String url) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{url}, this, changeQuickRedirect, false, 19901, new Class[]{String.class}, Boolean.TYPE);
        if (result.isSupported) {
            return (Boolean) result.result;
        } else if (url == null || url.length() <= 7) {
            return false;
        } else {
            int pos = url.indexOf(58);
            // The scheme must be 4 or 5 characters long to be "http" or "https". It is lowercased
            // before the comparison, so an uppercase "HTTPS" prefix also passes.
            if (pos != 4 && pos != 5) {
                return false;
            }
            String scheme = url.substring(0, pos).toLowerCase();
            if (scheme.equals("http") || scheme.equals("https")) {
                return true;
            }
            return false;
        }
    }
}
