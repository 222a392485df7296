/*
 * Binds the item_filter_brand layout: a ConstraintLayout root holding two HeroTextView children,
 * brand_text and tv_num. bind resolves the children in that order and throws NullPointerException
 * naming the first one it cannot find. The inflate overloads build the view and hand it to bind.
 * Each method goes through the Robust PatchProxy hook first and runs its own body only when the
 * hook returns no supported result.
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

public final class ItemFilterBrandBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final HeroTextView brandText;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final HeroTextView tvNum;
    @NonNull
    private final ConstraintLayout rootView;

    private ItemFilterBrandBinding(@NonNull ConstraintLayout rootView, @NonNull HeroTextView brandText, @NonNull ConstraintLayout layoutRoot, @NonNull HeroTextView tvNum) {
        this.rootView = rootView;
        this.brandText = brandText;
        this.layoutRoot = layoutRoot;
        this.tvNum = tvNum;
    }

    @NonNull
    public static ItemFilterBrandBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, ItemFilterBrandBinding.changeQuickRedirect, true, 15498, new Class[]{View.class}, ItemFilterBrandBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFilterBrandBinding) proxyResult.result;
        }
        // id is updated before each lookup so the failure message names whichever view was
        // missing. For example, with brand_text present and tv_num absent, the message is built
        // from R.id.tv_num.
        int id = R.id.brand_text;
        HeroTextView brandText = rootView.findViewById(R.id.brand_text);
        if (brandText != null) {
            // layoutRoot needs no lookup because it is the root cast. A root that is not a
            // ConstraintLayout throws ClassCastException here, before tv_num is searched.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
            id = R.id.tv_num;
            HeroTextView tvNum = rootView.findViewById(R.id.tv_num);
            if (tvNum != null) {
                return new ItemFilterBrandBinding((ConstraintLayout) rootView, brandText, layoutRoot, tvNum);
            }
        }
        // getResourceName turns the numeric ID into its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemFilterBrandBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, ItemFilterBrandBinding.changeQuickRedirect, true, 15496, new Class[]{LayoutInflater.class}, ItemFilterBrandBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFilterBrandBinding) proxyResult.result;
        } else {
            // Same as calling the three-argument overload with a null parent and no attaching.
            return inflate(inflater, null, false);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, ItemFilterBrandBinding.changeQuickRedirect, false, 15499, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public static ItemFilterBrandBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, ItemFilterBrandBinding.changeQuickRedirect, true, 15497, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemFilterBrandBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFilterBrandBinding) proxyResult.result;
        }
        // parent is passed only for layout params. Attaching happens below after inflation, and it
        // requires parent to be non-null.
        View root = inflater.inflate(R.layout.item_filter_brand, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return this.rootView;
    }
}
