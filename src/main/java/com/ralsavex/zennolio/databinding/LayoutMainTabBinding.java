/*
 * Holds a typed reference to the single child view of the layout inflated from
 * R.layout.layout_main_tab, which has a ConstraintLayout root. Both inflate overloads end in bind,
 * which looks up img_content and either builds the binding or throws a NullPointerException naming
 * that id. Each public method first passes its arguments to PatchProxy.proxy and returns the
 * proxy's result instead of its own when that result is marked supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

/**
 * layout_main_tab 布局的视图绑定
 */
public final class LayoutMainTabBinding implements ViewBinding {
    /**
     * Static value passed to every PatchProxy.proxy call in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView imgContent;

    private LayoutMainTabBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView imgContent) {
        this.rootView = rootView;
        this.imgContent = imgContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When supported, the proxy result is cast to ConstraintLayout and returned; otherwise the
        // stored root is returned.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16041, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout)proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16038, new Class[]{LayoutInflater.class}, LayoutMainTabBinding.class);
        if (proxy.isSupported) {
            return (LayoutMainTabBinding)proxy.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutMainTabBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{inflater, parent, attachToParent ? (byte) 1 : 0}, null, changeQuickRedirect, true, 16039, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutMainTabBinding.class);
        if (proxy.isSupported) {
            return (LayoutMainTabBinding)proxy.result;
        }
        // attachToRoot false keeps the return value as the tab root rather than parent. Because of
        // the addView below, a non-null parent is required when attachToParent is true.
        View root = inflater.inflate(R.layout.layout_main_tab, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutMainTabBinding bind(@NonNull View rootView) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16040, new Class[]{View.class}, LayoutMainTabBinding.class);
        if (proxy.isSupported) {
            return (LayoutMainTabBinding)proxy.result;
        }
        // On leaving the block, id holds the id of the view that was not found.
        int id;
        // With a single lookup, leaving the block can only mean img_content was not found, and id
        // then holds R.id.img_content.
        missingId: {
            id = R.id.img_content;
            ImageView imgContent = rootView.findViewById(id);
            if (imgContent == null) {
                break missingId;
            }
            // Casts the root to ConstraintLayout, which throws ClassCastException if the layout
            // root has another type.
            return new LayoutMainTabBinding((ConstraintLayout) rootView, imgContent);
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
