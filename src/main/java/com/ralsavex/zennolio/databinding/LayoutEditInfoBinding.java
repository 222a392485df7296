/*
 * Binds the views of the layout_edit_info layout: two image views and a text view inside a
 * HeroLinearLayout root. The inflate overloads create the tree and call bind. bind fetches each id
 * in turn and either returns the filled holder or throws with the name of the first id it failed
 * to find. Each public method first calls PatchProxy.proxy and returns the hook's result when the
 * hook marks the call as supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.zennolio.common.widget.HeroLinearLayout;

public final class LayoutEditInfoBinding implements ViewBinding {
    /**
     * Static redirect used by every proxy call in this binding.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final HeroLinearLayout rootView;

    @NonNull
    public final AppCompatImageView icEdit;

    @NonNull
    public final AppCompatImageView icGoEdit;

    @NonNull
    public final AppCompatTextView tvEdit;

    private LayoutEditInfoBinding(@NonNull HeroLinearLayout rootView,
            @NonNull AppCompatImageView icEdit, @NonNull AppCompatImageView icGoEdit,
            @NonNull AppCompatTextView tvEdit) {
        this.rootView = rootView;
        this.icEdit = icEdit;
        this.icGoEdit = icGoEdit;
        this.tvEdit = tvEdit;
    }

    @Override
    @NonNull
    public HeroLinearLayout getRoot() {
        // If the hook handles the call, its result is cast to HeroLinearLayout and returned
        // instead of the field.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{}, this, changeQuickRedirect, false, 15953, new Class[]{}, View.class);
        if(proxyResult.isSupported){
            return (HeroLinearLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15950, new Class[]{LayoutInflater.class}, LayoutEditInfoBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEditInfoBinding) proxyResult.result;
        }
        // Delegates with a null parent and false, so the root is neither given a container's
        // layout params nor attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutEditInfoBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15951, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, LayoutEditInfoBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEditInfoBinding) proxyResult.result;
        }
        // Attachment is done by hand below, so a caller passing true must also pass a non-null
        // parent, or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.layout_edit_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutEditInfoBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15952, new Class[]{View.class}, LayoutEditInfoBinding.class);
        if(proxyResult.isSupported){
            return (LayoutEditInfoBinding) proxyResult.result;
        }
        // id holds the view being looked up, so a missing one can be named in the error below.
        int id;
        // Lookups run in the order ic_edit, ic_go_edit, tv_edit; the first null leaves id set to
        // that view, so if ic_go_edit and tv_edit are both absent the message names ic_go_edit.
        missingId: {
            id = R.id.ic_edit;
            AppCompatImageView icEdit = rootView.findViewById(id);
            if (icEdit == null) {
                break missingId;
            }

            id = R.id.ic_go_edit;
            AppCompatImageView icGoEdit = rootView.findViewById(id);
            if (icGoEdit == null) {
                break missingId;
            }

            id = R.id.tv_edit;
            AppCompatTextView tvEdit = rootView.findViewById(id);
            if (tvEdit == null) {
                break missingId;
            }

            // The root is cast only here, after every lookup has succeeded; a root of another type
            // throws ClassCastException.
            return new LayoutEditInfoBinding((HeroLinearLayout) rootView, icEdit, icGoEdit, tvEdit);
        }
        // Only a break from the block above reaches this line; the id's resource name goes into
        // the message of the NullPointerException thrown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
