/*
 * Binds the views of the widget_sku_fineness_dropdown_box layout to typed final fields, so callers
 * need no findViewById lookups of their own. Both inflate overloads end in bind. bind looks up
 * each required child by id and passes them, with the root, to the private constructor. Every
 * public entry point except getRootLayout first calls PatchProxy.proxy with changeQuickRedirect.
 * When the returned result reports isSupported, the method returns that result and skips its own
 * body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class WidgetSkuFinenessDropdownBoxBinding implements ViewBinding {
    /**
     * Static field handed to every PatchProxy.proxy call in this class; a method runs its own body
     * only when the proxy result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ConstraintLayout llContainer;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final RecyclerView rySf;

    @NonNull
    public final HeroTextView tvConfirm;

    @NonNull
    public final HeroTextView tvReset;

    @NonNull
    public final View vBoxBg;

    /**
     * Same view that bind was given, cast to ConstraintLayout; it is exposed through getRoot and
     * getRootLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;
    private WidgetSkuFinenessDropdownBoxBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout llContainer, @NonNull LinearLayout llFooter, @NonNull RecyclerView rySf, @NonNull HeroTextView tvConfirm, @NonNull HeroTextView tvReset, @NonNull View vBoxBg) {
        this.rootView = rootView;
        this.llContainer = llContainer;
        this.llFooter = llFooter;
        this.rySf = rySf;
        this.tvConfirm = tvConfirm;
        this.tvReset = tvReset;
        this.vBoxBg = vBoxBg;
    }

    /**
     * Meets the ViewBinding contract by delegating to getRootLayout, so both accessors return the
     * same root unless the proxy result is supported.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16305, new Class[0]
                , View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootLayout();
    }

    /**
     * Typed access to the root with no proxy check, so callers that need a ConstraintLayout avoid
     * a cast.
     */
    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Convenience form with no parent and no attaching; it delegates to the three-argument
     * overload.
     */
    @NonNull
    public static WidgetSkuFinenessDropdownBoxBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16302, new Class[]{LayoutInflater.class}
                , WidgetSkuFinenessDropdownBoxBinding.class);
        if (proxyResult.isSupported) {
            return (WidgetSkuFinenessDropdownBoxBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    /**
     * The layout is always inflated with attach set to false, and the root is added to parent here
     * only when attachToParent is true. In that case parent is dereferenced, so it must be
     * non-null.
     */
    @NonNull
    public static WidgetSkuFinenessDropdownBoxBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16303, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}
                , WidgetSkuFinenessDropdownBoxBinding.class);
        if (proxyResult.isSupported) {
            return (WidgetSkuFinenessDropdownBoxBinding) proxyResult.result;
        }
        // Passing parent while not attaching lets the root's layout params be resolved against the
        // parent's type.
        View root = inflater.inflate(R.layout.widget_sku_fineness_dropdown_box, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Returns a binding only when all six children are found. rootView must itself be a
     * ConstraintLayout because of the cast in the constructor call.
     */
    @NonNull
    public static WidgetSkuFinenessDropdownBoxBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16304, new Class[]{View.class}
                , WidgetSkuFinenessDropdownBoxBinding.class);
        if (proxyResult.isSupported) {
            return (WidgetSkuFinenessDropdownBoxBinding) proxyResult.result;
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // A failed lookup breaks out of this labeled block with id still holding that view's id,
        // so only the first missing view is reported. For example, if ll_footer is absent, id is
        // R.id.ll_footer and the later lookups never run.
        missingId: {
            id = R.id.ll_container;
            ConstraintLayout llContainer = rootView.findViewById(id);
            if (llContainer == null) {
                break missingId;
            }

            id = R.id.ll_footer;
            LinearLayout llFooter = rootView.findViewById(id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.ry_sf;
            RecyclerView rySf = rootView.findViewById(id);
            if (rySf == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            HeroTextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_reset;
            HeroTextView tvReset = rootView.findViewById(id);
            if (tvReset == null) {
                break missingId;
            }

            id = R.id.v_box_bg;
            View vBoxBg = rootView.findViewById(id);
            if (vBoxBg == null) {
                break missingId;
            }

            // Reached only when every lookup above returned non-null.
            return new WidgetSkuFinenessDropdownBoxBinding((ConstraintLayout) rootView, llContainer,
                    llFooter, rySf, tvConfirm, tvReset, vBoxBg);
        }
        // Turns the id into its resource name so the exception message names the view rather than
        // a raw integer.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
