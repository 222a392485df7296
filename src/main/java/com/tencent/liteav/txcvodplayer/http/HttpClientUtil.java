/*
 * Holds a lazily created single HttpClientUtil, a helper that reduces a connection's multi-valued
 * header map to single values, and the callback contract a request reports through.
 */
package com.tencent.liteav.txcvodplayer.http;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HttpClientUtil {
    public static final class SingletonHolder {
        public static final HttpClientUtil instance = new HttpClientUtil();
    }

    // Keeps the first value of each named header; the status line has no name and is skipped.
    public static Map flattenHeaders(Map map) {
        HashMap hashMap = new HashMap();
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            if (!TextUtils.isEmpty((CharSequence) entry.getKey())) {
                // For example, {null: ["HTTP/1.1 200 OK"], "Content-Type": ["text/plain"]} gives
                // {"Content-Type": "text/plain"}.
                hashMap.put(entry.getKey(), ((List) entry.getValue()).get(0));
            }
        }
        return hashMap;
    }

    private HttpClientUtil() {
    }

    public interface HttpCallback {
        void onError();

        void onSuccess(String str, Map<String, String> map);
    }
}
