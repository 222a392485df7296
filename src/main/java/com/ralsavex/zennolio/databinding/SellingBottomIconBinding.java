/*
 * Gives typed access to the three child views of the selling_bottom_icon layout, whose root is a
 * ConstraintLayout. inflate(inflater) delegates to the three-argument inflate with no parent,
 * which inflates the layout and hands its root to bind; bind can also be used directly on an
 * already inflated root. bind looks up the icon, the text and the badge in that order and throws
 * on the first one missing, so every field of a built binding is non-null. Each method consults
 * the shared Robust hook first and returns a patched result whenever one is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class SellingBottomIconBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView sellingIcon;

    @NonNull
    public final TextView sellingTv;

    @NonNull
    public final HeroTextView sellingTvBadge;

    /**
     * Private, so the only caller is bind, after every lookup has succeeded.
     */
    private SellingBottomIconBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView sellingIcon, @NonNull TextView sellingTv,
            @NonNull HeroTextView sellingTvBadge) {
        this.rootView = rootView;
        this.sellingIcon = sellingIcon;
        this.sellingTv = sellingTv;
        this.sellingTvBadge = sellingTvBadge;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16225, new Class[0], View.class);
        if (result.isSupported) return (ConstraintLayout) result.result;
        return rootView;
    }

    @NonNull
    public static SellingBottomIconBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16222, new Class[]{LayoutInflater.class}, SellingBottomIconBinding.class);
        if (result.isSupported) return (SellingBottomIconBinding) result.result;
        // With a null parent the inflater has no container to build layout params from.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SellingBottomIconBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16223, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, SellingBottomIconBinding.class);
        if (result.isSupported) return (SellingBottomIconBinding) result.result;
        View root = inflater.inflate(R.layout.selling_bottom_icon, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, which then requires a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SellingBottomIconBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16224, new Class[]{View.class}, SellingBottomIconBinding.class);
        // The root is not cast until the constructor call. A root that is not a ConstraintLayout
        // therefore passes all three lookups and only then fails with ClassCastException.
        if (result.isSupported) return (SellingBottomIconBinding) result.result;
        // id holds the view being looked up, so a failed lookup can name it
        int id;
        missingId: {
            id = R.id.selling_icon;
            AppCompatImageView sellingIcon = rootView.findViewById(id);
            if (sellingIcon == null) {
                break missingId;
            }

            id = R.id.selling_tv;
            TextView sellingTv = rootView.findViewById(id);
            if (sellingTv == null) {
                break missingId;
            }

            id = R.id.selling_tv_badge;
            // findViewById casts to the assigned type. A view with this id that is not a
            // HeroTextView throws ClassCastException here rather than breaking out.
            HeroTextView sellingTvBadge = rootView.findViewById(id);
            if (sellingTvBadge == null) {
                break missingId;
            }

            return new SellingBottomIconBinding((ConstraintLayout) rootView, sellingIcon, sellingTv,
                    sellingTvBadge);
        }
        // Reached only by a break. getResourceName turns the int id into its package:type/name
        // form for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
