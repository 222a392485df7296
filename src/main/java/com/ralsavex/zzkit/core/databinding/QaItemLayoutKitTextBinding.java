/*
 * Wraps an item row made of a ConstraintLayout root with a single name TextView. The inflate
 * overloads inflate the row's layout resource and hand the root to bind, which finds the name view
 * by id and builds the instance, or throws an exception naming the id when that view is absent.
 * Each method first offers the call to the static changeQuickRedirect through PatchProxy and
 * returns its result when isSupported is set.
 */
package com.ralsavex.zzkit.core.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.welsatix.core.res.KitIds;
import app.welsatix.core.res.OfflineUtil;

public final class QaItemLayoutKitTextBinding implements ViewBinding {
    /**
     * Shared by all instances; the static methods pass null as the target object next to it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView itemWelsaTixName;

    private QaItemLayoutKitTextBinding(@NonNull ConstraintLayout rootView, @NonNull TextView itemWelsaTixName) {
        this.rootView = rootView;
        this.itemWelsaTixName = itemWelsaTixName;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 33430, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        // Returns the same object as getRootLayout, typed as View for the ViewBinding contract.
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static QaItemLayoutKitTextBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 33427, new Class[]{LayoutInflater.class}, QaItemLayoutKitTextBinding.class);
        if (result.isSupported) {
            return (QaItemLayoutKitTextBinding) result.result;
        }
        // With no parent the root is neither attached nor given layout params by a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static QaItemLayoutKitTextBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels as a Byte, 1 for true and 0 for false, with boolean.class kept as
        // its declared type.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 33428, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, QaItemLayoutKitTextBinding.class);
        if (result.isSupported) {
            return (QaItemLayoutKitTextBinding) result.result;
        }
        // Passing parent with attachToRoot false lets it shape the root's layout params while the
        // root itself stays the inflated view bind expects.
        View root = inflater.inflate(OfflineUtil.qa_item_layout_kit_text, parent, false);
        // A true attachToParent needs a non-null parent, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static QaItemLayoutKitTextBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 33429, new Class[]{View.class}, QaItemLayoutKitTextBinding.class);
        if (result.isSupported) {
            return (QaItemLayoutKitTextBinding) result.result;
        }
        // With only one lookup, any failure leaves id set to item_debug_kit_name.
        int id;
        missingId: {
            id = KitIds.item_debug_kit_name;
            TextView itemWelsaTixName = rootView.findViewById(id);
            if (itemWelsaTixName == null) {
                break missingId;
            }

            // Throws ClassCastException if the bound view is not a ConstraintLayout.
            return new QaItemLayoutKitTextBinding((ConstraintLayout) rootView, itemWelsaTixName);
        }
        // getResourceName gives the package:type/entry form of the missing id for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
