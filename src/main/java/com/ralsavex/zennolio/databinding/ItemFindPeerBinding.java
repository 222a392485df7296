/*
 * Binds the item_find_peer layout, whose whole content is one MainFindCard root; no child views
 * are looked up or exposed. Callers reach the binding through inflate, which inflates and calls
 * bind, or through bind on an existing view. Every method asks the Robust patch hook first,
 * through the static changeQuickRedirect, and skips its own body when a patched result is
 * supported.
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
import com.ralsavex.zennolio.business.findpeer.widget.MainFindCard;

import java.util.Objects;

public final class ItemFindPeerBinding implements ViewBinding {
    /**
     * Starts null. While it yields no supported result, each method runs its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final MainFindCard rootView;

    private ItemFindPeerBinding(@NonNull MainFindCard rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemFindPeerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, ItemFindPeerBinding.changeQuickRedirect, true, 15510, new Class[]{View.class}, ItemFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerBinding) proxyResult.result;
        }
        Objects.requireNonNull(rootView, "rootView");
        // Cast only: a root that is not a MainFindCard throws ClassCastException.
        return new ItemFindPeerBinding((MainFindCard) rootView);
    }

    @NonNull
    public static ItemFindPeerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, ItemFindPeerBinding.changeQuickRedirect, true, 15508, new Class[]{LayoutInflater.class}, ItemFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerBinding) proxyResult.result;
        } else {
            // Uses a null parent and no attaching, so the card's root carries no parent layout
            // params.
            return inflate(inflater, null, false);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, ItemFindPeerBinding.changeQuickRedirect, false, 15511, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public static ItemFindPeerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, ItemFindPeerBinding.changeQuickRedirect, true, 15509, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerBinding) proxyResult.result;
        }
        // Inflating without attaching, then adding to parent only on request, means bind works on
        // the card root in both cases.
        View root = inflater.inflate(R.layout.item_find_peer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public MainFindCard getRoot_2() {
        // The typed form of getRoot, which returns the card without a cast.
        return this.rootView;
    }
}
