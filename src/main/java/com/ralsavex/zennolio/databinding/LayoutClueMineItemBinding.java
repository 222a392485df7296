/*
 * Binds layout_clue_mine_item, whose HeroConstraintLayout root holds a status image, a
 * LeadsCommodityView, a HeroMineOperateChildView and a HeroPackageOrderView. The inflate overloads
 * create the view tree and pass it to bind. bind finds the four children in a fixed order and
 * stops at the first one absent, throwing with that child's name. All three static methods and
 * getRoot check PatchProxy first through the shared changeQuickRedirect. When the result is
 * supported, they return it in place of their own work.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.leads.view.LeadsCommodityView;
import com.ralsavex.zennolio.business.mine.view.HeroMineOperateChildView;
import com.ralsavex.zennolio.business.mine.view.HeroPackageOrderView;
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutClueMineItemBinding implements ViewBinding {
    /**
     * Static, so one value governs all instances, and each PatchProxy call reads it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView imgStatus;

    @NonNull
    public final LeadsCommodityView layoutCommodity;

    @NonNull
    public final HeroMineOperateChildView operaView;

    @NonNull
    public final HeroPackageOrderView packageOrderView;

    /**
     * Private, so instances come only from bind, after every child has been found non-null.
     */
    private LayoutClueMineItemBinding(@NonNull HeroConstraintLayout rootView,
                                      @NonNull AppCompatImageView imgStatus,
                                      @NonNull LeadsCommodityView layoutCommodity,
                                      @NonNull HeroMineOperateChildView operaView,
                                      @NonNull HeroPackageOrderView packageOrderView) {
        this.rootView = rootView;
        this.imgStatus = imgStatus;
        this.layoutCommodity = layoutCommodity;
        this.operaView = operaView;
        this.packageOrderView = packageOrderView;
    }

    @NonNull
    public HeroConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutClueMineItemBinding inflate(@NonNull LayoutInflater inflater) {
        // When the result is supported, it is returned and the three-argument overload is never
        // called.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15906, new Class[]{LayoutInflater.class}, LayoutClueMineItemBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueMineItemBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueMineItemBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is packed as a Byte so it fits the Object array, with 1 meaning true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15907, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueMineItemBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueMineItemBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false returns the layout's own root rather than parent. bind
        // needs that root so it can cast it.
        View root = inflater.inflate(R.layout.layout_clue_mine_item, parent, false);
        if (attachToParent) {
            // The root is added by hand only on request, and a null parent here throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueMineItemBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15908, new Class[]{View.class}, LayoutClueMineItemBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueMineItemBinding) proxyResult.result;
        }
        int id;
        // Lookups run img_status, layout_commodity, opera_view, then package_order_view, and id
        // keeps the current one. If opera_view is absent, the exception names opera_view and
        // package_order_view is skipped.
        missingId:
        {
            id = R.id.img_status;
            AppCompatImageView imgStatus = rootView.findViewById(id);
            if (imgStatus == null) {
                break missingId;
            }
            id = R.id.layout_commodity;
            LeadsCommodityView layoutCommodity = rootView.findViewById(id);
            if (layoutCommodity == null) {
                break missingId;
            }
            id = R.id.opera_view;
            HeroMineOperateChildView operaView = rootView.findViewById(id);
            if (operaView == null) {
                break missingId;
            }
            id = R.id.package_order_view;
            HeroPackageOrderView packageOrderView = rootView.findViewById(id);
            if (packageOrderView == null) {
                break missingId;
            }
            // Reached only when all four lookups succeed. The cast still requires the root itself
            // to be a HeroConstraintLayout.
            return new LayoutClueMineItemBinding((HeroConstraintLayout) rootView, imgStatus, layoutCommodity, operaView, packageOrderView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The NullPointerException carries the resource name rather than the raw int.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15909, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // getRootView returns the same field typed as HeroConstraintLayout and has no redirect
        // check of its own.
        return getRootView();
    }
}
