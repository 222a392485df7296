/*
 * Gives typed access to the views of layout_clue_label: a HeroConstraintLayout root with a
 * background image and a text view. Inflating through either inflate overload, or passing an
 * existing view to bind, always arrives at bind, which resolves both children and builds the
 * instance. Every method except getRootView and the constructor first asks PatchProxy, via
 * changeQuickRedirect, for a replacement result. It returns that result when it is supported.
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
import com.ralsavex.zennolio.common.widget.HeroConstraintLayout;

public final class LayoutClueLabelBinding implements ViewBinding {
    /**
     * Handed to every PatchProxy.proxy call in this class. Static methods pass null as target and
     * true, while getRoot passes this and false.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView bgImg;

    @NonNull
    public final AppCompatTextView tvInfo;

    private LayoutClueLabelBinding(@NonNull HeroConstraintLayout rootView,
                                   @NonNull AppCompatImageView bgImg,
                                   @NonNull AppCompatTextView tvInfo) {
        this.rootView = rootView;
        this.bgImg = bgImg;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public HeroConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutClueLabelBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15902, new Class[]{LayoutInflater.class}, LayoutClueLabelBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueLabelBinding) proxyResult.result;
        }
        // Equivalent to inflating with no parent and no attachment. The root therefore gets no
        // layout params until it is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueLabelBinding inflate(@NonNull LayoutInflater inflater,
                                                 @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15903, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueLabelBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueLabelBinding) proxyResult.result;
        }
        // attachToRoot is always false and the parent only shapes layout params. addView below
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_clue_label, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueLabelBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15904, new Class[]{View.class}, LayoutClueLabelBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueLabelBinding) proxyResult.result;
        }
        int id;
        // id holds the ID being looked up at each step, so on break it points at the missing
        // child. If bg_img is absent, the message names bg_img and tv_info is never looked up.
        missingId:
        {
            id = R.id.bg_img;
            AppCompatImageView bgImg = rootView.findViewById(id);
            if (bgImg == null) {
                break missingId;
            }
            id = R.id.tv_info;
            AppCompatTextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }
            // The cast fails with ClassCastException when rootView is some other view type.
            return new LayoutClueLabelBinding((HeroConstraintLayout) rootView, bgImg, tvInfo);
        }
        // getResourceName turns the int ID into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15905, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }
}
