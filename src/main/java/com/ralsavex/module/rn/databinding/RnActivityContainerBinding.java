/*
 * Wraps a layout whose root FrameLayout is itself the fragment container, so rootView and
 * fragmentContainer always refer to the same view. inflate builds rn_activity_container and hands
 * the root to bind, which does no child lookups. Like the other bindings, each method first asks
 * PatchProxy and returns its result when supported.
 */
package com.ralsavex.module.rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.rn.RnLayoutResources;

import java.util.Objects;

public final class RnActivityContainerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout fragmentContainer;

    private RnActivityContainerBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout fragmentContainer) {
        this.rootView = rootView;
        this.fragmentContainer = fragmentContainer;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23707, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (FrameLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static RnActivityContainerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23704, new Class[]{LayoutInflater.class}, RnActivityContainerBinding.class);
        if (proxyResult.isSupported) {
            return (RnActivityContainerBinding) proxyResult.result;
        }
        // Null parent and no attach; the caller must place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnActivityContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23705, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnActivityContainerBinding.class);
        if (proxyResult.isSupported) {
            return (RnActivityContainerBinding) proxyResult.result;
        }
        // Inflated unattached so the FrameLayout root itself comes back for bind.
        View root = inflater.inflate(RnLayoutResources.rn_activity_container, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnActivityContainerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23706, new Class[]{View.class}, RnActivityContainerBinding.class);
        if (proxyResult.isSupported) {
            return (RnActivityContainerBinding) proxyResult.result;
        }
        // With no ID lookups to fail, this is the only check; a null root throws
        // NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // A root of any type other than FrameLayout throws ClassCastException here, before any
        // binding is built.
        FrameLayout fragmentContainer = (FrameLayout) rootView;
        return new RnActivityContainerBinding((FrameLayout) rootView, fragmentContainer);
    }
}
