/*
 * Gives typed access to the views of the fragment_model_select layout: a close image, three
 * RecyclerViews, a SearchView and two TextViews under a ConstraintLayout root. inflate builds the
 * view tree and hands its root to bind, or a caller runs bind on a tree it already has. bind finds
 * every required view by id and either builds the immutable holder or throws, naming the first id
 * it could not find. Each of the four methods first offers its call to PatchProxy.proxy and
 * returns the proxy's value when isSupported is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.SearchView;

/**
 * 型号选择
 */
public final class FragmentModelSelectBinding implements ViewBinding {
    /**
     * Redirect handle passed to every PatchProxy.proxy call here: getRoot passes this instance
     * with false, and the three static methods pass a null receiver with true.
     */
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView layoutClose;

    /**
     * The same object as rootView: bind takes it from the cast root rather than from a lookup, so
     * the layout needs no child id for it.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final RecyclerView rvModel;

    @NonNull
    public final RecyclerView rvSeries;

    @NonNull
    public final RecyclerView ryBrand;

    @NonNull
    public final SearchView svKeyword;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every lookup has succeeded, so no final field is null once the
     * object exists.
     */
    private FragmentModelSelectBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView layoutClose,
                                       @NonNull ConstraintLayout layoutRoot, @NonNull RecyclerView rvModel, @NonNull RecyclerView rvSeries,
                                       @NonNull RecyclerView ryBrand, @NonNull SearchView svKeyword, @NonNull TextView tvConfirm,
                                       @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.layoutClose = layoutClose;
        this.layoutRoot = layoutRoot;
        this.rvModel = rvModel;
        this.rvSeries = rvSeries;
        this.ryBrand = ryBrand;
        this.svKeyword = svKeyword;
        this.tvConfirm = tvConfirm;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        com.meituan.robust.PatchProxyResult result15264 = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15264, new Class[0], View.class);
        if (result15264.isSupported) {
            return (ConstraintLayout)result15264.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentModelSelectBinding inflate(@NonNull LayoutInflater inflater) {
        com.meituan.robust.PatchProxyResult result15261 = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15261, new Class[]{LayoutInflater.class}, FragmentModelSelectBinding.class);
        if (result15261.isSupported) {
            return (FragmentModelSelectBinding)result15261.result;
        }
        // Inflates with no container and does not attach the result.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentModelSelectBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        com.meituan.robust.PatchProxyResult result15262 = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15262, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentModelSelectBinding.class);
        if (result15262.isSupported) {
            return (FragmentModelSelectBinding)result15262.result;
        }
        // Inflating with attachToRoot false still lets the parent supply layout params; attaching
        // is done by hand below, so bind always gets the inflated root itself.
        View root = inflater.inflate(R.layout.fragment_model_select, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentModelSelectBinding bind(@NonNull View rootView) {
        com.meituan.robust.PatchProxyResult result15263 = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15263, new Class[]{View.class}, FragmentModelSelectBinding.class);
        if (result15263.isSupported) {
            return (FragmentModelSelectBinding)result15263.result;
        }
        int id;
        // Each step stores its id before searching, so a break out of this labeled block leaves id
        // at the missing view. Lookups run in a fixed order and the first failure wins.
        missingId: {
            id = R.id.layout_close;
            ImageView layoutClose = rootView.findViewById(id);
            if (layoutClose == null) {
                break missingId;
            }

            // The root itself fills layoutRoot; if it is not a ConstraintLayout, this cast throws
            // ClassCastException before the remaining lookups run.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.rv_model;
            RecyclerView rvModel = rootView.findViewById(id);
            if (rvModel == null) {
                break missingId;
            }

            id = R.id.rv_series;
            RecyclerView rvSeries = rootView.findViewById(id);
            if (rvSeries == null) {
                break missingId;
            }

            id = R.id.ry_brand;
            RecyclerView ryBrand = rootView.findViewById(id);
            if (ryBrand == null) {
                break missingId;
            }

            id = R.id.sv_keyword;
            SearchView svKeyword = rootView.findViewById(id);
            if (svKeyword == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new FragmentModelSelectBinding((ConstraintLayout) rootView, layoutClose, layoutRoot,
                    rvModel, rvSeries, ryBrand, svKeyword, tvConfirm, tvTitle);
        }
        // Reached only through a break. For example, if rv_series is absent, id still holds
        // R.id.rv_series and the message ends with its full resource name, in package:id/rv_series
        // form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
