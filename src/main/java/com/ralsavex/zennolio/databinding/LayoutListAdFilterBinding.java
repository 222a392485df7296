/*
 * Holds typed references to the child views of the layout inflated from
 * R.layout.layout_list_ad_filter, whose root is a PriorityNestedScrollView. The inflate overloads
 * inflate that layout and pass its root to bind. bind looks up ten children by id, takes the root
 * itself as nsvRoot and hands all of them to the private constructor. Each public method first
 * consults PatchProxy.proxy and returns its result instead of running its body when that result is
 * marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.uilib.filter.view.FilterBarView;
import com.ralsavex.zennolio.common.view.PriorityNestedScrollView;
import com.ralsavex.zennolio.common.view.ShortcutsView;
import com.ralsavex.zennolio.common.view.TileView;
import com.ralsavex.zennolio.common.widget.banner.Banner;

/**
 * layout_list_ad_filter 布局的视图绑定
 */
public final class LayoutListAdFilterBinding implements ViewBinding {
    /**
     * Static value shared across instances and passed to each PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final PriorityNestedScrollView rootView;

    @NonNull
    public final Banner bannerAd;

    @NonNull
    public final FilterBarView filterBarView;

    @NonNull
    public final AppCompatImageView ivBackTop;

    @NonNull
    public final RelativeLayout layoutContent;

    @NonNull
    public final ConstraintLayout layoutContentNsv;

    @NonNull
    public final ConstraintLayout layoutContentScroll;

    /**
     * Declared as a plain View, so any view type with the layout_space_ad id satisfies bind.
     */
    @NonNull
    public final View layoutSpaceAd;

    /**
     * Not looked up by id; bind fills it with the root view itself, so it is the same
     * PriorityNestedScrollView that getRoot returns.
     */
    @NonNull
    public final PriorityNestedScrollView nsvRoot;

    @NonNull
    public final RecyclerView rvContent;

    @NonNull
    public final ShortcutsView shortcutsAd;

    @NonNull
    public final TileView tileAd;

    /**
     * Private, so every instance comes from bind after all ten lookups have returned non-null
     * views.
     */
    private LayoutListAdFilterBinding(@NonNull PriorityNestedScrollView rootView,
            @NonNull Banner bannerAd, @NonNull FilterBarView filterBarView,
            @NonNull AppCompatImageView ivBackTop, @NonNull RelativeLayout layoutContent,
            @NonNull ConstraintLayout layoutContentNsv, @NonNull ConstraintLayout layoutContentScroll,
            @NonNull View layoutSpaceAd, @NonNull PriorityNestedScrollView nsvRoot,
            @NonNull RecyclerView rvContent, @NonNull ShortcutsView shortcutsAd,
            @NonNull TileView tileAd) {
        this.rootView = rootView;
        this.bannerAd = bannerAd;
        this.filterBarView = filterBarView;
        this.ivBackTop = ivBackTop;
        this.layoutContent = layoutContent;
        this.layoutContentNsv = layoutContentNsv;
        this.layoutContentScroll = layoutContentScroll;
        this.layoutSpaceAd = layoutSpaceAd;
        this.nsvRoot = nsvRoot;
        this.rvContent = rvContent;
        this.shortcutsAd = shortcutsAd;
        this.tileAd = tileAd;
    }

    @Override
    @NonNull
    public PriorityNestedScrollView getRoot() {
        // Only when the proxy marks its result supported is that result cast to
        // PriorityNestedScrollView and returned instead of rootView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16037, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (PriorityNestedScrollView)proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutListAdFilterBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16034, new Class[]{LayoutInflater.class}, LayoutListAdFilterBinding.class);
        if (proxy.isSupported) {
            return (LayoutListAdFilterBinding)proxy.result;
        }
        // A null parent and attachToParent false give a detached root with no parent-derived
        // layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutListAdFilterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : 0}, null, changeQuickRedirect, true, 16035, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutListAdFilterBinding.class);
        if (proxy.isSupported) {
            return (LayoutListAdFilterBinding)proxy.result;
        }
        // attachToRoot is false so that inflate returns the new root rather than parent; attaching
        // is then done by hand below.
        View root = inflater.inflate(R.layout.layout_list_ad_filter, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, or addView throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutListAdFilterBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16036, new Class[]{View.class}, LayoutListAdFilterBinding.class);
        if (proxy.isSupported) {
            return (LayoutListAdFilterBinding)proxy.result;
        }
        // On leaving the block, id holds the id of the view that was not found.
        int id;
        // The ten lookups run in order, and the first one that returns null breaks out with id
        // naming that view, so later views are never searched. For example, a layout lacking both
        // iv_back_top and tile_ad reports only iv_back_top.
        missingId: {
            id = R.id.banner_ad;
            Banner bannerAd = rootView.findViewById(id);
            if (bannerAd == null) {
                break missingId;
            }
            id = R.id.filter_bar_view;
            FilterBarView filterBarView = rootView.findViewById(id);
            if (filterBarView == null) {
                break missingId;
            }
            id = R.id.iv_back_top;
            AppCompatImageView ivBackTop = rootView.findViewById(id);
            if (ivBackTop == null) {
                break missingId;
            }
            id = R.id.layout_content;
            RelativeLayout layoutContent = rootView.findViewById(id);
            if (layoutContent == null) {
                break missingId;
            }
            id = R.id.layout_content_nsv;
            ConstraintLayout layoutContentNsv = rootView.findViewById(id);
            if (layoutContentNsv == null) {
                break missingId;
            }
            id = R.id.layout_content_scroll;
            ConstraintLayout layoutContentScroll = rootView.findViewById(id);
            if (layoutContentScroll == null) {
                break missingId;
            }
            id = R.id.layout_space_ad;
            View layoutSpaceAd = rootView.findViewById(id);
            if (layoutSpaceAd == null) {
                break missingId;
            }
            // The root is cast rather than looked up, so it gets no id check. A root of another
            // type throws ClassCastException here instead of the missing-view exception, even
            // after the earlier lookups have passed.
            PriorityNestedScrollView nsvRoot = (PriorityNestedScrollView) rootView;
            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }
            id = R.id.shortcuts_ad;
            ShortcutsView shortcutsAd = rootView.findViewById(id);
            if (shortcutsAd == null) {
                break missingId;
            }
            id = R.id.tile_ad;
            TileView tileAd = rootView.findViewById(id);
            if (tileAd == null) {
                break missingId;
            }
            // The root appears twice in the argument list, once as rootView and once as nsvRoot.
            return new LayoutListAdFilterBinding((PriorityNestedScrollView) rootView, bannerAd,
                    filterBarView, ivBackTop, layoutContent, layoutContentNsv, layoutContentScroll,
                    layoutSpaceAd, nsvRoot, rvContent, shortcutsAd, tileAd);
        }
        // Turns the missing id into its resource name for the exception message below.
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
