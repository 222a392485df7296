/*
 * Binds the tip layout: a ConstraintLayout root holding a single TextView, reachable as tip.
 * inflate builds the view tree and hands its root to bind. bind either wraps the root and the tip
 * view or throws a NullPointerException carrying the resource name of the missing id. As in every
 * method here, a supported PatchProxy result short-circuits the normal body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class LayoutTipViewBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tip;

    private LayoutTipViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tip) {
        this.rootView = rootView;
        this.tip = tip;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16189, new Class[0], View.class);
        if(proxyResult.isSupported){return (ConstraintLayout) proxyResult.result; }
        return rootView;
    }

    @NonNull
    public static LayoutTipViewBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16186, new Class[]{LayoutInflater.class}, LayoutTipViewBinding.class);
        if(proxyResult.isSupported){return (LayoutTipViewBinding) proxyResult.result; }
        // Equivalent to inflating with a null parent and no attach, so the root comes back
        // detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutTipViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
		 PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater,parent,new Byte(attachToParent?(byte)1:(byte)0)}, null, changeQuickRedirect, true, 16187, new Class[]{LayoutInflater.class,ViewGroup.class,Boolean.TYPE}, LayoutTipViewBinding.class);
        if(proxyResult.isSupported){return (LayoutTipViewBinding) proxyResult.result; }
        // attachToRoot is false so that this call returns the layout root that bind expects.
        // Attaching to the parent happens separately below, and only if it was asked for.
        View root = inflater.inflate(R.layout.layout_tip_view, parent, false);
        if (attachToParent) {
            // Called only when attachToParent is true, which therefore needs a non-null parent.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutTipViewBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16188, new Class[]{View.class}, LayoutTipViewBinding.class);
        if(proxyResult.isSupported){return (LayoutTipViewBinding) proxyResult.result; }
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            // Unlike the bindings with several views, id is assigned only on the failing branch.
            // The code after the block is reached only through that break, so id is set before it
            // is read.
            TextView tip = rootView.findViewById(R.id.tip);
            if (tip == null) {
                id = R.id.tip;
                break missingId;
            }

            // The cast assumes the layout root is a ConstraintLayout; a root of another type
            // throws ClassCastException.
            return new LayoutTipViewBinding((ConstraintLayout) rootView, tip);
        }
        // getResourceName turns the int id into a readable name for the message. If the id is
        // unknown to these resources, it throws Resources.NotFoundException instead.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
