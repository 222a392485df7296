/*
 * Holds typed references to the views of the empty_mine_tab_frag layout: a
 * NonScrollableNestedScrollView root holding an AppCompatImageView and a HeroTextView. The inflate
 * overloads inflate that layout and pass the root to bind. bind checks iv_desc and then tv_desc,
 * and stores the root both as the value returned by getRoot and as llyParent. Every method first
 * offers its call to PatchProxy with the shared static changeQuickRedirect, returning a supported
 * result instead of running its own body.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.business.mine.view.NonScrollableNestedScrollView;
import com.ralsavex.zennolio.common.widget.HeroTextView;

public final class EmptyMineTabFragBinding implements ViewBinding {
    @NonNull
    private final NonScrollableNestedScrollView rootView;

    @NonNull
    public final AppCompatImageView ivDesc;

    /**
     * Same object as rootView; it is the root cast in bind, not a looked-up child.
     */
    @NonNull
    public final NonScrollableNestedScrollView llyParent;

    @NonNull
    public final HeroTextView tvDesc;

    private EmptyMineTabFragBinding(@NonNull NonScrollableNestedScrollView rootView, @NonNull AppCompatImageView ivDesc, @NonNull NonScrollableNestedScrollView llyParent, @NonNull HeroTextView tvDesc) {
        this.rootView = rootView;
        this.ivDesc = ivDesc;
        this.llyParent = llyParent;
        this.tvDesc = tvDesc;
    }

    @Override
    @NonNull
    public NonScrollableNestedScrollView getRoot() {
        // The proxy is told the return type is View; a supported result is cast to
        // NonScrollableNestedScrollView.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13539, new Class[0], View.class);
        if (proxyResult.isSupported) return (NonScrollableNestedScrollView) proxyResult.result;

        return rootView;
    }
    /**
     * Static hook read by every PatchProxy.proxy call in this class; an unsupported result lets
     * the normal body run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;


    @NonNull
    public static EmptyMineTabFragBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 13536, new Class[]{ LayoutInflater.class}, EmptyMineTabFragBinding.class);
        if (proxyResult.isSupported) return (EmptyMineTabFragBinding) proxyResult.result;

        return inflate(inflater, null, false);
    }

    @NonNull
    public static EmptyMineTabFragBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean argument is packed as a Byte of 1 or 0 for the proxy, described by
        // boolean.class.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 13537, new Class[]{ LayoutInflater.class,  ViewGroup.class, boolean.class}, EmptyMineTabFragBinding.class);
        if (proxyResult.isSupported) return (EmptyMineTabFragBinding) proxyResult.result;

        // The parent supplies layout params for the root while attachToRoot stays false; any
        // attaching happens through addView below, which needs a non-null parent.
        View root = inflater.inflate(R.layout.empty_mine_tab_frag, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EmptyMineTabFragBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13538, new Class[]{ View.class}, EmptyMineTabFragBinding.class);
        if (proxyResult.isSupported) return (EmptyMineTabFragBinding) proxyResult.result;

        // A missing view breaks out with its id, which is reported below.
        int id;
        // iv_desc is checked before tv_desc, so when both are absent the message names iv_desc.
        missingId:
        {
            id = R.id.iv_desc;
            AppCompatImageView ivDesc = rootView.findViewById(id);
            if (ivDesc == null) {
                break missingId;
            }

            // This cast runs only after iv_desc has been found, so a root of another type shows up
            // as a ClassCastException here rather than as a missing-id error.
            NonScrollableNestedScrollView llyParent = (NonScrollableNestedScrollView) rootView;

            id = R.id.tv_desc;
            HeroTextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            // The same root object fills both the rootView and llyParent slots.
            return new EmptyMineTabFragBinding((NonScrollableNestedScrollView) rootView, ivDesc,
                    llyParent, tvDesc);
        }
        // id holds the id that failed its lookup; its full resource name goes into the exception
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
