/*
 * Wraps the item_composite_group_header layout so callers reach its ConstraintLayout root and its
 * tvTitle TextView as fields. Callers either inflate the layout, which then calls bind, or call
 * bind on a tree they already have. bind finds the title by id, throws a named
 * NullPointerException when it is missing, and otherwise builds the binding through the private
 * constructor. Every method first offers the call to PatchProxy with the shared static
 * changeQuickRedirect, and uses its result when it is supported.
 */
package com.ralsavex.zennolio.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.PatchProxyResult;
import com.ralsavex.zennolio.R;

public final class ItemCompositeGroupHeaderBinding implements ViewBinding {

    /**
     * Static, so one redirect covers all instances; each method hands it to PatchProxy first.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and has already rejected a null title.
     */
    private ItemCompositeGroupHeaderBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[0], this, changeQuickRedirect, false, 15408, new Class[0], View.class);
        // If the proxy supports the call, its result is returned in place of the stored root.
        if (proxyResult.isSupported) {
            return (ConstraintLayout) proxyResult.result;
        }
        return rootView;
    }

    @NonNull
    public static ItemCompositeGroupHeaderBinding inflate(@NonNull LayoutInflater inflater) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater}, null, changeQuickRedirect, true, 15405, new Class[]{LayoutInflater.class}, ItemCompositeGroupHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeGroupHeaderBinding) proxyResult.result;
        }
        // Inflates detached, with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemCompositeGroupHeaderBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is boxed as a Byte, 1 or 0, for the proxy's argument array.
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{inflater, parent, new Byte(attachToParent ? (byte) 1 : (byte) 0)}, null, changeQuickRedirect, true, 15406, new Class[]{LayoutInflater.class, ViewGroup.class, boolean.class}, ItemCompositeGroupHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeGroupHeaderBinding) proxyResult.result;
        }
        // Giving the parent with attach false lets it supply layout parameters while the attach
        // decision stays with the flag below.
        View root = inflater.inflate(R.layout.item_composite_group_header, parent, false);
        // addView is called on parent directly, so attachToParent true needs a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemCompositeGroupHeaderBinding bind(@NonNull View rootView) {
        PatchProxyResult proxyResult = PatchProxy.proxy(new Object[]{rootView}, null, changeQuickRedirect, true, 15407, new Class[]{View.class}, ItemCompositeGroupHeaderBinding.class);
        if (proxyResult.isSupported) {
            return (ItemCompositeGroupHeaderBinding) proxyResult.result;
        }
        TextView tvTitle = rootView.findViewById(R.id.tv_title);
        if (tvTitle == null) {
            // The full resource name of the id is looked up only on this failure path, for the
            // exception message.
            String missingId = rootView.getResources().getResourceName(R.id.tv_title);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        } else {

            // The cast requires the layout root to be a ConstraintLayout; any other root type
            // throws a ClassCastException here.
            return new ItemCompositeGroupHeaderBinding((ConstraintLayout) rootView, tvTitle);
        }
    }
}
