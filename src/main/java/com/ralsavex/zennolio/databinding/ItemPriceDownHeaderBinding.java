/*
 * Binds R.layout.item_price_down_header, whose root is a single HeroTextView, and offers only that
 * root with no child fields. inflate creates the view and passes it to bind, which checks it for
 * null and casts it. Each public method first lets PatchProxy return a result through the shared
 * changeQuickRedirect, and runs its own body only when that result is not supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

import java.util.Objects;

public final class ItemPriceDownHeaderBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroTextView rootView;

    /**
     * Only the root is kept, so callers reach the header's text through getRoot_2.
     */
    private ItemPriceDownHeaderBinding(@NonNull HeroTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy reports a supported result it is returned in place of the stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15695, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRoot_2();
    }

    @NonNull
    public HeroTextView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemPriceDownHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards with a null parent and false, so the header gets no parent layout params and
        // stays unattached.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15692, new Class[]{LayoutInflater.class}, ItemPriceDownHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceDownHeaderBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceDownHeaderBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15693, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPriceDownHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceDownHeaderBinding) proxyResult.result;
        }

        // Passing false keeps the inflater from attaching, while the parent still provides layout
        // params. The manual addView below needs a non-null parent whenever attachToParent is
        // true.
        View root = inflater.inflate(R.layout.item_price_down_header, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceDownHeaderBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15694, new Class[]{View.class}, ItemPriceDownHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceDownHeaderBinding) proxyResult.result;
        }

        // A null root throws NullPointerException with the message "rootView" before any cast.
        Objects.requireNonNull(rootView, "rootView");

        // A root that is not a HeroTextView throws ClassCastException here.
        return new ItemPriceDownHeaderBinding((HeroTextView) rootView);
    }
}
