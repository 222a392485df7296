/* Stand-in for com.tencent.liteav.base.util.HttpDnsUtil of the Tencent LiteAV SDK: no HTTP DNS service here, so the host resolves through the system. */
package com.tencent.liteav.base.util;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;

public class HttpDnsUtil {
    public static URLConnection createConnectionUseCustomHttpDNS(String url, String host) throws IOException {
        return new URL(url).openConnection();
    }
}
