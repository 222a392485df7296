/*
 * Binds the fragment_main_list layout: a ConstraintLayout root with an included layout, a
 * NestedPtrFrameLayout and a SearchView. inflate creates the tree, attaches it only when asked,
 * and hands it to bind. bind resolves the children by id and wraps the included view in its own
 * LayoutListAdFilterBinding, so that binding's fields are reached through includeContent. A
 * missing child ends in a NullPointerException naming its id. Every public method first asks the
 * Robust PatchProxy, through the static changeQuickRedirect, whether a patch takes the call.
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

public final class FragmentMainListBinding implements ViewBinding {
    /**
     * Static hook read by all proxy calls in this class, null by default.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Holds a binding, not a view: the included layout's children are reached as fields of this
     * object.
     */
    @NonNull
    public final LayoutListAdFilterBinding includeContent;

    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;

    @NonNull
    public final SearchView svKeyword;

    private FragmentMainListBinding(@NonNull ConstraintLayout rootView,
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
        // Instance proxy call with this as the target. A supported result replaces the rootView
        // return.
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false,
                13711, new Class[0], View.class);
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
    public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect,
                true, 13708, new Class[]{LayoutInflater.class}, FragmentMainListBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentMainListBinding) patchProxyResult.result;
        }
        // Delegates with a null parent and no attaching, leaving the root detached for the caller
        // to add.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentMainListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null,
                changeQuickRedirect, true, 13709,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentMainListBinding.class);
        if (patchProxyResult.isSupported) {
            return (FragmentMainListBinding) patchProxyResult.result;
        }
        // attachToRoot stays false so the inflated root comes back for bind. Attaching is done by
        // hand just after.
        View root = inflater.inflate(R.layout.fragment_main_list, parent, false);
        // A null parent with attachToParent true throws at addView.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentMainListBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult =  PatchProxy.proxy(new Object[]{rootView}, null,changeQuickRedirect,true,13710, new Class[]{View.class}, FragmentMainListBinding.class);        if (patchProxyResult.isSupported) {            return (FragmentMainListBinding) patchProxyResult.result;        }
        // A missing view breaks out with its id for the error message.
        int id;
        missingId: {
            id = R.id.include_content;
            // Looked up as a plain View, because its concrete type only matters to the nested
            // binding below.
            View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
            // The included view is bound as soon as it is found, before ptr_frame_layout and
            // sv_keyword are checked.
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

            // The root is cast to ConstraintLayout only here, after every lookup succeeds. A root
            // of another type therefore surfaces as ClassCastException at this point rather than
            // earlier.
            return new FragmentMainListBinding((ConstraintLayout) rootView,
                    binding_include_content, ptrFrameLayout, svKeyword);
        }
        // Example: if include_content and ptr_frame_layout are found but sv_keyword is absent, id
        // is left at R.id.sv_keyword, which the message then names.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
