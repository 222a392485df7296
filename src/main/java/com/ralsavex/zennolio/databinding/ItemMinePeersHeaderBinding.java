/*
 * View binding holding no views itself; getRoot hands back whatever the Robust patch proxy
 * supplies.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ItemMinePeersHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 4921, new Class[0], View.class);
        // If the proxy reports the call as unsupported, no root is produced and null is returned.
        if (result.isSupported) {
            return (View) result.result;
        }
        return null;
    }
}
