/*
 * Rx error action that logs a throwable's message with code 30. A single shared INSTANCE is used,
 * and its patch check uses ZZWebChromeClientDelegate's slot with id 18276.
 */
package app.webview.bridge;

import com.meituan.robust.PatchProxy;
import com.ralsavex.zennolio.webview.wrapper.delegate.ZZWebChromeClientDelegate;

import app.log.Logger2;
import rx.functions.Action1;

public final class GeolocationErrorLogger implements Action1<Throwable> {
    public static final GeolocationErrorLogger INSTANCE = new GeolocationErrorLogger();

    public GeolocationErrorLogger() {
    }

    @Override
    public final void call(Throwable value) {
        Throwable error = value;
        if (PatchProxy.proxy(new Object[]{error}, null, ZZWebChromeClientDelegate.changeQuickRedirect, true, 18276, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            return;
        }
        // The message is passed as returned by getMessage and may be null.
        Logger2.log(30, error.getMessage());
    }
}
