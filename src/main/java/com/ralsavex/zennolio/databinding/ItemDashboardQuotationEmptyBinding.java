/*
 * Binds the empty state of the dashboard quotation list. The root ConstraintLayout serves as both
 * the root and the emptyRoot field, and an action text view and a message text view are found by
 * ID. inflate builds the view tree and passes it to bind, which requires both text views and
 * reports the first one it cannot find. Every method except the constructor consults
 * PatchProxy.proxy first, through the shared static changeQuickRedirect, and returns the proxy's
 * result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemDashboardQuotationEmptyBinding implements ViewBinding {
    /**
     * Static hook passed to every proxied method here. This class never sets it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView emptyAction;

    /**
     * Refers to the same object as rootView, since bind fills both from the one root.
     */
    @NonNull
    public final ConstraintLayout emptyRoot;

    @NonNull
    public final TextView emptyTv;

    /**
     * Private, so instances exist only after bind has found empty_action and empty_tv.
     */
    private ItemDashboardQuotationEmptyBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView emptyAction, @NonNull ConstraintLayout emptyRoot,
            @NonNull TextView emptyTv) {
        this.rootView = rootView;
        this.emptyAction = emptyAction;
        this.emptyRoot = emptyRoot;
        this.emptyTv = emptyTv;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The instance path passes this and false to the proxy, and the static methods pass null
        // and true. A supported result stands in for rootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15467,
                new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemDashboardQuotationEmptyBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15464,
                new Class[]{LayoutInflater.class}, ItemDashboardQuotationEmptyBinding.class);
        if (result.isSupported) {
            return (ItemDashboardQuotationEmptyBinding) result.result;
        }
        // Same as inflating with a null parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemDashboardQuotationEmptyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15465,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class},
                ItemDashboardQuotationEmptyBinding.class);
        if (result.isSupported) {
            return (ItemDashboardQuotationEmptyBinding) result.result;
        }
        // A non-null parent supplies layout params here, but attaching waits for the explicit
        // addView below. That addView throws NullPointerException if attachToParent is true and
        // parent is null.
        View root = inflater.inflate(R.layout.item_dashboard_quotation_empty, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemDashboardQuotationEmptyBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15466,
                new Class[]{View.class}, ItemDashboardQuotationEmptyBinding.class);
        if (result.isSupported) {
            return (ItemDashboardQuotationEmptyBinding) result.result;
        }
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id always holds the most recent lookup, so a break reports whichever text view was found
        // missing first.
        missingId: {
            id = R.id.empty_action;
            TextView emptyAction = rootView.findViewById(id);
            if (emptyAction == null) {
                break missingId;
            }

            // No lookup happens here, and id still holds empty_action. If the root is not a
            // ConstraintLayout, this cast throws ClassCastException before empty_tv is checked.
            ConstraintLayout emptyRoot = (ConstraintLayout) rootView;

            id = R.id.empty_tv;
            TextView emptyTv = rootView.findViewById(id);
            if (emptyTv == null) {
                break missingId;
            }

            // Passes the root twice: once as the root and once as emptyRoot.
            return new ItemDashboardQuotationEmptyBinding((ConstraintLayout) rootView, emptyAction, emptyRoot, emptyTv);
        }
        // A missing empty_tv, for instance, gives a message ending in
        // com.ralsavex.zennolio:id/empty_tv.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
