/*
 * Binds the fragment_peers_goods layout, with the same field set as the main list binding: an
 * included layout wrapped in LayoutListAdFilterBinding, a NestedPtrFrameLayout and a SearchView
 * under a ConstraintLayout root. inflate builds the tree, optionally attaches it, and calls bind.
 * bind checks the children in declaration order and throws a NullPointerException naming the first
 * missing id. Each public method first lets the Robust PatchProxy answer through the static
 * changeQuickRedirect.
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
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;
import com.ralsavex.zennolio.common.view.SearchView;

public final class FragmentPeersGoodsBinding implements ViewBinding {
    /**
     * One static hook for every proxy call in this class, whether instance or static.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding object. Its own fields expose the children of the included layout.
     */
    @NonNull
    public final LayoutListAdFilterBinding includeContent;

    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;

    @NonNull
    public final SearchView svKeyword;

    private FragmentPeersGoodsBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutListAdFilterBinding includeContent,
            @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull SearchView svKeyword) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.ptrFrameLayout = ptrFrameLayout;
        this.svKeyword = svKeyword;
    }

    @Override
    @NonNull
    public View getRoot() {
        // If the proxy reports isSupported, its result is returned as the root. Otherwise
        // getRoot_2 returns the stored ConstraintLayout.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13767, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getRoot_2();
    }

    @NonNull
    public ConstraintLayout getRoot_2() {
        return rootView;
    }

    @NonNull
    public static FragmentPeersGoodsBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
                true, 13764, new Class[]{LayoutInflater.class}, FragmentPeersGoodsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentPeersGoodsBinding) patchProxyResult.result;
        }
        // The short form always inflates without a parent and never attaches.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeersGoodsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The Class array declares boolean.class, though the value itself is passed as a Byte of 1
        // or 0.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13765,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentPeersGoodsBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentPeersGoodsBinding) patchProxyResult.result;
        }
        // Keeping attachToRoot false makes inflate return the new root, which bind requires. A
        // given parent still shapes its layout params.
        View root = inflater.inflate(R.layout.fragment_peers_goods, parent, false);
        // attachToParent true with a null parent fails when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeersGoodsBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult =  PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true,13766, new Class[]{View.class}, FragmentPeersGoodsBinding.class);        if (patchProxyResult.isSupported) {            return (FragmentPeersGoodsBinding) patchProxyResult.result;        }
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            // include_content is checked first, so if it and sv_keyword are both missing, the
            // message names include_content.
            id = R.id.include_content;
            View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
            // The nested binding is created here, before the remaining two lookups run.
            LayoutListAdFilterBinding binding_include_content = LayoutListAdFilterBinding.bind(includeContent);

            id = R.id.ptr_frame_layout;
            NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView.findViewById(id);
            if (ptrFrameLayout == null) {
                break missingId;
            }

            id = R.id.sv_keyword;
            SearchView svKeyword = (SearchView) rootView.findViewById(id);
            if (svKeyword == null) {
                break missingId;
            }

            // The root cast happens only once all lookups pass. A non-ConstraintLayout root then
            // throws ClassCastException instead of the missing-view exception.
            return new FragmentPeersGoodsBinding((ConstraintLayout) rootView, binding_include_content,
                    ptrFrameLayout, svKeyword);
        }
        // Example: with ptr_frame_layout absent, the break leaves id at R.id.ptr_frame_layout, and
        // its resource name completes the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
