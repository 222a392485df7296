/*
 * Binds the layout_empty_list_profile layout: a ConstraintLayout root, a spacer view and an
 * included sub-layout. The included part is wrapped in its own LayoutEmptyIncludeBinding. inflate
 * creates the tree and calls bind. bind finds include_content, binds it through the nested
 * binding, then finds layout_space_top, and throws naming the first id not found. Each public
 * method first offers the call to the PatchProxy hook and returns the hook's result when the hook
 * reports the call as supported.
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
import com.ralsavex.zennolio.common.databinding.LayoutEmptyIncludeBinding;

public final class LayoutEmptyListProfileBinding implements ViewBinding {
    /**
     * Static redirect shared by all proxy calls in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutEmptyIncludeBinding includeContent;

    @NonNull
    public final ConstraintLayout layoutRoot;

    @NonNull
    public final View layoutSpaceTop;

    private LayoutEmptyListProfileBinding(@NonNull ConstraintLayout rootView,
            @NonNull LayoutEmptyIncludeBinding includeContent,
            @NonNull ConstraintLayout layoutRoot, @NonNull View layoutSpaceTop) {
        this.rootView = rootView;
        this.includeContent = includeContent;
        this.layoutRoot = layoutRoot;
        this.layoutSpaceTop = layoutSpaceTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15961, new Class[]{}, View.class);
        if(proxyResult.isSupported){
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutEmptyListProfileBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15958, new Class[]{LayoutInflater.class}, LayoutEmptyListProfileBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEmptyListProfileBinding) proxyResult.result;
        }
        // Delegates with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEmptyListProfileBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15959, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutEmptyListProfileBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEmptyListProfileBinding) proxyResult.result;
        }
        // Attachment is done separately below, so attachToParent true needs a non-null parent or
        // addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_empty_list_profile, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEmptyListProfileBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15960, new Class[]{View.class}, LayoutEmptyListProfileBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEmptyListProfileBinding) proxyResult.result;
        }
        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        // The first null lookup breaks out with id set to that view, so include_content is
        // reported ahead of layout_space_top.
        missingId: {
            id = R.id.include_content;
            View includeContent = rootView.findViewById(id);
            if (includeContent == null) {
                break missingId;
            }
            // The nested bind runs before layout_space_top is looked up, so any exception it
            // throws for its own views comes before this method's own checks.
            LayoutEmptyIncludeBinding binditemincludeContent = LayoutEmptyIncludeBinding.bind(includeContent);

            // The root is reused as layoutRoot; this cast throws ClassCastException when the root
            // is not a ConstraintLayout.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.layout_space_top;
            View layoutSpaceTop = rootView.findViewById(id);
            if (layoutSpaceTop == null) {
                break missingId;
            }

            return new LayoutEmptyListProfileBinding((ConstraintLayout) rootView,
                    binditemincludeContent, layoutRoot, layoutSpaceTop);
        }
        // Only a break reaches here; the failed id's resource name goes into the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
