/*
 * Binds the item_dashboard_banner_item layout, whose ConstraintLayout root must contain an
 * AutoFitDraweeView with ID zz_banner. inflate builds the tree and passes its root to bind. bind
 * finds zzBanner and stores it beside the root, or throws a NullPointerException naming the ID if
 * it is absent. getRoot, both inflate overloads and bind first consult the PatchProxy hook through
 * the static changeQuickRedirect, and return its result when it reports support.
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

public final class ItemDashboardBannerItemBinding implements ViewBinding {
    /**
     * Shared by every instance; each hooked method passes it together with its own number, 15425
     * to 15428 in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AutoFitDraweeView zzBanner;

    private ItemDashboardBannerItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull AutoFitDraweeView zzBanner) {
        this.rootView = rootView;
        this.zzBanner = zzBanner;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15428, new Class[0], View.class);
        if (proxy.isSupported) {
            return (View) proxy.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    @NonNull
    public static ItemDashboardBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15425, new Class[]{LayoutInflater.class}, ItemDashboardBannerItemBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardBannerItemBinding) proxy.result;
        }
        // Delegates with a null parent and no attaching, leaving the returned root detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardBannerItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15426, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemDashboardBannerItemBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardBannerItemBinding) proxy.result;
        }
        // With attachToRoot false the call returns the banner layout's root instead of parent,
        // which bind needs for its cast and lookup.
        View root = inflater.inflate(R.layout.item_dashboard_banner_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardBannerItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15427, new Class[]{View.class}, ItemDashboardBannerItemBinding.class);
        if (proxy.isSupported) {
            return (ItemDashboardBannerItemBinding) proxy.result;
        }
        int id;
        missingId: {
            // The only lookup; id keeps R.id.zz_banner so the failure path can name it.
            id = R.id.zz_banner;
            AutoFitDraweeView zzBanner = rootView.findViewById(id);
            if (zzBanner == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the view given to bind is not a
            // ConstraintLayout, even when zz_banner was found.
            return new ItemDashboardBannerItemBinding((ConstraintLayout) rootView, zzBanner);
        }
        // getResourceName turns the integer ID into its full resource name for the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
