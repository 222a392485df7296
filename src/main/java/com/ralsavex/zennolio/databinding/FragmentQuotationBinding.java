/*
 * Binds the fragment_quotation layout, whose root is a NestedPtrFrameLayout with a RecyclerView
 * inside it, to typed fields. The inflate overloads lead to bind, as in the other bindings, and
 * bind returns the binding or throws naming the absent child. getRoot and the static methods each
 * first ask Robust's PatchProxy, through the static changeQuickRedirect field, whether a supported
 * result should be returned instead.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.view.NestedPtrFrameLayout;

public final class FragmentQuotationBinding implements ViewBinding {
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final NestedPtrFrameLayout rootView;

    /**
     * Holds the same object as rootView, because bind casts the root itself for this field. It
     * gives callers the pull-to-refresh view through a named field as well as through getRoot.
     */
    @NonNull
    public final NestedPtrFrameLayout ptrFrameLayout;

    @NonNull
    public final RecyclerView rvContent;

    private FragmentQuotationBinding(@NonNull NestedPtrFrameLayout rootView,
            @NonNull NestedPtrFrameLayout ptrFrameLayout, @NonNull RecyclerView rvContent) {
        this.rootView = rootView;
        this.ptrFrameLayout = ptrFrameLayout;
        this.rvContent = rvContent;
    }

    @Override
    @NonNull
    public NestedPtrFrameLayout getRoot() {
        // The proxy declares View as its return type, so a supported result is cast to
        // NestedPtrFrameLayout here.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15296,
                new Class[0], View.class);
        if (result.isSupported) {
            return (NestedPtrFrameLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15293,
                new Class[]{LayoutInflater.class}, FragmentQuotationBinding.class);
        if (result.isSupported) {
            return (FragmentQuotationBinding) result.result;
        }
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuotationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(
                new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)},
                null, changeQuickRedirect, true, 15294,
                new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, FragmentQuotationBinding.class);
        if (result.isSupported) {
            return (FragmentQuotationBinding) result.result;
        }
        // attachToRoot stays false so the returned view is the layout root that bind casts. If
        // attachToParent is true, the next lines add it to parent, which then must be non-null.
        View root = inflater.inflate(R.layout.fragment_quotation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuotationBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15295,
                new Class[]{View.class}, FragmentQuotationBinding.class);
        if (result.isSupported) {
            return (FragmentQuotationBinding) result.result;
        }
        // The root view itself is the pull-to-refresh layout.
        NestedPtrFrameLayout ptrFrameLayout = (NestedPtrFrameLayout) rootView;

        // The root has already been cast above, so a root of another type throws
        // ClassCastException before rv_content is even looked up.
        int id;
        missingId: {
            // rv_content is the only child that is looked up. If it is absent, the break leaves id
            // set to R.id.rv_content, and that id is named in the exception.
            id = R.id.rv_content;
            RecyclerView rvContent = rootView.findViewById(id);
            if (rvContent == null) {
                break missingId;
            }

            // Passes the root twice, once as rootView and once as ptrFrameLayout, so both fields
            // refer to the same view.
            return new FragmentQuotationBinding((NestedPtrFrameLayout) rootView, ptrFrameLayout,
                    rvContent);
        }
        // The message uses the package-qualified name, for example package:id/rv_content, rather
        // than the raw integer id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
