/*
 * Holds typed references to the LinearLayoutCompat root of the item_clue_item layout and to its
 * two TextViews, leftTv and rightTv. Both inflate methods inflate the layout and end in bind,
 * which needs both IDs to be present and otherwise throws, naming the first one it could not find.
 * getRoot, both inflate methods and bind first hand the call to PatchProxy.proxy and return its
 * result when it reports isSupported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemClueItemBinding implements ViewBinding {
    /**
     * Static and shared by the whole class; each PatchProxy.proxy call below passes it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @NonNull
    private final LinearLayoutCompat rootView;

    @NonNull
    public final TextView leftTv;

    @NonNull
    public final TextView rightTv;

    private ItemClueItemBinding(@NonNull LinearLayoutCompat rootView, @NonNull TextView leftTv, @NonNull TextView rightTv) {
        this.rootView = rootView;
        this.leftTv = leftTv;
        this.rightTv = rightTv;
    }

    @Override
    @NonNull
    public View getRoot() {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15368, new Class[0], View.class);
        if (patchProxyResult.isSupported) {
            return (View) patchProxyResult.result;
        }
        return getTypedRoot();
    }

    /**
     * Same object as getRoot, typed as LinearLayoutCompat; it is not routed through PatchProxy.
     */
    @NonNull
    public LinearLayoutCompat getTypedRoot() {
        return this.rootView;
    }

    @NonNull
    public static ItemClueItemBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15365, new Class[]{LayoutInflater.class}, ItemClueItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueItemBinding) patchProxyResult.result;
        }
        // With a null parent, the root's layout_ attributes are not turned into layout parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemClueItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15366, new Class[]{LayoutInflater.class, ViewGroup.class, Boolean.TYPE}, ItemClueItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueItemBinding) patchProxyResult.result;
        }
        // attachToRoot stays false so the inflater returns the root itself. Passing attachToParent
        // true requires a non-null parent, or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.item_clue_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemClueItemBinding bind(@NonNull View rootView) {
        PatchProxyResult patchProxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15367, new Class[]{View.class}, ItemClueItemBinding.class);
        if (patchProxyResult.isSupported) {
            return (ItemClueItemBinding) patchProxyResult.result;
        }
        // id tracks the lookup in progress. If left_tv is found but right_tv is not, id is
        // R.id.right_tv at the throw, so the message names right_tv.
        int id = R.id.left_tv;
        TextView leftTv = (TextView) rootView.findViewById(R.id.left_tv);
        if (leftTv != null) {
            id = R.id.right_tv;
            TextView rightTv = (TextView) rootView.findViewById(R.id.right_tv);
            if (rightTv != null) {
                // The root is cast only after both children are found; a root of another class
                // throws ClassCastException here.
                return new ItemClueItemBinding((LinearLayoutCompat) rootView, leftTv, rightTv);
            }
        }
        String resourceName = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
