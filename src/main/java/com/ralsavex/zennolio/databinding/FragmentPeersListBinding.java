/*
 * Binds the fragment_peers_list layout's views into typed final fields. The two inflate overloads
 * inflate the layout and pass its root to bind, which finds the included filter layout, the nested
 * pull-to-refresh frame and the search view by id, in that order. bind then returns a new
 * instance, or throws naming the first id it could not find. Each public method first hands the
 * call to PatchProxy and returns its result instead when that result is marked supported.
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

public final class FragmentPeersListBinding implements ViewBinding {
    /**
     * Shared static hook for each PatchProxy.proxy call below; an unsupported result means the
     * method falls through to its normal body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Built by wrapping the include_content view with LayoutListAdFilterBinding.bind, not stored
     * as the raw view.
     */
    @NonNull
    public final LayoutListAdFilterBinding includeContent;

    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;

    @NonNull
    public final SearchView svKeyword;

    private FragmentPeersListBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutListAdFilterBinding includeContent, @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull SearchView svKeyword) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.ptrFrameLayout = ptrFrameLayout;
        this.svKeyword = svKeyword;
    }

    /**
     * Returns the same object as getRootLayout, widened to View to satisfy ViewBinding.
     */
    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 13775,
                new Class[0], View.class);
        if (result.isSupported) {
            return (View) result.result;
        }
        return getRootLayout();
    }

    @NonNull
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attachment, so the caller must add the root to a container
     * itself.
     */
    @NonNull
    public static FragmentPeersListBinding inflate(
            @NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true,
                13772, new Class[]{LayoutInflater.class}, FragmentPeersListBinding.class);
        if (result.isSupported) {
            return (FragmentPeersListBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeersListBinding inflate(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13773,
                new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE},
                FragmentPeersListBinding.class);
        if (result.isSupported) {
            return (FragmentPeersListBinding) result.result;
        }
        // Inflates unattached so that the layout root, not the parent, is returned and bound; the
        // parent only supplies layout params.
        View root = inflater.inflate(R.layout.fragment_peers_list, parent, false);
        // A true flag with a null parent fails in addView with a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeersListBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 13774,
                new Class[]{View.class}, FragmentPeersListBinding.class);
        if (result.isSupported) {
            return (FragmentPeersListBinding) result.result;
        }
        // Each lookup records its id so that a missing view can be reported by name.
        int id;
        // Each failed lookup jumps past the return with id left at the view that was not found.
        missingId: {
            id = R.id.include_content;
            View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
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

            // The root is cast without a check, so a root that is not a ConstraintLayout throws
            // ClassCastException here.
            return new FragmentPeersListBinding((ConstraintLayout) rootView, binding_includeContent, ptrFrameLayout,
                    svKeyword);
        }
        // Turns the id into its resource name for the message; with include_content and sv_keyword
        // both absent, include_content is the one named.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
