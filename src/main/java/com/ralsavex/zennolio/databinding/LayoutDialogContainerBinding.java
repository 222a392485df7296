/*
 * Wraps the layout_dialog_container layout, whose only bound view is its FrameLayout root, exposed
 * both through getRoot and as container. Either inflate overload creates the tree and passes it to
 * bind. bind does no id lookups; it only checks for null and casts the root. Every public method
 * is first offered to the PatchProxy hook, and the hook's result is used when the hook reports the
 * call as handled.
 */
package com.ralsavex.zennolio.databinding;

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
import com.ralsavex.zennolio.R;

public final class LayoutDialogContainerBinding implements ViewBinding {
    /**
     * Static redirect shared by the proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final FrameLayout container;

    private LayoutDialogContainerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout container) {
        this.rootView = rootView;
        this.container = container;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15949, new Class[]{}, View.class);
        if(proxyResult.isSupported){
            return (FrameLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutDialogContainerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15946, new Class[]{LayoutInflater.class}, LayoutDialogContainerBinding.class);
        if(proxyResult.isSupported){
            return (LayoutDialogContainerBinding) proxyResult.result;
        }
        // Inflates with no parent and leaves the root unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutDialogContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15947, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutDialogContainerBinding.class);
        if(proxyResult.isSupported){
            return (LayoutDialogContainerBinding) proxyResult.result;
        }
        // The attach step is separate from inflation, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.layout_dialog_container, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutDialogContainerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15948, new Class[]{View.class}, LayoutDialogContainerBinding.class);
        if(proxyResult.isSupported){
            return (LayoutDialogContainerBinding) proxyResult.result;
        }
        // No view is looked up here, so a null root is rejected directly with a
        // NullPointerException named rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The root itself is the container; a root that is not a FrameLayout throws
        // ClassCastException here.
        FrameLayout container = (FrameLayout) rootView;

        return new LayoutDialogContainerBinding((FrameLayout) rootView, container);
    }
}
