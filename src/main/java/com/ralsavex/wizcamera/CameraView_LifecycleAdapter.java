/*
 * Lifecycle observer that forwards ON_RESUME and ON_PAUSE, together with the LifecycleOwner, to
 * the CameraView it was built with and ignores every other event. When changeQuickRedirect is set,
 * PatchProxy may handle the event instead.
 */
package com.ralsavex.wizcamera;

import androidx.lifecycle.GenericLifecycleObserver;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

/**
 * Adapter that dispatches resume and pause lifecycle events to a {@link CameraView}.
 */
public class CameraView_LifecycleAdapter implements GenericLifecycleObserver {
    public static ChangeQuickRedirect changeQuickRedirect;

    public final CameraView mReceiver;

    public CameraView_LifecycleAdapter(CameraView receiver) {
        this.mReceiver = receiver;
    }


    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        if (changeQuickRedirect != null) {
            PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{source, event}, this, changeQuickRedirect, false, 32751, new Class[]{LifecycleOwner.class, Lifecycle.Event.class},
                    Void.TYPE);
            if (proxyResult.isSupported) {
                return;
            }
        }
        // The two checks are independent, but an event holds a single value, so at most one call
        // runs per event.
        if (event == Lifecycle.Event.ON_RESUME) {
            mReceiver.onResume(source);
        }
        if (event == Lifecycle.Event.ON_PAUSE) {
            mReceiver.onPause(source);
        }
    }
}
