/*
 * Wraps the item_composite_find_peer_ai layout so callers reach its ConstraintLayout root and its
 * single AISearchResultView child through fields instead of repeated lookups. The inflate
 * overloads build the view tree and pass it to bind. Callers that already have a tree call bind
 * directly. bind resolves the child by id and hands both views to the private constructor. Each
 * method first offers the call to PatchProxy through the shared static changeQuickRedirect, and
 * returns that result when it is reported as supported.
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

public final class ItemCompositeFindPeerAiBinding implements ViewBinding {

    /**
     * Static, so one redirect serves every instance and factory of this class; each method passes
     * it to PatchProxy before running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AISearchResultView aiSearchResult;

    private ItemCompositeFindPeerAiBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AISearchResultView aiSearchResult) {
        this.rootView = rootView;
        this.aiSearchResult = aiSearchResult;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15396, new Class[0], View.class);
        // A supported proxy result replaces the stored root; otherwise the root set by the
        // constructor is returned.
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemCompositeFindPeerAiBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15393, new Class[]{LayoutInflater.class}, ItemCompositeFindPeerAiBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeFindPeerAiBinding) proxyResult.result;
        }
        // With no parent there is nothing to attach to, so this delegates to the three-argument
        // form with attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositeFindPeerAiBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean reaches the proxy boxed as a Byte holding 1 for true or 0 for false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15394, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCompositeFindPeerAiBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeFindPeerAiBinding) proxyResult.result;
        }
        // Inflating with the given parent but without attaching lets the parent supply layout
        // parameters, while attaching stays under the explicit step below.
        View root = inflater.inflate(R.layout.item_composite_find_peer_ai, parent, false);
        // Attaching needs a non-null parent; the root is added as that parent's last child before
        // bind runs.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositeFindPeerAiBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15395, new Class[]{View.class}, ItemCompositeFindPeerAiBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeFindPeerAiBinding) proxyResult.result;
        }
        AISearchResultView aiSearchResult = rootView.findViewById(R.id.ai_search_result);
        if (aiSearchResult == null) {
            // The id's full resource name is looked up only on failure, so the exception message
            // names the view the layout lacks.
            String missingId = rootView.getResources().getResourceName(R.id.ai_search_result);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {

            // The cast assumes the layout root is a ConstraintLayout; a root of another type fails
            // here with a ClassCastException.
            return new ItemCompositeFindPeerAiBinding((ConstraintLayout) rootView, aiSearchResult);
        }
    }
}
