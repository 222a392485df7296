package app.service.adapter;

import android.os.IBinder;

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
}
