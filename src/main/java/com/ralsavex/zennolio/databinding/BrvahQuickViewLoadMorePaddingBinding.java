/*
 * Wraps the root FrameLayout of the brvah_quick_view_load_more_padding layout, which has no child
 * views to bind. The one-argument inflate calls the three-argument inflate, which inflates the
 * layout and passes its root to bind, and bind builds the instance. Every public method first
 * calls PatchProxy.proxy and, when the result's isSupported is true, returns that result instead
 * of running its own body.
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

import java.util.Objects;

public final class BrvahQuickViewLoadMorePaddingBinding implements ViewBinding {
    /**
     * Shared by every PatchProxy.proxy call in this class; the returned result's isSupported flag,
     * not this field, decides whether the normal body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    private BrvahQuickViewLoadMorePaddingBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unless the proxy supplies a result, this returns the same object as getRoot_2, typed as
        // View to satisfy ViewBinding.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14912, new Class[0],
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static BrvahQuickViewLoadMorePaddingBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14909,
                new Class[]{LayoutInflater.class}, BrvahQuickViewLoadMorePaddingBinding.class);
        if (result.isSupported) {
            return (BrvahQuickViewLoadMorePaddingBinding) result.result;
        }
        // With a null parent and false, the root gets no parent-derived layout params and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrvahQuickViewLoadMorePaddingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14910,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                BrvahQuickViewLoadMorePaddingBinding.class);
        if (result.isSupported) {
            return (BrvahQuickViewLoadMorePaddingBinding) result.result;
        }
// Passing false makes inflate return the layout root instead of the parent, so bind gets the right
// view; addView then attaches it by hand. A true flag with a null parent throws
// NullPointerException at addView.
View root = inflater.inflate(R.layout.brvah_quick_view_load_more_padding, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrvahQuickViewLoadMorePaddingBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14911,
                new Class[]{View.class}, BrvahQuickViewLoadMorePaddingBinding.class);
        if (result.isSupported) {
            return (BrvahQuickViewLoadMorePaddingBinding) result.result;
        }
        // A null view fails here with the message "rootView"; a root that is not a FrameLayout
        // fails at the cast below with ClassCastException.
        Objects.requireNonNull(rootView, "rootView");

        return new BrvahQuickViewLoadMorePaddingBinding((FrameLayout) rootView);
    }
}
