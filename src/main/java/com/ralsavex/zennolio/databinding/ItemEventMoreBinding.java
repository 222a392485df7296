/*
 * Wraps the item_event_more layout, whose root is a ConstraintLayout, in a ViewBinding. The
 * inflate overloads funnel into bind, which looks up no children. It casts the root and stores it
 * twice, as the private rootView and as the public eventOrderRoot. Each method checks the Robust
 * patch hook first and returns a patched result when one is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

import java.util.Objects;

public final class ItemEventMoreBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout eventOrderRoot;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemEventMoreBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout eventOrderRoot) {
        this.rootView = rootView;
        this.eventOrderRoot = eventOrderRoot;
    }

    @NonNull
    public static ItemEventMoreBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, ItemEventMoreBinding.changeQuickRedirect, true, 15494, new Class[]{View.class}, ItemEventMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemEventMoreBinding) proxyResult.result;
        }
        // There are no child IDs to check, so this is the only validation. It throws
        // NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // Throws ClassCastException if the root is not a ConstraintLayout.
        return new ItemEventMoreBinding((ConstraintLayout) rootView, (ConstraintLayout) rootView);
    }

    @NonNull
    public static ItemEventMoreBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, ItemEventMoreBinding.changeQuickRedirect, true, 15492, new Class[]{LayoutInflater.class}, ItemEventMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemEventMoreBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, ItemEventMoreBinding.changeQuickRedirect, false, 15495, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Falls through to the typed getter when no patch handles the call.
        return getRoot_2();
    }

    @NonNull
    public static ItemEventMoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, ItemEventMoreBinding.changeQuickRedirect, true, 15493, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemEventMoreBinding.class);
        if (proxyResult.isSupported) {
            return (ItemEventMoreBinding) proxyResult.result;
        }
        View root = inflater.inflate(R.layout.item_event_more, parent, false);
        // Needs a non-null parent. Inflation above never attaches, so the view is added at most
        // once.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
