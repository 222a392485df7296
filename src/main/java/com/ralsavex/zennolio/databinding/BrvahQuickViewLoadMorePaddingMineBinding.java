/*
 * Holds the root FrameLayout of the brvah_quick_view_load_more_padding_mine layout; no child views
 * are looked up. Callers use inflate or bind: both inflate overloads end in bind, which checks for
 * null and casts the root before building the instance. Each public method asks PatchProxy.proxy
 * first and returns its result unchanged when isSupported is true.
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

public final class BrvahQuickViewLoadMorePaddingMineBinding implements ViewBinding {
    /**
     * Static value passed into each PatchProxy.proxy call below; whether a method body is skipped
     * depends on the returned isSupported flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    private BrvahQuickViewLoadMorePaddingMineBinding(@NonNull FrameLayout rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy does not handle the call, the root is returned through getRoot_2 as a
        // plain View.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14916, new Class[0],
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRoot_2();
    }

    /**
     * Same object as getRoot, but typed as FrameLayout.
     */
    @NonNull
    public FrameLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static BrvahQuickViewLoadMorePaddingMineBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14913,
                new Class[]{LayoutInflater.class}, BrvahQuickViewLoadMorePaddingMineBinding.class);
        if (result.isSupported) {
            return (BrvahQuickViewLoadMorePaddingMineBinding) result.result;
        }
        // Delegates with no parent and no attaching, so the returned root is detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrvahQuickViewLoadMorePaddingMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object[]
        // argument list.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14914,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                BrvahQuickViewLoadMorePaddingMineBinding.class);
        if (result.isSupported) {
            return (BrvahQuickViewLoadMorePaddingMineBinding) result.result;
        }
// The parent, when given, only supplies layout params here; attaching is left to addView so that
// inflate returns the root. attachToParent true with a null parent fails at addView.
View root = inflater.inflate(R.layout.brvah_quick_view_load_more_padding_mine, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrvahQuickViewLoadMorePaddingMineBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14915,
                new Class[]{View.class}, BrvahQuickViewLoadMorePaddingMineBinding.class);
        if (result.isSupported) {
            return (BrvahQuickViewLoadMorePaddingMineBinding) result.result;
        }
        // Null input throws NullPointerException naming "rootView"; a non-FrameLayout root throws
        // ClassCastException at the cast.
        Objects.requireNonNull(rootView, "rootView");

        return new BrvahQuickViewLoadMorePaddingMineBinding((FrameLayout) rootView);
    }
}
