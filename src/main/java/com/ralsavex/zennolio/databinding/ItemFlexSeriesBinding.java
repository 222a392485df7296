/*
 * Wraps the item_flex_series layout, whose root is a HeroTextView and which has no child views
 * kept here. inflate creates the view and calls bind, which casts it and stores it; getRoot and
 * getRootView both return that single view. Each public method first asks PatchProxy.proxy with
 * changeQuickRedirect and returns that result instead when it reports isSupported.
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

public final class ItemFlexSeriesBinding implements ViewBinding {

    /**
     * Read on every call through PatchProxy.proxy; while it gives no supported result, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The only view held; getRootView returns it as a HeroTextView and getRoot returns it as a
     * View.
     */
    @NonNull
    private final HeroTextView rootView;

    private ItemFlexSeriesBinding(@NonNull HeroTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemFlexSeriesBinding bind(@NonNull View rootView) {
        // Null input throws a NullPointerException naming "rootView"; a non-null view that is not
        // a HeroTextView fails at the cast below.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15530, new Class[]{View.class}, ItemFlexSeriesBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFlexSeriesBinding) proxyResult.result;
        }
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new ItemFlexSeriesBinding((HeroTextView) rootView);
    }

    @NonNull
    public static ItemFlexSeriesBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15528, new Class[]{LayoutInflater.class}, ItemFlexSeriesBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFlexSeriesBinding) proxyResult.result;
        }
        // Calls the three-argument form with a null parent and false, so the view comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15531, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static ItemFlexSeriesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15529, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFlexSeriesBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFlexSeriesBinding) proxyResult.result;
        }
        // False lets a given parent supply layout params without attaching; attachToParent true
        // therefore needs a non-null parent, since addView is called on it.
        View root = inflater.inflate(R.layout.item_flex_series, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public HeroTextView getRootView() {
        return rootView;
    }

}
