/*
 * Shared stateless callback that discards each received string, for calls that demand a result
 * callback.
 */
package i.d0.i.f0.c.debug;

import android.webkit.ValueCallback;

public final class StringCallback implements ValueCallback<String> {
    public static final StringCallback INSTANCE = new StringCallback();

    @Override
    public final void onReceiveValue(String value) {
        // The result is ignored.
    }
}
