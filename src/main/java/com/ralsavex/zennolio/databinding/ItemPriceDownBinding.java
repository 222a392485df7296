/*
 * Binds R.layout.item_price_down, whose whole layout is a single HeroTextView, and exposes that
 * view both as the root and as priceDown. inflate builds the view and passes it to bind. bind
 * checks the view for null, casts it, and needs no child lookups. As in the other bindings, every
 * public method first lets PatchProxy answer through changeQuickRedirect.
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

public final class ItemPriceDownBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final HeroTextView rootView;

    /**
     * This holds the very same object as rootView, because bind stores the one root view in both
     * fields.
     */
    @NonNull
    public final HeroTextView priceDown;

    private ItemPriceDownBinding(@NonNull HeroTextView rootView, @NonNull HeroTextView priceDown) {
        this.rootView = rootView;
        this.priceDown = priceDown;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A supported proxy result replaces the normal return of the stored root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15691, new Class[0], View.class);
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
    public static ItemPriceDownBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15688, new Class[]{LayoutInflater.class}, ItemPriceDownBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceDownBinding) proxyResult.result;
        }

        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPriceDownBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is carried as a Byte of 1 or 0 because the proxy takes its arguments as
        // an Object[].
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15689, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPriceDownBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceDownBinding) proxyResult.result;
        }

        // The parent is used only for layout params here, and attaching happens below. A true
        // attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_price_down, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPriceDownBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15690, new Class[]{View.class}, ItemPriceDownBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPriceDownBinding) proxyResult.result;
        }

        // A null root fails here with a NullPointerException whose message is "rootView". No id
        // lookup follows, since the layout holds nothing besides this view.
        Objects.requireNonNull(rootView, "rootView");

        // The root must be a HeroTextView or the cast throws ClassCastException. The same
        // reference then serves as both constructor arguments.
        HeroTextView priceDown = (HeroTextView) rootView;

        return new ItemPriceDownBinding((HeroTextView) rootView, priceDown);
    }
}
