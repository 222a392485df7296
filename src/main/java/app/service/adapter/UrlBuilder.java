/*
 * Checks for http or https URLs and appends URL-encoded query parameters. appendParams encodes
 * key/value pairs into a query string ending in '&'. prepareUrlString then splices that string
 * into the URL after an existing '?', before a '#' fragment, or at the end, and drops the
 * separator it no longer needs.
 */
package app.service.adapter;

import app.analytics.AppUtils;
import app.common.api.StringChecker;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

@Deprecated
public final class UrlBuilder implements StringChecker {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public boolean isValidText(String value) {
        int colon;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{value}, this, changeQuickRedirect, false, 32434, new Class[]{String.class}, Boolean.TYPE);
        if (patchProxyResult.isSupported) {
            return ((Boolean) patchProxyResult.result).booleanValue();
        } else if (value == null || value.length() <= 7 || ((colon = value.indexOf(58)) != 4 && colon != 5)) {
            return false;
        } else if (!value.substring(0, colon).toLowerCase().equals("http") && !value.substring(0, colon).toLowerCase().equals("https")) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public String appendParams(String url, String... params) {
        String url2 = url;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url2, params}, this, changeQuickRedirect, false, 32439, new Class[]{String.class, String[].class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        if (params.length == 0) {
            return url2;
        }
        // params holds key/value pairs; an odd trailing element is ignored
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < params.length - 1; i += 2) {
            try {
                String key = params[i];
                String value = params[i + 1];
                // Null keys and values become empty strings, so the pair (null, "x") encodes as
                // "=x&".
                if (key == null) {
                    key = "";
                }
                if (value == null) {
                    value = "";
                }
                // URLEncoder uses form encoding, so a space becomes '+'.
                sb.append(URLEncoder.encode(key, "utf-8"));
                sb.append('=');
                sb.append(URLEncoder.encode(value, "utf-8"));
                sb.append('&');
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
            }
        }
        return prepareUrlString(url2, sb);
    }

    private String prepareUrlString(String url, StringBuilder query) {
        StringBuilder sb = query;
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{url, sb}, this, changeQuickRedirect, false, 32440, new Class[]{String.class, StringBuilder.class}, String.class);
        if (patchProxyResult.isSupported) {
            return (String) patchProxyResult.result;
        }
        // A non-empty query that lacks a final '&' gets one, so the trimming below can always drop
        // exactly one character.
        if (sb.length() > 0 && sb.charAt(sb.length() - 1) != '&') {
            sb.append('&');
        }
        // Insert the query after '?' if present, otherwise before the fragment or at the end
        int qReplace = url.indexOf(63);
        // Without '?', the query gains a leading '?' and the split point moves to just before the
        // first '#', or to the end; a '#' at index 0 puts the split before the whole URL.
        if (qReplace < 0) {
            sb.insert(0, '?');
            int flag = url.indexOf(35);
            if (flag > 0) {
                qReplace = flag - 1;
            } else if (flag == 0) {
                qReplace = -1;
            } else {
                qReplace = url.length() - 1;
            }
        }
        String base2 = url.substring(0, qReplace + 1);
        String remainder = url.substring(qReplace + 1);
        if (sb.length() > 0) {
            if (remainder.length() > 0) {
                char firstChar = remainder.charAt(0);
                if ('/' == firstChar || '#' == firstChar) {
                    sb.delete(sb.length() - 1, sb.length());
                }
            } else {
                sb.delete(sb.length() - 1, sb.length());
            }
        }
        return AppUtils.newBuilderFromString(base2).append(sb.toString()).append(remainder).toString();
    }
}
