/*
 * Wraps the item_clue_title_item layout, whose root is a TextView. That same TextView is exposed
 * both as the root and as the title field. Both inflate methods end in bind, which checks the root
 * for null and casts it without any ID lookups. getRoot, both inflate methods and bind first offer
 * the call to PatchProxy.proxy and return its result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemClueTitleItemBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final TextView rootView;

    /**
     * Always the same object as rootView, because bind passes that one view for both constructor
     * arguments.
     */
    @NonNull
    public final TextView title;

    private ItemClueTitleItemBinding(@NonNull TextView rootView, @NonNull TextView title) {
        this.rootView = rootView;
        this.title = title;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15380, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getTypedRoot();
    }

    /**
     * Returns the root typed as TextView, the same object as title; it does not go through
     * PatchProxy.
     */
    @NonNull
    public TextView getTypedRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemClueTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15377, new Class[]{LayoutInflater.class}, ItemClueTitleItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueTitleItemBinding) patchProxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClueTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15378, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemClueTitleItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueTitleItemBinding) patchProxyResult.result;
        }
        // attachToRoot stays false so the TextView itself is returned. attachToParent true
        // requires a non-null parent for addView.
        View root = inflater.inflate(R.layout.item_clue_title_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClueTitleItemBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15379, new Class[]{View.class}, ItemClueTitleItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueTitleItemBinding) patchProxyResult.result;
        }
        // With no child lookups, a null root is the only failure checked, and it throws
        // NullPointerException with the message rootView.
        if (rootView != null) {
            // A root that is not a TextView throws ClassCastException at this cast.
            TextView title = (TextView) rootView;
            // The one cast view fills both constructor arguments, so changing text through title
            // changes the root view too.
            return new ItemClueTitleItemBinding(title, title);
        }
        throw new NullPointerException("rootView");
    }
}
