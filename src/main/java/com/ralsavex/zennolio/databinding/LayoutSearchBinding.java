/*
 * Holds typed references to the views of the search layout and builds them either by inflating
 * that layout or by binding an existing view tree. Both inflate overloads end in bind. bind looks
 * up each child by id, checks it and passes them all to the private constructor, so a built
 * binding never holds a null view. Every public method first lets PatchProxy, through the shared
 * static changeQuickRedirect, supply the result in place of the code below it.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;
import com.ralsavex.uilib.common.ZZEditText;

public final class LayoutSearchBinding implements ViewBinding {

    /**
     * Shared by all instances and by the static methods; each method hands it to PatchProxy before
     * running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ZZEditText edtContent;
    @NonNull
    public final ImageView imgIcon;
    @NonNull
    public final ImageView layoutClean;
    @NonNull
    public final ConstraintLayout layoutRoot;
    @NonNull
    public final TextView tvContent;

    /**
     * Private so that instances come only from bind, after every view has been checked non-null;
     * layoutRoot and rootView are given the same object.
     */
    private LayoutSearchBinding(@NonNull ConstraintLayout rootView, @NonNull ZZEditText edtContent, @NonNull ImageView imgIcon, @NonNull ImageView layoutClean, @NonNull ConstraintLayout layoutRoot, @NonNull TextView tvContent) {
        this.rootView = rootView;
        this.edtContent = edtContent;
        this.imgIcon = imgIcon;
        this.layoutClean = layoutClean;
        this.layoutRoot = layoutRoot;
        this.tvContent = tvContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // When PatchProxy reports isSupported, its result is returned as the root and the stored
        // rootView is not read.
        PatchProxyResult result = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 16141, new Class[0], View.class);
        if (result.isSupported) {
            return (ConstraintLayout) result.result;
        }
        return rootView;
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 16138, new Class[]{LayoutInflater.class}, LayoutSearchBinding.class);
        if (result.isSupported) {
            return (LayoutSearchBinding) result.result;
        }
        // Passes a null parent with attach off, so the inflated root has no parent and gets no
        // layout params from one.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LayoutSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{inflater, parent, Byte.valueOf(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 16139, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, LayoutSearchBinding.class);
        if (result.isSupported) {
            return (LayoutSearchBinding) result.result;
        }
        // Attach stays false even when attaching, so the parent only supplies layout params and
        // bind always receives this layout's own root rather than the parent. An attachToParent of
        // true needs a non-null parent, or addView throws.
        View root = inflater.inflate(R.layout.layout_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static LayoutSearchBinding bind(@NonNull View rootView) {
        PatchProxyResult result = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 16140, new Class[]{View.class}, LayoutSearchBinding.class);
        if (result.isSupported) {
            return (LayoutSearchBinding) result.result;
        }
        int id;
        // A missing view breaks out of this block. id is set before each lookup, so the error
        // below names the first view not found; for example, with img_icon absent, edt_content
        // passes and img_icon is reported.
        missingId:
        {
            id = R.id.edt_content;
            ZZEditText edtContent = rootView.findViewById(R.id.edt_content);
            if (edtContent == null) {
                break missingId;
            }

            id = R.id.img_icon;
            ImageView imgIcon = rootView.findViewById(R.id.img_icon);
            if (imgIcon == null) {
                break missingId;
            }

            id = R.id.layout_clean;
            ImageView layoutClean = rootView.findViewById(R.id.layout_clean);
            if (layoutClean == null) {
                break missingId;
            }

            // The root itself serves as layoutRoot, so no lookup is done; a root that is not a
            // ConstraintLayout throws ClassCastException here.
            ConstraintLayout layoutRoot = (ConstraintLayout) rootView;

            id = R.id.tv_content;
            TextView tvContent = rootView.findViewById(R.id.tv_content);
            if (tvContent == null) {
                break missingId;
            }

            return new LayoutSearchBinding((ConstraintLayout) rootView, edtContent, imgIcon, layoutClean, layoutRoot, tvContent);
        }
        // Reached only through a break; getResourceName turns the numeric id into its resource
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
