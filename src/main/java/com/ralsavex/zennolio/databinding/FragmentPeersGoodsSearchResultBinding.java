/*
 * Binds the views of the fragment_peers_goods_search_result layout into typed final fields, so
 * callers reach them without their own findViewById calls. Both inflate overloads end in bind.
 * bind looks up each required child by id in a fixed order, wraps the included filter layout in
 * its own binding, and builds the instance. A missing child aborts with a NullPointerException
 * that names its id. Every public entry first offers the call to PatchProxy, and when the returned
 * result is marked supported, that result is returned instead of running the normal body.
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
import com.ralsavex.zennolio.common.view.SearchView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;
import com.ralsavex.uilib.ptrlayout.PtrFrameLayout;

public final class FragmentPeersGoodsSearchResultBinding implements ViewBinding {
    /**
     * Static hook passed to every PatchProxy.proxy call in this class; the normal body runs
     * whenever the returned result is not marked supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Binding built by bind from the view with id include_content, so callers get the included
     * layout's typed fields rather than the raw view.
     */
    @NonNull
    public final LayoutListAdFilterBinding includeContent;

    /**
     * Same object as rootView, because bind casts the root instead of looking up a child.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TitleBarLayout layoutTitle;

    @NonNull
    public final PtrFrameLayout ptrFrameLayout;

    @NonNull
    public final SearchView svKeyword;

    private FragmentPeersGoodsSearchResultBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutListAdFilterBinding includeContent, @NonNull ConstraintLayout layoutRoot, @NonNull TitleBarLayout layoutTitle, @NonNull PtrFrameLayout ptrFrameLayout, @NonNull SearchView svKeyword) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.ptrFrameLayout = ptrFrameLayout;
        this.svKeyword = svKeyword;
    }

    /**
     * Satisfies ViewBinding by returning the root as a plain View; getRootLayout returns the same
     * object typed as ConstraintLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13771,
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the root gets no layout params from a container and is
     * not attached anywhere.
     */
    @NonNull
    public static FragmentPeersGoodsSearchResultBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                13768, new Class[]{LayoutInflater.class}, FragmentPeersGoodsSearchResultBinding.class);
        if (result.isSupported) {
            return (FragmentPeersGoodsSearchResultBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeersGoodsSearchResultBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13769,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                FragmentPeersGoodsSearchResultBinding.class);
        if (result.isSupported) {
            return (FragmentPeersGoodsSearchResultBinding) result.result;
        }
        // attachToRoot is false even when attaching, because with true the inflater would return
        // the parent, not the layout root that bind needs; the parent still supplies layout
        // params.
        View root = inflater.inflate(R.layout.fragment_peers_goods_search_result, parent, false);
        // With attachToParent true, parent must be non-null or addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeersGoodsSearchResultBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13770,
                new Class[]{View.class}, FragmentPeersGoodsSearchResultBinding.class);
        if (result.isSupported) {
            return (FragmentPeersGoodsSearchResultBinding) result.result;
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: a failed lookup breaks out with id still holding the missing view's id,
        // which skips the constructor call.
        missingId: {
            id = R.id.include_content;
            View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
            LayoutListAdFilterBinding binding_includeContent = LayoutListAdFilterBinding.bind(includeContent);

            // This cast, like the one in the constructor call, throws ClassCastException if the
            // root is not a ConstraintLayout.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layout_title;
            TitleBarLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.ptr_frame_layout;
            PtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
            if (ptrFrameLayout == null) {
                break missingId;
            }

            id = R.id.sv_keyword;
            SearchView svKeyword = rootView.findViewById(id);
            if (svKeyword == null) {
                break missingId;
            }

            return new FragmentPeersGoodsSearchResultBinding((ConstraintLayout) rootView, binding_includeContent, layoutRoot,
                    layoutTitle, ptrFrameLayout, svKeyword);
        }
        // Only the first missing id in lookup order is reported; if both layout_title and
        // sv_keyword are absent, the message names layout_title.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
