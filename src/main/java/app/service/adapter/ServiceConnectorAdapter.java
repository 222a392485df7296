/*
 * Stores the binder given to onServiceBound in a public field, replacing any earlier one. Hides
 * the soft keyboard for a window token through the InputMethodManager taken from the registry's
 * application context.
 */
package app.service.adapter;

import android.content.Context;
import android.os.IBinder;
import android.view.inputmethod.InputMethodManager;

import com.meituan.robust.ChangeQuickRedirect;

import app.common.api.ServiceConnector;

/**
 * Keeps the binder of the last bound service.
 */
@Deprecated
public final class ServiceConnectorAdapter implements ServiceConnector {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IBinder binder;

    @Override
    public void onServiceBound(IBinder binder) {
        this.binder = binder;
    }

    @Override
    public void hideKeyboard(IBinder windowToken) {
        // With a null token there is no window to act on, so it returns early.
        if (windowToken == null) {
            return;
        }
        InputMethodManager manager = (InputMethodManager) ServiceRegistry.getBaseService().getAppContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            // Flags 0 hides the keyboard whether it was shown implicitly or explicitly.
            manager.hideSoftInputFromWindow(windowToken, 0);
        }
    }
}
