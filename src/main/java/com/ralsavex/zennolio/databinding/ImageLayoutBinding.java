/*
 * Binds the image_layout views into typed final fields: a SubsamplingScaleImageView for the image,
 * and the loading layout wrapped in its own binding. The inflate overloads inflate the FrameLayout
 * root and pass it to bind. bind finds img_content and then layout_loading by id, and throws
 * naming the first one missing. Every public method gives PatchProxy the first chance to answer
 * and returns its result when that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ImageLayoutBinding implements ViewBinding {
    /**
     * Static hook used by every PatchProxy.proxy call in this class; the normal body runs when the
     * result is not supported.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final SubsamplingScaleImageView imgContent;

    /**
     * Binding made by SupportBusyProgressDialogBinding.bind from the layout_loading view, so its
     * inner views are reached through its fields.
     */
    @NonNull
    public final SupportBusyProgressDialogBinding layoutLoading;

    private ImageLayoutBinding(@NonNull FrameLayout rootView, @NonNull SubsamplingScaleImageView imgContent, @NonNull SupportBusyProgressDialogBinding layoutLoading) {
        this.rootView = rootView;
        this.imgContent = imgContent;
        this.layoutLoading = layoutLoading;
    }

    /**
     * Exposes the root as a View for ViewBinding; getRootLayout returns that same object typed as
     * FrameLayout.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13839,
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public FrameLayout getRootLayout() {
        return rootView;
    }

    /**
     * Passes a null parent and false, so the result is detached and lacks parent-based layout
     * params.
     */
    @NonNull
    public static ImageLayoutBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                13836, new Class[]{LayoutInflater.class}, ImageLayoutBinding.class);
        if (result.isSupported) {
            return (ImageLayoutBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ImageLayoutBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13837,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                ImageLayoutBinding.class);
        if (result.isSupported) {
            return (ImageLayoutBinding) result.result;
        }
        // attachToRoot is false so the image layout's own root is returned for bind; the parent,
        // when given, only supplies layout params.
        View root = inflater.inflate(R.layout.image_layout, parent, false);
        // When the flag is true, a null parent makes addView throw a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ImageLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13838,
                new Class[]{View.class}, ImageLayoutBinding.class);
        if (result.isSupported) {
            return (ImageLayoutBinding) result.result;
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Labeled block: each null lookup breaks out with id holding the missing view's id.
        missingId: {
            id = R.id.img_content;
            SubsamplingScaleImageView imgContent = rootView.findViewById(id);
            if (imgContent == null) {
                break missingId;
            }

            id = R.id.layout_loading;
            View layoutLoading = rootView.findViewById(id);
            if (layoutLoading == null) {
                break missingId;
            }
            // Wrapping happens only after the null check, so the nested bind always receives an
            // existing view.
            SupportBusyProgressDialogBinding binding_layoutLoading = SupportBusyProgressDialogBinding.bind(layoutLoading);

            // Unchecked cast; a root that is not a FrameLayout throws ClassCastException here.
            return new ImageLayoutBinding((FrameLayout) rootView, imgContent, binding_layoutLoading);
        }
        // Reports only the first missing view: if img_content is absent, layout_loading is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
