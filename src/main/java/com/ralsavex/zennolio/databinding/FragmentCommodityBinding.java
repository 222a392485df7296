/*
 * Binds the views of the fragment_commodity layout into typed fields. The inflate overloads build
 * the layout from a LayoutInflater, attach it to a parent if asked, and pass the root to bind.
 * bind looks up each required child by id and wraps the included content in its own
 * LayoutListAdFilterBinding. Every public method first offers the call to PatchProxy with
 * changeQuickRedirect and an integer key, and returns the proxy's result whenever it reports
 * isSupported, so the local body runs only when the redirect declines. Instances come only from
 * bind, after all three children are found.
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

public final class FragmentCommodityBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LayoutListAdFilterBinding includeContent;
    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;
    @NonNull
    public final SearchView svKeyword;
    /**
     * The same object that was passed to bind, cast to ConstraintLayout, and the value getRoot
     * returns when the proxy declines.
     */
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentCommodityBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull LayoutListAdFilterBinding includeContent,
                                     @NonNull NestedPtrFrameLayout ptrFrameLayout,
                                     @NonNull SearchView svKeyword) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.ptrFrameLayout = ptrFrameLayout;
        this.svKeyword = svKeyword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // This is the one instance lookup, so it passes this as the receiver and false as the
        // static flag, where the static factories pass null and true.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15104, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15101, new Class[]{LayoutInflater.class}, FragmentCommodityBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommodityBinding) proxyResult.result;
        }
        // Delegates with a null parent and no attach, so the caller gets back a detached root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommodityBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean goes to the proxy boxed as a Byte, 1 for true and 0 for false, while its
        // declared parameter type stays Boolean.TYPE.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15102, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentCommodityBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommodityBinding) proxyResult.result;
        }
        // The inflater is always told not to attach, so the returned view is the layout root
        // itself; parent only supplies layout params here, and any attaching happens on the next
        // lines.
        View root = inflater.inflate(R.layout.fragment_commodity, parent, false);
        if (attachToParent) {
            // A true attachToParent needs a non-null parent, since addView is called on it
            // directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommodityBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15103, new Class[]{View.class}, FragmentCommodityBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommodityBinding) proxyResult.result;
        }
        // id keeps the last looked-up view id for the error message
        int id;
        // A failed lookup breaks out of this labeled block to the throw below; reaching the return
        // means every child was found.
        missingId:
        {
            id = R.id.include_content;
            View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
            // Only the include's root is looked up here; the views inside it are bound by
            // LayoutListAdFilterBinding.bind.
            LayoutListAdFilterBinding binding_includeContent = LayoutListAdFilterBinding.bind(includeContent);

            id = R.id.ptr_frame_layout;
            NestedPtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
            if (ptrFrameLayout == null) {
                break missingId;
            }

            id = R.id.sv_keyword;
            SearchView svKeyword = rootView.findViewById(id);
            if (svKeyword == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException even
            // though all lookups succeeded.
            return new FragmentCommodityBinding((ConstraintLayout) rootView, binding_includeContent,
                    ptrFrameLayout, svKeyword);
        }
        // The label and this local share the name missingId without clashing, because Java keeps
        // labels and variables apart. Lookups run in field order, so if include_content and
        // ptr_frame_layout are found but sv_keyword is not, the message names sv_keyword.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
