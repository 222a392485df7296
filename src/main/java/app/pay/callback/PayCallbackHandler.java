/*
 * Network request that keeps its own public reference to the callback it is given, alongside the
 * one the superclass stores.
 */
package app.pay.callback;

import android.os.Looper;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import app.net.request.NetRequest;
import app.net.request.RequestCallback;

public class PayCallbackHandler extends NetRequest {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set only through setCallBack and null until then.
     */
    public RequestCallback callBack;

    @Override
    public void callBackToMainThread() {
        if (PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 17116, new Class[0], Void.TYPE).isSupported) {
            return;
        }
        super.callBackToMainThread();
        Thread.currentThread();
        Looper.getMainLooper().getThread();
    }

    @Override
    public void setCallBack(RequestCallback requestCallback) {
        if (PatchProxy.proxy(new Object[]{requestCallback}, this, changeQuickRedirect, false, 17115, new Class[]{RequestCallback.class}, Void.TYPE).isSupported) {
            return;
        }
        super.setCallBack(requestCallback);
        // Assigned after the superclass call, so both hold the same callback once the method
        // returns normally.
        this.callBack = requestCallback;
    }
}
