/*
 * Binds the fragment_peers layout into a holder with a SearchView, a NestedPtrFrameLayout and a
 * nested LayoutListAdFilterBinding for the included content block. inflate builds the tree and
 * passes its root to bind. bind looks up the three ids in order and throws on the first one it
 * cannot find. Every method first tries PatchProxy.proxy and uses that result whenever isSupported
 * is set.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;
import com.ralsavex.zennolio.common.view.SearchView;

public final class FragmentPeersBinding implements ViewBinding {
    public static com.meituan.robust.ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding for the included layout rather than the raw included view, so that layout's
     * children are reached through this object's fields.
     */
    @NonNull
    public final LayoutListAdFilterBinding includeContent;

    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;

    @NonNull
    public final SearchView svKeyword;

    private FragmentPeersBinding(@NonNull ConstraintLayout rootView,
                                 @NonNull LayoutListAdFilterBinding includeContent,
                                 @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull SearchView svKeyword) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.ptrFrameLayout = ptrFrameLayout;
        this.svKeyword = svKeyword;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        com.meituan.robust.PatchProxyResult result15268 = com.meituan.robust.PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15268, new Class[0], View.class);
        if (result15268.isSupported) {
            return (ConstraintLayout)result15268.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentPeersBinding inflate(@NonNull LayoutInflater inflater) {
        com.meituan.robust.PatchProxyResult result15265 = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15265, new Class[]{LayoutInflater.class}, FragmentPeersBinding.class);
        if (result15265.isSupported) {
            return (FragmentPeersBinding)result15265.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPeersBinding inflate(@NonNull LayoutInflater inflater,
                                               @Nullable ViewGroup parent, boolean attachToParent) {
        com.meituan.robust.PatchProxyResult result15266 = com.meituan.robust.PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15266, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, FragmentPeersBinding.class);
        if (result15266.isSupported) {
            return (FragmentPeersBinding)result15266.result;
        }
        // The layout is inflated detached and added to parent only afterwards, so attachToParent
        // set to true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.fragment_peers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPeersBinding bind(@NonNull View rootView) {
        com.meituan.robust.PatchProxyResult result15267 = com.meituan.robust.PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15267, new Class[]{View.class}, FragmentPeersBinding.class);
        if (result15267.isSupported) {
            return (FragmentPeersBinding)result15267.result;
        }
        int id;
        // id is reassigned before each lookup so that, after a break, it names the view that was
        // not found.
        missingId: {
            id = R.id.include_content;
            View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
            // The included subtree is bound at once, before ptr_frame_layout and sv_keyword are
            // checked, so any exception from this nested bind surfaces ahead of a missing later
            // view.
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

            // The root is cast to ConstraintLayout only here, after all three lookups have
            // succeeded.
            return new FragmentPeersBinding((ConstraintLayout) rootView, binding_includeContent, ptrFrameLayout,
                    svKeyword);
        }
        // Example: with ptr_frame_layout absent, id holds R.id.ptr_frame_layout, and the thrown
        // NullPointerException message ends with that id's full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
