/*
 * Binds the views of the Lottie placeholder variant that adds a jump button and a network image
 * view, exposing the animation, button, image frame, local image, network image, text and root as
 * fields. inflate forwards to the three-argument form, which inflates the layout and passes the
 * root to bind. bind checks six children by id in order and builds the instance, or throws naming
 * the first one missing. Before any of this, each public method asks PatchProxy with the static
 * changeQuickRedirect and returns the proxied result when isSupported is set.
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
import com.ralsavex.uilib.common.CommonStyleButton;
import com.ralsavex.uilib.image.ZZImageView;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;
import com.ralsavex.uilib.view.ExcludeFontPaddingTextView;

import app.resources2.IdResources;
import app.resources2.LayoutIds;

public final class LayoutPlaceHolderLottieNetBtnBinding implements ViewBinding {

    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LottieAnimationView animation;

    @NonNull
    public final CommonStyleButton btnJump;

    @NonNull
    public final FrameLayout imageLayout;

    @NonNull
    public final ZZImageView img;

    /**
     * The root view itself, cast to ConstraintLayout in bind, not a separate child.
     */
    @NonNull
    public final ConstraintLayout placeHolder;

    /**
     * Found under id sdv_net_img and required like the other children, so a layout without it
     * cannot be bound.
     */
    @NonNull
    public final ZZSimpleDraweeView sdvNetImg;

    @NonNull
    public final ExcludeFontPaddingTextView text;

    /**
     * Reached only from bind, after all six lookups are non-null, so every NonNull field holds a
     * real view.
     */
    private LayoutPlaceHolderLottieNetBtnBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LottieAnimationView animation, @NonNull CommonStyleButton btnJump,
                                                 @NonNull FrameLayout imageLayout, @NonNull ZZImageView img,
                                                 @NonNull ConstraintLayout placeHolder, @NonNull ZZSimpleDraweeView sdvNetImg,
                                                 @NonNull ExcludeFontPaddingTextView text) {
        this.rootView = rootView;
        this.animation = animation;
        this.btnJump = btnJump;
        this.imageLayout = imageLayout;
        this.img = img;
        this.placeHolder = placeHolder;
        this.sdvNetImg = sdvNetImg;
        this.text = text;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutPlaceHolderLottieNetBtnBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 32065, new Class[]{LayoutInflater.class}, LayoutPlaceHolderLottieNetBtnBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieNetBtnBinding) proxyResult.result;
        }
        // Without a parent the root is inflated detached and gets no layout params from a
        // container.
        return inflate(inflater, null, false);
    }
    @Override
    @NonNull
    public View getRoot() {
        // With no proxied result, getRoot hands back the ConstraintLayout root as a View, as
        // ViewBinding expects.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 32068, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static LayoutPlaceHolderLottieNetBtnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 32066, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutPlaceHolderLottieNetBtnBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieNetBtnBinding) proxyResult.result;
        }
        // attachToRoot is fixed at false so the inflater returns the root itself for bind; a true
        // attachToParent with a null parent fails at addView with NullPointerException.
        View root = inflater.inflate(LayoutIds.layout_place_holder_lottie_net_btn, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutPlaceHolderLottieNetBtnBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 32067, new Class[]{View.class}, LayoutPlaceHolderLottieNetBtnBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutPlaceHolderLottieNetBtnBinding) proxyResult.result;
        }
        // Tracks the id being looked up so a missing view can be named in the exception.
        int id;
        missingId:
        {
            // Lookups run animation, btn_jump, imageLayout, img, sdv_net_img, text; the first null
            // breaks out with id set to that view, so with btn_jump missing the message names
            // btn_jump and the later ids are never searched.
            id = IdResources.animation;
            LottieAnimationView animation = rootView.findViewById(id);
            if (animation == null) {
                break missingId;
            }

            id = IdResources.btn_jump;
            CommonStyleButton btnJump = rootView.findViewById(id);
            if (btnJump == null) {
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

            // ClassCastException here if the root is not a ConstraintLayout; it is reached only
            // when the four lookups before it have passed.
            ConstraintLayout placeHolder = (ConstraintLayout) rootView;

            id = IdResources.sdv_net_img;
            ZZSimpleDraweeView sdvNetImg = rootView.findViewById(id);
            if (sdvNetImg == null) {
                break missingId;
            }

            id = IdResources.text;
            ExcludeFontPaddingTextView text = rootView.findViewById(id);
            if (text == null) {
                break missingId;
            }

            return new LayoutPlaceHolderLottieNetBtnBinding((ConstraintLayout) rootView, animation,
                    btnJump, imageLayout, img, placeHolder, sdvNetImg, text);
        }
        // Only a break reaches this line, so id names the failed lookup and the exception message
        // carries its resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
