/*
 * Turns the item_view_filter_flow layout into an object with typed references to an image child
 * and a text child under a LinearLayoutCompat root. The inflate methods build the tree and pass it
 * to bind, or callers bind a tree they already have. bind checks the children in a fixed order and
 * reports the first one that is missing. The static changeQuickRedirect field lets the Robust
 * patch proxy take over any public method except getRootView and supply that method's result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class ItemViewFilterFlowBinding implements ViewBinding {
    /**
     * One static field shared by all methods of the class. It is read at the top of each proxied
     * method.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final ImageView itemViewFilterImg;

    @NonNull
    public final HeroTextView itemViewFilterText;

    /**
     * Only bind calls this constructor, after both lookups have succeeded.
     */
    private ItemViewFilterFlowBinding(@NonNull LinearLayoutCompat rootView,
            @NonNull ImageView itemViewFilterImg, @NonNull HeroTextView itemViewFilterText) {
        this.rootView = rootView;
        this.itemViewFilterImg = itemViewFilterImg;
        this.itemViewFilterText = itemViewFilterText;
    }

    @NonNull
    public static ItemViewFilterFlowBinding bind(@NonNull View view) {
        // A supported patch result replaces the whole lookup, and no view is examined.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15818, new Class[]{View.class}, ItemViewFilterFlowBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemViewFilterFlowBinding) patchProxyResult.result;
        }
        int id;
        // Each failed lookup breaks out of the labeled block with id still set to the failing ID,
        // and the code after the block builds the error from it.
        missingId: {
            id = R.id.item_view_filter_img;
            ImageView itemViewFilterImg = (ImageView) view.findViewById(id);
            if (itemViewFilterImg == null) {
                break missingId;
            }

            // The image is checked before the text, so when both are missing the exception names
            // item_view_filter_img.
            id = R.id.item_view_filter_text;
            HeroTextView itemViewFilterText = (HeroTextView) view.findViewById(id);
            if (itemViewFilterText == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException unless the given view is the layout's
            // LinearLayoutCompat root.
            return new ItemViewFilterFlowBinding((LinearLayoutCompat) view, itemViewFilterImg,
                    itemViewFilterText);
        }
        // The message carries the full package:id/entry name of the first ID whose lookup returned
        // null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemViewFilterFlowBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15816, new Class[]{LayoutInflater.class}, ItemViewFilterFlowBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemViewFilterFlowBinding) patchProxyResult.result;
        }
        // A null parent gives the inflater no container for the root's layout params, so callers
        // that need them should pass one through the three-argument form.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15819, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static ItemViewFilterFlowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15817, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemViewFilterFlowBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemViewFilterFlowBinding) patchProxyResult.result;
        }
        // The layout is inflated without attaching so that bind always receives the new root
        // itself. If attachToParent is true, that root is then added to parent, which must not be
        // null.
        View root = inflater.inflate(R.layout.item_view_filter_flow, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public LinearLayoutCompat getRootView() {
        // This is the same instance getRoot returns, typed as LinearLayoutCompat.
        return rootView;
    }
}
