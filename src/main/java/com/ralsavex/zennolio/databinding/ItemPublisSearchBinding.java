/*
 * Binds R.layout.item_publis_search, a ConstraintLayout whose one exposed child is the
 * HeroTextView tvBrand. inflate builds the tree and passes it to bind. bind finds tvBrand by id
 * and throws NullPointerException naming that id if it is absent. Each public method first lets
 * PatchProxy return a result through the shared changeQuickRedirect, and runs its body only when
 * that result is not supported.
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
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class ItemPublisSearchBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * tvBrand is the only child kept. Other views in the layout are reachable only through the
     * root.
     */
    @NonNull
    public final HeroTextView tvBrand;

    private ItemPublisSearchBinding(@NonNull ConstraintLayout rootView,
            @NonNull HeroTextView tvBrand) {
        this.rootView = rootView;
        this.tvBrand = tvBrand;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy reports a supported result it replaces the stored root as the return
        // value.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15707, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }

        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static ItemPublisSearchBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15704, new Class[]{LayoutInflater.class}, ItemPublisSearchBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPublisSearchBinding) proxyResult.result;
        }

        // A null parent and false leave the root detached and without parent-derived layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemPublisSearchBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15705, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemPublisSearchBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPublisSearchBinding) proxyResult.result;
        }

        // The parent only supplies layout params during inflation, and attaching is done by the
        // addView below. A true attachToParent therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.item_publis_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemPublisSearchBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15706, new Class[]{View.class}, ItemPublisSearchBinding.class);
        if (proxyResult.isSupported) {
            return (ItemPublisSearchBinding) proxyResult.result;
        }

        int id;
        // With a single lookup, id can only hold R.id.tv_brand when the block is left by break.
        missingId: {
            id = R.id.tv_brand;
            HeroTextView tvBrand = rootView.findViewById(id);
            if (tvBrand == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or the cast throws ClassCastException.
            return new ItemPublisSearchBinding((ConstraintLayout) rootView, tvBrand);
        }
        // getResourceName gives the readable name of tv_brand for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
