/*
 * Wraps the item_clue_item root, which is itself a HeroClueQuickAccessView, with no child view
 * fields. bind does no ID lookups: it only checks the root for null and casts it. Both inflate
 * methods end in bind. getRoot, both inflate methods and bind first offer the call to
 * PatchProxy.proxy and return its result when it reports isSupported.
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
import com.ralsavex.zennolio.business.clue.view.HeroClueQuickAccessView;

public final class ItemClueQuickBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroClueQuickAccessView rootView;

    /**
     * Private; bind is the only caller, and it passes the cast root.
     */
    private ItemClueQuickBinding(@NonNull HeroClueQuickAccessView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15376, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getTypedRoot();
    }

    /**
     * Same object as getRoot but typed as HeroClueQuickAccessView, so callers can use that class's
     * own methods; this method skips PatchProxy.
     */
    @NonNull
    public HeroClueQuickAccessView getTypedRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemClueQuickBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15373, new Class[]{LayoutInflater.class}, ItemClueQuickBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueQuickBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClueQuickBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15374, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemClueQuickBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueQuickBinding) patchProxyResult.result;
        }
        // attachToRoot stays false so the custom view itself comes back. attachToParent true
        // requires a non-null parent, because addView is called on it.
        View root = inflater.inflate(R.layout.item_clue_quick, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClueQuickBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15375, new Class[]{View.class}, ItemClueQuickBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueQuickBinding) patchProxyResult.result;
        }
        // Because no children are looked up, the only failure is a null root, reported as a
        // NullPointerException with the message rootView rather than a missing-ID message.
        if (rootView != null) {
            // A non-null root of any other class throws ClassCastException at this cast.
            return new ItemClueQuickBinding((HeroClueQuickAccessView) rootView);
        }
        throw new NullPointerException("rootView");
    }
}
