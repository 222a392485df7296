/*
 * Binds the privacy interrupt dialog layout under a ConstraintLayout root. The layout holds two
 * divider views, a ZZFrameLayout container, and four ZZTextView fields for the title, the content
 * and the negative and positive actions. inflate builds the tree and passes its root to bind. bind
 * looks up the seven children in the order of the fields. It then either constructs the binding
 * from all of them or throws a NullPointerException naming the first id it could not find. Every
 * method checks PatchProxy with the shared changeQuickRedirect first, and returns the proxy's cast
 * result when isSupported is true.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZFrameLayout;
import com.ralsavex.uilib.common.ZZTextView;

public final class PrivacyDialogPrivacyInterruptBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed only as View, so bind accepts a view of any class under this id; dividerVertical is
     * the same.
     */
    @NonNull
    public final View divider;

    @NonNull
    public final View dividerVertical;

    @NonNull
    public final ZZFrameLayout fragmentContainer;

    @NonNull
    public final ZZTextView tvContent;

    @NonNull
    public final ZZTextView tvNegative;

    @NonNull
    public final ZZTextView tvPositive;

    @NonNull
    public final ZZTextView tvTitle;

    private PrivacyDialogPrivacyInterruptBinding(@NonNull ConstraintLayout rootView,
            @NonNull View divider, @NonNull View dividerVertical,
            @NonNull ZZFrameLayout fragmentContainer, @NonNull ZZTextView tvContent,
            @NonNull ZZTextView tvNegative, @NonNull ZZTextView tvPositive,
            @NonNull ZZTextView tvTitle) {
        this.rootView = rootView;
        this.divider = divider;
        this.dividerVertical = dividerVertical;
        this.fragmentContainer = fragmentContainer;
        this.tvContent = tvContent;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Unless the proxy answers, this returns the root view that bind received.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16201, new Class[0], View.class);
        if(proxyResult.isSupported){return (ConstraintLayout) proxyResult.result; }
        return rootView;
    }

    @NonNull
    public static PrivacyDialogPrivacyInterruptBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16198, new Class[]{LayoutInflater.class}, PrivacyDialogPrivacyInterruptBinding.class);
        if(proxyResult.isSupported){return (PrivacyDialogPrivacyInterruptBinding) proxyResult.result; }
        // Delegates with a null parent and attachToParent false, so the returned root stays
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivacyDialogPrivacyInterruptBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
		 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 16199, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, PrivacyDialogPrivacyInterruptBinding.class);
        if(proxyResult.isSupported){return (PrivacyDialogPrivacyInterruptBinding) proxyResult.result; }
        // Inflated with attachToRoot false so that the layout root itself is returned for bind.
        // With true, the inflater would return the parent instead.
        View root = inflater.inflate(R.layout.privacy_dialog_privacy_interrupt, parent, false);
        if (attachToParent) {
            // Executed only for attachToParent true, which needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PrivacyDialogPrivacyInterruptBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16200, new Class[]{View.class}, PrivacyDialogPrivacyInterruptBinding.class);
        if(proxyResult.isSupported){return (PrivacyDialogPrivacyInterruptBinding) proxyResult.result; }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Each id is set before its lookup, so whichever check fails, the break carries that
            // view's id.
            id = R.id.divider;
            View divider = rootView.findViewById(id);
            if (divider == null) {
                break missingId;
            }

            id = R.id.divider_vertical;
            View dividerVertical = rootView.findViewById(id);
            if (dividerVertical == null) {
                break missingId;
            }

            id = R.id.fragment_container;
            // findViewById is generic and its result is cast on assignment. A view of another
            // class under this id therefore throws ClassCastException here instead of the
            // missing-view error.
            ZZFrameLayout fragmentContainer = rootView.findViewById(id);
            if (fragmentContainer == null) {
                break missingId;
            }

            id = R.id.tv_content;
            ZZTextView tvContent = rootView.findViewById(id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tv_negative;
            ZZTextView tvNegative = rootView.findViewById(id);
            if (tvNegative == null) {
                break missingId;
            }

            id = R.id.tv_positive;
            ZZTextView tvPositive = rootView.findViewById(id);
            if (tvPositive == null) {
                break missingId;
            }

            id = R.id.tv_title;
            ZZTextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // Arguments must follow the constructor's parameter order. The four ZZTextView
            // arguments share a type, so swapping any of them would still compile but bind the
            // wrong views to the fields.
            return new PrivacyDialogPrivacyInterruptBinding((ConstraintLayout) rootView, divider,
                    dividerVertical, fragmentContainer, tvContent, tvNegative, tvPositive, tvTitle);
        }
        // For instance, if the first five views exist but tv_positive does not, id holds
        // R.id.tv_positive, tv_title is never looked up, and the message names tv_positive.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
