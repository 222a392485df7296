/*
 * Supplies a ViewBinding whose root view comes only from the Robust patch proxy. getRoot returns
 * the proxied View when supported, else null.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ItemMainHasResultAttachEmptyBinding implements ViewBinding {
    /**
     * Static, so one redirect is shared by every instance and passed to PatchProxy.proxy on each
     * getRoot call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    
    @Override
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 11696, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Reached when the proxy reports no support, so callers get null, not a View.
        return null;
    }
}
