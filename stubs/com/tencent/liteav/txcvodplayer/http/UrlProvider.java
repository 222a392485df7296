/* Stand-in for com.tencent.liteav.txcvodplayer.http.UrlProvider of the Tencent LiteAV SDK: gives the URL of a play request, the backup one when asked. */
package com.tencent.liteav.txcvodplayer.http;

public interface UrlProvider {
    String getUrl(boolean backup);
}
