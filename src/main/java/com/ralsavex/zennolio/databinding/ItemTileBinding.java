/*
 * Turns the item_tile layout into an object with typed references to its views. The inflate
 * methods create the view tree and pass it to bind, or a caller can pass an existing tree to bind
 * directly. bind looks up the one required child by ID and wraps it with the root, which is cast
 * to ConstraintLayout. Each public method except getRootView first offers the call to the Robust
 * patch proxy, using the static changeQuickRedirect field, and returns the patch's result whenever
 * it reports isSupported.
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
import com.ralsavex.zennolio.common.uilib.HTSimpleDraweeView;

public final class ItemTileBinding implements ViewBinding {
    /**
     * One static field shared by the whole class. Every static and instance method below reads it
     * before running its own body, except getRootView.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final HTSimpleDraweeView imgContent;

    /**
     * The constructor is private, so instances come only from bind, which has already null-checked
     * every argument.
     */
    private ItemTileBinding(@NonNull ConstraintLayout rootView,
            @NonNull HTSimpleDraweeView imgContent) {
        this.rootView = rootView;
        this.imgContent = imgContent;
    }

    @NonNull
    public static ItemTileBinding bind(@NonNull View view) {
        // When a patch handles the call, its result is returned unchanged and none of the lookup
        // below runs.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15814, new Class[]{View.class}, ItemTileBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemTileBinding) patchProxyResult.result;
        }
        int id;
        // Through the labeled block, a failed lookup jumps straight to the error path while id
        // still holds the ID that was not found.
        missingId: {
            id = R.id.img_content;
            HTSimpleDraweeView imgContent = (HTSimpleDraweeView) view.findViewById(id);
            if (imgContent == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless the given view is the layout's own
            // ConstraintLayout root, not its parent or a child.
            return new ItemTileBinding((ConstraintLayout) view, imgContent);
        }
        // getResourceName returns the fully qualified package:id/entry name, so an absent image
        // child produces a message ending in id/img_content.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemTileBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15812, new Class[]{LayoutInflater.class}, ItemTileBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemTileBinding) patchProxyResult.result;
        }
        // The parent is null and not attached, so the inflater has no container to build the
        // root's layout params from. Use the three-argument form when those params matter.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15815, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static ItemTileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15813, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemTileBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemTileBinding) patchProxyResult.result;
        }
        // The layout is always inflated unattached and added by hand afterwards, so the parent can
        // still supply layout params when attachToParent is false. If attachToParent is true,
        // parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_tile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public ConstraintLayout getRootView() {
        // This returns the same object as getRoot, typed as the concrete layout class.
        return rootView;
    }
}
