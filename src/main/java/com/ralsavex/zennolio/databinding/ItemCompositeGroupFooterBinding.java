/*
 * Wraps the item_composite_group_footer layout so callers reach its ConstraintLayout root and its
 * layoutActionViewAll TextView without looking them up by id. The inflate overloads create the
 * tree and hand it to bind. bind finds the TextView, fails with a named exception if it is absent,
 * and otherwise builds the binding through the private constructor. Each method first offers the
 * call to PatchProxy via the shared static changeQuickRedirect, and returns the proxy's result
 * when it is supported.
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

public final class ItemCompositeGroupFooterBinding implements ViewBinding {

    /**
     * One static redirect for the whole class, passed into every PatchProxy call made by these
     * methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView layoutActionViewAll;

    /**
     * Private, so the only way to get an instance is bind, which guarantees both arguments are
     * non-null.
     */
    private ItemCompositeGroupFooterBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView layoutActionViewAll) {
        this.rootView = rootView;
        this.layoutActionViewAll = layoutActionViewAll;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15404, new Class[0], View.class);
        // A supported proxy result takes priority over the stored root view.
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemCompositeGroupFooterBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15401, new Class[]{LayoutInflater.class}, ItemCompositeGroupFooterBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeGroupFooterBinding) proxyResult.result;
        }
        // Shorthand for inflating without a parent and without attaching, leaving the caller to
        // place the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositeGroupFooterBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag travels to the proxy as a Byte of 1 or 0 rather than as a boolean.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15402, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCompositeGroupFooterBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeGroupFooterBinding) proxyResult.result;
        }
        // The parent is used here only for layout parameters; attaching is left to the explicit
        // addView below.
        View root = inflater.inflate(R.layout.item_composite_group_footer, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true, because addView is
            // called on it unchecked.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositeGroupFooterBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15403, new Class[]{View.class}, ItemCompositeGroupFooterBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeGroupFooterBinding) proxyResult.result;
        }
        TextView layoutActionViewAll = rootView.findViewById(R.id.layout_action_view_all);
        if (layoutActionViewAll == null) {
            // On a missing view, the id is turned into its full resource name so the thrown
            // message identifies it.
            String missingId = rootView.getResources().getResourceName(R.id.layout_action_view_all);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {

            // The root is cast to ConstraintLayout, so a layout whose root has another type fails
            // here with a ClassCastException.
            return new ItemCompositeGroupFooterBinding((ConstraintLayout) rootView,
                    layoutActionViewAll);
        }
    }
}
