/*
 * Binds the commodity search-result layout to typed fields: a FrameLayout content area, a
 * TitleBarLayout and a SearchView, plus the root itself exposed a second time as layoutRoot.
 * inflate produces the root and passes it to bind. bind finds the three children in order and
 * throws NullPointerException naming the first one it cannot find.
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
import com.ralsavex.zennolio.common.view.SearchView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class ActivityCommoditySearchResultBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;
    @NonNull
    public final FrameLayout layoutContent;
    /**
     * Same object as rootView: bind fills it from the cast root, not from a lookup.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TitleBarLayout layoutTitle;
    @NonNull
    public final SearchView svKeyword;

    private ActivityCommoditySearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout layoutContent,
                                                 @NonNull ConstraintLayout layoutRoot, @NonNull TitleBarLayout layoutTitle,
                                                 @NonNull SearchView svKeyword) {
        this.rootView = rootView;
        this.layoutContent = layoutContent;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.svKeyword = svKeyword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityCommoditySearchResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // When PatchProxy reports support, the patched binding is returned and nothing is
        // inflated.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 14837, new Class[]{LayoutInflater.class}, ActivityCommoditySearchResultBinding.class);
        if (proxy.isSupported) {
            return (ActivityCommoditySearchResultBinding) proxy.result;
        }
        // Detached inflation: the returned root has no parent until the caller adds it.
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static ActivityCommoditySearchResultBinding inflate(@NonNull LayoutInflater layoutInflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 14838, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ActivityCommoditySearchResultBinding.class);
        if (proxy.isSupported) {
            return (ActivityCommoditySearchResultBinding) proxy.result;
        }
        // attachToRoot is false here regardless of attachToParent, so root is the layout root bind
        // expects; attaching is done next.
        View root = layoutInflater.inflate(R.layout.activity_commodity_search_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCommoditySearchResultBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 14839, new Class[]{View.class}, ActivityCommoditySearchResultBinding.class);
        if (proxy.isSupported) {
            return (ActivityCommoditySearchResultBinding) proxy.result;
        }
        // id names the view currently being looked up and becomes the exception's subject if the
        // lookup fails.
        int id = R.id.layout_content;
        FrameLayout layoutContent = (FrameLayout) rootView.findViewById(R.id.layout_content);
        if (layoutContent != null) {
            // No lookup and no id change here: layoutRoot cannot cause the missing-view error,
            // though a root that is not a ConstraintLayout fails this cast.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
            id = R.id.layout_title;
            TitleBarLayout layoutTitle = (TitleBarLayout) rootView.findViewById(R.id.layout_title);
            if (layoutTitle != null) {
                id = R.id.sv_keyword;
                // E.g. with layout_content and layout_title present but sv_keyword missing, id is
                // R.id.sv_keyword at the throw.
                SearchView svKeyword = (SearchView) rootView.findViewById(R.id.sv_keyword);
                if (svKeyword != null) {
                    // rootView is passed twice, once as the private root and once as layoutRoot.
                    return new ActivityCommoditySearchResultBinding((ConstraintLayout) rootView, layoutContent, layoutRoot, layoutTitle, svKeyword);
                }
            }
        }
        // The name comes from the root's Resources via getResourceName, so the message shows the
        // package-qualified entry name.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
