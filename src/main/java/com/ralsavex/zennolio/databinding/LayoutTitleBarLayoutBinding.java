/*
 * Binds the title bar layout, exposing two image views, two text views, and the ConstraintLayout
 * root under two names, rootView and layoutRoot. inflate creates the view tree and passes its root
 * to bind. bind checks the required children in a fixed order (img_action, img_back, tv_action,
 * tv_title) and throws for the first one that is absent. Each method first defers to PatchProxy
 * using the shared changeQuickRedirect, and returns the proxy's cast result when isSupported is
 * set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutTitleBarLayoutBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgAction;

    @NonNull
    public final ImageView imgBack;

    /**
     * Holds the same object as rootView. bind fills both from the root it was given, so this is
     * not a separate child found by id.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final TextView tvAction;

    @NonNull
    public final TextView tvTitle;

    private LayoutTitleBarLayoutBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView imgAction, @NonNull ImageView imgBack,
            @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvAction,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.imgAction = imgAction;
        this.imgBack = imgBack;
        this.layoutRoot = layoutRoot;
        this.tvAction = tvAction;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16193, new Class[0], View.class);
        if(proxyResult.isSupported){return (ConstraintLayout) proxyResult.result; }
        return rootView;
    }

    @NonNull
    public static LayoutTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16190, new Class[]{LayoutInflater.class}, LayoutTitleBarLayoutBinding.class);
        if(proxyResult.isSupported){return (LayoutTitleBarLayoutBinding) proxyResult.result; }
        // Delegates with no parent and no attach, so the caller decides where the title bar is
        // added.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTitleBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
		 // The boolean reaches the proxy boxed as a Byte of 1 or 0, while the parameter type
		 // passed alongside it is Boolean.TYPE.
		 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 16191, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutTitleBarLayoutBinding.class);
        if(proxyResult.isSupported){return (LayoutTitleBarLayoutBinding) proxyResult.result; }
        // Inflated unattached so that the returned view is the layout root rather than the parent;
        // bind relies on receiving the root.
        View root = inflater.inflate(R.layout.layout_title_bar_layout, parent, false);
        if (attachToParent) {
            // Runs only when attachToParent is true, so parent must not be null in that case.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTitleBarLayoutBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16192, new Class[]{View.class}, LayoutTitleBarLayoutBinding.class);
        if(proxyResult.isSupported){return (LayoutTitleBarLayoutBinding) proxyResult.result; }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // id is reassigned before each lookup, so a break carries the id of the view just
            // searched.
            id = R.id.img_action;
            ImageView imgAction = rootView.findViewById(id);
            if (imgAction == null) {
                break missingId;
            }

            id = R.id.img_back;
            ImageView imgBack = rootView.findViewById(id);
            if (imgBack == null) {
                break missingId;
            }

            // No lookup happens here: the root itself becomes layoutRoot, so this step cannot
            // fail. The cast throws ClassCastException, however, if the root is not a
            // ConstraintLayout.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.tv_action;
            TextView tvAction = rootView.findViewById(id);
            if (tvAction == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            return new LayoutTitleBarLayoutBinding((ConstraintLayout) rootView, imgAction, imgBack,
                    layoutRoot, tvAction, tvTitle);
        }
        // If img_action and img_back are found but tv_action is not, the break leaves id at
        // R.id.tv_action and the message names that id. In that case tv_title is never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
