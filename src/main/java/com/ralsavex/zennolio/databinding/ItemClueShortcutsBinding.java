/*
 * Holds the views of a shortcut item layout (a root ConstraintLayout, an image, an inner
 * ConstraintLayout and a title TextView), all handed in ready-made through the constructor, and
 * exposes the root through the ViewBinding contract. getRoot first lets the Robust patch proxy
 * answer and falls back to the stored root only when the proxy reports the call as unsupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

public final class ItemClueShortcutsBinding implements ViewBinding {
    /**
     * Patch redirect shared by every instance and read on each getRoot call.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final AppCompatImageView imageView;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView titleView;

    public ItemClueShortcutsBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView imageView, @NonNull ConstraintLayout contentLayout, @NonNull TextView titleView) {
        this.rootLayout = rootView;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // The empty argument and parameter-type arrays match getRoot taking no parameters, and
        // View.class is the type a patched result is cast to.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 12720, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return rootLayout;
    }

}
