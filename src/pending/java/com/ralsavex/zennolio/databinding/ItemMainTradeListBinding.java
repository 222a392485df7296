/*
 * Wraps the item_main_trade_list layout, whose root is a MainTradeCard, in a ViewBinding that
 * holds only that root. Both inflate overloads lead to the three-argument inflate, which inflates
 * the layout and gives the root to bind. bind validates, casts and stores the root, and getRoot
 * returns it through getTypedRoot. Every public method first consults PatchProxy, and returns the
 * proxy's result in place of its body when that result is marked supported.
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
import com.ralsavex.zennolio.business.main.widget.MainTradeCard;

public final class ItemMainTradeListBinding implements ViewBinding {
    /**
     * Static hook shared by the class; each public method passes it to PatchProxy.proxy before its
     * own logic.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final MainTradeCard rootView;

    /**
     * Private, so only bind creates instances.
     */
    private ItemMainTradeListBinding(@NonNull MainTradeCard rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemMainTradeListBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14025, new Class[]{View.class}, ItemMainTradeListBinding.class);
        // A supported proxy result bypasses the null check and cast below.
        if (proxyResult.isSupported) {
            return (ItemMainTradeListBinding) proxyResult.result;
        }
        // A null view throws a NullPointerException naming rootView. The cast then throws
        // ClassCastException unless the view is a MainTradeCard.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        return new ItemMainTradeListBinding((MainTradeCard) rootView);
    }

    @NonNull
    public static ItemMainTradeListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 14023, new Class[]{LayoutInflater.class}, ItemMainTradeListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMainTradeListBinding) proxyResult.result;
        }
        // Parent is null and attach is false, so no parent layout params are applied to the root.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 14026, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getTypedRoot();
    }

    @NonNull
    public static ItemMainTradeListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is passed to the proxy as a Byte, 1 for true and 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14024, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemMainTradeListBinding.class);
        if (proxyResult.isSupported) {
            return (ItemMainTradeListBinding) proxyResult.result;
        }
        // Inflating with attach set to false returns the layout's root rather than the parent,
        // which bind requires. A non-null parent still provides layout params.
        View root = inflater.inflate(R.layout.item_main_trade_list, parent, false);
        // attachToParent true requires a non-null parent; otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public MainTradeCard getTypedRoot() {
        return rootView;
    }
}
