/*
 * Binds the item_peers_banner layout, a ConstraintLayout root with one required image view,
 * zz_banner. Both inflate overloads end in bind, which looks that view up and throws with its
 * resource name if it is absent. Every public method first lets PatchProxy supply its result
 * through the static changeQuickRedirect, and returns that result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.AutoFitDraweeView;

public final class ItemPeersBannerBinding implements ViewBinding {
    /**
     * Static and shared: each method here passes this same value to PatchProxy.proxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoFitDraweeView zzBanner;

    private ItemPeersBannerBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AutoFitDraweeView zzBanner
    ) {
        this.rootView = rootView;
        this.zzBanner = zzBanner;
    }

    @NonNull
    public static ItemPeersBannerBinding bind(@NonNull View rootView) {
        // The null target and true flag mark a static call, and the number and Class array
        // identify bind to the proxy.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15654, new Class[]{View.class},
                ItemPeersBannerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersBannerBinding) proxyResult.result;
        }

        // With a single lookup no labelled block is needed. id is kept only so the exception can
        // name the missing view.
        int id = R.id.zz_banner;
        AutoFitDraweeView zzBanner = (AutoFitDraweeView) rootView.findViewById(R.id.zz_banner);
        if (zzBanner == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast throws ClassCastException when the root passed in is not a ConstraintLayout,
        // even though the banner lookup has already succeeded.
        return new ItemPeersBannerBinding((ConstraintLayout) rootView, zzBanner);
    }

    @NonNull
    public static ItemPeersBannerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15652, new Class[]{LayoutInflater.class},
                ItemPeersBannerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersBannerBinding) proxyResult.result;
        }

        // Equivalent to inflate(inflater, null, false): the view stays detached and takes no
        // layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    @Override
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15655, new Class[]{},
                View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        // Same object as getRootView, widened to View for the ViewBinding interface.
        return getRootView();
    }

    @NonNull
    public static ItemPeersBannerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // The boolean is boxed as a Byte, 1 or 0, because the proxy's argument array holds
        // Objects.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15653, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ItemPeersBannerBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPeersBannerBinding) proxyResult.result;
        }

        // Inflated unattached and then added by hand, so the view passed to bind is always the
        // banner layout itself rather than parent. attachToParent set to true with a null parent
        // throws in addView.
        View root = inflater.inflate(R.layout.item_peers_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }
}
