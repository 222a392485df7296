/*
 * Binds the views of the centered Lottie placeholder layout into fields for the animation, image
 * frame, image, text and root. Callers either inflate, where the one-argument form forwards to the
 * three-argument form with no parent, or pass an existing view straight to bind. Both paths end in
 * bind, which finds each child by id in a set order and throws if one is missing. Each public
 * method checks PatchProxy with the static changeQuickRedirect first and, when isSupported is set,
 * returns the proxied result instead of running its body.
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

public final class LayoutPlaceHolderLottieCenterBinding implements ViewBinding {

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
     * Holds the root view again, cast to ConstraintLayout, rather than a child found by id.
     */
    @NonNull
    public final ConstraintLayout placeHolder;

    @NonNull
    public final ZZTextView text;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private LayoutPlaceHolderLottieCenterBinding(@NonNull ConstraintLayout rootView,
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
    public static LayoutPlaceHolderLottieCenterBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32061, new Class[]{LayoutInflater.class}, LayoutPlaceHolderLottieCenterBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieCenterBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @Override
    @NonNull
    public View getRoot() {
        // When the proxy gives no result, getRoot returns the same ConstraintLayout as
        // getRootView, typed as View for the ViewBinding contract.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32064, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutPlaceHolderLottieCenterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32062, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPlaceHolderLottieCenterBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieCenterBinding) proxyResult.result;
        }
        // The parent, when given, only supplies layout params here; attaching happens in the next
        // step, so bind receives the inflated root itself.
        View root = inflater.inflate(LayoutIds.layout_place_holder_lottie_center, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlaceHolderLottieCenterBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32063, new Class[]{View.class}, LayoutPlaceHolderLottieCenterBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieCenterBinding) proxyResult.result;
        }
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId:
        {
            // Each lookup writes its id before searching, so a break at any step leaves the id of
            // the missing view; if only text is missing, the three earlier lookups pass and id
            // ends as IdResources.text.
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

            // Throws ClassCastException for a root that is not a ConstraintLayout, but is reached
            // only when animation, imageLayout and img were all found.
            ConstraintLayout placeHolder = (ConstraintLayout) rootView;

            id = IdResources.text;
            ZZTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new LayoutPlaceHolderLottieCenterBinding((ConstraintLayout) rootView, animation,
                    imageLayout, img, placeHolder, text);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name so the message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
