/*
 * Declares the hook through which a WebView's resource requests can be answered from offline
 * resources.
 */
package app.webres.intercept;

import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

public interface OfflineListener {

    /**
     * 用离线资源响应WebView的请求，返回null时走网络
     */
    WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request);
}
