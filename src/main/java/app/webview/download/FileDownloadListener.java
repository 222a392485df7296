/*
 * Handles WebView download requests by starting a VIEW intent for the URL from the WebView's
 * context, so another app opens the file instead of the WebView downloading it.
 */
package app.webview.download;

import android.content.Intent;
import android.net.Uri;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.meituan.robust.PatchProxy;

public final class FileDownloadListener implements DownloadListener {
   @Override
   public final void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType, long contentLength) {
      WebView view = this.webView;
      // The lookup is a static call through DomainForbiddenGuard's redirect field and also passes
      // the WebView.
      if (PatchProxy.proxy(new Object[]{view, url, userAgent, contentDisposition, mimeType, new Long(contentLength)}, (Object)null, DomainForbiddenGuard.changeQuickRedirect, true, 26554, new Class[]{WebView.class, String.class, String.class, String.class, String.class, Long.TYPE}, Void.TYPE).isSupported) {
         return;
      }

      try {
         view.getContext().startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
      } catch (Throwable throwable) {
         throwable.printStackTrace();
      }
   }

   public final WebView webView;

   public FileDownloadListener(WebView webView) {
      this.webView = webView;
   }
}
