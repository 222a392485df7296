/*
 * Binds the adapter_func_item_root layout, a ConstraintLayout root holding a background
 * ConstraintLayout, a LinearLayoutCompat and a title text view. inflate produces the tree, and
 * bind finds those three descendants in a fixed order and stores them with the root. bind throws
 * as soon as one of them is missing. Every public method offers its call to PatchProxy through the
 * shared changeQuickRedirect first, falling back to its own body when the proxy result is not
 * supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class AdapterFuncItemRootBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public static AdapterFuncItemRootBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument goes to the proxy as a Byte of 1 or 0, matched against boolean in
        // the type array.
        Object[] objArr = new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE};
        Class<AdapterFuncItemRootBinding> cls = AdapterFuncItemRootBinding.class;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14898,
                clsArr,
                cls);
        if (proxy.isSupported) {
            return (AdapterFuncItemRootBinding) proxy.result;
        }
        // attachToRoot false makes inflate return the layout root that bind expects. A true
        // attachToParent with a null parent makes addView throw NullPointerException.
        View inflate = inflater.inflate(R.layout.adapter_func_item_root, parent, false);
        if (attachToParent) {
            parent.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static AdapterFuncItemRootBinding bind(@NonNull View rootView) {
        Class<AdapterFuncItemRootBinding> cls = AdapterFuncItemRootBinding.class;
        Object[] objArr = new Object[]{rootView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class[] clsArr = new Class[]{View.class};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 14899,
                clsArr, cls);
        if (proxy.isSupported) {
            return (AdapterFuncItemRootBinding) proxy.result;
        }
        // id is updated before each lookup, so the failure message names the first view not found.
        // For example, if bg_func_root is present but fun_item_root is absent, id still holds
        // fun_item_root when the chain falls through.
        int id = R.id.bg_func_root;
        ConstraintLayout bgFuncRoot = (ConstraintLayout) rootView.findViewById(R.id.bg_func_root);
        if (bgFuncRoot != null) {
            id = R.id.fun_item_root;
            LinearLayoutCompat funItemRoot = (LinearLayoutCompat) rootView.findViewById(R.id.fun_item_root);
            if (funItemRoot != null) {
                id = R.id.tvItemTitle;
                AppCompatTextView tvItemTitle = (AppCompatTextView) rootView
                        .findViewById(R.id.tvItemTitle);
                if (tvItemTitle != null) {
                    // Only now is the root cast to ConstraintLayout. A root of another type throws
                    // ClassCastException after all three lookups have succeeded.
                    return new AdapterFuncItemRootBinding((ConstraintLayout) rootView, bgFuncRoot,
                            funItemRoot, tvItemTitle);
                }
            }
        }
        // Reached when any of the three lookups returned null; getResourceName turns the
        // remembered id into a readable resource name.
        throw new NullPointerException(
                "Missing required view with ID: ".concat(rootView.getResources()
                        .getResourceName(id)));
    }

    /**
     * Single-argument form that inflates with no parent and no attach; the result has no layout
     * params from a parent.
     */
    @NonNull
    public static AdapterFuncItemRootBinding inflate(@NonNull LayoutInflater inflater) {
        Class<AdapterFuncItemRootBinding> cls = AdapterFuncItemRootBinding.class;
        Object[] objArr = new Object[]{inflater};
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect, true, 14897,
                new Class[]{LayoutInflater.class}, cls);
        if (proxy.isSupported) {
            return (AdapterFuncItemRootBinding) proxy.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * The root is private and exposed through getRoot and getRootView; the three child views are
     * public final fields, set once by bind.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final ConstraintLayout bgFuncRoot;
    @NonNull
    public final LinearLayoutCompat funItemRoot;
    @NonNull
    public final AppCompatTextView tvItemTitle;

    private AdapterFuncItemRootBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout bgFuncRoot, @NonNull LinearLayoutCompat funItemRoot,
            @NonNull AppCompatTextView tvItemTitle) {
        this.rootView = rootView;
        this.bgFuncRoot = bgFuncRoot;
        this.funItemRoot = funItemRoot;
        this.tvItemTitle = tvItemTitle;
    }

    /**
     * Proxied like the static methods; otherwise it delegates to getRootView, which returns the
     * ConstraintLayout with no proxy check.
     */
    @Override
    @NonNull
    public View getRoot() {
        Object[] objArr = new Object[0];
        PatchProxyResult proxy = PatchProxy.proxy(objArr, this, changeQuickRedirect, false, 14900,
                new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }
}
