/*
 * Binds a root ConstraintLayout, an image view and an inner container as final fields, each set
 * once by the constructor, so callers reach these views without looking them up. getRoot asks the
 * Robust PatchProxy first and returns the stored root only when the proxy result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ErrorTradeCancellationBinding implements ViewBinding {
    /**
     * This field is static and is not assigned in this class; PatchProxy receives it on every
     * getRoot call along with the instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView image;

    @NonNull
    public final ConstraintLayout container;

    public ErrorTradeCancellationBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull AppCompatImageView imageView,
                                         @NonNull AppCompatImageView image,
                                         @NonNull ConstraintLayout container) {
        this.rootView = rootView;
        this.image = image;
        this.container = container;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When a patch answers this call, its result is cast to View and returned in place of
        // rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 5562, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return rootView;
    }
}
