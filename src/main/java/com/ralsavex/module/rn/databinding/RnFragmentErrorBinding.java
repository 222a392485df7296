/*
 * Binds the RN fragment error layout, a ConstraintLayout root with one required
 * LottieAnimationView found by ID, to typed fields. inflate builds rn_fragment_error and passes
 * the root to bind, which performs the single lookup or throws. Each method first lets PatchProxy
 * answer the call and returns that result when it is supported.
 */
package com.ralsavex.module.rn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;

import app.rn.RnLayoutResources;
import app.rn.ViewIds;

public final class RnFragmentErrorBinding implements ViewBinding {
    /**
     * Static hook that every method here passes to PatchProxy.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The one required child; bind fails if the layout lacks the loading_image_view ID.
     */
    @NonNull
    public final LottieAnimationView loadingImageView;

    private RnFragmentErrorBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView loadingImageView) {
        this.rootView = rootView;
        this.loadingImageView = loadingImageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The result is declared as View but cast to ConstraintLayout when supported.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 23715, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static RnFragmentErrorBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 23712, new Class[]{LayoutInflater.class}, RnFragmentErrorBinding.class);
        if (proxyResult.isSupported) {
            return (RnFragmentErrorBinding) proxyResult.result;
        }
        // Shortcut with no parent and no attach; the caller places the returned root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RnFragmentErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 23713, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, RnFragmentErrorBinding.class);
        if (proxyResult.isSupported) {
            return (RnFragmentErrorBinding) proxyResult.result;
        }
        // Never attached here, so the layout root itself reaches bind; attaching happens below
        // only on request.
        View root = inflater.inflate(RnLayoutResources.rn_fragment_error, parent, false);
        if (attachToParent) {
            // Requires a non-null parent, or this throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RnFragmentErrorBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 23714, new Class[]{View.class}, RnFragmentErrorBinding.class);
        if (proxyResult.isSupported) {
            return (RnFragmentErrorBinding) proxyResult.result;
        }
        // Only one lookup, so on failure id always names loading_image_view in the message.
        int id = ViewIds.loading_image_view;
        LottieAnimationView loadingImageView = rootView.findViewById(id);
        if (loadingImageView != null) {
            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new RnFragmentErrorBinding((ConstraintLayout) rootView, loadingImageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The missing view is reported as NullPointerException carrying its full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
