/*
 * Form-encodes a string as UTF-8 with URLEncoder; null or empty input is returned unchanged.
 */
package app.util2;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import java.net.URLEncoder;

public class UrlEncodeUtils {
    public static ChangeQuickRedirect changeQuickRedirect;

    public static String urlEncode(@Nullable String oriUrl) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{oriUrl}, null, changeQuickRedirect, true, 13847, new Class[]{String.class}, String.class);
        if (proxy.isSupported) {
            return (String) proxy.result;
        } else if (TextUtils.isEmpty(oriUrl)) {
            return oriUrl;
        } else {
            try {
                // Form encoding turns a space into "+" and "/" into "%2F", so "a b/c" becomes
                // "a+b%2Fc". On any exception the input is returned unencoded.
                oriUrl = URLEncoder.encode(oriUrl, "UTF-8");
                return oriUrl;
            } catch (Exception e) {
                return oriUrl;
            }
        }
    }
}
