/*
 * Binds the layout_clue_filter resource to typed fields: a HeroLinearLayout root, an image view
 * and a text view. Both inflate overloads end in bind, which looks up each child by ID and calls
 * the private constructor. Each static and instance entry point first hands its arguments to
 * PatchProxy with changeQuickRedirect. When that result reports isSupported, the method returns it
 * instead of running its own body.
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
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutClueFilterBinding implements ViewBinding {
    /**
     * Shared by every method here. While it yields a supported result, the method bodies below are
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroLinearLayout rootView;

    @NonNull
    public final AppCompatImageView rightImg;

    @NonNull
    public final AppCompatTextView tvInfo;

    private LayoutClueFilterBinding(@NonNull HeroLinearLayout rootView,
                                    @NonNull AppCompatImageView rightImg,
                                    @NonNull AppCompatTextView tvInfo) {
        this.rootView = rootView;
        this.rightImg = rightImg;
        this.tvInfo = tvInfo;
    }

    @NonNull
    public HeroLinearLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutClueFilterBinding inflate(@NonNull LayoutInflater inflater) {
        // Null is the target because the method is static. The true flag matches that, while
        // getRoot passes this and false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15898, new Class[]{LayoutInflater.class}, LayoutClueFilterBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueFilterBinding) proxyResult.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutClueFilterBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean travels as a Byte of 1 or 0, though the type array lists boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15899, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutClueFilterBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueFilterBinding) proxyResult.result;
        }
        // Parent only supplies layout params here and attaching is done by hand. So attachToParent
        // true with a null parent throws at addView.
        View root = inflater.inflate(R.layout.layout_clue_filter, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutClueFilterBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15900, new Class[]{View.class}, LayoutClueFilterBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutClueFilterBinding) proxyResult.result;
        }
        int id;
        // Each ID is stored before its lookup, so a break leaves id naming the first missing
        // child. For example, it holds R.id.tv_info when only right_img is found.
        missingId:
        {
            id = R.id.right_img;
            AppCompatImageView rightImg = rootView.findViewById(id);
            if (rightImg == null) {
                break missingId;
            }
            id = R.id.tv_info;
            AppCompatTextView tvInfo = rootView.findViewById(id);
            if (tvInfo == null) {
                break missingId;
            }
            // Throws ClassCastException if the root is not a HeroLinearLayout, even when both
            // children were found.
            return new LayoutClueFilterBinding((HeroLinearLayout) rootView, rightImg, tvInfo);
        }
        // Reached only by a break. getResourceName yields a package:type/entry name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15901, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        // Same object as getRootView, widened to View for the ViewBinding interface.
        return getRootView();
    }
}
