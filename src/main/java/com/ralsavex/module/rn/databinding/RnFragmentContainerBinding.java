/*
 * Binds the RN fragment container layout, a ConstraintLayout root, to five typed child fields
 * found by ID: a back image, a nested navigation ConstraintLayout, a placeholder layout, a
 * FrameLayout and a title text. inflate builds rn_fragment_container and passes its root to bind,
 * which checks each child in a fixed order and stops at the first one that is missing. Every
 * method first offers the call to PatchProxy, and a supported result replaces the rest of the
 * body.
 */
package com.ralsavex.module.rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.image.ZZImageView;
import com.ralsavex.uilib.zzplaceholder.ZZPlaceholderLayout;

import app.rn.RnLayoutResources;
import app.rn.ViewIds;

public final class RnFragmentContainerBinding implements ViewBinding {
    /**
     * Static hook consulted by PatchProxy in every method of this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZZImageView ivBack;

    /**
     * Shares its type with the root but is a separate view; bind tells them apart only by ID.
     */
    @NonNull
    public final ConstraintLayout navContainer;

    @NonNull
    public final ZZPlaceholderLayout placeHolder;

    @NonNull
    public final FrameLayout rnContainer;

    @NonNull
    public final TextView tvTitle;

    private RnFragmentContainerBinding(@NonNull ConstraintLayout rootView, @NonNull ZZImageView ivBack, @NonNull ConstraintLayout navContainer, @NonNull ZZPlaceholderLayout placeHolder, @NonNull FrameLayout rnContainer, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.navContainer = navContainer;
        this.placeHolder = placeHolder;
        this.rnContainer = rnContainer;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The declared return class is View; a supported result must still be a ConstraintLayout
        // to pass this cast.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23711, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static RnFragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23708, new Class[]{LayoutInflater.class}, RnFragmentContainerBinding.class);
        if (proxyResult.isSupported) {
            return (RnFragmentContainerBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnFragmentContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23709, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnFragmentContainerBinding.class);
        if (proxyResult.isSupported) {
            return (RnFragmentContainerBinding) proxyResult.result;
        }
        // The false flag keeps the returned view the layout root, not the parent, so bind searches
        // the right tree.
        View root = inflater.inflate(RnLayoutResources.rn_fragment_container, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true and parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnFragmentContainerBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23710, new Class[]{View.class}, RnFragmentContainerBinding.class);
        if (proxyResult.isSupported) {
            return (RnFragmentContainerBinding) proxyResult.result;
        }
        // Lookup order is iv_back, nav_container, place_holder, rn_container, tv_title, and id is
        // updated before each one. If rn_container is absent, the first three checks pass, id
        // stays ViewIds.rn_container, and only that view is reported even when tv_title is also
        // missing.
        int id = ViewIds.iv_back;
        ZZImageView ivBack = rootView.findViewById(id);
        if (ivBack != null) {
            id = ViewIds.nav_container;
            ConstraintLayout navContainer = rootView.findViewById(id);
            if (navContainer != null) {
                id = ViewIds.place_holder;
                ZZPlaceholderLayout placeHolder = rootView.findViewById(id);
                if (placeHolder != null) {
                    id = ViewIds.rn_container;
                    FrameLayout rnContainer = rootView.findViewById(id);
                    if (rnContainer != null) {
                        id = ViewIds.tv_title;
                        TextView tvTitle = rootView.findViewById(id);
                        if (tvTitle != null) {
                            // All five children exist; the cast throws ClassCastException if the
                            // root is not a ConstraintLayout.
                            return new RnFragmentContainerBinding((ConstraintLayout) rootView, ivBack, navContainer, placeHolder, rnContainer, tvTitle);
                        }
                    }
                }
            }
        }
        // getResourceName expands the failed ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
