/*
 * Wraps the empty_quotation_frag layout, whose root is itself a HeroTextView with no child views
 * to look up. The inflate overloads inflate that layout, optionally add it to a parent, and pass
 * the root to bind, which checks only for null before casting. Each method first offers its call
 * to PatchProxy with the shared static changeQuickRedirect, and a supported result replaces the
 * normal body.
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

public final class EmptyQuotationFragBinding implements ViewBinding {
    /**
     * The only view this binding holds; getRoot is the sole way to reach it.
     */
    @NonNull
    private final HeroTextView rootView;

    private EmptyQuotationFragBinding(@NonNull HeroTextView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public HeroTextView getRoot() {
        // The proxy is given View as the return type, so a supported result is cast to
        // HeroTextView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13543, new Class[0], View.class);
        if (proxyResult.isSupported) return (HeroTextView) proxyResult.result;

        return rootView;
    }
    /**
     * Static hook used by every PatchProxy.proxy call here; an unsupported result leaves each
     * method's body to run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static EmptyQuotationFragBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13540, new Class[]{ LayoutInflater.class}, EmptyQuotationFragBinding.class);
        if (proxyResult.isSupported) return (EmptyQuotationFragBinding) proxyResult.result;

        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyQuotationFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13541, new Class[]{ LayoutInflater.class,  ViewGroup.class, boolean.class}, EmptyQuotationFragBinding.class);
        if (proxyResult.isSupported) return (EmptyQuotationFragBinding) proxyResult.result;

        // The parent only lends layout params here; attaching is done by addView below, which
        // requires a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.empty_quotation_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyQuotationFragBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13542, new Class[]{ View.class}, EmptyQuotationFragBinding.class);
        if (proxyResult.isSupported) return (EmptyQuotationFragBinding) proxyResult.result;

        // There are no child ids to check, so the only failure reported by message is a null root,
        // which throws a NullPointerException whose message is rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast needs the layout root to be a HeroTextView; any other view type fails with a
        // ClassCastException.
        return new EmptyQuotationFragBinding((HeroTextView) rootView);
    }
}
