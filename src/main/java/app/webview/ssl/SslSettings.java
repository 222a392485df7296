package app.webview.ssl;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Patch hook of the web container's SSL settings (hostname verification).
 */
public final class SslSettings {
    public static ChangeQuickRedirect changeQuickRedirect;

    private SslSettings() {
    }
}
