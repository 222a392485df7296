/*
 * Gives typed access to the item_find_peer_trade layout, whose root view is a MainTradeCard and
 * which exposes no child views. inflate creates the layout, using parent only for layout params,
 * adds it to parent when asked, and passes the root to bind. bind checks for null and casts. Each
 * method first consults the Robust PatchProxy hook and returns a supported patched result instead
 * of running its body.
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
import com.ralsavex.zennolio.business.findpeer.widget.MainTradeCard;

import java.util.Objects;

public final class ItemFindPeerTradeBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set once in the constructor; the field is final.
     */
    @NonNull
    private final MainTradeCard rootView;

    private ItemFindPeerTradeBinding(@NonNull MainTradeCard rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemFindPeerTradeBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, ItemFindPeerTradeBinding.changeQuickRedirect, true, 15514, new Class[]{View.class}, ItemFindPeerTradeBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerTradeBinding) proxyResult.result;
        }
        // With only the root to bind, a null check replaces per-ID lookups. It throws
        // NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        return new ItemFindPeerTradeBinding((MainTradeCard) rootView);
    }

    @NonNull
    public static ItemFindPeerTradeBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, ItemFindPeerTradeBinding.changeQuickRedirect, true, 15512, new Class[]{LayoutInflater.class}, ItemFindPeerTradeBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerTradeBinding) proxyResult.result;
        } else {
            // Equivalent to inflate(inflater, null, false); the returned card is not attached
            // anywhere.
            return inflate(inflater, null, false);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, ItemFindPeerTradeBinding.changeQuickRedirect, false, 15515, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // getRoot_2 returns the same card typed as MainTradeCard.
        return getRoot_2();
    }

    @NonNull
    public static ItemFindPeerTradeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, ItemFindPeerTradeBinding.changeQuickRedirect, true, 15513, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemFindPeerTradeBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerTradeBinding) proxyResult.result;
        }
        View root = inflater.inflate(R.layout.item_find_peer_trade, parent, false);
        if (attachToParent) {
            // If attachToParent is true and parent is null, this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public MainTradeCard getRoot_2() {
        return this.rootView;
    }
}
