/*
 * Builds a typed handle over the item_evaluate_reply_photo layout, which has a FrameLayout root,
 * an image view and a count TextView. Callers either use one of the two inflate methods, both of
 * which end in bind, or call bind on a view they already hold. Every public method first offers
 * its call to the Robust PatchProxy hook through the shared static changeQuickRedirect field. If
 * the hook reports isSupported, the method returns the hook's result and skips its own body.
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

public final class ItemEvaluateReplyPhotoBinding implements ViewBinding {
    /**
     * Static redirect that every method here reads. It starts null, and while it gives no
     * supported result, each method runs its plain body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final ZZSimpleDraweeView draweeView;
    @NonNull
    public final TextView remainingCount;
    @NonNull
    private final FrameLayout rootView;

    private ItemEvaluateReplyPhotoBinding(@NonNull FrameLayout rootView, @NonNull ZZSimpleDraweeView draweeView, @NonNull TextView remainingCount) {
        this.rootView = rootView;
        this.draweeView = draweeView;
        this.remainingCount = remainingCount;
    }

    @NonNull
    public static ItemEvaluateReplyPhotoBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, ItemEvaluateReplyPhotoBinding.changeQuickRedirect, true, 15490, new Class[]{View.class}, ItemEvaluateReplyPhotoBinding.class);
        if (proxyResult.isSupported) {
            return (ItemEvaluateReplyPhotoBinding) proxyResult.result;
        }
        // id always holds the ID being looked up, so the exception below names the first view that
        // is missing. For example, if drawee_view is found but remaining_count is not, id is
        // R.id.remaining_count and the message names remaining_count.
        int id = R.id.drawee_view;
        ZZSimpleDraweeView draweeView = rootView.findViewById(R.id.drawee_view);
        if (draweeView != null) {
            id = R.id.remaining_count;
            TextView remainingCount = rootView.findViewById(R.id.remaining_count);
            if (remainingCount != null) {
                // Runs only after both lookups succeed. The cast throws ClassCastException if the
                // layout root is not a FrameLayout.
                return new ItemEvaluateReplyPhotoBinding((FrameLayout) rootView, draweeView, remainingCount);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @NonNull
    public static ItemEvaluateReplyPhotoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, ItemEvaluateReplyPhotoBinding.changeQuickRedirect, true, 15488, new Class[]{LayoutInflater.class}, ItemEvaluateReplyPhotoBinding.class);
        if (proxyResult.isSupported) {
            return (ItemEvaluateReplyPhotoBinding) proxyResult.result;
        } else {
            return inflate(inflater, null, false);
        }
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, ItemEvaluateReplyPhotoBinding.changeQuickRedirect, false, 15491, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public static ItemEvaluateReplyPhotoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, ItemEvaluateReplyPhotoBinding.changeQuickRedirect, true, 15489, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemEvaluateReplyPhotoBinding.class);
        if (proxyResult.isSupported) {
            return (ItemEvaluateReplyPhotoBinding) proxyResult.result;
        }
        // Passing parent with attachToRoot false lets the inflater build layout params from
        // parent. Attaching is done separately below, so bind always receives the item root rather
        // than the parent.
        View root = inflater.inflate(R.layout.item_evaluate_reply_photo, parent, false);
        if (attachToParent) {
            // parent must be non-null when attachToParent is true, or this throws
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public FrameLayout getRoot_2() {
        return this.rootView;
    }
}
