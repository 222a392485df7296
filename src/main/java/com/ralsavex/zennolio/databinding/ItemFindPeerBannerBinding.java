/*
 * Wraps the item_find_peer_banner layout, whose root is itself a MainBannerCard, so the binding
 * holds only that root and exposes no child views. inflate builds the layout and passes the root
 * to bind, which only checks for null and casts. Each method first goes through the Robust
 * PatchProxy hook and returns its result when the hook reports it supported.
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
import com.ralsavex.zennolio.business.findpeer.widget.MainBannerCard;

import java.util.Objects;

public final class ItemFindPeerBannerBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final MainBannerCard rootView;

    private ItemFindPeerBannerBinding(@NonNull MainBannerCard rootView) {
        this.rootView = rootView;
    }

    @NonNull
    public static ItemFindPeerBannerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, ItemFindPeerBannerBinding.changeQuickRedirect, true, 15506, new Class[]{View.class}, ItemFindPeerBannerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerBannerBinding) proxyResult.result;
        }
        // With no child IDs to verify, this null check is the only validation. It throws
        // NullPointerException with the message "rootView".
        Objects.requireNonNull(rootView, "rootView");
        // A root of any other class throws ClassCastException.
        return new ItemFindPeerBannerBinding((MainBannerCard) rootView);
    }

    @NonNull
    public static ItemFindPeerBannerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, ItemFindPeerBannerBinding.changeQuickRedirect, true, 15504, new Class[]{LayoutInflater.class}, ItemFindPeerBannerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerBannerBinding) proxyResult.result;
        } else {
            // Equivalent to inflate(inflater, null, false), so the card is neither attached nor
            // given parent layout params.
            return inflate(inflater, null, false);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, ItemFindPeerBannerBinding.changeQuickRedirect, false, 15507, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public static ItemFindPeerBannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, ItemFindPeerBannerBinding.changeQuickRedirect, true, 15505, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemFindPeerBannerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeerBannerBinding) proxyResult.result;
        }
        View root = inflater.inflate(R.layout.item_find_peer_banner, parent, false);
        if (attachToParent) {
            // Needs a non-null parent. Inflation above never attaches, so the view is added at
            // most once.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public MainBannerCard getRoot_2() {
        return this.rootView;
    }
}
