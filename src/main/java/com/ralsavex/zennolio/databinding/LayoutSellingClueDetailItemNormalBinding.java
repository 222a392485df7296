/*
 * Binds the layout_selling_clue_detail_item_normal view tree and exposes its AlignImgTextView and
 * its title text view as fields that are never null. inflate creates the view tree and then always
 * goes through bind, which checks both children and builds the instance. getRoot hands back the
 * ConstraintLayout root through getRootView. Each method except getRootView first checks with
 * PatchProxy and returns the proxy's result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.selling.view.AlignImgTextView;

public final class LayoutSellingClueDetailItemNormalBinding implements ViewBinding {
    /**
     * PatchProxy reads this hook in both the instance method and the static methods, so it is kept
     * per class and not per instance.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AlignImgTextView clNormal;

    @NonNull
    public final AppCompatTextView tvTitle;

    private LayoutSellingClueDetailItemNormalBinding(@NonNull ConstraintLayout rootView,
            @NonNull AlignImgTextView clNormal, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.clNormal = clNormal;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        // Unlike the static methods, this call passes the current instance as the target, with the
        // static flag set to false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16161, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @NonNull
    public static LayoutSellingClueDetailItemNormalBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16158, new Class[]{LayoutInflater.class}, LayoutSellingClueDetailItemNormalBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueDetailItemNormalBinding) proxyResult.result;
        }
        // This form delegates to the three-argument inflate with a null parent and no attaching,
        // so the root is built without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSellingClueDetailItemNormalBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent becomes Byte 1 when true and Byte 0 when false, so it can travel in the
        // proxy's Object argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16159, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutSellingClueDetailItemNormalBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueDetailItemNormalBinding) proxyResult.result;
        }
        // The layout is inflated with parent for layout params but without attaching; attaching is
        // done separately below, which keeps the return value equal to the layout root.
        View root = inflater.inflate(R.layout.layout_selling_clue_detail_item_normal, parent, false);
        if (attachToParent) {
            // Passing true together with a null parent makes this addView call throw a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSellingClueDetailItemNormalBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16160, new Class[]{View.class}, LayoutSellingClueDetailItemNormalBinding.class);
        if (proxyResult.isSupported) {
            return (LayoutSellingClueDetailItemNormalBinding) proxyResult.result;
        }
        // Lookups run in a fixed order, cl_normal first and then tv_title, and id keeps the last
        // id that was tried. If both views are missing, only cl_normal is reported.
        int id;
        missingId: {
            id = R.id.cl_normal;
            AlignImgTextView clNormal = rootView.findViewById(id);
            if (clNormal == null) {
                break missingId;
            }

            id = R.id.tv_title;
            AppCompatTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast to ConstraintLayout, so binding any other root type fails with a
            // ClassCastException before an instance exists.
            return new LayoutSellingClueDetailItemNormalBinding((ConstraintLayout) rootView, clNormal,
                    tvTitle);
        }
        // getResourceName yields the full package:type/entry name, which makes the message name
        // the exact view that is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
