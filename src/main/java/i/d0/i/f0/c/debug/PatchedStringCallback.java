package i.d0.i.f0.c.debug;

import android.webkit.ValueCallback;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * Stateless callback for string results; the shared INSTANCE can be reused for every call.
 */
public final class PatchedStringCallback implements ValueCallback<String> {
    public static final PatchedStringCallback INSTANCE = new PatchedStringCallback();

    /**
     * Reading the redirect field has no effect on the received value, which may be null.
     */
    @Override
    public final void onReceiveValue(String value) {
        // The result is ignored; only the patch redirect field is read.
        ChangeQuickRedirect changeQuickRedirect = JsExecutor.changeQuickRedirect;
    }
}
