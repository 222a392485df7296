/*
 * Binds the large rounded-image layout, exposing one count text, three image views and an ad label
 * as typed, non-null fields. inflate produces the layout root and passes it to bind. bind locates
 * the five children in a fixed order and constructs the binding once all are present. If one is
 * missing, bind throws with that view's resource name. PatchProxy is offered each public call
 * first and can return a replacement result.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.BaseConstraintLayout;

public final class LayoutBusinessLargeImgRoundBinding implements ViewBinding {
    /**
     * Null by default; each PatchProxy.proxy call in this class receives it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Exposed as BaseConstraintLayout by getRootView and as View by getRoot.
     */
    @NonNull
    private final BaseConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView imgNum;

    @NonNull
    public final AppCompatImageView longImgView;

    @NonNull
    public final AppCompatImageView shortImgView;

    @NonNull
    public final AppCompatTextView tvAd;

    @NonNull
    public final AppCompatImageView videoImg;

    /**
     * Private, so every instance passes through the checks in bind.
     */
    private LayoutBusinessLargeImgRoundBinding(@NonNull BaseConstraintLayout rootView, @NonNull AppCompatTextView imgNum, @NonNull AppCompatImageView longImgView, @NonNull AppCompatImageView shortImgView, @NonNull AppCompatTextView tvAd, @NonNull AppCompatImageView videoImg) {
        this.rootView = rootView;
        this.imgNum = imgNum;
        this.longImgView = longImgView;
        this.shortImgView = shortImgView;
        this.tvAd = tvAd;
        this.videoImg = videoImg;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Instance call with no arguments; a supported result stands in for getRootView.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15875, new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootView();
    }

    @NonNull
    public BaseConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutBusinessLargeImgRoundBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15872, new Class[]{LayoutInflater.class}, LayoutBusinessLargeImgRoundBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessLargeImgRoundBinding) result.result;
        }
        // No parent is given, so no layout parameters come from one, and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutBusinessLargeImgRoundBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent becomes a Byte of 1 or 0 inside the argument array.
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15873, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutBusinessLargeImgRoundBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessLargeImgRoundBinding) result.result;
        }
        // Always inflates without attaching, so the returned view is the layout root whether or
        // not a parent is given.
        View root = inflater.inflate(R.layout.layout_business_large_img_round, parent, false);
        // parent must be non-null when this is true, or addView throws a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutBusinessLargeImgRoundBinding bind(@NonNull View rootView) {
        // Holds the first missing child's id and is used only to build the error message.
        int id;
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15874, new Class[]{View.class}, LayoutBusinessLargeImgRoundBinding.class);
        if (result.isSupported) {
            return (LayoutBusinessLargeImgRoundBinding) result.result;
        }
        // Order of checks is img_num, long_img_view, short_img_view, tv_ad, video_img. Each check
        // runs only after the earlier ones succeed, and a found view of the wrong class fails its
        // cast.
        AppCompatTextView imgNum = (AppCompatTextView) rootView.findViewById(R.id.img_num);
        if (imgNum == null) {
            id = R.id.img_num;
        } else {
            AppCompatImageView longImgView = (AppCompatImageView) rootView.findViewById(R.id.long_img_view);
            if (longImgView == null) {
                id = R.id.long_img_view;
            } else {
                AppCompatImageView shortImgView = (AppCompatImageView) rootView.findViewById(R.id.short_img_view);
                if (shortImgView == null) {
                    id = R.id.short_img_view;
                } else {
                    AppCompatTextView tvAd = (AppCompatTextView) rootView.findViewById(R.id.tv_ad);
                    if (tvAd == null) {
                        id = R.id.tv_ad;
                    } else {
                        AppCompatImageView videoImg = (AppCompatImageView) rootView.findViewById(R.id.video_img);
                        if (videoImg != null) {
                            // All five views were found; the root cast throws if the root is not a
                            // BaseConstraintLayout.
                            return new LayoutBusinessLargeImgRoundBinding((BaseConstraintLayout) rootView, imgNum, longImgView, shortImgView, tvAd, videoImg);
                        }
                        id = R.id.video_img;
                    }
                }
            }
        }
        // For example, with only video_img absent, every earlier lookup succeeds, id is set to
        // video_img, and its full resource name ends the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
