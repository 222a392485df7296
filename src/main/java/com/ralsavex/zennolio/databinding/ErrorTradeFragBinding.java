/*
 * Binds a root NonScrollableNestedScrollView and holds a second reference to one as
 * firstScrollView, both final and set in the constructor. getRoot asks PatchProxy for a redirected
 * result and returns the stored root only when that result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.business.mine.view.NonScrollableNestedScrollView;

public final class ErrorTradeFragBinding implements ViewBinding {
    /**
     * This field is static and is not assigned in this class; it is handed to PatchProxy on each
     * getRoot call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final NonScrollableNestedScrollView rootView;

    @NonNull
    public final NonScrollableNestedScrollView firstScrollView;

    public ErrorTradeFragBinding(@NonNull NonScrollableNestedScrollView root,
                                 @NonNull ImageView imageView,
                                 @NonNull NonScrollableNestedScrollView scrollView,
                                 @NonNull LinearLayoutCompat container) {
        this.rootView = root;
        // The root and the scroll view arrive as separate parameters, so these two fields may
        // point to different views or to the same view.
        this.firstScrollView = scrollView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5566, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return rootView;
    }
}
