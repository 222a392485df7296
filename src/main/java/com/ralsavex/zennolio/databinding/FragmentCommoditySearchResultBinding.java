/*
 * Binds the views of the fragment_commodity_search_result layout: the included list content, the
 * root as layoutRoot, and a nested pull-to-refresh frame. inflate builds the layout detached,
 * optionally attaches it, and calls bind. bind resolves the include and the frame by id and reuses
 * the root for layoutRoot without a lookup. Each public method first tries PatchProxy with
 * changeQuickRedirect and its own key, and returns the proxied result when isSupported is true.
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

public final class FragmentCommoditySearchResultBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    public final LayoutListAdFilterBinding includeContent;
    /**
     * Refers to the same view as rootView, so layoutRoot and getRoot() return one object.
     */
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;
    @NonNull
    private final ConstraintLayout rootView;

    private FragmentCommoditySearchResultBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull LayoutListAdFilterBinding includeContent,
                                                 @NonNull ConstraintLayout layoutRoot,
                                                 @NonNull NestedPtrFrameLayout ptrFrameLayout) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.layoutRoot = layoutRoot;
        this.ptrFrameLayout = ptrFrameLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Non-static redirect: this is the receiver and the static flag is false.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15112, new Class[]{}, View.class);
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentCommoditySearchResultBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15109, new Class[]{LayoutInflater.class}, FragmentCommoditySearchResultBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommoditySearchResultBinding) proxyResult.result;
        }
        // Returns a detached root, because the parent passed on is null and attachToParent is
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentCommoditySearchResultBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The boolean is boxed into a Byte of 1 or 0 for the proxy's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15110, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentCommoditySearchResultBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommoditySearchResultBinding) proxyResult.result;
        }
        // Inflated with attach false so the result is always the layout root; the optional attach
        // follows by hand.
        View root = inflater.inflate(R.layout.fragment_commodity_search_result, parent, false);
        if (attachToParent) {
            // The parent may be null only when attachToParent is false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentCommoditySearchResultBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15111, new Class[]{View.class}, FragmentCommoditySearchResultBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentCommoditySearchResultBinding) proxyResult.result;
        }
        // id keeps the last looked-up view id for the error message
        int id;
        // A missing view breaks out of this block to the exception below; a normal exit is the
        // return at its end.
        missingId:
        {
            id = R.id.include_content;
            View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
            // The include's root is turned into its own binding, which looks up the views inside
            // the included layout.
            LayoutListAdFilterBinding binding_includeContent = LayoutListAdFilterBinding.bind(includeContent);

            // No id lookup is done for layoutRoot: the root passed to bind is used directly, so
            // this step can never break out of the block, but the cast fails if the root is not a
            // ConstraintLayout.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.ptr_frame_layout;
            // Looked up after the include, so when both are missing only include_content is
            // reported.
            NestedPtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
            if (ptrFrameLayout == null) {
                break missingId;
            }

            return new FragmentCommoditySearchResultBinding((ConstraintLayout) rootView, binding_includeContent,
                    layoutRoot, ptrFrameLayout);
        }
        // The name missingId is used by both the block label and this String, which Java allows.
        // The id still holds the lookup that failed, either include_content or ptr_frame_layout.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
