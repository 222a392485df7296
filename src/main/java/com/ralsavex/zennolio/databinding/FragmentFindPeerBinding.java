/*
 * Holds typed references to the fragment_find_peer layout: a search view, a NestedPtrFrameLayout,
 * and an included layout exposed through its own LayoutListAdFilterBinding rather than as a bare
 * view. inflate builds the view tree and passes its root to bind. bind resolves the three ids in
 * order and either constructs the binding or throws with the first id it could not resolve. Each
 * public entry point lets PatchProxy supply a result first, and runs its own body only when that
 * result does not report isSupported.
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

/**
 * {@link ViewBinding} for {@code R.layout.fragment_find_peer}.
 */
public final class FragmentFindPeerBinding implements ViewBinding {

    /**
     * Static hook handed to every PatchProxy.proxy call here, together with the call's arguments,
     * their classes, the return class and a per-method constant.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested binding rather than a View; callers reach the children of the included layout
     * through it.
     */
    @NonNull
    public final LayoutListAdFilterBinding includeContent;

    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;

    @NonNull
    public final SearchView svKeyword;

    /**
     * Only bind calls this, after each lookup has succeeded.
     */
    private FragmentFindPeerBinding(@NonNull final ConstraintLayout rootView,
            @NonNull final LayoutListAdFilterBinding includeContent,
            @NonNull final NestedPtrFrameLayout ptrFrameLayout,
            @NonNull final SearchView svKeyword) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.ptrFrameLayout = ptrFrameLayout;
        this.svKeyword = svKeyword;
    }

    @NonNull
    public ConstraintLayout getRootView() {
        return rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        // When isSupported is false the method falls through to getRootView, so both getters
        // return the same root.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15140, new Class[0], View.class);
        if (proxyResult.isSupported) {
            return (View) proxyResult.result;
        }
        return getRootView();
    }

    @NonNull
    public static FragmentFindPeerBinding inflate(@NonNull final LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15137, new Class[]{LayoutInflater.class}, FragmentFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentFindPeerBinding) proxyResult.result;
        }
        // Same as calling the three-argument form with a null parent and attachToParent set to
        // false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentFindPeerBinding inflate(@NonNull final LayoutInflater inflater,
            @Nullable final ViewGroup parent, final boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte)0)}, null, changeQuickRedirect, true, 15138, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentFindPeerBinding) proxyResult.result;
        }
        // Inflated detached so that attaching stays under the control of attachToParent; with a
        // null parent, attachToParent must stay false.
        final View root = inflater.inflate(R.layout.fragment_find_peer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentFindPeerBinding bind(@NonNull final View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15139, new Class[]{View.class}, FragmentFindPeerBinding.class);
        if (proxyResult.isSupported) {
            return (FragmentFindPeerBinding) proxyResult.result;
        }
        // Look up each required child; the first missing one is reported by its id.
        int id;
        missingId: {
            id = R.id.include_content;
            // Looked up as a plain View because the root of the include carries this id; typing it
            // is left to the nested binding.
            final View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
            // The nested bind runs before ptr_frame_layout and sv_keyword are checked, so it is
            // called even when one of them turns out to be missing.
            final LayoutListAdFilterBinding binding_includeContent = LayoutListAdFilterBinding.bind(includeContent);
            id = R.id.ptr_frame_layout;
            final NestedPtrFrameLayout ptrFrameLayout = rootView.findViewById(id);
            if (ptrFrameLayout == null) {
                break missingId;
            }
            id = R.id.sv_keyword;
            final SearchView svKeyword = rootView.findViewById(id);
            if (svKeyword == null) {
                break missingId;
            }
            // The cast requires the layout root to be a ConstraintLayout.
            return new FragmentFindPeerBinding((ConstraintLayout) rootView, binding_includeContent, ptrFrameLayout, svKeyword);
        }
        // id still holds the lookup that failed, for example R.id.sv_keyword when only the search
        // view is absent, and is turned into its resource name for the message.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
