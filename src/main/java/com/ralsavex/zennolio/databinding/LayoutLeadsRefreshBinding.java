/*
 * Holds typed references to the five child views of the layout inflated from
 * R.layout.layout_leads_refresh, whose root must be a ConstraintLayout. The two inflate overloads
 * funnel into bind. bind looks up each child by id in a fixed order and either builds the instance
 * or throws, naming the first id it could not find. Before running its own body, each public
 * method asks PatchProxy.proxy with its arguments and returns the proxy's result instead whenever
 * that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

/**
 * layout_leads_refresh 布局的视图绑定
 */
public final class LayoutLeadsRefreshBinding implements ViewBinding {
    /**
     * Shared static value handed to each PatchProxy.proxy call below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgRefresh;

    /**
     * Typed as a plain View, so bind accepts any view type under the layout_placeholder id.
     */
    @NonNull
    public final View layoutPlaceholder;

    @NonNull
    public final FrameLayout layoutTips;

    @NonNull
    public final TextView tvSubtitle;

    @NonNull
    public final TextView tvTitle;

    private LayoutLeadsRefreshBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgRefresh, @NonNull View layoutPlaceholder,
            @NonNull FrameLayout layoutTips, @NonNull TextView tvSubtitle, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgRefresh = imgRefresh;
        this.layoutPlaceholder = layoutPlaceholder;
        this.layoutTips = layoutTips;
        this.tvSubtitle = tvSubtitle;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16033, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout)proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutLeadsRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16030, new Class[]{LayoutInflater.class}, LayoutLeadsRefreshBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsRefreshBinding)proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutLeadsRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument travels in the Object array as a byte, 1 for true and 0 for false,
        // alongside the inflater and the possibly null parent.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : 0}, null, changeQuickRedirect, true, 16031, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutLeadsRefreshBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsRefreshBinding)proxy.result;
        }
        // When a parent is given, the inflater uses it to build layout params for the root.
        // attachToRoot stays false so that the returned view is the layout root itself.
        View root = inflater.inflate(R.layout.layout_leads_refresh, parent, false);
        if (attachToParent) {
            // Adding happens before bind, so if bind throws, the root is already attached to
            // parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutLeadsRefreshBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16032, new Class[]{View.class}, LayoutLeadsRefreshBinding.class);
        if (proxy.isSupported) {
            return (LayoutLeadsRefreshBinding)proxy.result;
        }
        // On leaving the block, id holds the id of the view that was not found.
        int id;
        // Lookups run in declaration order; the first null result jumps past the return to the
        // throw below, with id still set to that view's id.
        missingId: {
            id = R.id.img_refresh;
            ImageView imgRefresh = rootView.findViewById(id);
            if (imgRefresh == null) {
                break missingId;
            }
            id = R.id.layout_placeholder;
            View layoutPlaceholder = rootView.findViewById(id);
            if (layoutPlaceholder == null) {
                break missingId;
            }
            id = R.id.layout_tips;
            FrameLayout layoutTips = rootView.findViewById(id);
            if (layoutTips == null) {
                break missingId;
            }
            id = R.id.tv_subtitle;
            TextView tvSubtitle = rootView.findViewById(id);
            if (tvSubtitle == null) {
                break missingId;
            }
            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }
            // Reached only after all five lookups succeed; the cast requires the root to be a
            // ConstraintLayout and throws ClassCastException otherwise.
            return new LayoutLeadsRefreshBinding((ConstraintLayout) rootView, imgRefresh,
                    layoutPlaceholder, layoutTips, tvSubtitle, tvTitle);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        // A NullPointerException whose message ends with the missing view's resource name, for
        // example the name for R.id.tv_title if only that view is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
