/*
 * Gathers the views of the Lottie placeholder layout into one object, so callers reach the
 * animation, image frame, image and text through fields. The one-argument inflate delegates to the
 * three-argument one, which inflates the layout and hands its root to bind. bind looks up each
 * child by id and builds the instance through the private constructor. Every public method first
 * calls PatchProxy with the shared changeQuickRedirect and returns that result when isSupported is
 * set, running its own body only otherwise.
 */
package com.ralsavex.uilib.zzplaceholder.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.uilib.common.ZZTextView;
import com.ralsavex.uilib.image.ZZImageView;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

public final class LayoutPlaceHolderLottieBinding implements ViewBinding {

    /**
     * Static and shared by all methods of this class, so whatever it holds affects every
     * PatchProxy check below.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final ZZImageView img;

    /**
     * Not a separate child: bind fills this with the root view itself, so it is the same object as
     * rootView.
     */
    @NonNull
    public final ConstraintLayout placeHolder;

    @NonNull
    public final ZZTextView text;

    /**
     * Called only from bind after every lookup has returned a non-null view, which keeps the
     * NonNull fields true.
     */
    private LayoutPlaceHolderLottieBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull LottieAnimationView animation, @NonNull FrameLayout imageLayout, @NonNull ZZImageView img,
                                           @NonNull ConstraintLayout placeHolder, @NonNull ZZTextView text) {
        this.rootView = rootView;
        this.animation = animation;
        this.imageLayout = imageLayout;
        this.img = img;
        this.placeHolder = placeHolder;
        this.text = text;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutPlaceHolderLottieBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32057, new Class[]{LayoutInflater.class}, LayoutPlaceHolderLottieBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieBinding) proxyResult.result;
        }
        // A null parent and no attach give a detached root whose layout params are not taken from
        // any parent.
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32060, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutPlaceHolderLottieBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32058, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPlaceHolderLottieBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieBinding) proxyResult.result;
        }
        // Inflating with attachToRoot false and adding by hand means the root, not the parent,
        // reaches bind; if attachToParent is true while parent is null, addView throws
        // NullPointerException.
        View root = inflater.inflate(LayoutIds.layout_place_holder_lottie, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlaceHolderLottieBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32059, new Class[]{View.class}, LayoutPlaceHolderLottieBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieBinding) proxyResult.result;
        }
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId:
        {
            // The first null lookup breaks out with id still naming that view; for example, with
            // animation found but imageLayout absent, id holds IdResources.imageLayout when
            // control reaches the throw.
            id = IdResources.animation;
            LottieAnimationView animation = rootView.findViewById(id);
            if (animation == null) {
                break missingId;
            }

            id = IdResources.imageLayout;
            FrameLayout imageLayout = rootView.findViewById(id);
            if (imageLayout == null) {
                break missingId;
            }

            id = IdResources.img;
            ZZImageView img = rootView.findViewById(id);
            if (img == null) {
                break missingId;
            }

            // Casting the root throws ClassCastException if the layout's top view is not a
            // ConstraintLayout, though only after the three lookups above have succeeded.
            ConstraintLayout placeHolder = (ConstraintLayout) rootView;

            id = IdResources.text;
            ZZTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new LayoutPlaceHolderLottieBinding((ConstraintLayout) rootView, animation, imageLayout,
                    img, placeHolder, text);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
