/*
 * Turns the item_evaluate_photo layout into a binding object that holds its FrameLayout root, a
 * ZZSimpleDraweeView and a TextView. inflate builds the view tree and passes its root to bind,
 * which finds both children by id and then calls the private constructor. bind throws a
 * NullPointerException naming the first id it could not find. bind, both inflate methods and
 * getRoot first call PatchProxy with the shared static changeQuickRedirect, and they use its
 * result when that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.image.ZZSimpleDraweeView;

public final class ItemEvaluatePhotoBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    public final ZZSimpleDraweeView draweeView;

    /**
     * This holds the view given to bind, cast to FrameLayout. No public field exposes it, so
     * getRoot and getRoot_2 are the only ways to reach it.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView remainingCount;

    private ItemEvaluatePhotoBinding(@NonNull FrameLayout rootView, @NonNull ZZSimpleDraweeView draweeView, @NonNull TextView remainingCount) {
        this.rootView = rootView;
        this.draweeView = draweeView;
        this.remainingCount = remainingCount;
    }

    /**
     * bind checks drawee_view first and remaining_count second; missingId follows that order, so
     * when both are absent the message names drawee_view.
     */
    @NonNull
    public static ItemEvaluatePhotoBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15486, new Class[]{View.class}, ItemEvaluatePhotoBinding.class);
        if (proxy.isSupported) {
            return (ItemEvaluatePhotoBinding) proxy.result;
        }
        // id of the view being looked up, reported if it is missing
        int missingId = R.id.drawee_view;
        // The found view must be a ZZSimpleDraweeView or a subclass of it; any other class makes
        // this cast throw a ClassCastException.
        ZZSimpleDraweeView draweeView = (ZZSimpleDraweeView) view.findViewById(R.id.drawee_view);
        if (draweeView != null) {
            missingId = R.id.remaining_count;
            TextView remainingCount = (TextView) view.findViewById(R.id.remaining_count);
            if (remainingCount != null) {
                // The root is cast to FrameLayout only here, after both children have been found,
                // so a root of another class throws a ClassCastException at this point.
                return new ItemEvaluatePhotoBinding((FrameLayout) view, draweeView, remainingCount);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @NonNull
    public static ItemEvaluatePhotoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15484, new Class[]{LayoutInflater.class}, ItemEvaluatePhotoBinding.class);
        return proxy.isSupported ? (ItemEvaluatePhotoBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15487, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : getRoot_2();
    }

    @NonNull
    public FrameLayout getRoot_2() {
        return this.rootView;
    }

    /**
     * When attachToParent is true, viewGroup must be non-null. The view is added before bind runs,
     * so it stays attached even if bind then throws.
     */
    @NonNull
    public static ItemEvaluatePhotoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15485, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemEvaluatePhotoBinding.class);
        if (proxy.isSupported) {
            return (ItemEvaluatePhotoBinding) proxy.result;
        }
        View inflate = layoutInflater.inflate(R.layout.item_evaluate_photo, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }
}
