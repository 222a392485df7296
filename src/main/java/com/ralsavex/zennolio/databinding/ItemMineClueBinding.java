/*
 * Wraps a layout whose root is a HeroMineClueItemView and exposes no child views, so the binding
 * holds only that root. inflate(inflater) calls inflate(inflater, null, false), which inflates the
 * layout, optionally attaches it to the parent and passes the view to bind. Each public method
 * first asks PatchProxy.proxy with the static changeQuickRedirect and returns its result when it
 * is marked supported; otherwise it runs its own body.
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
import com.ralsavex.zennolio.business.mine.view.HeroMineClueItemView;

import java.util.Objects;

public final class ItemMineClueBinding implements ViewBinding {
    /**
     * One static value for the whole class, passed to PatchProxy.proxy on entry to every method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroMineClueItemView rootView;

    private ItemMineClueBinding(@NonNull HeroMineClueItemView rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15591, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Returns the same object as getRoot_2, typed as View; getRoot_2 keeps the
        // HeroMineClueItemView type for callers.
        return getRoot_2();
    }

    @NonNull
    public HeroMineClueItemView getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemMineClueBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15588, new Class[]{LayoutInflater.class}, ItemMineClueBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineClueBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMineClueBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent travels to the proxy as a Byte of 1 or 0, matching the boolean.class
        // entry in the type list.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15589, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemMineClueBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineClueBinding) proxyResult.result;
        }
        // Inflated unattached so the layout's own root comes back; a true attachToParent with a
        // null parent throws NullPointerException at addView.
        View root = inflater.inflate(R.layout.item_mine_clue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMineClueBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15590, new Class[]{View.class}, ItemMineClueBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMineClueBinding) proxyResult.result;
        }

        // Rejects a null view with the message "rootView" before the cast.
        Objects.requireNonNull(rootView, "rootView");

        // There are no children to look up, so binding cannot fail for a missing id; a root of
        // another type throws ClassCastException.
        return new ItemMineClueBinding((HeroMineClueItemView) rootView);
    }
}
