/*
 * Binds the commodity screen's layout to typed public fields: a ConstraintLayout root with two
 * FrameLayout containers, a TitleBarLayout and a PromotionalImageView. Creation goes from inflate
 * to bind, and getRoot returns the ConstraintLayout afterward. bind requires all four children,
 * and a missing child stops binding with a NullPointerException that names it.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.zennolio.promotional.view.PromotionalImageView;

/**
 * Immutable once built: views are captured once and not re-queried, so if a child view is later
 * replaced in the hierarchy, its field still points at the old one.
 */
public final class ActivityCommodityBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Kept private and exposed through getRoot, as ViewBinding requires.
     */
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout layoutContentFragment;
    @NonNull
    public final FrameLayout layoutFloatingRoot;
    @NonNull
    public final TitleBarLayout layoutTitle;
    @NonNull
    public final PromotionalImageView promotionalActivityImg;

    private ActivityCommodityBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutContentFragment,
                                     @NonNull FrameLayout layoutFloatingRoot, @NonNull TitleBarLayout layoutTitle,
                                     @NonNull PromotionalImageView promotionalActivityImg) {
        this.rootView = rootView;
        this.layoutContentFragment = layoutContentFragment;
        this.layoutFloatingRoot = layoutFloatingRoot;
        this.layoutTitle = layoutTitle;
        this.promotionalActivityImg = promotionalActivityImg;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommodityBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 14833, new Class[]{LayoutInflater.class}, ActivityCommodityBinding.class);
        if (proxy.isSupported) {
            return (ActivityCommodityBinding) proxy.result;
        }
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCommodityBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup parent,
                                                   boolean attachToParent) {
        // attachToParent travels to PatchProxy as Byte 1 or 0, alongside its Boolean.TYPE class
        // entry.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14834, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityCommodityBinding.class);
        if (proxy.isSupported) {
            return (ActivityCommodityBinding) proxy.result;
        }
        // The third argument stays false even when attaching, because with true the inflater would
        // return the parent and bind would search the wrong root.
        View root = layoutInflater.inflate(R.layout.activity_commodity, parent, false);
        if (attachToParent) {
            // Attaching happens only after inflation, through the parent's addView; parent must
            // not be null here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommodityBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14835, new Class[]{View.class}, ActivityCommodityBinding.class);
        if (proxy.isSupported) {
            return (ActivityCommodityBinding) proxy.result;
        }
        // Checks run layout_content_fragment, layout_floating_root, layout_title,
        // promotional_activity_img; id is advanced before each lookup so a failure reports the
        // right name.
        int id = R.id.layout_content_fragment;
        FrameLayout layoutContentFragment = (FrameLayout) rootView.findViewById(R.id.layout_content_fragment);
        if (layoutContentFragment != null) {
            id = R.id.layout_floating_root;
            FrameLayout layoutFloatingRoot = (FrameLayout) rootView.findViewById(R.id.layout_floating_root);
            if (layoutFloatingRoot != null) {
                id = R.id.layout_title;
                TitleBarLayout layoutTitle = (TitleBarLayout) rootView.findViewById(R.id.layout_title);
                if (layoutTitle != null) {
                    id = R.id.promotional_activity_img;
                    // The casts trust the layout's declared types; a view with a matching ID but a
                    // different class raises ClassCastException instead of the
                    // NullPointerException below.
                    PromotionalImageView promotionalActivityImg = (PromotionalImageView) rootView.findViewById(R.id.promotional_activity_img);
                    if (promotionalActivityImg != null) {
                        // Only reached with all four children found.
                        return new ActivityCommodityBinding((ConstraintLayout) rootView, layoutContentFragment, layoutFloatingRoot, layoutTitle, promotionalActivityImg);
                    }
                }
            }
        }
        // For example, if only promotional_activity_img is absent, the message ends with its
        // resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
