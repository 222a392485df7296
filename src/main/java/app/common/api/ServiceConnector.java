package app.common.api;

import android.os.IBinder;

/**
 * 服务绑定回调
 */
@Deprecated
public interface ServiceConnector {
    /**
     * Receives the IBinder once a service binding completes.
     */
    void onServiceBound(IBinder binder);

    /**
     * Hides the soft keyboard shown for the window of the given token.
     */
    void hideKeyboard(IBinder windowToken);
}
