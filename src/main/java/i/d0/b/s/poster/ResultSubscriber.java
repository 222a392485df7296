/*
 * Bridges the save Observable back to a ShareCallback. onNext passes the emitted file path to
 * onSuccess, and onError passes the error's text to onError. onCompleted does nothing, because
 * success has already been reported by onNext.
 */
package i.d0.b.s.poster;

import app.share.ShareCallback;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class ResultSubscriber implements rx.Observer {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ShareCallback callback;

    public ResultSubscriber(ShareCallback shareCallback) {
        this.callback = shareCallback;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable th) {
        if (!PatchProxy.proxy(new Object[]{th}, this, changeQuickRedirect, false, 2357, new Class[]{Throwable.class}, Void.TYPE).isSupported) {
            // For the Throwable that BitmapSaver raises, toString yields "java.lang.Throwable: "
            // followed by its message, so the callback also sees the class-name prefix.
            this.callback.onError(th.toString());
        }
    }

    @Override
    public void onNext(Object obj) {
        if (PatchProxy.proxy(new Object[]{obj}, this, changeQuickRedirect, false, 2359, new Class[]{Object.class}, Void.TYPE).isSupported) {
            return;
        }
        String path = (String) obj;
        // A second patch check on the String-typed signature follows the Object one; if either is
        // supported, onSuccess is not called.
        if (!PatchProxy.proxy(new Object[]{path}, this, changeQuickRedirect, false, 2358, new Class[]{String.class}, Void.TYPE).isSupported) {
            this.callback.onSuccess(path);
        }
    }
}
