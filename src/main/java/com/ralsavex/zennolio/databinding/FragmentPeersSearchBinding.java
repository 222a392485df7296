/*
 * Binds the fragment_peers_search layout's views into typed final fields. inflate produces the
 * root view, and bind checks five children by id in a fixed order: container, img_price_search,
 * layout_title, rv_goods_search and sv_keyword. bind then reuses the root itself as layoutRoot and
 * constructs the binding. If any child is absent, bind throws a NullPointerException carrying the
 * resource name of the first one missing. Before each public method does its own work, it lets
 * PatchProxy answer, and a result marked supported is returned in its place.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.ralsavex.zennolio.common.view.SearchView;
import com.ralsavex.zennolio.common.view.TitleBarLayout;

public final class FragmentPeersSearchBinding implements ViewBinding {
    /**
     * Static hook handed to every PatchProxy.proxy call here; when the result is not supported,
     * the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imgPriceSearch;

    /**
     * Same object as rootView, since bind casts the root rather than searching for a child with
     * this role.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TitleBarLayout layoutTitle;

    @NonNull
    public final RecyclerView rvGoodsSearch;

    @NonNull
    public final SearchView svKeyword;

    private FragmentPeersSearchBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout container, @NonNull ImageView imgPriceSearch, @NonNull ConstraintLayout layoutRoot, @NonNull TitleBarLayout layoutTitle, @NonNull RecyclerView rvGoodsSearch, @NonNull SearchView svKeyword) {
        this.rootView = rootView;
        this.container = container;
        this.imgPriceSearch = imgPriceSearch;
        this.layoutRoot = layoutRoot;
        this.layoutTitle = layoutTitle;
        this.rvGoodsSearch = rvGoodsSearch;
        this.svKeyword = svKeyword;
    }

    /**
     * Gives ViewBinding the root as a View; getRootLayout returns that same object typed as
     * ConstraintLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13779,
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
     * Delegates with a null parent and attachToParent false, so the returned root is detached and
     * has no parent-derived layout params.
     */
    @NonNull
    public static FragmentPeersSearchBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                13776, new Class[]{LayoutInflater.class}, FragmentPeersSearchBinding.class);
        if (result.isSupported) {
            return (FragmentPeersSearchBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeersSearchBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13777,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                FragmentPeersSearchBinding.class);
        if (result.isSupported) {
            return (FragmentPeersSearchBinding) result.result;
        }
        // attachToRoot stays false so the returned view is the layout root that bind expects; with
        // true the inflater would hand back the parent instead.
        View root = inflater.inflate(R.layout.fragment_peers_search, parent, false);
        // Needs a non-null parent when the flag is true, otherwise addView throws a
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeersSearchBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13778,
                new Class[]{View.class}, FragmentPeersSearchBinding.class);
        if (result.isSupported) {
            return (FragmentPeersSearchBinding) result.result;
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: any null lookup breaks out with id naming the view that was not found, so
        // the constructor is never reached.
        missingId: {
            id = R.id.container;
            LinearLayout container = rootView.findViewById(id);
            if (container == null) {
                break missingId;
            }

            id = R.id.img_price_search;
            ImageView imgPriceSearch = rootView.findViewById(id);
            if (imgPriceSearch == null) {
                break missingId;
            }

            // Unchecked cast of the root; a root of any other type throws ClassCastException here,
            // before layout_title is even checked.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layout_title;
            TitleBarLayout layoutTitle = rootView.findViewById(id);
            if (layoutTitle == null) {
                break missingId;
            }

            id = R.id.rv_goods_search;
            RecyclerView rvGoodsSearch = rootView.findViewById(id);
            if (rvGoodsSearch == null) {
                break missingId;
            }

            id = R.id.sv_keyword;
            SearchView svKeyword = rootView.findViewById(id);
            if (svKeyword == null) {
                break missingId;
            }

            // All five lookups succeeded, so every field of the new binding is non-null.
            return new FragmentPeersSearchBinding((ConstraintLayout) rootView, container, imgPriceSearch, layoutRoot,
                    layoutTitle, rvGoodsSearch, svKeyword);
        }
        // Only the first failure is named: with img_price_search and rv_goods_search both absent,
        // the message reports img_price_search.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
