/*
 * Wraps the activity_imei_code layout, giving callers a ConstraintLayout root and one FrameLayout
 * child. The one-argument inflate delegates to the three-argument one, which inflates the layout
 * and passes its root to bind; bind looks up the single child and either builds the binding or
 * throws. Before running its own body, each method consults PatchProxy with the shared static
 * changeQuickRedirect.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ActivityImeiCodeBinding implements ViewBinding {

    /**
     * Read by every proxy call in this class; the methods' own bodies run only while the proxy
     * reports the call as unsupported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Set once by the constructor, after bind has checked it is non-null.
     */
    @NonNull
    public final FrameLayout layoutContentFragment;

    private ActivityImeiCodeBinding(@NonNull ConstraintLayout rootView,
                                    @NonNull FrameLayout layoutContentFragment) {
        this.rootView = rootView;
        this.layoutContentFragment = layoutContentFragment;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unless the proxy supplies a View, this returns the ConstraintLayout root through
        // getRoot_2.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14856, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ActivityImeiCodeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14853, new Class[]{LayoutInflater.class}, ActivityImeiCodeBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityImeiCodeBinding) patchProxyResult.result;
        }
        // No parent is given, so the root is left detached and without parent LayoutParams.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityImeiCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The flag is boxed as a Byte of 1 or 0, while the declared parameter type is boolean.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14854, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityImeiCodeBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityImeiCodeBinding) patchProxyResult.result;
        }
        // false keeps inflate returning the layout root itself, which is what bind expects.
        View root = inflater.inflate(R.layout.activity_imei_code, parent, false);
        if (attachToParent) {
            // A null parent with attachToParent true throws NullPointerException here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityImeiCodeBinding bind(@NonNull View view) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 14855, new Class[]{View.class}, ActivityImeiCodeBinding.class);
        if (patchProxyResult.isSupported) {
            return (ActivityImeiCodeBinding) patchProxyResult.result;
        }
        // With only one lookup, i never changes, so a missing layout_content_fragment is always
        // what the exception names.
        int i = R.id.layout_content_fragment;
        FrameLayout layoutContentFragment = view.findViewById(R.id.layout_content_fragment);
        if (layoutContentFragment != null) {
            // The cast throws ClassCastException unless the root is a ConstraintLayout.
            return new ActivityImeiCodeBinding((ConstraintLayout) view, layoutContentFragment);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
