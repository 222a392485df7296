/*
 * Binds the item_guide layout: a ConstraintLayout root holding one ImageView. inflate creates the
 * views and calls bind. bind finds the image by id or throws an exception naming the missing id,
 * so every built binding has a non-null image. Each public method first calls PatchProxy.proxy
 * with changeQuickRedirect and returns its result instead when that result reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemGuideBinding implements ViewBinding {

    /**
     * Read on every call through PatchProxy.proxy; while it gives no supported result, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Set by bind to its argument cast to ConstraintLayout; getRootView returns it typed and
     * getRoot as a View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Looked up under R.id.img_content and never null once built, because bind throws before
     * constructing when it is missing.
     */
    @NonNull
    public final ImageView imgContent;

    private ItemGuideBinding(@NonNull ConstraintLayout rootView,
                             @NonNull ImageView imgContent) {
        this.rootView = rootView;
        this.imgContent = imgContent;
    }

    @NonNull
    public static ItemGuideBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15542, new Class[]{View.class}, ItemGuideBinding.class);
        if (proxyResult.isSupported) {
            return (ItemGuideBinding) proxyResult.result;
        }
        int id;
        // The single lookup either reaches the return or breaks out to the throw, with id still
        // holding R.id.img_content.
        missingId:
        {
            id = R.id.img_content;
            ImageView imgContent = rootView.findViewById(id);
            if (imgContent == null) {
                break missingId;
            }

            // The root itself must be a ConstraintLayout, or this cast throws after the image was
            // found.
            return new ItemGuideBinding((ConstraintLayout) rootView, imgContent);
        }
        // Converts the numeric id into its full resource name so the exception text names the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15540, new Class[]{LayoutInflater.class}, ItemGuideBinding.class);
        if (proxyResult.isSupported) {
            return (ItemGuideBinding) proxyResult.result;
        }
        // Passes a null parent and false, so the caller gets a detached root without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15543, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static ItemGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15541, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemGuideBinding.class);
        if (proxyResult.isSupported) {
            return (ItemGuideBinding) proxyResult.result;
        }
        // False lets a given parent supply layout params without attaching; attachToParent true
        // then needs a non-null parent for the addView below.
        View root = inflater.inflate(R.layout.item_guide, parent, false);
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
