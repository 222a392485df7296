/*
 * Binds the dashboard_window layout, whose root is itself an AppCompatTextView, so no child lookup
 * is needed. Either inflate overload inflates the layout and passes the root to bind; bind checks
 * it for null, casts it, and uses that one view as both rootView and windowText. Each public
 * method returns the PatchProxy.proxy result instead of running its body when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

import java.util.Objects;

public final class DashboardWindowBinding implements ViewBinding {
    /**
     * Passed to each PatchProxy.proxy call; skipping a body depends only on the returned
     * isSupported flag.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final AppCompatTextView rootView;
    /**
     * The same object as rootView, not a child view, since bind passes the root twice.
     */
    @NonNull
    public final AppCompatTextView windowText;

    private DashboardWindowBinding(@NonNull AppCompatTextView rootView, @NonNull AppCompatTextView windowText) {
        this.rootView = rootView;
        this.windowText = windowText;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Without a proxy result, returns the text view root as a View.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 14924, new Class[0],
                View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRoot_2();
    }

    @NonNull
    public AppCompatTextView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static DashboardWindowBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14921,
                new Class[]{LayoutInflater.class}, DashboardWindowBinding.class);
        if (result.isSupported) {
            return (DashboardWindowBinding) result.result;
        }
        // No parent and no attaching: the root has no parent layout params and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DashboardWindowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 14922,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, DashboardWindowBinding.class);
        if (result.isSupported) {
            return (DashboardWindowBinding) result.result;
        }
// With false, inflate returns the layout root rather than parent; addView attaches it afterwards,
// and throws NullPointerException if parent is null.
View root = inflater.inflate(R.layout.dashboard_window, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DashboardWindowBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14923,
                new Class[]{View.class}, DashboardWindowBinding.class);
        if (result.isSupported) {
            return (DashboardWindowBinding) result.result;
        }
        // A null view fails here with the message "rootView" before any cast.
        Objects.requireNonNull(rootView, "rootView");

        // The root is the text view, so the cast throws ClassCastException if the layout's root is
        // any other type.
        AppCompatTextView windowText = (AppCompatTextView) rootView;

        return new DashboardWindowBinding((AppCompatTextView) rootView, windowText);
    }
}
