/*
 * Wraps the inflated empty-list layout in a binding object and exposes its root view, which is
 * itself a HeroTextView. Both inflate overloads end in bind, which casts the view and constructs
 * the binding. getRoot and getRootView return the same stored view. Each public method first
 * passes its arguments and the shared changeQuickRedirect to PatchProxy.proxy. Whenever the result
 * reports isSupported, the method returns that result instead of running its own body.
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

/**
 * <p>布局绑定器</p>
 *
 */
public final class LayoutEmptyListQuotationListBinding implements ViewBinding {
    /**
     * Static hook shared by every method of the class and handed to each PatchProxy.proxy call, so
     * what is assigned here decides whether the normal bodies run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroTextView rootView;

    private LayoutEmptyListQuotationListBinding(@NonNull HeroTextView rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static LayoutEmptyListQuotationListBinding bind(@NonNull View rootView) {
        // The proxy check runs before the null check, so a null rootView still reaches
        // PatchProxy.proxy first.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15964, new Class[]{View.class}, LayoutEmptyListQuotationListBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyListQuotationListBinding) proxyResult.result;
        }
        // The binding holds no child views, so the null check and the cast below are the only
        // checks; a root that is not a HeroTextView fails the cast with ClassCastException.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        return new LayoutEmptyListQuotationListBinding((HeroTextView) rootView);
    }

    @NonNull
    public static LayoutEmptyListQuotationListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15962, new Class[]{LayoutInflater.class}, LayoutEmptyListQuotationListBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyListQuotationListBinding) proxyResult.result;
        }
        // Delegates with no parent and no attaching, so the returned root has no parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15965, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return this.getRootView();
    }

    @NonNull
    public static LayoutEmptyListQuotationListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte of 1 or 0 in the argument array, while the signature
        // array lists Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15963, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutEmptyListQuotationListBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutEmptyListQuotationListBinding) proxyResult.result;
        }
        // Inflating with attachToParent false makes inflate return the layout's own root rather
        // than parent; attaching is then done by addView, which needs a non-null parent when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.layout_empty_list_quotation_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }

    @NonNull
    public HeroTextView getRootView() {
        return this.rootView;
    }
}
