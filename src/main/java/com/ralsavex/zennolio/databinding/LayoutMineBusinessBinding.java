/*
 * Wraps the layout_mine_business layout in typed fields: a ConstraintLayout root, which doubles as
 * clContainer, plus an ImageView, a RecyclerView and two TextViews. Both inflate overloads end in
 * bind, so every entry point gets the same check that each required child exists. Each public
 * method first offers the call to the Robust PatchProxy and runs its own body only when no patch
 * handles it.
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

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutMineBusinessBinding implements ViewBinding {

    /**
     * Passed to every PatchProxy.proxy call in this class; when it supplies no replacement,
     * isSupported is false and the method's own body runs.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clContainer;

    @NonNull
    public final ImageView ivRight;

    @NonNull
    public final RecyclerView rvCards;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so instances come only from bind, after all four child lookups have succeeded.
     */
    private LayoutMineBusinessBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clContainer, @NonNull ImageView ivRight, @NonNull RecyclerView rvCards, @NonNull TextView tvDesc, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clContainer = clContainer;
        this.ivRight = ivRight;
        this.rvCards = rvCards;
        this.tvDesc = tvDesc;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // A patch that handles the call returns its own View; otherwise the result is the typed
        // root from getRoot_2.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16045, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static LayoutMineBusinessBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16044, new Class[]{View.class}, LayoutMineBusinessBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineBusinessBinding) proxyResult.result;
        }
        // Holds the id of the view being looked up, reported if it is missing
        int id;
        // Labelled block: a failed lookup breaks out with id still set to the missing view's id,
        // and only a run where all four lookups succeed reaches the return.
        missingId:{
        // The root is used as is; a root that is not a ConstraintLayout fails here with
        // ClassCastException before any child is looked up.
        ConstraintLayout clContainer = (ConstraintLayout) rootView;

            id = R.id.ivRight;
            // findViewById searches the root and all its descendants; null means the inflated
            // layout has no view with this id.
            ImageView ivRight = rootView.findViewById(id);
            if (ivRight == null) {
                break missingId;
            }

            id = R.id.rvCards;
            RecyclerView rvCards = rootView.findViewById(id);
            if (rvCards == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutMineBusinessBinding((ConstraintLayout) rootView, clContainer, ivRight, rvCards, tvDesc, tvTitle);
        }
        // Converts the numeric id into its package:type/name form, ending in something like
        // id/tvDesc, so the exception names the first view that was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LayoutMineBusinessBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16042, new Class[]{LayoutInflater.class}, LayoutMineBusinessBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineBusinessBinding) proxyResult.result;
        }
        // Inflates with no parent, so the root gets no container layout params and is left
        // unattached.
        return LayoutMineBusinessBinding.inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMineBusinessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16043, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutMineBusinessBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutMineBusinessBinding) proxyResult.result;
        }
        // Passing false makes inflate return the layout's own root rather than the parent; a
        // non-null parent still supplies the layout params.
        View view = inflater.inflate(R.layout.layout_mine_business, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(view);
        }
        // The new view goes through bind, so a layout missing any required child throws here
        // instead of returning a partial binding.
        return LayoutMineBusinessBinding.bind(view);
    }
}
