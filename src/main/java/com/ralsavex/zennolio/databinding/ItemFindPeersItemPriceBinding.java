/*
 * Binds the item_find_peers_item_price layout: a ConstraintLayout root holding a FrameLayout, an
 * ImageView and two TextViews. inflate creates the views and calls bind. bind finds each required
 * child by id in order and throws at the first one that is absent, so a built binding always has
 * all four. Each public method first calls PatchProxy.proxy with changeQuickRedirect and returns
 * its result instead when that result is supported.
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

public final class ItemFindPeersItemPriceBinding implements ViewBinding {

    /**
     * Passed to PatchProxy.proxy on every call; a supported result from it replaces the body of
     * the method being called.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Filled by bind with its argument cast to ConstraintLayout; getRootView returns it typed and
     * getRoot returns it as a View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The four public view fields are non-null once built, because bind throws before constructing
     * if any lookup returns null.
     */
    @NonNull
    public final FrameLayout flImg;

    @NonNull
    public final ImageView ivLogo;

    @NonNull
    public final TextView tvBadge;

    @NonNull
    public final TextView tvTitle;

    private ItemFindPeersItemPriceBinding(@NonNull ConstraintLayout rootView,
                                          @NonNull FrameLayout flImg,
                                          @NonNull ImageView ivLogo,
                                          @NonNull TextView tvBadge,
                                          @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.flImg = flImg;
        this.ivLogo = ivLogo;
        this.tvBadge = tvBadge;
        this.tvTitle = tvTitle;
    }

    @NonNull
    public static ItemFindPeersItemPriceBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15526, new Class[]{View.class}, ItemFindPeersItemPriceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeersItemPriceBinding) proxyResult.result;
        }
        // Keeps the id being looked up, so after a break the throw below reports the right view.
        int id;
        // Each failed lookup breaks out of this block to the throw. Lookups run fl_img, ivLogo,
        // tvBadge, tvTitle, so if both ivLogo and tvTitle are missing, only ivLogo is reported.
        missingId:
        {
            id = R.id.fl_img;
            FrameLayout flImg = rootView.findViewById(id);
            if (flImg == null) {
                break missingId;
            }

            id = R.id.ivLogo;
            ImageView ivLogo = rootView.findViewById(id);
            if (ivLogo == null) {
                break missingId;
            }

            id = R.id.tvBadge;
            TextView tvBadge = rootView.findViewById(id);
            if (tvBadge == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups found views; the root must also be a
            // ConstraintLayout or the cast throws.
            return new ItemFindPeersItemPriceBinding((ConstraintLayout) rootView, flImg, ivLogo,
                    tvBadge, tvTitle);
        }
        // Turns the numeric id into its full resource name for the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemFindPeersItemPriceBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15524, new Class[]{LayoutInflater.class}, ItemFindPeersItemPriceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeersItemPriceBinding) proxyResult.result;
        }
        // Delegates with no parent and no attach, leaving the new root detached.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15527, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static ItemFindPeersItemPriceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15525, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemFindPeersItemPriceBinding.class);
        if (proxyResult.isSupported) {
            return (ItemFindPeersItemPriceBinding) proxyResult.result;
        }
        // False lets a given parent supply layout params without attaching; attachToParent true
        // then needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_find_peers_item_price, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

}
