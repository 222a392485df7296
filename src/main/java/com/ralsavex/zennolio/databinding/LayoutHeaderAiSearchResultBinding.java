/*
 * Binds the layout_header_ai_search_result layout, a ConstraintLayout root holding one
 * AISearchResultView. inflate inflates the layout, attaches it to a parent only on request and
 * passes it to bind. bind checks that the single child exists. Each public method first lets
 * PatchProxy, with the static changeQuickRedirect, return a result and skips its own body when it
 * does.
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
import com.ralsavex.zennolio.ai.view.AISearchResultView;

public final class LayoutHeaderAiSearchResultBinding implements ViewBinding {
    /**
     * Static hook used by every proxied method here to decide whether a proxy result replaces the
     * method body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final AISearchResultView aiSearchResult;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public ConstraintLayout getRootView() {
        return this.rootView;
    }

    /**
     * Private and called only from bind, after the AISearchResultView was found.
     */
    private LayoutHeaderAiSearchResultBinding(@NonNull ConstraintLayout constraintLayout, @NonNull AISearchResultView aISearchResultView) {
        this.rootView = constraintLayout;
        this.aiSearchResult = aISearchResultView;
    }

    @NonNull
    public static LayoutHeaderAiSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater) {
        // Without a proxy result this calls the three-argument inflate with no parent and no
        // attachment.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{layoutInflater}, null, changeQuickRedirect, true, 15994, new Class[]{LayoutInflater.class}, LayoutHeaderAiSearchResultBinding.class);
        return proxy.isSupported ? (LayoutHeaderAiSearchResultBinding) proxy.result : inflate(layoutInflater, null, false);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        // Without a proxy result this returns the ConstraintLayout root widened to View.
        PatchProxyResult proxy = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15997, new Class[0], View.class);
        return proxy.isSupported ? (View) proxy.result : getRootView();
    }

    @NonNull
    public static LayoutHeaderAiSearchResultBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean attachToParent) {
        // The flag is boxed as a Byte of 1 or 0 for the proxy, though the types array declares
        // Boolean.TYPE.
        Object[] objArr = {layoutInflater, viewGroup, new Byte(attachToParent ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        Class cls = Boolean.TYPE;
        PatchProxyResult proxy = PatchProxy.proxy(objArr, null, changeQuickRedirect2, true, 15995, new Class[]{LayoutInflater.class, ViewGroup.class, cls}, LayoutHeaderAiSearchResultBinding.class);
        if (proxy.isSupported) {
            return (LayoutHeaderAiSearchResultBinding) proxy.result;
        }
        // Passing the parent with attachToRoot false gives the root parent-derived layout params
        // without adding it to the parent.
        View inflate = layoutInflater.inflate(R.layout.layout_header_ai_search_result, viewGroup, false);
        // attachToParent true with a null viewGroup makes addView throw a NullPointerException.
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @NonNull
    public static LayoutHeaderAiSearchResultBinding bind(@NonNull View view) {
        PatchProxyResult proxy = PatchProxy.proxy(new Object[]{view}, null, changeQuickRedirect, true, 15996, new Class[]{View.class}, LayoutHeaderAiSearchResultBinding.class);
        if (proxy.isSupported) {
            return (LayoutHeaderAiSearchResultBinding) proxy.result;
        }
        // With only one child to find, no ID variable is kept; the throw below names
        // ai_search_result directly.
        AISearchResultView aISearchResultView = (AISearchResultView) view.findViewById(R.id.ai_search_result);
        if (aISearchResultView != null) {
            // The root cast requires the bound view to be a ConstraintLayout, or a
            // ClassCastException is thrown.
            return new LayoutHeaderAiSearchResultBinding((ConstraintLayout) view, aISearchResultView);
        }
        // Reached only when ai_search_result is absent; the message carries its resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.ai_search_result)));
    }
}
